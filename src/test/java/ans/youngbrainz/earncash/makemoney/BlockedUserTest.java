/*
 * Signs a user in, blocks them on the backend and starts the app again, expecting the blocked
 * screen. It then checks that the contact link leads to Support, where blank sends are rejected. A
 * filled message is stored and is followed by an interstitial.
 */
package ans.youngbrainz.earncash.makemoney;

import android.widget.EditText;

import ans.youngbrainz.earncash.makemoney.Activity.BlockUser;
import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.Support;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import phone.Phone;
import standin.AdScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BlockedUserTest extends AppTest {

    @Test
    public void blockedUserContactsAdminThroughSupport() throws Exception {
        signIn("Bea Locked", "bea@example.com");
        backend.blockUser("bea@example.com", "Too many accounts");
        // A new start of the app: no Home has run in this process.
        Home.context = null;
        // Home keeps these as statics, which outlive its activity within the test process, so they
        // are nulled by hand.
        Home.mInterstitialAd = null;
        Phone phone = Phone.launch();
        phone.waitFor(BlockUser.class);
        phone.tap(find(phone, R.id.tv_contact_admin));
        phone.waitFor(Support.class);
        // Three blank tries; the fourth click on the screen is the one that shows an interstitial.
        for (int i = 0; i < 3; i++) {
            phone.tap(find(phone, R.id.btn_submit));
            assertEquals("Fields can't left blank.", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) find(phone, R.id.et_sub)).setText("Unblock");
        ((EditText) find(phone, R.id.et_comment)).setText("I have one account only");
        phone.tap(find(phone, R.id.btn_submit));
        assertTrue(ShadowToast.showedToast("Message sent successfully."));
        assertTrue(phone.top() instanceof AdScreen);
        // Only the message body is recorded; the subject Unblock does not appear in the list.
        assertEquals(Arrays.asList("I have one account only"), backend.supportMessages("bea@example.com"));
    }
}
