/** Stand-in for the Vungle SDK: the ad events; no network. */
package com.vungle.publisher;

public interface EventListener {
    void onAdStart();

    void onAdUnavailable(String reason);

    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);

    void onAdPlayableChanged(boolean isAdPlayable);
}
