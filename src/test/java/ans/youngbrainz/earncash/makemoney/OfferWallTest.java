package ans.youngbrainz.earncash.makemoney;

import android.Manifest;

import ans.youngbrainz.earncash.makemoney.Activity.OfferWall_Zone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferWallTest extends ZoneTest {

    @Test
    public void offerWallsOpenAndSuperRewardsPointsComeBack() throws Exception {
        String ask = "Only grant the permission, can you start the mission!";
        Phone phone = home("ow@example.com");
        phone.tap(find(phone, R.id.btn_offer_wall_zone));
        phone.waitFor(OfferWall_Zone.class);
        assertEquals(ask, ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(phone.top()).getLastRequestedPermission().requestedPermissions[0]);
        int toasts = ShadowToast.shownToastCount();
        phone.tap(find(phone, R.id.btn_offer_wall_evlara));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(ask, ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof OfferWall_Zone);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        watch(phone, R.id.btn_offer_wall_evlara, "Evlara offer wall", false);
        watch(phone, R.id.btn_offer_wall_adscan, "AdscendMedia offer wall", false);
        watch(phone, R.id.btn_offer_wall_nativex, "NativeX offer wall", false);
        watch(phone, R.id.btn_offer_wall_super, "SuperRewards offer wall", true);
        assertEquals("50", points(phone));
        assertEquals(Collections.singletonList("Super Rewards"), backend.creditTags("ow@example.com"));
    }
}
