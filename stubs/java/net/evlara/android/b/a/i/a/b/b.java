// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.i.a.b;

public class b {
    public static b a() {
        return new b();
    }

    public void b() {
    }

    public void c() {
    }
}
