/** Stand-in for the Appnext SDK: nothing to set up; no network. */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    /**
     * Does nothing here; the real call sets up the SDK.
     */
    public static void init(Context context) {
    }
}
