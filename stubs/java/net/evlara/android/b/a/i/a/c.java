// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a;

class c implements Runnable {
    c(b_2 owner, String url) {
    }

    @Override
    public void run() {
    }
}
