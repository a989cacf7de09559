/** Stand-in for the RevMob SDK: a fullscreen ad or video shown on the stand-in ad screen; a video is watched through when it is closed; no network. */
package com.revmob.ads.interstitial;

import android.app.Activity;

import com.revmob.RevMobAdsListener;

import standin.AdScreen;

public class RevMobFullscreen {
    private final Activity activity;
    private final RevMobAdsListener listener;
    private final boolean video;
    private boolean loaded;

    public RevMobFullscreen(Activity activity, RevMobAdsListener listener, boolean video) {
        this.activity = activity;
        this.listener = listener;
        this.video = video;
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (video) {
                    listener.onRevMobVideoLoaded();
                } else {
                    listener.onRevMobAdReceived();
                }
            }
        });
    }

    public void show() {
        open();
    }

    public void showVideo() {
        open();
    }

    /** A shown ad is used up. */
    private void open() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (video) {
            listener.onRevMobVideoStarted();
        }
        listener.onRevMobAdDisplayed();
        AdScreen.show(activity, video ? "RevMob video ad" : "RevMob ad", new AdScreen.Listener() {
            @Override
            public void onClick() {
                listener.onRevMobAdClicked();
            }

            @Override
            public void onClose() {
                if (video) {
                    listener.onRevMobVideoFinished();
                }
                listener.onRevMobAdDismissed();
            }
        });
    }
}
