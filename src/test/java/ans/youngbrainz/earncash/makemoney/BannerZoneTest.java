package ans.youngbrainz.earncash.makemoney;

import android.view.ViewGroup;

import ans.youngbrainz.earncash.makemoney.Activity.BannerZone2;
import ans.youngbrainz.earncash.makemoney.Activity.Banner_Zone;

import org.junit.Test;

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
        phone.tap(((ViewGroup) find(phone, R.id.adView_one)).getChildAt(0));
        assertEquals("1", points(phone));
        assertEquals(Collections.singletonList("Banner AdMob1"), backend.creditTags("bz1@example.com"));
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
    }
}
