// Stand-in for the RevMob SDK internals that v uses; compile-only.
package com.revmob.internal;

import org.json.JSONException;

final class u {
    static void access$3900(Throwable th, String tag, Enum<?> type, String screen, String extra) throws JSONException {
    }
}
