/*
 * Drives the signed-in dashboard through a Phone helper. It checks the balance, profile, reward
 * amounts and ad banner the dashboard shows, opens and closes the side drawer, and requires two
 * back presses to exit. It also follows the invite and social buttons out to the intents the app
 * hands to other apps. Each test signs in a fresh user and reads expected values back from the
 * backend's stored user record, so what the screen shows is compared with what the server holds.
 * Outgoing intents are read from the tail of phone.external, which lists them in the order they
 * were fired.
 */
package ans.youngbrainz.earncash.makemoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.Activity.Invite_Frnds;

import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Looks the view up on the current screen by id; the cast fails if the id names a view that is
     * not a TextView.
     */
    private static String text(Phone phone, int id) {
        return ((TextView) find(phone, id)).getText().toString();
    }

    /** Draws one frame of the screen (the host draws none by itself), so the drawer's slide ends. */
    private static void frame(Phone phone) throws Exception {
        // The bitmap is as large as the decor view, so Bitmap.createBitmap would throw if the
        // window had not been laid out yet and either size were zero.
        View root = phone.top().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        phone.settle();
    }

    @Test
    public void dashboardShowsTheUserTogglesTheDrawerAndExitsOnDoubleBack() throws Exception {
        Phone phone = signIn("Ann Lee", "ann@example.com");
        JSONObject user = backend.user("ann@example.com");
        // The balance is whatever the server recorded for this user at sign-up, compared as the
        // same string.
        assertEquals(user.getString("UserNetBalance"), text(phone, R.id.tv_points));
        assertEquals("Ann Lee", text(phone, R.id.tv_User_name));
        assertEquals("ann@example.com", text(phone, R.id.tv_mail));
        ImageView picture = find(phone, R.id.imgView);
        // The placeholder picture is identified by the resource it was created from, which the
        // Robolectric drawable shadow records.
        assertEquals(R.drawable.anonymous_user, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // The three reward cards show 10 for the daily check-in, 50 for entering a code and 50 for
        // inviting friends.
        assertEquals("10", text(phone, R.id.tv_daily_point));
        assertEquals("50", text(phone, R.id.tv_input_invi_point));
        assertEquals("50", text(phone, R.id.tv_invt_frnd_point));
        ViewGroup banner = find(phone, R.id.adView);
        assertEquals("Ad", ((AdView) banner.getChildAt(0)).getText().toString());

        DrawerLayout drawer = find(phone, R.id.drawer_layout);
        // Each tap on the menu button toggles the drawer; the frame drawn between tap and
        // assertion lets the slide finish, or isDrawerOpen would still report the old state.
        phone.tap(find(phone, R.id.btn_menu));
        frame(phone);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        phone.tap(find(phone, R.id.btn_menu));
        frame(phone);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        Activity home = phone.top();
        // The first back press only shows a warning toast and leaves the activity running; the
        // second one finishes it.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void inviteFriendsSharesTheOwnCode() throws Exception {
        Phone phone = signIn("Ivy Vite", "ivy@example.com");
        String code = backend.user("ivy@example.com").getString("UserInvitationCode");
        phone.tap(find(phone, R.id.btn_invite_frnds));
        phone.waitFor(Invite_Frnds.class);
        assertEquals(code, text(phone, R.id.tv_promo_code));
        phone.tap(find(phone, R.id.btn_share));
        // Sharing fires a chooser that wraps a SEND intent, so the last external intent is the
        // chooser and its EXTRA_INTENT carries the text, which must contain the user's own code in
        // single quotes.
        Intent chooser = phone.external.get(phone.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("'" + code + "'"));
    }

    @Test
    public void connectSocialSheetOpensTheStoredLinks() throws Exception {
        Phone phone = signIn("Sol Cial", "sol@example.com");
        phone.tap(find(phone, R.id.btn_connet_social));
        Dialog sheet = ShadowDialog.getLatestDialog();
        phone.tap(sheet.findViewById(R.id.btn_facebook));
        phone.tap(sheet.findViewById(R.id.btn_twitter));
        phone.tap(sheet.findViewById(R.id.btn_google_plus));
        // The three taps each fire one VIEW intent, so the last three external intents match these
        // links in the same order.
        String[] links = {"https://example.com/facebook", "https://example.com/twitter", "https://example.com/google"};
        for (int i = 0; i < 3; i++) {
            Intent view = phone.external.get(phone.external.size() - 3 + i);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
        }
    }
}
