// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The error panel: a message and two buttons, b() the retry. */
class j extends LinearLayout {
    private final TextView message;
    private final Button other;
    private final Button retry;

    j(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        message = new TextView(context);
        other = new Button(context);
        other.setText("OK");
        retry = new Button(context);
        retry.setText("Retry");
        addView(message);
        addView(other);
        addView(retry);
    }

    View a() {
        return other;
    }

    View b() {
        return retry;
    }

    void a(String message) {
        this.message.setText(message);
    }
}
