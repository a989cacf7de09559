package ans.youngbrainz.earncash.makemoney;

import android.view.View;

import ans.youngbrainz.earncash.makemoney.Activity.SimpleTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import phone.Phone;
import standin.AdScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SurpriseOfferTest extends ZoneTest {

    @Test
    public void surpriseOfferCreditsOnce() throws Exception {
        String used = "You already used this offer so wait for next Surprise offer. Thank You!";
        Phone phone = home("so@example.com");
        phone.tap(find(phone, R.id.btn_native_zone));
        phone.waitFor(SimpleTask.class);
        phone.tap(find(phone, R.id.btn_clickme));
        assertEquals("AdMob ad", phone.top().getTitle().toString());
        phone.tap(find(phone, AdScreen.ID_AD));
        assertEquals("Congrates you got 25 Credits.", ShadowToast.getTextOfLatestToast());
        phone.tap(find(phone, AdScreen.ID_AD));
        assertEquals("You already used this offer.", ShadowToast.getTextOfLatestToast());
        phone.tap(find(phone, AdScreen.ID_CLOSE));
        assertEquals("25", points(phone));
        assertEquals(View.GONE, find(phone, R.id.btn_clickme).getVisibility());
        assertEquals(Collections.singletonList("Surprise Offer"), backend.creditTags("so@example.com"));

        phone.back();
        assertEquals("25", points(phone));
        phone.tap(find(phone, R.id.btn_native_zone));
        phone.waitFor(SimpleTask.class);
        assertTrue(phone.screen().contains(used));
        assertEquals(View.GONE, find(phone, R.id.btn_clickme).getVisibility());
    }
}
