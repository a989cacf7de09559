/*
 * Covers redeeming coins and the redeem and credit histories. Coins come from checkIn, which
 * relaunches the app once per simulated day and taps the daily credit for 10 points each.
 * openRewards, pick and redeem take a user from the rewards tabs through a reward row to the form:
 * it is sent blank, then refused, then accepted, after which the balance reads 0. The backend's
 * delay and refuse switches check that late or refused answers after a screen has closed change
 * nothing, and waitForAnswers clears the delay it waits out.
 */
package ans.youngbrainz.earncash.makemoney;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.Activity.GetRewards;
import ans.youngbrainz.earncash.makemoney.Activity.History;
import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.Paypal_Redeem;
import ans.youngbrainz.earncash.makemoney.Activity.Paytm_Redeem;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RewardsTest extends AppTest {

    @Test
    public void paypalRedeemNeedsEnoughCoinsAndLowersTheBalance() throws Exception {
        Phone phone = signIn("Pat Pal", "pat@example.com");
        backend.refuse(true);
        // A refused load leaves both the PayPal and Paytm tabs on their empty views.
        openRewards(phone, R.id.btn_paypal, R.id.list_reward_paypal);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        for (int list : new int[]{R.id.list_reward_paypal, R.id.list_reward_paytm}) {
            assertTrue(((View) find(phone, list).getParent()).findViewById(R.id.ll_no_data).isShown());
        }
        // Closed before the refusals come: they show nothing.
        backend.delay(4000);
        phone.back();
        openRewards(phone, R.id.btn_paypal, R.id.list_reward_paypal);
        phone.back();
        waitForAnswers(phone);
        backend.refuse(false);

        ListView rows = openRewards(phone, R.id.btn_paypal, R.id.list_reward_paypal);
        // The PayPal rows in screen order; the first costs 100 coins, which is exactly what ten
        // check-ins earn.
        assertTrue(phone.screen().contains("1\n100\n1\n2\n500\n5\n3\n1000\n10"));
        // With no coins yet, the first row is refused with a toast and the rewards screen stays on
        // top.
        pick(phone, rows, 0);
        assertEquals("You don't have sufficient coins..", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof GetRewards);

        // Ten days at 10 points give 100, enough for the first row.
        phone = checkIn(10);
        rows = openRewards(phone, R.id.btn_paypal, R.id.list_reward_paypal);
        pick(phone, rows, 0);
        phone.waitFor(Paypal_Redeem.class);
        redeem(phone, R.id.et_email, "pat@example.com");
        JSONObject user = backend.user("pat@example.com");
        // The whole balance moves from UserNetBalance to UserReedemBalance: 100 before, 0 and 100
        // after.
        assertEquals("0", user.getString("UserNetBalance"));
        assertEquals("100", user.getString("UserReedemBalance"));
    }

    @Test
    public void paytmRedeemShowsInTheHistories() throws Exception {
        signIn("Tim Paytm", "tim@example.com");
        // Five days at 10 points give 50, the cost of the first Paytm row.
        Phone phone = checkIn(5);
        ListView rows = openRewards(phone, R.id.btn_paytm, R.id.list_reward_paytm);
        assertTrue(phone.screen().contains("1\n50\n5\n2\n500\n50\n3\n1000\n100"));
        pick(phone, rows, 0);
        phone.waitFor(Paytm_Redeem.class);
        redeem(phone, R.id.et_mob, "9876543210");
        assertEquals("0", backend.user("tim@example.com").getString("UserNetBalance"));

        // A fresh launch goes straight to Home because the user is still signed in.
        phone = Phone.launch();
        phone.waitFor(Home.class);
        tap(phone, R.id.btn_menu);
        tap(phone, R.id.ll_history);
        phone.waitFor(History.class);
        View redeemed = ((ListView) find(phone, R.id.list_reward_history)).getChildAt(0);
        // The redeem history row shows the account number entered, the Requested status and the 50
        // coins spent.
        assertEquals("9876543210", text(redeemed, R.id.tv_mail));
        assertEquals("Requested", text(redeemed, R.id.tv_status));
        assertEquals("50", text(redeemed, R.id.tv_coin));

        tap(phone, R.id.btn_offer_history);
        ListView credits = find(phone, R.id.list_offer_history);
        // Five credit entries, one per check-in; the first is DailyCheckIn for 10.
        assertEquals(5, credits.getCount());
        assertEquals("DailyCheckIn", text(credits.getChildAt(0), R.id.tv_description));
        assertEquals("10", text(credits.getChildAt(0), R.id.tv_coin));

        phone.back();
        backend.refuse(true);
        tap(phone, R.id.btn_menu);
        tap(phone, R.id.ll_history);
        phone.waitFor(History.class);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        for (int list : new int[]{R.id.list_reward_history, R.id.list_offer_history}) {
            View page = (View) find(phone, list).getParent();
            assertTrue(page.findViewById(R.id.ll_no_data).isShown());
            assertEquals(View.GONE, page.findViewById(R.id.loading_view).getVisibility());
        }
        // Closed before the refusals come: they show nothing.
        backend.delay(4000);
        phone.back();
        tap(phone, R.id.btn_menu);
        tap(phone, R.id.ll_history);
        phone.back();
        waitForAnswers(phone);
    }

    /** Runs the phone on Home until the delayed answers (4 s) have come. */
    private void waitForAnswers(Phone phone) throws Exception {
        // Sleeping 4500 ms outlasts the 4000 ms delay, so every late answer is back when settle
        // runs; the delay is then reset to 0 for the following steps.
        Thread.sleep(4500);
        phone.settle();
        assertTrue(phone.top() instanceof Home);
        backend.delay(0);
    }

    /** Checks in today and on the next days (the app restarted each day); returns the phone on Home. */
    private Phone checkIn(int days) throws Exception {
        Phone phone = null;
        // Day 0 checks in on the current day; each later day first advances the backend's day so
        // that the check-in counts again.
        for (int day = 0; day < days; day++) {
            if (day > 0) {
                backend.nextDay();
            }
            phone = Phone.launch();
            phone.waitFor(Home.class);
            tap(phone, R.id.btn_daily_credit);
        }
        // The balance must equal days times 10; for example, 5 days give "50".
        assertEquals(String.valueOf(days * 10), text(phone.top().getWindow().getDecorView(), R.id.tv_points));
        return phone;
    }

    private static ListView openRewards(Phone phone, int tab, int list) throws Exception {
        tap(phone, R.id.btn_get_rewards);
        phone.waitFor(GetRewards.class);
        tap(phone, tab);
        return find(phone, list);
    }

    private static void pick(Phone phone, ListView rows, int row) throws Exception {
        // The row's view, its position and its position again as the id are passed to the list's
        // click listener; settle then lets the next screen or toast arrive.
        rows.performItemClick(rows.getChildAt(row), row, row);
        phone.settle();
        closeAd(phone);
    }

    /** Sends the redeem form blank, then filled; checks the toasts and the balance on screen. */
    private void redeem(Phone phone, int account, String value) throws Exception {
        TextView points = find(phone, R.id.tv_points);
        View send = find(phone, R.id.btn_redeem);
        ((EditText) find(phone, R.id.et_first)).setText("Kim");
        ((EditText) find(phone, R.id.et_last)).setText("Lee");
        // The names are filled but the account field is still empty, so the blank-field toast
        // shows.
        phone.tap(send);
        assertEquals("Fields can't left blank.", ShadowToast.getTextOfLatestToast());
        ((EditText) find(phone, account)).setText(value);
        backend.refuse(true);
        phone.tap(send);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // After the refused send the loading view must be hidden again.
        assertEquals(View.GONE, find(phone, R.id.loading_view).getVisibility());
        backend.refuse(false);
        phone.tap(send);
        assertEquals("Paypal redeem requested successfully.", ShadowToast.getTextOfLatestToast());
        // The balance on screen drops to 0 as soon as the request succeeds.
        assertEquals("0", points.getText().toString());
        closeAd(phone);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the view and closes the click-paced interstitial if it came up. */
    private static void tap(Phone phone, int id) throws Exception {
        // Every tap can count toward the click-paced interstitial, so closeAd follows each one.
        phone.tap(find(phone, id));
        closeAd(phone);
    }
}
