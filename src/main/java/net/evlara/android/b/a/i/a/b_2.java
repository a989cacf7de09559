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

/**
 * Holds one RelativeLayout with the web content, a centred loading view and a hidden error panel.
 * Flag bit 32 puts the content in the container i. Flag bit 64 turns on deferred loading.
 */
public class b_2 implements View.OnClickListener, net.evlara.android.b.a.e.a.b.f, net.evlara.android.b.a.i.a.b.d,
        net.evlara.android.b.a.i.a.b.e, net.evlara.android.b.a.i.a.b.g {
    private Context n_2;
    private b e_3;
    private int q;
    /**
     * a_4 becomes true only when a load fails. b_3 is true from page start until it finishes or
     * fails.
     */
    boolean a_4 = false;
    boolean b_3 = false;

    private i i;
    private RelativeLayout h_2;
    private g f;
    k j;
    private Timer l;
    /**
     * True while the loading timer runs. It stops p() from starting a second timer.
     */
    boolean c = false;
    private j k_2;
    String d;
    private net.evlara.android.b.a.i.a.b.f g;
    private net.evlara.android.b.a.j.b.l m;

    /**
     * Mirrors flag bit 64 (0x40) and is set only in the constructor.
     */
    private boolean o = false;

    f p;

    public b_2(Context context, net.evlara.android.b.a.e.a.b.h request, int flags, b urlCallback, String adSize, String impressionId, int jsPrefetchTimeout, net.evlara.android.b.a.e.a.a.b settings, net.evlara.android.b.a.j.b.l refreshListener) {
        this.n_2 = context;
        this.e_3 = urlCallback;
        this.q = flags;

        this.h_2 = new RelativeLayout(context);
        // -1 is MATCH_PARENT in both dimensions.
        this.h_2.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

        net.evlara.android.b.a.i.a.a.c configuration = new net.evlara.android.b.a.i.a.a.c();
        configuration.a(flags);
        configuration.a((net.evlara.android.b.a.e.a.b.f) this);
        configuration.a((net.evlara.android.b.a.i.a.b.e) this);
        configuration.a((net.evlara.android.b.a.i.a.b.g) this);

        configuration.a(adSize);
        configuration.b(impressionId);
        configuration.a(request);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);

        // Registers with the b.h singleton only in deferred mode.
        if ((flags & 64) != 0) {
            this.o = true;
            net.evlara.android.b.a.i.a.b.h.a().a(this);
        } else {
            this.o = false;
        }

        // With bit 32, i is added but hidden (8 is GONE) until the first load, and f is its inner
        // view. Otherwise f's own view is added and cookies are accepted globally.
        if ((flags & 32) != 0) {
            this.i = new i(this.n_2, configuration, settings);
            if (refreshListener != null) {
                this.m = refreshListener;
                this.i.setOnRefreshListener(this.m);
            }
            this.f = (g) this.i.getRefreshableView();
            this.h_2.addView(this.i, layoutParams);
            this.i.setVisibility(8);
        } else {
            this.f = new g(this.n_2, configuration, settings);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            this.h_2.addView(this.f.getCurrentView(), layoutParams);
        }


        this.j = new k(this.n_2);
        this.j.a(a.x() + " 0%");
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(-2, -2);

        // 13 is CENTER_IN_PARENT and -2 is WRAP_CONTENT.
        loadingParams.addRule(13);
        this.h_2.addView(this.j, loadingParams);
        this.j.bringToFront();

        // The error panel is added last so it sits on top. It stays GONE until a load error.
        this.k_2 = new j(context);
        this.h_2.addView(this.k_2, new RelativeLayout.LayoutParams(-1, -1));
        this.k_2.b().setOnClickListener(this);
        this.k_2.a().setOnClickListener(this);
        this.k_2.bringToFront();
        this.k_2.setVisibility(View.GONE);
    }

    /**
     * Shows the loading view and schedules a task every 30 ms starting at once. Any old timer is
     * cancelled first, so only one runs. Does nothing while c is true.
     */
    private void p() {
        if ((this.j != null) && (!this.c)) {
            this.j.setVisibility(0);
            if (this.l != null) {
                this.l.cancel();
                this.l.purge();
                this.l = null;
            }
            if (this.l == null) {
                this.l = new Timer();
            }
            this.c = true;
            this.l.schedule(new d(this), 0L, 30L);
        }
    }

    /**
     * Cancels and drops the timer, hides the loading view (8 is GONE) and clears c so p() can
     * start again.
     */
    private void q() {
        if (this.j != null) {
            if (this.l != null) {
                this.l.cancel();
                this.l.purge();
                this.l = null;
            }
            this.j.setVisibility(8);
            this.c = false;
        }
    }

    @Override
    public net.evlara.android.b.a.e.a_2 a() {
        // Returns null, not a failure value, when f is null or clearHistory throws.
        try {
            if (this.f != null) {
                this.f.clearHistory();
                return net.evlara.android.b.a.e.a_2.Success;
            }
        } catch (Throwable localThrowable) {
        }
        return null;
    }

    public void a(int requestCode, int resultCode, Intent intent) {
        this.f.a(requestCode, resultCode, intent);
    }

    @Override
    public void a(WebView webView, int progress) {
    }

    @Override
    public void a(WebView webView, int errorCode, String description, String failingUrl) {
        // In deferred mode i.f() runs on both error and finish, before the loading view is hidden.
        if ((this.o) && (this.i != null)) {
            this.i.f();
        }
        try {
            q();
            this.b_3 = false;
            this.a_4 = true;
        } catch (Throwable localThrowable1) {
        }
        try {
            // Swaps the web view for the error panel. Each block catches its own Throwable, so a
            // failure here still lets g be notified.
            this.k_2.a(a.w());
            this.f.getCurrentView().setVisibility(8);
            this.k_2.setVisibility(0);
        } catch (Throwable localThrowable2) {
        }
        try {
            if (this.g != null) {
                this.g.a(webView, errorCode, description, failingUrl);
            }
        } catch (Throwable localThrowable4) {
        }
    }

    @Override
    public void a(WebView webview, String url) {
        if ((this.o) && (this.i != null)) {
            this.i.f();
        }
        try {
            q();
            this.b_3 = false;
        } catch (Throwable localThrowable1) {
        }
        try {
            if (this.g != null) {
                this.g.a(webview, url);
            }
        } catch (Throwable localThrowable2) {
        }
    }

    @Override
    public void a(WebView webview, String url, Bitmap favicon) {
        try {
            // In deferred mode p() was already started when the request was stored, so it is not
            // started again here.
            if (!this.o) {
                p();
            }
            this.b_3 = true;
        } catch (Throwable localThrowable1) {
        }
        try {
            if (this.g != null) {
                this.g.a(webview, url, favicon);
            }
        } catch (Throwable localThrowable2) {
        }
    }

    public void a(String url) {
        // While the b.h singleton's d() is false, the request is only stored in p. p.c records its
        // kind: 1 for a plain URL, 2 for a post with body, 3 for a reload.
        if ((this.o) && (!net.evlara.android.b.a.i.a.b.h.a().d())) {
            p();
            if (this.p == null) {
                this.p = new f(this);
            }
            this.p.c = 1;
            this.p.a = url;
        } else {
            try {
                if (this.i != null) {
                    this.i.setVisibility(0);
                }
                // A null url is ignored. d keeps the last URL sent to f.
                if ((url != null) && (this.f != null)) {
                    this.b_3 = false;
                    this.a_4 = false;
                    this.d = url;
                    this.f.loadUrl(url);
                }
            } catch (Throwable localThrowable) {
            }
        }
    }

    public void a(String url, byte postData[]) {
        if ((this.o) && (!net.evlara.android.b.a.i.a.b.h.a().d())) {
            p();
            if (this.p == null) {
                this.p = new f(this);
            }
            this.p.a = url;
            this.p.c = 2;
            this.p.b = postData;
        } else {
            try {
                if (this.i != null) {
                    this.i.setVisibility(0);
                }
                if ((url != null) && (this.f != null)) {
                    this.b_3 = false;
                    this.a_4 = false;
                    this.d = url;
                    this.f.postUrl(this.d, postData);
                }
            } catch (Throwable localThrowable) {
            }
        }
    }

    public void a(net.evlara.android.b.a.i.a.b.f webViewListener) {
        this.g = webViewListener;
    }

    @Override
    public boolean a(Runnable action) {
        // A null action returns false, and so does any Throwable thrown by n.
        if (action != null) try {
            return n.a().a(action);
        } catch (Throwable localThrowable) {
        }
        return false;
    }

    @Override
    public void b(WebView webview, String url) {
        if (this.e_3 != null)
            this.e_3.a(url);
    }

    public boolean b() {
        try {
            if (this.f != null)
                return this.f.a();
        } catch (Throwable localThrowable) {
        }
        return false;
    }

    public void c() {
        if ((this.o) && (!net.evlara.android.b.a.i.a.b.h.a().d())) {
            if (this.p == null) {
                this.p = new f(this);
            }
            // A deferred reload keeps any earlier p.a and p.b.
            this.p.c = 3;
        } else {
            try {
                if (this.i != null) {
                    this.i.setVisibility(0);
                }
                if (this.f != null) {
                    this.b_3 = false;
                    this.a_4 = false;
                    this.f.reload();
                }
            } catch (Throwable localThrowable) {
            }
        }
    }

    @Override
    public boolean c(WebView view, String linkUrl) {
        return false;
    }

    public i d() {
        return this.i;
    }

    /**
     * Unlike b(), these delegates throw if f is null.
     */
    public boolean e() {
        return this.f.a();
    }

    public boolean f() {
        return this.f.b();
    }

    public boolean g() {
        return this.f.canGoBack();
    }

    public boolean h() {
        return this.f.canGoForward();
    }

    public void i() {
        this.f.clearHistory();
    }

    public void j() {
        this.f.c();
    }

    public void k() {
        this.f.d();
    }

    public void l() {
        this.f.e();
    }

    public View m() {
        return this.h_2;
    }

    @Override
    public void n() {
        if ((this.o)) {
        }
    }

    @Override
    public void o() {
        if ((this.o) && (this.p != null)) {
            String targetUrl = this.p.a;
            // When e.a returns false and the stored URL contains "null", every "null" is replaced
            // with e.g.e.p() before c is posted to n.
            if ((!net.evlara.android.b.b.b.e.a(this.p.a)) && (this.p.a.contains("null"))) {
                targetUrl = this.p.a.replace("null", net.evlara.android.b.a.e.g.e.p());
            }
            n.a().a(new c(this, targetUrl));
        }
    }

    @Override
    public void onClick(View clickedView) {
        try {
            if (clickedView == this.k_2.b()) {
                // With flag 0x40 each button also notifies the b.b singleton: b() for the retry
                // button, c() for the other.
                if ((this.q & 0x40) != 0) {
                    net.evlara.android.b.a.i.a.b.b.a().b();
                }
                // Retry reloads and shows the web view again. The other button only passes the
                // context to k.a.
                this.f.reload();
                this.k_2.setVisibility(View.GONE);
                this.f.getCurrentView().setVisibility(0);
            } else if (clickedView == this.k_2.a()) {
                if ((this.q & 0x40) != 0) {
                    net.evlara.android.b.a.i.a.b.b.a().c();
                }
                net.evlara.android.b.b.j.k.a(this.n_2);
            }
        } catch (Throwable localThrowable) {
        }
    }
}
