/*
 * Base for the app's Robolectric tests. Before each test it starts and resets the backend. Its
 * helpers drive the phone as a user would: signing in through LogIn's Google button, typing into
 * the sign-in screen, closing an interstitial and polling for toasts. find always reads views from
 * the activity on top.
 */
package ans.youngbrainz.earncash.makemoney;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.LogIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import phone.Phone;
import standin.AdScreen;
import standin.SignInScreen;

import static org.junit.Assert.assertEquals;

/** Runs each test on the phone glue against a fresh backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** What a screen shows when the server refuses a call (Backend.refuse): Volley's error, given up at once. */
    protected static final String REFUSED = "com.android.volley.AuthFailureError";

    protected Backend backend;

    @Before
    public void freshBackend() throws Exception {
        backend = Backend.start();
        backend.reset();
    }

    /** Signs in through LogIn's Google button and the sign-in screen; returns the phone on Home. */
    protected Phone signIn(String name, String email) throws Exception {
        Phone phone = Phone.launch();
        phone.waitFor(LogIn.class);
        phone.tap(phone.top().findViewById(R.id.btn_google));
        type(phone, name, email);
        // Waiting for Home makes sure sign-in has finished before the phone is returned, so
        // callers can tap Home's views at once.
        phone.waitFor(Home.class);
        return phone;
    }

    /** Types a name and an e-mail on the sign-in screen and presses OK. */
    protected static void type(Phone phone, String name, String email) throws Exception {
        Activity screen = phone.waitFor(SignInScreen.class);
        ((EditText) screen.findViewById(SignInScreen.ID_NAME)).setText(name);
        ((EditText) screen.findViewById(SignInScreen.ID_EMAIL)).setText(email);
        phone.tap(screen.findViewById(SignInScreen.ID_OK));
    }

    /** Closes the click-paced interstitial when it came up on top. */
    protected static void closeAd(Phone phone) throws Exception {
        // Close is tapped only when the ad is on top; otherwise nothing happens. Tests can
        // therefore call this after any click that might or might not have shown the ad.
        if (phone.top() instanceof AdScreen) {
            phone.tap(find(phone, AdScreen.ID_CLOSE));
        }
    }

    /** Runs the phone until the latest toast reads as given, or fails after 10 s. */
    protected static void waitForToast(Phone phone, String text) throws Exception {
        // Runs at most ten rounds of a one-second sleep plus settle, and stops early once the
        // toast matches. If it never matches, the assert below reports the last toast seen.
        for (int i = 0; i < 10 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(1000);
            phone.settle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    protected static <T extends View> T find(Phone phone, int id) {
        // The generic return lets callers assign the result to any View subtype without a cast; a
        // wrong type fails with ClassCastException at the assignment.
        return phone.top().findViewById(id);
    }
}
