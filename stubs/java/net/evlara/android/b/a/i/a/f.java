// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.i.a;

class f {
    String a;
    byte[] b;
    int c;

    f(b_2 owner) {
    }
}
