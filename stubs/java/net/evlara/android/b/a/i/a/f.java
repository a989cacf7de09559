// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a;

class f {
    String a;
    byte[] b;
    int c;

    f(b_2 owner) {
    }
}
