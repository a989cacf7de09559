/*
 * Follows an invitation code from inviter to guest. One user's code is read from the backend; a
 * second user enters it on the code screen, is credited 50 and is tied to the inviter through
 * UserParentCode, and the inviter's friend list then names the guest. Along the way it checks the
 * empty-field and unknown-code toasts and a second apply answered as invalid even after the user
 * has left. It also checks that server refusals hide the loading view. logOut waits for Home
 * first, so it must only be called once a sign-in has landed there.
 */
package ans.youngbrainz.earncash.makemoney;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.InputCode;
import ans.youngbrainz.earncash.makemoney.Activity.LogIn;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InviteCodeTest extends AppTest {

    @Test
    public void inviterCodeCreditsOnceAndListsTheFriend() throws Exception {
        // The inviter only has to exist on the server; signing out frees the phone for the guest.
        logOut(signIn("Ada Host", "ada@example.com"));
        String code = backend.user("ada@example.com").getString("UserInvitationCode");

        Phone phone = signIn("Ida Guest", "ida@example.com");
        phone.tap(find(phone, R.id.btn_input_invi_code));
        phone.waitFor(InputCode.class);
        TextView points = find(phone, R.id.tv_points);
        EditText field = find(phone, R.id.et_code);
        View apply = find(phone, R.id.btn_apply);
        phone.tap(apply);
        assertEquals("Please enter code first.", ShadowToast.getTextOfLatestToast());
        field.setText("ZZZZZZ");
        phone.tap(apply);
        assertEquals("Invalid Code.", ShadowToast.getTextOfLatestToast());
        // The code still matches with spaces around it and in lower case.
        field.setText(" " + code.toLowerCase() + " ");
        phone.tap(apply);
        assertEquals("Successfully applied.", ShadowToast.getTextOfLatestToast());
        closeAd(phone); // the fourth click shows the click-paced interstitial
        assertEquals("50", points.getText().toString());
        JSONObject guest = backend.user("ida@example.com");
        assertEquals(code, guest.getString("UserParentCode"));
        assertEquals("50", guest.getString("UserNetBalance"));

        phone.tap(find(phone, R.id.btn_frnd_list));
        // The guest has invited no one, so the friend list shows its empty view.
        assertTrue(find(phone, R.id.ll_no_data).isShown());

        // Applied again, the user leaves before the server's answer comes.
        backend.delay(4000);
        phone.tap(apply);
        phone.back();
        // The late answer still arrives as a toast after backing out, and the code already used is
        // answered as invalid.
        waitForToast(phone, "Invalid Code.");
        backend.delay(0);

        // The server refuses: the friend list and the code show the error at once.
        backend.refuse(true);
        phone.tap(find(phone, R.id.btn_input_invi_code));
        phone.waitFor(InputCode.class);
        // Opening the code screen queries the server at once, so the refusal toast is there as
        // soon as the screen is up.
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        ((EditText) find(phone, R.id.et_code)).setText("ZZZZZZ");
        phone.tap(find(phone, R.id.btn_apply));
        closeAd(phone);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // After the refused apply the loading view must be hidden, not left showing.
        assertEquals(View.GONE, find(phone, R.id.loading_view).getVisibility());
        backend.refuse(false);
        phone.back();
        logOut(phone);

        phone = signIn("Ada Host", "ada@example.com");
        phone.tap(find(phone, R.id.btn_input_invi_code));
        phone.waitFor(InputCode.class);
        phone.tap(find(phone, R.id.btn_frnd_list));
        // The inviter's list is no longer empty; its first row names the guest.
        assertFalse(find(phone, R.id.ll_no_data).isShown());
        assertEquals("Ida Guest", ((TextView) find(phone, R.id.tv_name)).getText().toString());
    }

    private static void logOut(Phone phone) throws Exception {
        phone.waitFor(Home.class);
        phone.tap(find(phone, R.id.ll_logout));
        phone.waitFor(LogIn.class);
    }
}
