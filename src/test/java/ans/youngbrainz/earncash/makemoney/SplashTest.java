package ans.youngbrainz.earncash.makemoney;

import android.os.Looper;

import ans.youngbrainz.earncash.makemoney.Activity.BlockUser;
import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.LogIn;
import ans.youngbrainz.earncash.makemoney.Activity.Splash;

import org.junit.Test;

import java.time.Duration;

import phone.Phone;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    @Test
    public void freshInstallOpensLogInAfterTwoSeconds() throws Exception {
        Phone phone = Phone.launch();
        assertTrue(phone.top() instanceof Splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(phone.top()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        phone.waitFor(LogIn.class);
    }

    @Test
    public void loggedInUserIsRoutedByTheServer() throws Exception {
        signIn("Ann Lee", "ann@example.com");
        Phone.launch().waitFor(Home.class);

        backend.blockUser("ann@example.com", "Blocked for abuse");
        Phone blocked = Phone.launch();
        blocked.waitFor(BlockUser.class);
        assertTrue(blocked.screen().contains("Blocked for abuse"));
    }
}
