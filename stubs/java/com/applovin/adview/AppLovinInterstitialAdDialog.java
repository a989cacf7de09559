/** Stand-in for the AppLovin SDK: a video interstitial shown on the stand-in ad screen, watched through when it is closed; no network. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import standin.AdScreen;

public class AppLovinInterstitialAdDialog {
    private final Context context;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdVideoPlaybackListener videoListener;
    private int token;

    public AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        videoListener = listener;
    }

    /**
     * No stub ever calls failedToReceiveAd, so every show here succeeds, while the real SDK can
     * fail to load.
     */
    public void show() {
        final AppLovinAd ad = new AppLovinAd();
        if (loadListener != null) {
            loadListener.adReceived(ad);
        }
        if (displayListener != null) {
            displayListener.adDisplayed(ad);
        }
        if (videoListener != null) {
            videoListener.videoPlaybackBegan(ad);
        }
        token = AdScreen.show(context, "AppLovin video ad", new AdScreen.Listener() {
            @Override
            public void onClick() {
                if (clickListener != null) {
                    clickListener.adClicked(ad);
                }
            }

            @Override
            public void onClose() {
                if (videoListener != null) {
                    // This always reports 100 percent, fully watched, even when the ad is closed
                    // at once; the real SDK reports how much actually played.
                    videoListener.videoPlaybackEnded(ad, 100, true);
                }
                if (displayListener != null) {
                    displayListener.adHidden(ad);
                }
            }
        });
    }

    public void dismiss() {
        AdScreen.dismiss(token);
    }
}
