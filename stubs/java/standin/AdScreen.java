/** Stand-in ad screen shared by the ad and offer-wall SDK stand-ins: it names the network, shows the ad as one tappable view (or a view that the SDK gives) and a Close button, and tells the SDK that started it of a tap and of the close; no network. */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class AdScreen extends Activity {
    public static final String EXTRA_LABEL = "standin.label";
    public static final String EXTRA_AD = "standin.ad";
    public static final String EXTRA_TOKEN = "standin.token";
    public static final int ID_AD = 1;
    public static final int ID_CLOSE = 2;

    /** What the SDK stand-in hears back: a tap on the ad, and the screen closing (Close or back). */
    public static class Listener {
        public void onClick() {
        }

        public void onClose() {
        }

        /** The ad's own view, made on the screen that shows it; null for the plain tappable one. */
        public View view(Activity screen) {
            return null;
        }
    }

    private static final Map<Integer, Listener> listeners = new HashMap<Integer, Listener>();
    private static final Map<Integer, AdScreen> open = new HashMap<Integer, AdScreen>();
    private static int lastToken;
    private int token;

    /** Runs the SDK's answer half a second after the current call has returned, as a real SDK answers a load: a screen that has just opened has no ad ready yet. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 500);
    }

    public static Intent intent(Context context, String label, String ad, Listener listener) {
        Intent intent = new Intent(context, AdScreen.class).putExtra(EXTRA_LABEL, label).putExtra(EXTRA_AD, ad);
        if (listener != null) {
            listeners.put(++lastToken, listener);
            intent.putExtra(EXTRA_TOKEN, lastToken);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Starts the screen and returns its token, for {@link #dismiss(int)}. */
    public static int show(Context context, String label, String ad, Listener listener) {
        Intent intent = intent(context, label, ad, listener);
        context.startActivity(intent);
        return intent.getIntExtra(EXTRA_TOKEN, 0);
    }

    public static int show(Context context, String label, Listener listener) {
        return show(context, label, "Ad", listener);
    }

    /** Closes the screen of that token if it is still open. */
    public static void dismiss(int token) {
        AdScreen screen = open.get(token);
        if (screen != null) {
            screen.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = getIntent().getIntExtra(EXTRA_TOKEN, 0);
        if (token != 0) {
            open.put(token, this);
        }
        String label = getIntent().getStringExtra(EXTRA_LABEL);
        setTitle(label);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView heading = new TextView(this);
        heading.setText(label);
        heading.setTextSize(20);
        layout.addView(heading);
        Listener listener = listeners.get(token);
        View ad = listener == null ? null : listener.view(this);
        if (ad == null) {
            ad = plainAd();
        }
        ad.setId(ID_AD);
        // The ad takes the room that the heading and Close leave, so Close stays on screen.
        layout.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button close = new Button(this);
        close.setId(ID_CLOSE);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout.addView(close);
        setContentView(layout);
    }

    /** The plain ad: its text on a coloured panel; a tap on it is told to the SDK. */
    private TextView plainAd() {
        TextView ad = new TextView(this);
        ad.setText(getIntent().getStringExtra(EXTRA_AD));
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF1565C0);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Listener listener = listeners.get(token);
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        return ad;
    }

    /** Back closes the ad, even where the screen is the root of its task. */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        open.remove(token);
        Listener listener = listeners.remove(token);
        if (listener != null) {
            listener.onClose();
        }
    }
}
