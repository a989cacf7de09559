/** Stand-in for the Evlara SDK: nothing to set up; no network. */
package net.evlara.android;

import android.content.Context;

public class AdManager {
    private static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void init(String appId, String appSecret) {
    }
}
