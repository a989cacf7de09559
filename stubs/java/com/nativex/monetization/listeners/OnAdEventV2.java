/** Stand-in for the NativeX SDK: ad events of a placement; no network. */
package com.nativex.monetization.listeners;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

public interface OnAdEventV2 {
    void onEvent(AdEvent event, AdInfo adInfo, String message);
}
