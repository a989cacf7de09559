/*
 * Checks Home's click-paced interstitial and the visibility switch on the offer wall tile. The
 * switch is the OfferWallVisible preference, written straight into the app's preference file
 * before each tap.
 */
package ans.youngbrainz.earncash.makemoney;

import android.app.Dialog;

import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.OfferWall_Zone;
import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import phone.Phone;
import standin.AdScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeAdsTest extends AppTest {

    @Test
    public void everyFourthClickShowsTheInterstitial() throws Exception {
        Phone phone = signIn("Ada Moss", "clicks@example.com");
        for (int click = 1; click <= 8; click++) {
            phone.tap(find(phone, R.id.btn_menu));
            boolean ad = phone.top() instanceof AdScreen;
            // click % 4 == 0 expects the ad on clicks 4 and 8 only; after the ad on click 4, click
            // 5 starts a fresh count of four.
            assertEquals("click " + click, click % 4 == 0, ad);
            if (ad) {
                assertEquals("AdMob ad", phone.top().getTitle().toString());
                phone.tap(find(phone, AdScreen.ID_CLOSE));
            }
        }
    }

    @Test
    public void zoneTileOpensOnlyWhenVisible() throws Exception {
        Phone phone = signIn("Ada Moss", "tiles@example.com");
        // "0" hides the zone: the tap below keeps Home on top and shows a dialog that its OK
        // button closes.
        PreferenceUtil.putData(phone.top()).putString("OfferWallVisible", "0").apply();
        phone.tap(find(phone, R.id.btn_offer_wall_zone));
        assertTrue(phone.top() instanceof Home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        phone.tap(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());

        // "1" lets the same tile open the zone.
        PreferenceUtil.putData(phone.top()).putString("OfferWallVisible", "1").apply();
        phone.tap(find(phone, R.id.btn_offer_wall_zone));
        phone.waitFor(OfferWall_Zone.class);
    }
}
