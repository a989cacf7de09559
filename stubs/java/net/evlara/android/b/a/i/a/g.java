// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The web view: tells the configuration's listeners of page start, finish, a failed load and progress. */
class g {
    private final WebView webView;

    g(Context context, final net.evlara.android.b.a.i.a.a.c configuration, net.evlara.android.b.a.e.a.a.b settings) {
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                configuration.client.a(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                configuration.client.a(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                configuration.client.a(view, errorCode, description, failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                configuration.chromeClient.a(view, progress);
            }
        });
    }

    View getCurrentView() {
        return webView;
    }

    void clearHistory() {
        webView.clearHistory();
    }

    void a(int requestCode, int resultCode, Intent intent) {
    }

    void loadUrl(String url) {
        webView.loadUrl(url);
    }

    void postUrl(String url, byte[] postData) {
        webView.postUrl(url, postData);
    }

    void reload() {
        webView.reload();
    }

    boolean a() {
        return false;
    }

    boolean b() {
        return false;
    }

    boolean canGoBack() {
        return webView.canGoBack();
    }

    boolean canGoForward() {
        return webView.canGoForward();
    }

    void c() {
    }

    void d() {
    }

    void e() {
    }
}
