/*
 * Builds one RelativeLayout that stacks the web content, a centred loading view and a hidden error
 * panel. It receives page start, finish and error callbacks. These toggle the loading view (driven
 * by a Timer) and the error panel, and are then passed on to webViewListener. Flag bit 32 wraps
 * the web content in a refresh container. Flag bit 64 turns on deferred mode: the object registers
 * with h.a(), and while h.a().d() is false, load requests are stored in p and replayed later by
 * o(). The fields loading, loadFailed, c and timer are shared between the callbacks and the load
 * methods.
 */
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Timer;

import net.evlara.android.b.a.e.d.b;
import net.evlara.android.b.a.h.a;
import net.evlara.android.b.b.j.n;

public class b_2 implements View.OnClickListener, net.evlara.android.b.a.e.a.b.f, net.evlara.android.b.a.i.a.b.d,
        net.evlara.android.b.a.i.a.b.e, net.evlara.android.b.a.i.a.b.g {
    private Context context;
    private b urlCallback;
    /**
     * Only bits 32 and 64 (0x40) are read: 32 in the constructor, 64 in the constructor and in
     * onClick.
     */
    private int flags;
    /**
     * loadFailed becomes true only when a load fails. loading is true from page start until it
     * finishes or fails.
     */
    boolean loadFailed = false;
    boolean loading = false;

    /**
     * Non-null only when flag bit 32 was set. Otherwise every refreshContainer call in this class
     * is skipped.
     */
    private i refreshContainer;
    private RelativeLayout rootLayout;
    private g webContent;
    /**
     * Loading view whose text starts as a.x() followed by " 0%". It is shown by startLoading() and
     * hidden by stopLoading().
     */
    k j;
    /**
     * Null whenever no loading task runs. startLoading() creates it and stopLoading() cancels it
     * and sets it back to null.
     */
    private Timer timer;
    /**
     * True while the loading timer runs. It stops startLoading() from starting a second timer.
     */
    boolean c = false;
    private j errorPanel;
    String d;
    /**
     * Set through a(f). It receives the start, finish and error callbacks after this class has
     * updated its own state; progress callbacks are not forwarded.
     */
    private net.evlara.android.b.a.i.a.b.f webViewListener;
    private net.evlara.android.b.a.j.b.l refreshListener;

    /**
     * Copied from flag bit 64 in the constructor and never changed afterwards.
     */
    private boolean deferred = false;

    /**
     * Holds at most one pending request for deferred mode. Field c is 1 for a URL load, 2 for a
     * POST and 3 for a reload; a holds the URL and b the POST body.
     */
    f p;

    /**
     * Views are added in this order: web content, loading view, error panel. The error panel is
     * added last and brought to the front, so while visible it covers the other two. It starts
     * hidden.
     */
    public b_2(Context context, net.evlara.android.b.a.e.a.b.h request, int flags, b urlCallback, String adSize, String impressionId, int jsPrefetchTimeout, net.evlara.android.b.a.e.a.a.b settings, net.evlara.android.b.a.j.b.l refreshListener) {
        this.context = context;
        this.urlCallback = urlCallback;
        this.flags = flags;

        this.rootLayout = new RelativeLayout(context);
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        net.evlara.android.b.a.i.a.a.c configuration = new net.evlara.android.b.a.i.a.a.c();
        configuration.a(flags);
        // The same object is registered under three listener roles, so the configuration routes
        // its callbacks back into the a, b, c, n and o overrides below.
        configuration.a((net.evlara.android.b.a.e.a.b.f) this);
        configuration.a((net.evlara.android.b.a.i.a.b.e) this);
        configuration.a((net.evlara.android.b.a.i.a.b.g) this);

        configuration.a(adSize);
        configuration.b(impressionId);
        configuration.a(request);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        if ((flags & 64) != 0) {
            this.deferred = true;
            // Registers this object with h.a(). The load methods later ask that same singleton,
            // through h.a().d(), whether to queue the request or load it at once.
            net.evlara.android.b.a.i.a.b.h.a().a(this);
        } else {
            this.deferred = false;
        }

        // With bit 32, refreshContainer is added but hidden until the first load, and webContent is
        // its inner view. Otherwise webContent's own view is added and cookies are accepted
        // globally.
        if ((flags & 32) != 0) {
            this.refreshContainer = new i(this.context, configuration, settings);
            if (refreshListener != null) {
                this.refreshListener = refreshListener;
                this.refreshContainer.setOnRefreshListener(this.refreshListener);
            }
            this.webContent = this.refreshContainer.getRefreshableView();
            this.rootLayout.addView(this.refreshContainer, layoutParams);
            this.refreshContainer.setVisibility(View.GONE);
        } else {
            this.webContent = new g(this.context, configuration, settings);
            // Cookie acceptance is switched on only in this branch; the refresh-container branch
            // leaves it unchanged.
            CookieManager.getInstance().setAcceptCookie(true);
            this.rootLayout.addView(this.webContent.getCurrentView(), layoutParams);
        }


        this.j = new k(this.context);
        this.j.a(a.x() + " 0%");
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.rootLayout.addView(this.j, loadingParams);
        // Brought to the front so the loading view draws above the web content it was added after.
        this.j.bringToFront();

        this.errorPanel = new j(context);
        this.rootLayout.addView(this.errorPanel, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.errorPanel.b().setOnClickListener(this);
        // Both error-panel buttons go to onClick, which tells them apart by comparing view
        // identity.
        this.errorPanel.a().setOnClickListener(this);
        this.errorPanel.bringToFront();
        this.errorPanel.setVisibility(View.GONE);
    }

    private void startLoading() {
        // c blocks a second start. A call made while a timer runs does nothing until stopLoading()
        // clears c, and if j is null no timer is ever started.
        if ((this.j != null) && (!this.c)) {
            this.j.setVisibility(View.VISIBLE);
            // Any timer left over from an earlier run is cancelled and purged before a new one is
            // created.
            if (this.timer != null) {
                this.timer.cancel();
                this.timer.purge();
                this.timer = null;
            }
            if (this.timer == null) {
                this.timer = new Timer();
            }
            this.c = true;
            // Task d runs at once and then every 30 ms until stopLoading() cancels the timer.
            this.timer.schedule(new d(this), 0L, 30L);
        }
    }

    /**
     * Cancels and drops the timer, hides the loading view and clears c so startLoading() can start
     * again.
     */
    private void stopLoading() {
        if (this.j != null) {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer.purge();
                this.timer = null;
            }
            this.j.setVisibility(View.GONE);
            this.c = false;
        }
    }

    @Override
    public net.evlara.android.b.a.e.a_2 a() {
        // Returns null, not a failure value, when webContent is null or clearHistory throws.
        try {
            if (this.webContent != null) {
                this.webContent.clearHistory();
                return net.evlara.android.b.a.e.a_2.Success;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public void a(int requestCode, int resultCode, Intent intent) {
        // Forwards all three activity-result values unchanged to webContent.
        this.webContent.a(requestCode, resultCode, intent);
    }

    @Override
    public void a(WebView webView, int progress) {
    }

    @Override
    public void a(WebView webView, int errorCode, String description, String failingUrl) {
        // In deferred mode refreshContainer.f() runs on both error and finish, before the loading
        // view is hidden.
        if ((this.deferred) && (this.refreshContainer != null)) {
            this.refreshContainer.f();
        }
        try {
            stopLoading();
            this.loading = false;
            // This is the only place loadFailed becomes true. The load methods reset it to false
            // before the next load.
            this.loadFailed = true;
        } catch (Throwable ignored) {
        }
        try {
            // Swaps the web view for the error panel. Each block catches its own Throwable, so a
            // failure here still lets webViewListener be notified.
            this.errorPanel.a(a.w());
            this.webContent.getCurrentView().setVisibility(View.GONE);
            this.errorPanel.setVisibility(View.VISIBLE);
        } catch (Throwable ignored) {
        }
        try {
            if (this.webViewListener != null) {
                this.webViewListener.a(webView, errorCode, description, failingUrl);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void a(WebView webview, String url) {
        if ((this.deferred) && (this.refreshContainer != null)) {
            this.refreshContainer.f();
        }
        try {
            stopLoading();
            // loadFailed is not touched here. A finish that follows an error leaves it true until
            // the next load or reload.
            this.loading = false;
        } catch (Throwable ignored) {
        }
        try {
            if (this.webViewListener != null) {
                this.webViewListener.a(webview, url);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void a(WebView webview, String url, Bitmap favicon) {
        try {
            // In deferred mode startLoading() already ran when the request was stored, so it does not
            // run again here.
            if (!this.deferred) {
                startLoading();
            }
            // loading is set even in deferred mode, where the loading view was already started by
            // the call that queued the request.
            this.loading = true;
        } catch (Throwable ignored) {
        }
        try {
            if (this.webViewListener != null) {
                this.webViewListener.a(webview, url, favicon);
            }
        } catch (Throwable ignored) {
        }
    }

    public void a(String url) {
        // While deferred and h.a().d() is false, the request is only stored and the loading view
        // is shown. The single p object is overwritten, so only the last request survives. For
        // example, a("x") followed by c() leaves p.c at 3 while p.a is still "x".
        if ((this.deferred) && (!net.evlara.android.b.a.i.a.b.h.a().d())) {
            startLoading();
            if (this.p == null) {
                this.p = new f(this);
            }
            this.p.c = 1;
            this.p.a = url;
        } else {
            try {
                if (this.refreshContainer != null) {
                    // Once a real load starts, the refresh container that the constructor hid
                    // becomes visible.
                    this.refreshContainer.setVisibility(View.VISIBLE);
                }
                // A null url is ignored. d keeps the last URL sent to webContent.
                if ((url != null) && (this.webContent != null)) {
                    this.loading = false;
                    this.loadFailed = false;
                    this.d = url;
                    this.webContent.loadUrl(url);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void a(String url, byte postData[]) {
        if ((this.deferred) && (!net.evlara.android.b.a.i.a.b.h.a().d())) {
            startLoading();
            if (this.p == null) {
                this.p = new f(this);
            }
            this.p.a = url;
            // Same queueing as the URL variant, except p.c is 2 and the body is kept in p.b. A
            // later a(url) sets p.c back to 1 but leaves p.b in place.
            this.p.c = 2;
            this.p.b = postData;
        } else {
            try {
                if (this.refreshContainer != null) {
                    this.refreshContainer.setVisibility(View.VISIBLE);
                }
                if ((url != null) && (this.webContent != null)) {
                    this.loading = false;
                    this.loadFailed = false;
                    this.d = url;
                    // this.d was just assigned url, so the POST goes to the same URL the caller
                    // gave.
                    this.webContent.postUrl(this.d, postData);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void a(net.evlara.android.b.a.i.a.b.f webViewListener) {
        this.webViewListener = webViewListener;
    }

    @Override
    public boolean a(Runnable action) {
        // Returns false for a null action or if posting throws. Otherwise it returns whatever
        // n.a().a(action) reports.
        if (action != null) try {
            return n.a().a(action);
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public void b(WebView webview, String url) {
        // Each URL reported by this callback is forwarded to urlCallback when one was supplied.
        if (this.urlCallback != null)
            this.urlCallback.a(url);
    }

    public boolean b() {
        // This wrapper returns false instead of throwing when webContent is null or its call
        // fails.
        try {
            if (this.webContent != null)
                return this.webContent.a();
        } catch (Throwable ignored) {
        }
        return false;
    }

    public void c() {
        // Unlike the two load variants, a queued reload does not call startLoading().
        if ((this.deferred) && (!net.evlara.android.b.a.i.a.b.h.a().d())) {
            if (this.p == null) {
                this.p = new f(this);
            }
            this.p.c = 3;
        } else {
            try {
                if (this.refreshContainer != null) {
                    this.refreshContainer.setVisibility(View.VISIBLE);
                }
                if (this.webContent != null) {
                    this.loading = false;
                    this.loadFailed = false;
                    this.webContent.reload();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public boolean c(WebView view, String linkUrl) {
        // Always returns false, whatever the view or link.
        return false;
    }

    public i d() {
        // Returns null unless flag bit 32 was set in the constructor.
        return this.refreshContainer;
    }

    /**
     * Unlike b(), these delegates throw if webContent is null.
     */
    public boolean e() {
        return this.webContent.a();
    }

    public boolean f() {
        return this.webContent.b();
    }

    public boolean g() {
        return this.webContent.canGoBack();
    }

    public boolean h() {
        return this.webContent.canGoForward();
    }

    public void i() {
        this.webContent.clearHistory();
    }

    public void j() {
        this.webContent.c();
    }

    public void k() {
        this.webContent.d();
    }

    public void l() {
        this.webContent.e();
    }

    public View m() {
        // The caller must add this root view to its own layout for any of the views built here to
        // appear.
        return this.rootLayout;
    }

    @Override
    public void n() {
        // The body is empty, so this hook has no effect in either mode.
        if ((this.deferred)) {
        }
    }

    @Override
    public void o() {
        // The replay happens only in deferred mode and only if a request was stored in p. Only the
        // URL is passed on, wrapped in c and posted through n.a().
        if ((this.deferred) && (this.p != null)) {
            String targetUrl = this.p.a;
            // The replacement is done only when e.a(p.a) is false. String.replace swaps every
            // "null" occurrence, so "a?id=null" becomes "a?id=" followed by the value of e.p().
            if ((!net.evlara.android.b.b.b.e.a(this.p.a)) && (this.p.a.contains("null"))) {
                targetUrl = this.p.a.replace("null", net.evlara.android.b.a.e.g.e.p());
            }
            n.a().a(new c(this, targetUrl));
        }
    }

    @Override
    public void onClick(View clickedView) {
        try {
            // The b() button reloads webContent directly, which bypasses the deferred queue in
            // c(), and then swaps the error panel back for the web view.
            if (clickedView == this.errorPanel.b()) {
                if ((this.flags & 0x40) != 0) {
                    // With flag 0x40, b.a() is notified before the reload; the a() button likewise
                    // notifies b.a().c() before its own action.
                    net.evlara.android.b.a.i.a.b.b.a().b();
                }
                this.webContent.reload();
                this.errorPanel.setVisibility(View.GONE);
                this.webContent.getCurrentView().setVisibility(View.VISIBLE);
            } else if (clickedView == this.errorPanel.a()) {
                if ((this.flags & 0x40) != 0) {
                    net.evlara.android.b.a.i.a.b.b.a().c();
                }
                // The other button passes the context to k.a() and leaves both the error panel and
                // the web view as they are.
                net.evlara.android.b.b.j.k.a(this.context);
            }
        } catch (Throwable ignored) {
        }
    }
}
