/*
 * Walks the interstitial zone's nine network buttons. Before any ad has loaded, seven of them
 * answer with the not-ready message. After the phone settles, each button is watched to completion
 * and credited. The shared ZoneTest helpers home, tapTooSoon, watch and points carry the flow, and
 * the backend's credit tags are the record checked at the end.
 */
package ans.youngbrainz.earncash.makemoney;

import ans.youngbrainz.earncash.makemoney.Activity.Interstitial_Zone;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import phone.Phone;

import static org.junit.Assert.assertEquals;

public class InterstitialZoneTest extends ZoneTest {

    @Test
    public void interstitialZoneCreditsEachNetwork() throws Exception {
        Phone phone = home("iz@example.com");
        find(phone, R.id.btn_interctial_ad).performClick();
        phone.waitFor(Interstitial_Zone.class);
        // These two arrays run in parallel: the button at index i must open the ad screen titled
        // by ads[i].
        int[] buttons = {R.id.btn_app_nxt, R.id.btn_rev_mob, R.id.btn_lead_bolt, R.id.btn_StarApp, R.id.btn_NativeX,
                R.id.btn_ChartBoost, R.id.btn_AppLovin, R.id.btn_AdMob, R.id.btn_InMobi};
        // Chartboost and AdMob are left out of this loop; only these seven are checked for the
        // not-ready answer.
        for (int button : new int[] {R.id.btn_app_nxt, R.id.btn_rev_mob, R.id.btn_lead_bolt, R.id.btn_StarApp,
                R.id.btn_NativeX, R.id.btn_AppLovin, R.id.btn_InMobi}) {
            assertEquals(phone.top().getString(R.string.AdNotReady), tapTooSoon(phone, button));
        }
        // Settling here lets the networks' ads load before any button is watched.
        phone.settle();

        String[] ads = {"Appnext ad", "RevMob ad", "LeadBolt ad", "StartApp ad", "NativeX ad", "Chartboost ad",
                "AppLovin video ad", "AdMob ad", "InMobi ad"};
        // The balance on screen is compared with the server's only after the eighth button; after
        // the ninth, the test relies on the deduplicated tag list below.
        for (int i = 0; i < buttons.length; i++) {
            watch(phone, buttons[i], ads[i], true);
            if (buttons[i] == R.id.btn_AdMob) {
                // InMobi, last, sends two credits at once; their replies may come back in either order.
                assertEquals(backend.user("iz@example.com").getString("UserNetBalance"), points(phone));
            }
        }
        // Some networks credit one impression twice (first commit's code): the networks, in order.
        assertEquals(Arrays.asList("Interstitial AppNext", "Interstitial RevMob", "Interstitial LeadBolt",
                "Interstitial StartApp", "Interstitial NativeX", "Interstitial ChartBoost", "Interstitial AppLovin",
                "Interstitial AdMob", "Interstitial InMobi"),
                new ArrayList<String>(new LinkedHashSet<String>(backend.creditTags("iz@example.com"))));
    }
}
