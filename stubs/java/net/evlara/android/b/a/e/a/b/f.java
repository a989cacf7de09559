// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.e.a.b;

import net.evlara.android.b.a.e.a_2;

public interface f {
    a_2 a();

    boolean a(Runnable action);
}
