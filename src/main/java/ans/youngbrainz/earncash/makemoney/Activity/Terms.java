/*
 * Shows a title and a body text taken from two protected fields, which default to the terms. A
 * subclass changes them in its constructor, before onCreate reads them. The coin area in the
 * header is hidden, and the menu icon acts as back after Home.show_click_ad.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.R;

/**
 * Terms of use, opened from the drawer. The text comes from the string resources. Privacy_Policy
 * is the same screen with its own title and text.
 */
public class Terms extends AppCompatActivity {
    protected String title = "Terms & Conditions";
    /**
     * This holds a string resource id, not text; setText(int) resolves it when onCreate runs.
     */
    protected int text = R.string.terms_text;
    private Typeface font_heading;
    private TextView tv_title, tv_text;
    private ImageView btn_menu;
    private LinearLayout layout_coins;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        font_heading = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/myriad_set_pro_text.ttf");

        btn_menu = (ImageView) findViewById(R.id.btn_menu);
        btn_menu.setImageResource(R.drawable.back_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTypeface(font_heading);
        tv_title.setText(title);
        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_text.setText(text);
        layout_coins = (LinearLayout) findViewById(R.id.layout_coins);
        // INVISIBLE rather than GONE keeps the coin area's space, so the rest of the header does
        // not shift.
        layout_coins.setVisibility(View.INVISIBLE);

        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.show_click_ad();
                Terms.super.onBackPressed();
            }
        });
    }
}
