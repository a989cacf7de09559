/** Stand-in for the AdColony SDK: a video interstitial shown once on the stand-in ad screen (then expired), watched through when it is closed; no network. */
package com.adcolony.sdk;

import android.content.Context;

import standin.AdScreen;

public class AdColonyInterstitial {
    private final Context context;
    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(Context context, AdColonyInterstitialListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        if (expired) {
            return;
        }
        expired = true;
        listener.onOpened(this);
        AdScreen.show(context, "AdColony video ad", new AdScreen.Listener() {
            @Override
            public void onClick() {
                listener.onClicked(AdColonyInterstitial.this);
                listener.onLeftApplication(AdColonyInterstitial.this);
            }

            @Override
            public void onClose() {
                listener.onClosed(AdColonyInterstitial.this);
            }
        });
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * Only marks the ad expired; the real destroy also releases the ad.
     */
    public void destroy() {
        expired = true;
    }
}
