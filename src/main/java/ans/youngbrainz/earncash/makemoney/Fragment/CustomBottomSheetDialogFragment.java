/*
 * Builds a bottom sheet from the bottom_social layout, with a heading in the app font and three
 * link rows. Each row's listener runs the ad hook and then passes its own preference key to
 * open_link.
 */
package ans.youngbrainz.earncash.makemoney.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;
import ans.youngbrainz.earncash.makemoney.R;

/**
 * "Connect social" sheet with three rows that open the stored fbLink, twtLink and googleLink
 * pages. Each tap calls Home.show_click_ad before it opens the link.
 */
public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private LinearLayout btn_facebook, btn_twitter, btn_google_plus;
    private TextView tv_social_head;
    private Typeface font_heading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_social, container, false);

        // getActivity is available here because onCreateView runs only while the fragment is
        // attached.
        font_heading = Typeface.createFromAsset(getActivity().getAssets(), "fonts/myriad_set_pro_text.ttf");
        tv_social_head = (TextView) v.findViewById(R.id.tv_social_head);
        tv_social_head.setTypeface(font_heading);

        btn_facebook = (LinearLayout) v.findViewById(R.id.btn_facebook);
        btn_twitter = (LinearLayout) v.findViewById(R.id.btn_twitter);
        btn_google_plus = (LinearLayout) v.findViewById(R.id.btn_google_plus);

        btn_facebook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Home.show_click_ad();
                open_link("fbLink");
            }
        });

        btn_twitter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Home.show_click_ad();
                open_link("twtLink");
            }
        });

        btn_google_plus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Home.show_click_ad();
                open_link("googleLink");
            }
        });
        return v;
    }

    /**
     * Shared by all three rows: key selects the preference, and startActivity lets the system pick
     * the app for the link.
     */
    private void open_link(String key) {
        // The link is read at tap time, not when the sheet is built, so a value cached after the
        // sheet opened is still the one used.
        String link = PreferenceUtil.getData(getActivity()).getString(key, "");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
