// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.b.b;

public class e {
    public static boolean a(String s) {
        return false;
    }
}
