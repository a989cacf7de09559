/** Stand-in for the Evlara SDK: the offer wall is the stand-in ad screen naming the network; no network. */
package net.evlara.android.os;

import android.content.Context;

import standin.AdScreen;

public class OffersManager {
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
        AdScreen.show(context, "Evlara offer wall", "Offer", null);
    }
}
