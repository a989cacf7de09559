/** Stand-in for the NativeX SDK: which placement an ad event is about; no network. */
package com.nativex.monetization.mraid;

public class AdInfo {
    private final String placement;

    public AdInfo(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }
}
