// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a.b;

/** Always ready, so a load is deferred only where flag 64 asks and never waits. */
public class h {
    private static final h instance = new h();

    public static h a() {
        return instance;
    }

    public void a(d listener) {
    }

    public boolean d() {
        return true;
    }
}
