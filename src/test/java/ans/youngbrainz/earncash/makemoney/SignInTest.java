/*
 * Exercises the login screen and its social sign-in flows. A Facebook account without an email is
 * refused with nothing stored, and Google cancel or a server refusal leaves the user on LogIn. A
 * successful sign-in registers with the backend and writes user_id, UserEmail, Social and is_Login
 * into the app's preferences. Other tests check the device id sent at registration, logout
 * clearing the prefs, routing of blocked and maintenance answers, and that no connection leads to
 * No_Internet. type fills in the sign-in screen a social button opens, and prefs reads the same
 * store PreferenceUtil gives the app.
 */
package ans.youngbrainz.earncash.makemoney;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import ans.youngbrainz.earncash.makemoney.Activity.App_Maintanance;
import ans.youngbrainz.earncash.makemoney.Activity.BlockUser;
import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.LogIn;
import ans.youngbrainz.earncash.makemoney.Activity.No_Internet;
import ans.youngbrainz.earncash.makemoney.Common.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;
import standin.SignInScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {

    private static SharedPreferences prefs() {
        return PreferenceUtil.getData(RuntimeEnvironment.getApplication());
    }

    private static Phone onLogIn() throws Exception {
        Phone phone = Phone.launch();
        phone.waitFor(LogIn.class);
        return phone;
    }

    @Test
    public void facebookSignInNeedsAnEmailThenRegisters() throws Exception {
        Phone phone = onLogIn();
        phone.tap(find(phone, R.id.btn_fb));
        // Without an email the app shows two toasts, stays on LogIn, registers nothing and stores
        // no user_id.
        type(phone, "Fay Bee", "");
        assertTrue(ShadowToast.showedToast("Facebook is not Povide your Email Id."));
        assertTrue(ShadowToast.showedToast("So Login With Another Email."));
        assertTrue(phone.top() instanceof LogIn);
        assertNull(backend.user(""));
        assertFalse(prefs().contains("user_id"));

        phone.tap(find(phone, R.id.btn_fb));
        type(phone, "Fay Bee", "fay@example.com");
        phone.waitFor(Home.class);
        assertTrue(ShadowToast.showedToast("Login Successfully."));
        // The prefs hold the id the server assigned, the email, FB as the Social value and "1" as
        // the login flag.
        assertEquals(backend.user("fay@example.com").getString("user_id"), prefs().getString("user_id", ""));
        assertEquals("fay@example.com", prefs().getString("UserEmail", ""));
        assertEquals("FB", prefs().getString("Social", ""));
        assertEquals("1", prefs().getString("is_Login", ""));
    }

    @Test
    public void googleSignInRegistersAsGmailAndCancelStaysOnLogIn() throws Exception {
        Phone phone = onLogIn();
        phone.tap(find(phone, R.id.btn_google));
        // Cancelling the sign-in screen returns to LogIn with nothing stored.
        phone.tap(phone.waitFor(SignInScreen.class).findViewById(SignInScreen.ID_CANCEL));
        assertTrue(phone.top() instanceof LogIn);
        assertFalse(prefs().contains("user_id"));

        backend.refuse(true);
        phone.tap(find(phone, R.id.btn_google));
        type(phone, "Gil Green", "gil@example.com");
        // A refused registration toasts the error and stores nothing, so the next attempt starts
        // clean.
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof LogIn);
        assertFalse(prefs().contains("user_id"));
        backend.refuse(false);

        phone.tap(find(phone, R.id.btn_google));
        type(phone, "Gil Green", "gil@example.com");
        phone.waitFor(Home.class);
        assertEquals("Gil Green", backend.user("gil@example.com").getString("UserName"));
        // A Google sign-in is stored with Social set to Gmail.
        assertEquals("Gmail", prefs().getString("Social", ""));
    }

    @Test
    public void registerSendsThePhoneStateGrantedOnLogInOrNoDeviceId() throws Exception {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        Phone phone = Phone.launch();
        // The permission is denied while LogIn starts and granted just before the result arrives,
        // so the device id is read only once the grant is reported.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        LogIn logIn = phone.waitFor(LogIn.class);
        shadowOf(telephony).setReadPhoneStatePermission(true);
        // The grant is delivered straight to onRequestPermissionsResult, as the system would
        // deliver it after the permission dialog.
        logIn.onRequestPermissionsResult(127, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        phone.tap(find(phone, R.id.btn_google));
        type(phone, "Dee Vice", "dee@example.com");
        phone.waitFor(Home.class);
        // Registration sends the device id the telephony shadow reports.
        assertEquals("356938035643809", backend.user("dee@example.com").getString("device_id"));

        // A phone without telephony has no device id.
        shadowOf(telephony).setDeviceId(null);
        phone.tap(find(phone, R.id.ll_logout));
        phone.waitFor(LogIn.class).onRequestPermissionsResult(127,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        phone.tap(find(phone, R.id.btn_google));
        type(phone, "Tab Let", "tab@example.com");
        phone.waitFor(Home.class);
        // With no id, the field is sent as an empty string rather than left out.
        assertEquals("", backend.user("tab@example.com").getString("device_id"));
    }

    @Test
    public void logoutClearsThePrefsAndNextStartOpensLogIn() throws Exception {
        Phone phone = signIn("Lou Out", "lou@example.com");
        phone.tap(find(phone, R.id.ll_logout));
        assertTrue(phone.top() instanceof LogIn);
        // Logout returns to LogIn at once, sets the login flag to "0" and removes the stored
        // email; a later launch opens LogIn too.
        assertEquals("0", prefs().getString("is_Login", ""));
        assertFalse(prefs().contains("UserEmail"));
        onLogIn();
    }

    @Test
    public void registerAnsweredWithBlockedUserOrMaintenance() throws Exception {
        Phone phone = signIn("Bo Block", "bo@example.com");
        phone.tap(find(phone, R.id.ll_logout));
        // Blocked after signing out, the user's next registration is answered with the block
        // reason, and the login flag stays "0".
        backend.blockUser("bo@example.com", "You broke the rules");
        phone.tap(find(phone, R.id.btn_google));
        type(phone, "Bo Block", "bo@example.com");
        phone.waitFor(BlockUser.class);
        assertTrue(phone.screen().contains("You broke the rules"));
        assertEquals("0", prefs().getString("is_Login", ""));

        // With maintenance on, even a new account is routed to the maintenance screen with its
        // message.
        backend.setMaintenance("Back at noon");
        phone = onLogIn();
        phone.tap(find(phone, R.id.btn_google));
        type(phone, "Mo Main", "mo@example.com");
        phone.waitFor(App_Maintanance.class);
        assertTrue(phone.screen().contains("Back at noon"));
    }

    @Test
    public void googleButtonOfflineOpensNoInternet() throws Exception {
        Phone phone = onLogIn();
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the Google button opens No_Internet instead of the sign-in
        // screen.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        phone.tap(find(phone, R.id.btn_google));
        phone.waitFor(No_Internet.class);
        assertTrue(phone.screen().contains(app.getString(R.string.no_internet)));
    }
}
