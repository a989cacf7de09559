// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class g {
    g(Context context, net.evlara.android.b.a.i.a.a.c configuration, net.evlara.android.b.a.e.a.a.b settings) {
    }

    View getCurrentView() {
        return null;
    }

    void clearHistory() {
    }

    void a(int requestCode, int resultCode, Intent intent) {
    }

    void loadUrl(String url) {
    }

    void postUrl(String url, byte[] postData) {
    }

    void reload() {
    }

    boolean a() {
        return false;
    }

    boolean b() {
        return false;
    }

    boolean canGoBack() {
        return false;
    }

    boolean canGoForward() {
        return false;
    }

    void c() {
    }

    void d() {
    }

    void e() {
    }
}
