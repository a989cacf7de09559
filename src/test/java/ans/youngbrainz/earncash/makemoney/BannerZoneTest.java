/*
 * Checks that clicking a banner in either banner zone credits one point and records one credit
 * tag. It also checks that a refused credit call shows Volley's error and leaves the balance
 * unchanged. Screens are reached through ZoneTest's home, sheetRow and points helpers.
 */
package ans.youngbrainz.earncash.makemoney;

import android.view.ViewGroup;

import ans.youngbrainz.earncash.makemoney.Activity.BannerZone2;
import ans.youngbrainz.earncash.makemoney.Activity.Banner_Zone;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import phone.Phone;

import static org.junit.Assert.assertEquals;

public class BannerZoneTest extends ZoneTest {

    @Test
    public void adMobBannerClickCredits() throws Exception {
        Phone phone = home("bz1@example.com");
        phone.tap(find(phone, R.id.btn_banner_ad));
        phone.tap(sheetRow(R.id.btn_zone_one));
        phone.waitFor(Banner_Zone.class);
        ViewGroup first = find(phone, R.id.adView_one);
        phone.tap(first.getChildAt(0));
        assertEquals("1", points(phone));
        // Exactly one credit with this tag shows that the click was counted once.
        assertEquals(Collections.singletonList("Banner AdMob1"), backend.creditTags("bz1@example.com"));

        // The clicked banner gives way to a fresh one, which credits too.
        assertEquals(1, first.getChildCount());
        phone.tap(first.getChildAt(0));
        assertEquals("2", points(phone));

        // From here on the backend refuses, so a click on the second AdMob banner must show
        // REFUSED and keep the balance at 2.
        backend.refuse(true);
        phone.tap(((ViewGroup) find(phone, R.id.adView_two)).getChildAt(0));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals("2", points(phone));
    }

    @Test
    public void revMobBannerClickCredits() throws Exception {
        Phone phone = home("bz2@example.com");
        phone.tap(find(phone, R.id.btn_banner_ad));
        phone.tap(sheetRow(R.id.btn_zone_two));
        phone.waitFor(BannerZone2.class);
        phone.tap(((ViewGroup) find(phone, R.id.banner_one)).getChildAt(0));
        assertEquals("1", points(phone));
        assertEquals(Collections.singletonList("Banner RevMob1"), backend.creditTags("bz2@example.com"));

        // The RevMob zone follows the same rule: the refused second banner leaves the balance at
        // 1.
        backend.refuse(true);
        phone.tap(((ViewGroup) find(phone, R.id.banner_two)).getChildAt(0));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals("1", points(phone));
    }
}
