// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a.b;

import android.webkit.WebView;

public interface g {
    void a(WebView webView, int progress);
}
