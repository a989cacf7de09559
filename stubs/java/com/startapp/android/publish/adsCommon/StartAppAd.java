/** Stand-in for the StartApp SDK: an ad shown on the stand-in ad screen, ready once the SDK's init or a load has answered; no network. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import standin.AdScreen;

public class StartAppAd {
    public enum AdMode { FULLPAGE, VIDEO }

    /** The SDK keeps a cached ad once its init or a load has answered; showing one does not use it up. */
    static boolean ready;
    private final Context context;
    private AdMode mode = AdMode.FULLPAGE;

    /** Only keeps the context: the app builds it before its Activity is attached. */
    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * Does nothing here, while in the StartApp SDK this turns off the splash ad.
     */
    public static void disableSplash() {
    }

    static void cache() {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        });
    }

    public void loadAd(AdMode adMode) {
        mode = adMode;
        cache();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            AdScreen.show(context, mode == AdMode.VIDEO ? "StartApp video ad" : "StartApp ad", null);
        }
    }
}
