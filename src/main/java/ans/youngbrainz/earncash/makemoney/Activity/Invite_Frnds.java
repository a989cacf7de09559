/*
 * Shows the user's invitation code and net balance, both read from preferences, and lets the user
 * share a plain-text invite containing that code through the system share chooser. A banner ad is
 * added only when a connection check passes, and the back icon closes the screen.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.Common.InternetConnection;
import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;
import ans.youngbrainz.earncash.makemoney.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Invite_Frnds extends AppCompatActivity {
    private  Typeface font_heading;
    private LinearLayout adView;
    private TextView tv_title,tv_points,tv_promo_code,tv_tap,tv_note;
    private ImageView btn_menu;
    private Button btn_share;
     AdView banner_adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite__frnds);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_promo_code = (TextView) findViewById(R.id.tv_promo_code);
        tv_tap = (TextView) findViewById(R.id.tv_tap);
        tv_note = (TextView) findViewById(R.id.tv_note);
        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);

        btn_share= (Button) findViewById(R.id.btn_share);
        adView = (LinearLayout) findViewById(R.id.adView);

        tv_title.setText("Invite your friends");
        tv_title.setTypeface(font_heading);
        tv_points.setTypeface(font_heading);
        // Shows the cached net balance, or an empty string if none has been stored.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance",""));
        tv_promo_code.setTypeface(font_heading);
        // The same code is read again when sharing, so the shared text uses the value stored at
        // the moment of the tap.
        tv_promo_code.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserInvitationCode",""));
        tv_tap.setTypeface(font_heading);
        tv_note.setTypeface(font_heading);
        btn_share.setTypeface(font_heading);

        // With no connection the ad container is set to GONE so it takes no space; otherwise a
        // banner is created and loaded into it.
        if (InternetConnection.checkConnection(getApplicationContext())) {
            adView.setVisibility(View.VISIBLE);
            banner_adView = new AdView(getApplicationContext());
            banner_adView.setAdSize(AdSize.BANNER);
            banner_adView.setAdUnitId(PreferenceUtil.getData(getApplicationContext()).getString("admob_banner_id5",""));

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

            adView.addView(banner_adView);
            banner_adView.loadAd(adRequest);

        }else {
            adView.setVisibility(View.GONE);
        }

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();
                // ACTION_SEND with text/plain lets any app that accepts text receive the invite.
                // The text puts the user's code in quotes and ends with a store link built from
                // this app's package name.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "YBeWallet");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "YBeWallet\nConvert your phone to money making machine.\nKeep and Share this amazing application to others and earn Money.\n'"+PreferenceUtil.getData(getApplicationContext()).getString("UserInvitationCode","")+"' Please prefer this Invite Id while using app and earn more credit. https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();

                // Calls the superclass back handling directly, so the screen closes as it would on
                // a back press.
                Invite_Frnds.super.onBackPressed();
            }
        });
    }
}
