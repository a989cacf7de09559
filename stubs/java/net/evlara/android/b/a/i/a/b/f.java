// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a.b;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface f {
    void a(WebView webView, int errorCode, String description, String failingUrl);

    void a(WebView webView, String url);

    void a(WebView webView, String url, Bitmap favicon);
}
