/** Stand-in for the InMobi SDK: an interstitial shown on the stand-in ad screen; a tap on it is an interaction and the user leaving the app; no network. */
package com.inmobi.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import standin.AdScreen;

public class InMobiInterstitial {
    public interface InterstitialAdListener {
        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdDismissed(InMobiInterstitial ad);

        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

        void onUserLeftApplication(InMobiInterstitial ad);
    }

    private final Context context;
    private final InterstitialAdListener listener;
    private boolean ready;

    /**
     * The placement id is ignored, so every placement gets the same ad.
     */
    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Loading always succeeds here, so onAdLoadFailed never fires.
     */
    public void load() {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoadSucceeded(InMobiInterstitial.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** A shown interstitial is used up: load it again for the next show. */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdDisplayed(this);
        AdScreen.show(context, "InMobi ad", new AdScreen.Listener() {
            @Override
            public void onClick() {
                listener.onAdInteraction(InMobiInterstitial.this, new HashMap<Object, Object>());
                listener.onUserLeftApplication(InMobiInterstitial.this);
            }

            @Override
            public void onClose() {
                listener.onAdDismissed(InMobiInterstitial.this);
            }
        });
    }
}
