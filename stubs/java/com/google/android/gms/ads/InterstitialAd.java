/** Stand-in for the Google Mobile Ads SDK: an interstitial shown on the stand-in ad screen; a tap on it is the user leaving the app; no network. */
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdScreen;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * This loads without a unit id, unlike the SDK, which throws IllegalStateException when none
     * is set.
     */
    public void loadAd(AdRequest request) {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A shown interstitial is used up: load it again for the next show. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
        }
        AdScreen.show(context, "AdMob ad", new AdScreen.Listener() {
            @Override
            public void onClick() {
                if (adListener != null) {
                    adListener.onAdLeftApplication();
                }
            }

            @Override
            public void onClose() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
