// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.e.a.b;

public interface h {
}
