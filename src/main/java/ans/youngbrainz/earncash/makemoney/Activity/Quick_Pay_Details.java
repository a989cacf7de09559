/*
 * Shows one quick pay offer from a string map received through the intent. The icon, name,
 * description, credit and duration come straight from the map's tco_ keys, and the header shows
 * the cached UserNetBalance. Both buttons run Home.show_click_ad first. The back icon then closes
 * the screen, and the install button hands the offer's tco_app_link to whatever app handles
 * ACTION_VIEW.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;
import ans.youngbrainz.earncash.makemoney.R;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Details of one quick pay offer, passed by Adptr_Quick_Pay as the row map in the extra
 * "single_offer_details". The install button opens the offer's link.
 */
public class Quick_Pay_Details extends AppCompatActivity {
    private ImageView btn_menu, iv_offer_icon;
    private TextView tv_title, tv_points, tv_offer_name, tv_offer_desc, tv_offer_credit, tv_offer_duration;
    private Button btn_install;
    private Typeface font_heading;
    /**
     * Set once in onCreate and read again later by the install listener. Any key missing from the
     * map makes get return null for that field.
     */
    HashMap<String, String> offer;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay_details);

        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        // The generic part of this cast is unchecked, which is why the method suppresses the
        // warning. An extra that is not a HashMap at all makes the cast throw ClassCastException
        // here.
        offer = (HashMap<String, String>) getIntent().getSerializableExtra("single_offer_details");

        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        // The header's btn_menu serves as a back button on this screen, so its image is swapped
        // for the back icon.
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTypeface(font_heading);
        tv_title.setText("Offer Details");
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_points.setTypeface(font_heading);
        // The empty default means a user with no cached balance sees a blank points field.
        tv_points.setText(PreferenceUtil.getData(getApplicationContext()).getString("UserNetBalance", ""));

        iv_offer_icon = (ImageView) findViewById(R.id.iv_offer_icon);
        tv_offer_name = (TextView) findViewById(R.id.tv_offer_name);
        tv_offer_desc = (TextView) findViewById(R.id.tv_offer_desc);
        tv_offer_credit = (TextView) findViewById(R.id.tv_offer_credit);
        tv_offer_duration = (TextView) findViewById(R.id.tv_offer_duration);
        btn_install = (Button) findViewById(R.id.btn_install);

        /********* Set Data ********/
        Picasso.with(getApplicationContext()).load(offer.get("tco_app_icon")).resize(100, 100).into(iv_offer_icon);
        // The values are shown exactly as the map holds them; credit and duration are neither
        // formatted nor converted.
        tv_offer_name.setText(offer.get("tco_name"));
        tv_offer_desc.setText(offer.get("tco_app_description"));
        tv_offer_credit.setText(offer.get("tco_total_credit"));
        tv_offer_duration.setText(offer.get("tco_duration_day"));
        tv_offer_name.setTypeface(font_heading);
        btn_install.setTypeface(font_heading);

        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();
                // Inside the anonymous listener a plain super would refer to the listener's parent
                // class, so Quick_Pay_Details.super is needed to reach the activity's
                // onBackPressed. The ad call runs before it.
                Quick_Pay_Details.super.onBackPressed();
            }
        });

        btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();
                // Uri.parse accepts any string, so the link is opened as stored, and the scheme
                // decides which app answers.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.get("tco_app_link"))));
            }
        });
    }
}
