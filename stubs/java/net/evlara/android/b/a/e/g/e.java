// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.e.g;

public class e {
    public static String p() {
        return "";
    }
}
