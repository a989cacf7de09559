/*
 * Covers the offer-wall zone: the phone-state permission gate, four walls each opening its ad
 * screen, the points one wall sends back, and the web container the SDK wall loads into. The first
 * test drives each wall through watch, whose last argument says whether the wall is completed. It
 * checks both the on-screen balance and the backend's credit tags. The second test reaches into
 * the AdScreen view, whose first three children are the web view, the loading view and the error
 * view. The permission is granted through the Robolectric application shadow.
 */
package ans.youngbrainz.earncash.makemoney;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ans.youngbrainz.earncash.makemoney.Activity.OfferWall_Zone;
import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import phone.Phone;
import standin.AdScreen;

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
        // Entering the zone without READ_PHONE_STATE toasts the request message and asks the
        // system for that permission.
        assertEquals(ask, ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(phone.top()).getLastRequestedPermission().requestedPermissions[0]);
        // While still denied, a wall button toasts exactly once more and stays in the zone instead
        // of opening the wall.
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
        // Only the completed wall credits: the balance reaches 50 and one Super Rewards tag is
        // recorded.
        assertEquals("50", points(phone));
        assertEquals(Collections.singletonList("Super Rewards"), backend.creditTags("ow@example.com"));

        // Again with nothing completed: the app resends the same total, and the server has credited it.
        watch(phone, R.id.btn_offer_wall_super, "SuperRewards offer wall", false);
        // After a resend of the same total, the stored CreditedPoints reads "0", and neither the
        // balance nor the tags grow.
        assertEquals("0", PreferenceUtil.getData(phone.top()).getString("CreditedPoints", ""));
        assertEquals("50", points(phone));
        assertEquals(Collections.singletonList("Super Rewards"), backend.creditTags("ow@example.com"));

        // With the server refusing, a completed wall only shows the refusal toast and the balance
        // stays at 50.
        backend.refuse(true);
        watch(phone, R.id.btn_offer_wall_super, "SuperRewards offer wall", true);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals("50", points(phone));
    }

    @Test
    public void evlaraWallLoadsThroughTheSdkWebContainer() throws Exception {
        Phone phone = home("ev@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        phone.tap(find(phone, R.id.btn_offer_wall_zone));
        phone.waitFor(OfferWall_Zone.class);
        phone.tap(find(phone, R.id.btn_offer_wall_evlara));
        assertEquals("Evlara offer wall", phone.top().getTitle().toString());
        ViewGroup wall = find(phone, AdScreen.ID_AD);
        WebView web = (WebView) wall.getChildAt(0);
        View loading = wall.getChildAt(1);
        View error = wall.getChildAt(2);
        String page = shadowOf(web).getLastLoadedUrl();
        // The container is loaded with a data URL, not a remote address.
        assertTrue(page, page.startsWith("data:text/html,"));
        // The client the app installed is called directly: a page start shows the loading view and
        // keeps the error view hidden.
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        // A failed load, told through the web view's client as a real page's would be.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", page);
        // An error hides both the loading view and the web view and shows the error view in their
        // place.
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());

        ArrayList<View> retry = new ArrayList<View>();
        // Retry is found by its text; tapping it swaps the error view back for the web view and
        // reloads exactly once.
        error.findViewsWithText(retry, "Retry", View.FIND_VIEWS_WITH_TEXT);
        phone.tap(retry.get(0));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
