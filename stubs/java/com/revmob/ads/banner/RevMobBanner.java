/** Stand-in for the RevMob SDK: a banner showing a plain "Ad" label once shown; a click on it is reported to the listener it was loaded with; no network. */
package com.revmob.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.revmob.RevMobAdsListener;

import standin.AdScreen;

public class RevMobBanner extends TextView {
    private final RevMobAdsListener listener;

    public RevMobBanner(Activity activity, final RevMobAdsListener listener) {
        super(activity);
        this.listener = listener;
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFCC80);
        AdScreen.post(new Runnable() {
            @Override
            public void run() {
                // The banner is always received, so onRevMobAdNotReceived never fires.
                listener.onRevMobAdReceived();
            }
        });
    }

    public void show() {
        setText("Ad");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRevMobAdClicked();
            }
        });
        listener.onRevMobAdDisplayed();
    }
}
