/** Stand-in for the Evlara SDK: the offer wall is the stand-in ad screen with one offer, which a tap completes; no network. */
package net.evlara.android.os;

import android.content.Context;

import standin.AdScreen;

public class OffersManager {
    private static final int OFFER_POINTS = 50;
    private final Context context;

    private OffersManager(Context context) {
        this.context = context;
    }

    public static OffersManager getInstance(Context context) {
        return new OffersManager(context);
    }

    public void onAppLaunch() {
    }

    public void onAppExit() {
    }

    public void showOffersWall() {
        AdScreen.show(context, "Evlara offer wall", "Offer: " + OFFER_POINTS + " points", new AdScreen.Listener() {
            private boolean completed;

            @Override
            public void onClick() {
                if (!completed) {
                    completed = true;
                    PointsManager.getInstance(context).earn(context, OFFER_POINTS);
                }
            }
        });
    }
}
