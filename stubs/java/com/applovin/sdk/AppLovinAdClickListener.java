/** Stand-in for the AppLovin SDK: click events; no network. */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
