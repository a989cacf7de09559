/*
 * Checks where the splash screen leads. With no one signed in, it waits two seconds and opens
 * LogIn. With a signed-in user, it asks the server and goes to Home, App_Maintanance or BlockUser,
 * or to No_Internet when offline. When the server refuses, it stays on the splash with a toast.
 * The main looper is advanced by hand so that the two-second wait can be checked at its edge.
 */
package ans.youngbrainz.earncash.makemoney;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import ans.youngbrainz.earncash.makemoney.Activity.App_Maintanance;
import ans.youngbrainz.earncash.makemoney.Activity.BlockUser;
import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.LogIn;
import ans.youngbrainz.earncash.makemoney.Activity.No_Internet;
import ans.youngbrainz.earncash.makemoney.Activity.Splash;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    @Test
    public void freshInstallOpensLogInAfterTwoSeconds() throws Exception {
        Phone phone = Phone.launch();
        assertTrue(phone.top() instanceof Splash);
        // At 1900 ms nothing has started yet; 100 ms more reaches 2000 ms, and LogIn opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(phone.top()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        phone.waitFor(LogIn.class);
    }

    @Test
    public void loggedInUserIsRoutedByTheServer() throws Exception {
        signIn("Ann Lee", "ann@example.com");
        Phone.launch().waitFor(Home.class);

        // The server refuses: the splash shows the error at once and stays.
        backend.refuse(true);
        // settle hands back the phone, so the refused launch is checked where it stops instead of
        // waiting for another screen.
        Phone refused = Phone.launch().settle();
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertTrue(refused.top() instanceof Splash);
        backend.refuse(false);

        backend.setMaintenance("Back at noon");
        Phone maintenance = Phone.launch();
        maintenance.waitFor(App_Maintanance.class);
        assertTrue(maintenance.screen().contains("Back at noon"));
        // Maintenance is ended so that the next launch reaches the blocked-user answer.
        backend.endMaintenance();

        backend.blockUser("ann@example.com", "Blocked for abuse");
        Phone blocked = Phone.launch();
        blocked.waitFor(BlockUser.class);
        assertTrue(blocked.screen().contains("Blocked for abuse"));
    }

    @Test
    public void loggedInAndOfflineOpensNoInternet() throws Exception {
        signIn("Ben Ode", "ben@example.com");
        Application app = RuntimeEnvironment.getApplication();
        // No active network while signed in sends the splash to No_Internet.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Phone.launch().waitFor(No_Internet.class);
    }
}
