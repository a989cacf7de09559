// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.e.a.b;

import net.evlara.android.b.a.e.a_2;

public interface f {
    a_2 a();

    boolean a(Runnable action);
}
