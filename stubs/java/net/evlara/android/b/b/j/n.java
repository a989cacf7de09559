// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.b.j;

import android.os.Handler;
import android.os.Looper;

/** Runs actions on the main thread. */
public class n {
    private static final n instance = new n();

    public static n a() {
        return instance;
    }

    public boolean a(Runnable action) {
        return new Handler(Looper.getMainLooper()).post(action);
    }
}
