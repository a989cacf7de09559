/** Stand-in for the Unity Ads SDK: init fetches a video (ready once the fetch has answered), shown on the stand-in ad screen and watched through when it is closed; no network. */
package com.unity3d.ads.android;

import android.app.Activity;

import java.util.Map;

import standin.AdScreen;

public class UnityAds {
    private static Activity activity;
    private static IUnityAdsListener listener;
    private static boolean ready;

    /**
     * Ignored in this stub, unlike Unity Ads, where test mode serves test ads.
     */
    public static void setTestMode(boolean testMode) {
    }

    public static void setTestDeveloperId(String developerId) {
    }

    public static void init(Activity hostActivity, String gameId, IUnityAdsListener adsListener) {
        activity = hostActivity;
        listener = adsListener;
        ready = false;
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onFetchCompleted();
            }
        });
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void changeActivity(Activity hostActivity) {
        activity = hostActivity;
    }

    public static boolean canShowAds() {
        return ready;
    }

    public static void show(Map<String, Object> options) {
        if (!ready) {
            return;
        }
        listener.onShow();
        listener.onVideoStarted();
        AdScreen.show(activity, "Unity video ad", new AdScreen.Listener() {
            @Override
            public void onClose() {
                // The reward key is always empty here, while Unity Ads passes the rewarded item's
                // key.
                listener.onVideoCompleted("", false);
                listener.onHide();
            }
        });
    }
}
