/** Stand-in for the Appnext SDK: an interstitial shown on the stand-in ad screen; no network. */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdOpened;

import standin.AdScreen;

public class Interstitial {
    private final Context context;
    private OnAdClicked onAdClicked;
    private OnAdOpened onAdOpened;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    /**
     * The placement id goes unused here; the real ad loads for that placement.
     */
    public Interstitial(Context context, String placementId) {
        this.context = context;
    }

    public void loadAd() {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    /** The stand-in ad screen always closes by its Close button and by back. */
    public void setBackButtonCanClose(boolean canClose) {
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A shown ad is used up: load it again for the next show. */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (onAdOpened != null) {
            onAdOpened.adOpened();
        }
        AdScreen.show(context, "Appnext ad", new AdScreen.Listener() {
            @Override
            public void onClick() {
                if (onAdClicked != null) {
                    onAdClicked.adClicked();
                }
            }

            @Override
            public void onClose() {
                if (onAdClosed != null) {
                    onAdClosed.onAdClosed();
                }
            }
        });
    }
}
