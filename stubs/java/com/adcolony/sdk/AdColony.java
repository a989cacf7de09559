/** Stand-in for the AdColony SDK: once configured with an Activity it fills every interstitial request, after the call has returned; no network. */
package com.adcolony.sdk;

import android.app.Activity;

import standin.AdScreen;

public class AdColony {
    private static Activity activity;

    /**
     * Only the activity is kept; the real SDK also uses the app id and zone ids.
     */
    public static void configure(Activity hostActivity, AdColonyAppOptions options, String appId, String... zoneIds) {
        activity = hostActivity;
    }

    /** Not configured, or no listener: nothing is requested. */
    public static void requestInterstitial(String zoneId, final AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        if (activity == null || listener == null) {
            return;
        }
        final Activity host = activity;
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFilled(new AdColonyInterstitial(host, listener));
            }
        });
    }
}
