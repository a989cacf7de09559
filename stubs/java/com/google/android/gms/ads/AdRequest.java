/** Stand-in for the Google Mobile Ads SDK: an ad request; no network. */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * The device id is ignored here, while the SDK serves test ads to a device added this way.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
