/** Stand-in for the Google Mobile Ads SDK: a banner showing a plain "Ad" label once loaded; a click on it is reported as the user opening the ad and leaving the app; no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import standin.AdScreen;

public class AdView extends TextView {
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFE082);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loaded && adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdLeftApplication();
                }
            }
        });
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * The id is ignored.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * This loads without an ad size or unit id, unlike the SDK, which throws IllegalStateException
     * when either is unset.
     */
    public void loadAd(AdRequest request) {
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                setText("Ad");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
