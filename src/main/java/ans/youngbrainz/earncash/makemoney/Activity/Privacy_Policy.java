/*
 * Reuses the Terms screen whole and overrides only the two protected fields that Terms.onCreate
 * reads.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import ans.youngbrainz.earncash.makemoney.R;

/**
 * Privacy policy, opened from the drawer: the Terms screen with its own title and text.
 */
public class Privacy_Policy extends Terms {

    public Privacy_Policy() {
        title = "Privacy Policy";
        text = R.string.privacy_text;
    }
}
