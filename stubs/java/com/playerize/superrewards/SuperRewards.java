/** Stand-in for the SuperRewards SDK: the offer wall is the stand-in ad screen with one offer, which a tap completes for the user; no network. */
package com.playerize.superrewards;

import android.app.Activity;
import android.content.res.Resources;

import standin.AdScreen;

public class SuperRewards {
    static final int OFFER_POINTS = 50;

    public SuperRewards(Resources resources, String packageName) {
    }

    public void showOffers(final Activity activity, String appHash, final String userId) {
        // A fixed single offer is shown here, unlike the SDK's offer wall, which is loaded from
        // its server.
        AdScreen.show(activity, "SuperRewards offer wall", "Offer: " + OFFER_POINTS + " points", new AdScreen.Listener() {
            private boolean completed;

            @Override
            public void onClick() {
                if (!completed) {
                    completed = true;
                    SRUserPoints.add(activity, userId, OFFER_POINTS);
                }
            }
        });
    }
}
