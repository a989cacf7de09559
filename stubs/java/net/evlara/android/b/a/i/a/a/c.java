// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.i.a.a;

public class c {
    public void a(int flags) {
    }

    public void a(net.evlara.android.b.a.e.a.b.f host) {
    }

    public void a(net.evlara.android.b.a.i.a.b.e client) {
    }

    public void a(net.evlara.android.b.a.i.a.b.g chromeClient) {
    }

    public void a(String adSize) {
    }

    public void b(String impressionId) {
    }

    public void a(net.evlara.android.b.a.e.a.b.h request) {
    }
}
