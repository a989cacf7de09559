/*
 * Checks the quick-pay offer list and its details screen. A refused first load shows the error
 * toast; a second visit lists each offer's title, task and credits, and the install button opens a
 * store link. assertIconShown polls through settle because the icons arrive from the network after
 * the rows are drawn.
 */
package ans.youngbrainz.earncash.makemoney;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import ans.youngbrainz.earncash.makemoney.Activity.Quick_Pay;
import ans.youngbrainz.earncash.makemoney.Activity.Quick_Pay_Details;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QuickPayTest extends AppTest {

    @Test
    public void quickPayListsOffersAndOpensOne() throws Exception {
        Phone phone = signIn("Quin Pay", "quin@example.com");
        // The refusal applies only to the first visit; it is lifted before the screen is opened
        // again.
        backend.refuse(true);
        phone.tap(find(phone, R.id.btn_my_offer));
        phone.waitFor(Quick_Pay.class);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        backend.refuse(false);
        phone.back();
        phone.tap(find(phone, R.id.btn_my_offer));
        phone.waitFor(Quick_Pay.class);
        // The first offer's title, task and credits must appear together in that order.
        assertTrue(phone.screen().contains("Notes Keeper\nInstall and open it for 3 days.\n40"));
        assertTrue(phone.screen().contains("Step Counter"));
        ListView list = find(phone, R.id.list_quick_pay);
        assertIconShown(phone, (ImageView) list.getChildAt(0).findViewById(R.id.iv_quick));

        // Tapping the second row's layout opens the details of that same offer, named on the line
        // above.
        phone.tap(list.getChildAt(1).findViewById(R.id.layout_quick_pay));
        phone.waitFor(Quick_Pay_Details.class);
        assertTrue(phone.screen().contains("Step Counter\nInstall and open it for 5 days.\nCredits\n45"));
        assertIconShown(phone, (ImageView) find(phone, R.id.iv_offer_icon));

        phone.tap(find(phone, R.id.btn_install));
        // Install fires a VIEW intent with a market: link built from the offer's package.
        Intent link = phone.external.get(phone.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.example.steps", link.getDataString());
    }

    /** The offer's icon, which Picasso fetches from the address the server gives, comes to show. */
    private static void assertIconShown(Phone phone, ImageView icon) throws Exception {
        // Up to 20 settles, stopping early once a drawable is set; if none arrives, the instanceof
        // check fails on null.
        for (int i = 0; i < 20 && icon.getDrawable() == null; i++) {
            phone.settle();
        }
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
    }
}
