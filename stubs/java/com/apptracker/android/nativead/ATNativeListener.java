/** Stand-in for the AppTracker (LeadBolt) SDK: native ad events; no network. */
package com.apptracker.android.nativead;

public interface ATNativeListener {
    void onAdsLoaded(ATNativeAdCollection ads);

    void onAdsFailed(String error);

    void onAdClicked(ATNativeAd ad);
}
