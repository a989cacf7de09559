/*
 * Covers the FAQ list, opening an answer and a refused FAQ load. It also covers the Support form's
 * blank check, a refused send and a successful send. closeAd is called wherever a tap may have
 * been the click that brings up the interstitial.
 */
package ans.youngbrainz.earncash.makemoney;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import ans.youngbrainz.earncash.makemoney.Activity.FAQ;
import ans.youngbrainz.earncash.makemoney.Activity.Support;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FaqSupportTest extends AppTest {

    @Test
    public void faqListsQuestionsAndOpensAnAnswer() throws Exception {
        Phone phone = signIn("Fay Ask", "fay@example.com");
        phone.tap(find(phone, R.id.btn_menu));
        phone.tap(find(phone, R.id.ll_faq));
        phone.waitFor(FAQ.class);
        assertTrue(phone.screen().contains("1.\nHow do I earn points?"));
        assertTrue(phone.screen().contains("4.\nWhen is my redeem request paid?"));

        // getChildAt counts rows currently on screen, so index 1 is the second visible question.
        View row = ((ListView) find(phone, R.id.list_faq)).getChildAt(1);
        assertEquals(View.GONE, row.findViewById(R.id.ll_faq_ans).getVisibility());
        phone.tap(row.findViewById(R.id.ll_faq_ques));
        assertTrue(row.findViewById(R.id.ll_faq_ans).isShown());
        assertTrue(phone.screen().contains("Each video network credits up to 10 videos a day."));

        // An ad may be on top after these taps, so it is closed before back returns to Home.
        closeAd(phone);
        phone.back();
        backend.refuse(true);
        phone.tap(find(phone, R.id.btn_menu));
        // The menu tap may bring up the ad, so it is closed before ll_faq is looked up on the top
        // screen.
        closeAd(phone);
        phone.tap(find(phone, R.id.ll_faq));
        phone.waitFor(FAQ.class);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, find(phone, R.id.loading_view).getVisibility());
    }

    @Test
    public void supportSendsTheMessage() throws Exception {
        Phone phone = signIn("Hal Help", "hal@example.com");
        phone.tap(find(phone, R.id.btn_menu));
        phone.tap(find(phone, R.id.ll_help));
        phone.waitFor(Support.class);
        EditText subject = find(phone, R.id.et_sub);
        EditText message = find(phone, R.id.et_comment);
        View submit = find(phone, R.id.btn_submit);

        subject.setText("Points");
        phone.tap(submit);
        assertEquals("Fields can't left blank.", ShadowToast.getTextOfLatestToast());
        // A half-filled form sends nothing to the backend.
        assertTrue(backend.supportMessages("hal@example.com").isEmpty());

        message.setText("My check-in did not count.");
        backend.refuse(true);
        phone.tap(submit);
        // The refused send is also a click that may bring up the interstitial, so the ad is closed
        // before the toast is read.
        closeAd(phone);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, find(phone, R.id.loading_view).getVisibility());
        backend.refuse(false);
        phone.tap(submit);
        assertEquals("Message sent successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("My check-in did not count."), backend.supportMessages("hal@example.com"));
        // A successful send empties the subject field.
        assertEquals("", subject.getText().toString());
    }
}
