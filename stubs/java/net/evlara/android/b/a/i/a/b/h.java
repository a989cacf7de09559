// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.i.a.b;

public class h {
    public static h a() {
        return new h();
    }

    public void a(d listener) {
    }

    public boolean d() {
        return false;
    }
}
