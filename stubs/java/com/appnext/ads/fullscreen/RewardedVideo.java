/** Stand-in for the Appnext SDK: a rewarded video shown on the stand-in ad screen, watched through when it is closed; no network. */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnVideoEnded;

import standin.AdScreen;

public class RewardedVideo {
    private final Context context;
    private OnVideoEnded onVideoEnded;
    private boolean loaded;

    /**
     * The placement id goes unused here; the real video loads for that placement.
     */
    public RewardedVideo(Context context, String placementId) {
        this.context = context;
    }

    /** The stand-in's loads never fail, so this callback is never called. */
    public void setOnAdErrorCallback(OnAdError callback) {
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    public void loadAd() {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Ignored here; the real SDK uses it to choose the video length.
     */
    public void setVideoLength(String length) {
    }

    /** A shown video is used up: load it again for the next show. */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdScreen.show(context, "Appnext video ad", new AdScreen.Listener() {
            @Override
            public void onClose() {
                if (onVideoEnded != null) {
                    onVideoEnded.videoEnded();
                }
            }
        });
    }
}
