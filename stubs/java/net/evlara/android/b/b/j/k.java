// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.b.j;

import android.content.Context;

public class k {
    public static void a(Context context) {
    }
}
