// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.e.g;

public class e {
    public static String p() {
        return "";
    }
}
