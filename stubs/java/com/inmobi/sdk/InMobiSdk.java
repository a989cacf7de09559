/** Stand-in for the InMobi SDK: nothing to set up; no network. */
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
    public static void init(Context context, String accountId) {
    }
}
