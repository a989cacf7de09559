/*
 * Gives the zone tests a signed-in user on Home and short ways to do three things: drive an ad
 * screen through open, an optional ad tap and close; click before the ads can answer; and read the
 * open bottom sheet and the shown balance.
 */
package ans.youngbrainz.earncash.makemoney;

import android.view.View;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;
import standin.AdScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The earning zones: the user on Home, each zone's ads watched or tapped on the stand-in ad screen. */
public abstract class ZoneTest extends AppTest {

    /** Signs in; the click-paced interstitial (HomeAdsTest) is paced out of reach, so only the zone's ads show. */
    protected Phone home(String email) throws Exception {
        Phone phone = signIn("Zoe Park", email);
        PreferenceUtil.putData(phone.top()).putString("InterstitialAdCountLimit", "1000").apply();
        return phone;
    }

    /** Taps a zone's button: its network's ad screen opens; the ad is tapped if asked, then closed. */
    protected static void watch(Phone phone, int button, String ad, boolean tapAd) throws Exception {
        phone.tap(find(phone, button));
        // On failure the message shows the text of whatever screen opened instead.
        assertTrue(phone.screen(), phone.top() instanceof AdScreen);
        assertEquals(ad, phone.top().getTitle().toString());
        if (tapAd) {
            phone.tap(find(phone, AdScreen.ID_AD));
        }
        // Close is tapped whether or not the ad was, so every call ends the same way.
        phone.tap(find(phone, AdScreen.ID_CLOSE));
    }

    /** A tap right after the screen opened, before the phone runs on and the ads can answer: the toast it shows. */
    protected static String tapTooSoon(Phone phone, int button) {
        // Clicks the view directly instead of through phone.tap. The latest toast overall is read,
        // so a click that shows no toast returns an earlier toast from the same test.
        find(phone, button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A row of the bottom sheet that is showing. */
    protected static View sheetRow(int id) {
        // Takes the most recently shown dialog, so the sheet must be the last dialog opened.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The balance that the top screen shows. */
    protected static String points(Phone phone) {
        // Read from the top screen; the cast needs tv_points to be a TextView there.
        return ((TextView) find(phone, R.id.tv_points)).getText().toString();
    }
}
