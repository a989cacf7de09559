// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.b.j;

public class n {
    public static n a() {
        return new n();
    }

    public boolean a(Runnable action) {
        return false;
    }
}
