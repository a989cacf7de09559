/** Stand-in for the RevMob SDK: a session that starts at once and hands out fullscreen ads, videos and banners; no network. */
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;

import standin.AdScreen;

public class RevMob {
    private RevMob() {
    }

    public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener, String appId) {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                // The session always starts here, so onRevMobSessionNotStarted never fires, and
                // appId is ignored.
                listener.onRevMobSessionStarted();
            }
        });
        return new RevMob();
    }

    public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
        return new RevMobFullscreen(activity, listener, false);
    }

    public RevMobFullscreen createVideo(Activity activity, RevMobAdsListener listener) {
        return new RevMobFullscreen(activity, listener, true);
    }

    public RevMobBanner preLoadBanner(Activity activity, RevMobAdsListener listener) {
        return new RevMobBanner(activity, listener);
    }
}
