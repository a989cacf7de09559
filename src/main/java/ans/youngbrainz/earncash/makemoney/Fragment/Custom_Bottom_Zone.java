/*
 * Shows a bottom sheet with three tappable zones that share the same heading font. onCreateView
 * loads the font from the app's assets and applies it to three labels. It then wires each zone to
 * call Home.show_click_ad() and start a video activity. The first zone opens VideoZone1, and the
 * second and third both open VideoZone2.
 */
package ans.youngbrainz.earncash.makemoney.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.VideoZone1;
import ans.youngbrainz.earncash.makemoney.Activity.VideoZone2;
import ans.youngbrainz.earncash.makemoney.R;

public class Custom_Bottom_Zone extends BottomSheetDialogFragment {

    private LinearLayout btn_zone_one, btn_zone_two, btn_zone_three;
    private TextView tv_zone, zone, zonee;
    /**
     * The font is loaded again each time onCreateView runs, so each new view gets its own Typeface
     * instance.
     */
    private Typeface font_heading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() is used right after this line, so the method relies on the fragment being
        // attached to an activity, which holds during onCreateView.
        View v = inflater.inflate(R.layout.bottom_zone, container, false);

        //Custom Font
        font_heading=Typeface.createFromAsset(getActivity().getAssets(),"fonts/myriad_set_pro_text.ttf");

        // Each id must exist in bottom_zone, or the matching setTypeface or setOnClickListener
        // call fails with a NullPointerException.
        tv_zone=(TextView)v.findViewById(R.id.tv_zone);
        zone=(TextView)v.findViewById(R.id.zone);
        zonee=(TextView)v.findViewById(R.id.zonee);

        btn_zone_one=(LinearLayout)v.findViewById(R.id.btn_zone_one);
        btn_zone_two=(LinearLayout)v.findViewById(R.id.btn_zone_two);
        btn_zone_three=(LinearLayout)v.findViewById(R.id.btn_zone_three);

        //set Font
        tv_zone.setTypeface(font_heading);
        zone.setTypeface(font_heading);
        zonee.setTypeface(font_heading);

        btn_zone_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Every zone follows the same order: the ad call comes first, then the activity
                // launch.
                Home.show_click_ad();
                startActivity(new Intent(getActivity(), VideoZone1.class));
            }
        });

        btn_zone_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Home.show_click_ad();
                startActivity(new Intent(getActivity(), VideoZone2.class));
            }
        });

        btn_zone_three.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Home.show_click_ad();
                // This intent uses the same target class as the second zone.
                startActivity(new Intent(getActivity(), VideoZone2.class));
            }
        });
        return v;
    }
}
