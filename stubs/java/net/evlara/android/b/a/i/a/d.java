// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a;

import java.util.TimerTask;

class d extends TimerTask {
    d(b_2 owner) {
    }

    @Override
    public void run() {
    }
}
