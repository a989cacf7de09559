/** Stand-in for the Chartboost SDK: shows its ads on the stand-in ad screen over the last Activity that it was given, set up or not; no network. */
package com.chartboost.sdk;

import android.app.Activity;

import standin.AdScreen;

public class Chartboost {
    private static Activity host;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        host = activity;
    }

    public static void onCreate(Activity activity) {
        host = activity;
    }

    public static void onStart(Activity activity) {
        host = activity;
    }

    /**
     * Does nothing here; the real SDK loads the ad in advance, while the show calls here display
     * at once.
     */
    public static void cacheInterstitial(String location) {
    }

    public static void setShouldRequestInterstitialsInFirstSession(boolean shouldRequest) {
    }

    public static void showInterstitial(String location) {
        show("Chartboost ad");
    }

    public static void showRewardedVideo(String location) {
        show("Chartboost video ad");
    }

    private static void show(String label) {
        if (host != null) {
            AdScreen.show(host, label, null);
        }
    }
}
