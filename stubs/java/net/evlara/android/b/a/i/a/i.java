// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.widget.FrameLayout;

class i extends FrameLayout {
    i(Context context, net.evlara.android.b.a.i.a.a.c configuration, net.evlara.android.b.a.e.a.a.b settings) {
        super(context);
    }

    void setOnRefreshListener(net.evlara.android.b.a.j.b.l listener) {
    }

    g getRefreshableView() {
        return null;
    }

    void f() {
    }
}
