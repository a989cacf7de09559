/** Stand-in for the AppLovin SDK: getting the SDK preloads an ad, ready once that load has answered; no network. */
package com.applovin.sdk;

import android.content.Context;

import standin.AdScreen;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();
    private static boolean adReady;

    private AppLovinSdk() {
    }

    /**
     * The context goes unused here; the real SDK initializes from it.
     */
    public static AppLovinSdk getInstance(Context context) {
        adReady = false;
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                adReady = true;
            }
        });
        return instance;
    }

    /** The stand-in's own: whether the preloaded ad has answered (read by AppLovinInterstitialAd). */
    public static boolean hasPreloadedAd() {
        return adReady;
    }
}
