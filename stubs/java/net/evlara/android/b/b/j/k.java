// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.b.j;

import android.content.Context;

public class k {
    public static void a(Context context) {
    }
}
