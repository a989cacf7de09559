// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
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
