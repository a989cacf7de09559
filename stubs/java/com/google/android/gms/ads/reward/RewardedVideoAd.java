/** Stand-in for the Google Mobile Ads SDK: a rewarded video shown on the stand-in ad screen, watched through when it is closed; no network. */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import standin.AdScreen;

public class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener adListener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        adListener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A shown video is used up: load it again for the next show. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onRewardedVideoAdOpened();
            adListener.onRewardedVideoStarted();
        }
        // Every close rewards the user, even a close before the end, unlike the SDK, which rewards
        // only a video watched through.
        AdScreen.show(context, "AdMob video ad", new AdScreen.Listener() {
            @Override
            public void onClick() {
                if (adListener != null) {
                    adListener.onRewardedVideoAdLeftApplication();
                }
            }

            @Override
            public void onClose() {
                if (adListener != null) {
                    adListener.onRewarded(new RewardItem());
                    adListener.onRewardedVideoAdClosed();
                }
            }
        });
    }
}
