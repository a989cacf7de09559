/** Stand-in for the AdColony SDK: ad options; no network. */
package com.adcolony.sdk;

public class AdColonyAdOptions {
    /**
     * The metadata is dropped here; the real options keep it.
     */
    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata metadata) {
        return this;
    }
}
