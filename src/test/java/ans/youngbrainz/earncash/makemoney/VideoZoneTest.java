/*
 * Watches every video network in zones one and two from Home. Each finished video, closed without
 * tapping the ad, adds 5 points and a credit row tagged with the network's name, in button order.
 * A refused backend call still plays the video but credits nothing. Zone three's buttons, tapped
 * before the ads answer, all report not ready.
 */
package ans.youngbrainz.earncash.makemoney;

import android.Manifest;

import ans.youngbrainz.earncash.makemoney.Activity.VideoZone1;
import ans.youngbrainz.earncash.makemoney.Activity.VideoZone2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoZoneTest extends ZoneTest {

    @Test
    public void videoZoneOneCreditsEachFinishedVideo() throws Exception {
        Phone phone = home("vz1@example.com");
        phone.tap(find(phone, R.id.btn_video_zone));
        // The video zone button opens a bottom sheet, and this row of it opens VideoZone1.
        sheetRow(R.id.btn_zone_one).performClick();
        phone.waitFor(VideoZone1.class);
        assertEquals("Appnext is not ready, click after sometime.", tapTooSoon(phone, R.id.btn_app_nxt_video));
        assertEquals("AdMob Video Ad is not loaded.", tapTooSoon(phone, R.id.btn_AdMob_video));
        phone.settle();

        int[] buttons = {R.id.btn_app_nxt_video, R.id.btn_rev_mob_video, R.id.btn_ChartBoost_video,
                R.id.btn_AdMob_video, R.id.btn_StartApp_video};
        String[] ads = {"Appnext video ad", "RevMob video ad", "Chartboost video ad", "AdMob video ad", "StartApp video ad"};
        for (int i = 0; i < buttons.length; i++) {
            watch(phone, buttons[i], ads[i], false);
            // Points add up by 5 per video: 5 after the first video, 25 after the fifth. The ad
            // name labels a failing assertion.
            assertEquals(ads[i], String.valueOf(5 * (i + 1)), points(phone));
        }
        assertEquals(Arrays.asList("Appnext", "RevMob", "ChartBoost", "AdMob", "StartApp"),
                backend.creditTags("vz1@example.com"));

        // With the backend refusing, the StartApp video still opens and closes, but the balance
        // stays at 25.
        backend.refuse(true);
        watch(phone, R.id.btn_StartApp_video, "StartApp video ad", false);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals("25", points(phone));
    }

    @Test
    public void videoZoneTwoCreditsEachFinishedVideo() throws Exception {
        // Unity asks for the storage permission before it plays.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Phone phone = home("vz2@example.com");
        phone.tap(find(phone, R.id.btn_video_zone));
        sheetRow(R.id.btn_zone_two).performClick();
        phone.waitFor(VideoZone2.class);
        phone.settle();
        int[] buttons = {R.id.btn_ad_colony_video, R.id.btn_app_lovin_video, R.id.btn_Unity_video,
                R.id.btn_Vungle_video, R.id.btn_NativeX_video};
        String[] ads = {"AdColony video ad", "AppLovin video ad", "Unity video ad", "Vungle video ad", "NativeX ad"};
        for (int i = 0; i < buttons.length; i++) {
            watch(phone, buttons[i], ads[i], false);
            assertEquals(ads[i], String.valueOf(5 * (i + 1)), points(phone));
        }
        // The Vungle button's tag is Voungle, the name the backend's counters use.
        assertEquals(Arrays.asList("AdColony", "AppLovin", "Unity", "Voungle", "NativeX"),
                backend.creditTags("vz2@example.com"));
        backend.refuse(true);
        watch(phone, R.id.btn_Vungle_video, "Vungle video ad", false);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals("25", points(phone));

        phone.back();
        // Zone three also opens VideoZone2. There is no settle here, so every button is tapped too
        // soon.
        sheetRow(R.id.btn_zone_three).performClick();
        phone.waitFor(VideoZone2.class);
        for (int button : buttons) {
            String toast = tapTooSoon(phone, button);
            assertTrue(toast, toast.endsWith("Click After Sometime.."));
        }
    }
}
