// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.h;

public class a {
    public static String x() {
        return "";
    }

    public static String w() {
        return "";
    }
}
