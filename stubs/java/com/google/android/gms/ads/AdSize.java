/** Stand-in for the Google Mobile Ads SDK: the banner size; no network. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
