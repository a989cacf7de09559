/** Stand-in for the StartApp SDK: its init starts caching an ad, which is ready once the init has answered; no network. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * The app ID and returnAds are ignored here, unlike the StartApp SDK, which uses them.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppAd.ready = false;
        StartAppAd.cache();
    }
}
