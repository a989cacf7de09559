// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.h;

public class a {
    public static String x() {
        return "";
    }

    public static String w() {
        return "";
    }
}
