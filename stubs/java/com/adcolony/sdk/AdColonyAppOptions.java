/** Stand-in for the AdColony SDK: app options; no network. */
package com.adcolony.sdk;

public class AdColonyAppOptions {
    /**
     * The user id is dropped here; the real options keep it.
     */
    public AdColonyAppOptions setUserID(String userId) {
        return this;
    }
}
