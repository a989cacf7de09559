/*
 * Drives three drawer entries from Home: share app, rate, and the terms and privacy pages.
 * Outgoing intents are read from phone.external, whose last element is the most recent one.
 * Dialogs are read through Robolectric's latest dialog.
 */
package ans.youngbrainz.earncash.makemoney;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import ans.youngbrainz.earncash.makemoney.Activity.Home;
import ans.youngbrainz.earncash.makemoney.Activity.Privacy_Policy;
import ans.youngbrainz.earncash.makemoney.Activity.Terms;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DrawerTest extends AppTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private static Intent last(Phone phone) {
        // Throws IndexOutOfBoundsException when no intent has been sent yet, which fails the test.
        return phone.external.get(phone.external.size() - 1);
    }

    @Test
    public void shareAppSendsTheStoreLink() throws Exception {
        Phone phone = signIn("Sha Re", "share@example.com");
        phone.tap(find(phone, R.id.ll_share_app));
        Intent chooser = last(phone);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the ending of the text is checked, so any message placed before the store link can
        // change without breaking this test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + phone.top().getPackageName()));
    }

    @Test
    public void rateDialogOpensTheStoreOrCloses() throws Exception {
        Phone phone = signIn("Ray Te", "rate@example.com");
        phone.tap(find(phone, R.id.ll_rating));
        Dialog dialog = ShadowDialog.getLatestDialog();
        phone.tap(dialog.findViewById(R.id.btn_no));
        assertFalse(dialog.isShowing());
        // Counted after the No button, so the check below counts only what Rate sends.
        int sent = phone.external.size();

        phone.tap(find(phone, R.id.ll_rating));
        dialog = ShadowDialog.getLatestDialog();
        phone.tap(dialog.findViewById(R.id.btn_rate));
        assertFalse(dialog.isShowing());
        assertEquals(sent + 1, phone.external.size());
        assertEquals(Intent.ACTION_VIEW, last(phone).getAction());
        // Rate opens the market scheme, unlike the https link that share sends.
        assertEquals("market://details?id=" + phone.top().getPackageName(), last(phone).getDataString());
    }

    @Test
    public void termsAndPrivacyPolicyShowTheirTexts() throws Exception {
        Phone phone = signIn("Ted Erms", "terms@example.com");
        phone.tap(find(phone, R.id.ll_terms));
        Terms terms = phone.waitFor(Terms.class);
        assertEquals(terms.getString(R.string.terms_text), ((TextView) find(phone, R.id.tv_text)).getText().toString());
        phone.tap(find(phone, R.id.btn_menu));
        // Back from Terms must return to Home before the policy entry can be tapped.
        phone.waitFor(Home.class);

        phone.tap(find(phone, R.id.ll_policy));
        Privacy_Policy policy = phone.waitFor(Privacy_Policy.class);
        // The title is checked against the screen text because it comes from a field, not from a
        // resource.
        assertTrue(phone.screen().contains("Privacy Policy"));
        assertEquals(policy.getString(R.string.privacy_text), ((TextView) find(phone, R.id.tv_text)).getText().toString());
    }
}
