/*
 * Checks the surprise offer from Home end to end. The offer screen is opened while offline, and an
 * early tap is refused as not ready. Taps on the ad then credit 25 points only once, even after a
 * refused backend call. A second visit shows the offer as used, with its button gone.
 */
package ans.youngbrainz.earncash.makemoney;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import ans.youngbrainz.earncash.makemoney.Activity.SimpleTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import phone.Phone;
import standin.AdScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SurpriseOfferTest extends ZoneTest {

    @Test
    public void surpriseOfferCreditsOnce() throws Exception {
        String used = "You already used this offer so wait for next Surprise offer. Thank You!";
        Phone phone = home("so@example.com");
        // The screen is opened offline; the connection is back before the tap.
        ShadowConnectivityManager net = shadowOf(phone.top().getSystemService(ConnectivityManager.class));
        // Keeps the current network so it can be restored after the offline open.
        NetworkInfo online = phone.top().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        net.setActiveNetworkInfo(null);
        phone.tap(find(phone, R.id.btn_native_zone));
        phone.waitFor(SimpleTask.class);
        net.setActiveNetworkInfo(online);
        // Tapped before settle, so the ad has not answered yet and the button only shows a toast.
        assertEquals("AdMob Not Ready, Click After Sometime..", tapTooSoon(phone, R.id.btn_clickme));
        phone.settle();
        phone.tap(find(phone, R.id.btn_clickme));
        assertEquals("AdMob ad", phone.top().getTitle().toString());
        // While refusing, the backend answers every call with HTTP 401 and changes no state, so
        // the next tap below can still claim the offer.
        backend.refuse(true);
        phone.tap(find(phone, AdScreen.ID_AD));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        backend.refuse(false);
        phone.tap(find(phone, AdScreen.ID_AD));
        assertEquals("Congrates you got 25 Credits.", ShadowToast.getTextOfLatestToast());
        phone.tap(find(phone, AdScreen.ID_AD));
        // The backend has now marked the offer as used, so a third tap earns nothing.
        assertEquals("You already used this offer.", ShadowToast.getTextOfLatestToast());
        phone.tap(find(phone, AdScreen.ID_CLOSE));
        assertEquals("25", points(phone));
        assertEquals(View.GONE, find(phone, R.id.btn_clickme).getVisibility());
        // Only one history row: the refused and repeated taps added none.
        assertEquals(Collections.singletonList("Surprise Offer"), backend.creditTags("so@example.com"));

        // Back on Home the balance is unchanged, and reopening the zone shows the used message
        // instead of the button.
        phone.back();
        assertEquals("25", points(phone));
        phone.tap(find(phone, R.id.btn_native_zone));
        phone.waitFor(SimpleTask.class);
        assertTrue(phone.screen().contains(used));
        assertEquals(View.GONE, find(phone, R.id.btn_clickme).getVisibility());
    }
}
