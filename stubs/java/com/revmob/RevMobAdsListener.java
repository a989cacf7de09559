/** Stand-in for the RevMob SDK: the session and ad events, each a no-op unless overridden; no network. */
package com.revmob;

public abstract class RevMobAdsListener {
    public void onRevMobSessionStarted() {
    }

    public void onRevMobSessionNotStarted(String message) {
    }

    public void onRevMobAdReceived() {
    }

    public void onRevMobAdNotReceived(String message) {
    }

    public void onRevMobAdDisplayed() {
    }

    public void onRevMobAdClicked() {
    }

    public void onRevMobAdDismissed() {
    }

    public void onRevMobVideoLoaded() {
    }

    public void onRevMobVideoStarted() {
    }

    public void onRevMobVideoFinished() {
    }
}
