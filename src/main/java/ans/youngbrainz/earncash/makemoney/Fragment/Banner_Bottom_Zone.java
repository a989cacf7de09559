/*
 * Shows a bottom sheet with two tappable zones. Each tap first calls Home.show_click_ad() and then
 * starts an activity: Banner_Zone for the first zone and BannerZone2 for the second.
 */
package ans.youngbrainz.earncash.makemoney.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ans.youngbrainz.earncash.makemoney.Activity.BannerZone2;
import ans.youngbrainz.earncash.makemoney.Activity.Banner_Zone;
import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.R;

public class Banner_Bottom_Zone extends BottomSheetDialogFragment {

    /**
     * Both fields are set from the inflated layout in onCreateView, so they are null until that
     * method has run.
     */
    private LinearLayout btn_zone_one, btn_zone_two;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the dialog
        // itself.
        View v = inflater.inflate(R.layout.banner_bottom_zone, container, false);
        btn_zone_one=(LinearLayout)v.findViewById(R.id.btn_zone_one);
        btn_zone_two=(LinearLayout)v.findViewById(R.id.btn_zone_two);

        btn_zone_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The ad call always runs before the new activity is started, and it runs again on
                // every tap.
                Home.show_click_ad();
                startActivity(new Intent(getActivity(), Banner_Zone.class));
            }
        });

        btn_zone_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Home.show_click_ad();
                startActivity(new Intent(getActivity(), BannerZone2.class));
            }
        });
        return v;
    }
}
