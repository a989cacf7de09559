// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a.a;

/** The web view's configuration: keeps what it is given. */
public class c {
    public int flags;
    public net.evlara.android.b.a.e.a.b.f host;
    public net.evlara.android.b.a.i.a.b.e client;
    public net.evlara.android.b.a.i.a.b.g chromeClient;
    public String adSize;
    public String impressionId;
    public net.evlara.android.b.a.e.a.b.h request;

    public void a(int flags) {
        this.flags = flags;
    }

    public void a(net.evlara.android.b.a.e.a.b.f host) {
        this.host = host;
    }

    public void a(net.evlara.android.b.a.i.a.b.e client) {
        this.client = client;
    }

    public void a(net.evlara.android.b.a.i.a.b.g chromeClient) {
        this.chromeClient = chromeClient;
    }

    public void a(String adSize) {
        this.adSize = adSize;
    }

    public void b(String impressionId) {
        this.impressionId = impressionId;
    }

    public void a(net.evlara.android.b.a.e.a.b.h request) {
        this.request = request;
    }
}
