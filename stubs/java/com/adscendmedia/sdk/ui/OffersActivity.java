/** Stand-in for the AdscendMedia SDK: the offer wall is the stand-in ad screen; no network. */
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.content.Intent;

import standin.AdScreen;

public class OffersActivity {
    /**
     * The publisher, wall and user ids go unused here.
     */
    public static Intent getIntentForOfferWall(Context context, String publisherId, String offerWallId, String userId) {
        return AdScreen.intent(context, "AdscendMedia offer wall", "Offer", null);
    }
}
