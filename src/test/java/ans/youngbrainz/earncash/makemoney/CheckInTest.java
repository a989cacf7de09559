/*
 * Follows the daily check-in button through a refused call, a first success and a repeat on the
 * same day. Each time it checks the toast, the loader, the shown balance and the backend's record.
 */
package ans.youngbrainz.earncash.makemoney;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import phone.Phone;

import static org.junit.Assert.assertEquals;

public class CheckInTest extends AppTest {

    @Test
    public void dailyCheckInCreditsOnceADay() throws Exception {
        Phone phone = signIn("Cid Ray", "cid@example.com");
        TextView points = find(phone, R.id.tv_points);
        assertEquals("0", points.getText().toString());

        backend.refuse(true);
        phone.tap(find(phone, R.id.btn_daily_credit));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, find(phone, R.id.loading_view).getVisibility());
        assertEquals("0", points.getText().toString());
        // Refusal is switched off again so that the next tap reaches the server.
        backend.refuse(false);

        phone.tap(find(phone, R.id.btn_daily_credit));
        assertEquals("DailyCheckIn done successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("10", points.getText().toString());
        assertEquals("10", backend.user("cid@example.com").getString("UserNetBalance"));

        phone.tap(find(phone, R.id.btn_daily_credit));
        assertEquals("DailyCheckIn Already done.", ShadowToast.getTextOfLatestToast());
        assertEquals("10", points.getText().toString());
        // A single tag shows that neither the refused tap nor the repeated tap credited anything.
        assertEquals(Arrays.asList("DailyCheckIn"), backend.creditTags("cid@example.com"));
    }
}
