// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.widget.FrameLayout;

/** The container that holds a web view g. */
class i extends FrameLayout {
    private final g view;

    i(Context context, net.evlara.android.b.a.i.a.a.c configuration, net.evlara.android.b.a.e.a.a.b settings) {
        super(context);
        view = new g(context, configuration, settings);
        addView(view.getCurrentView());
    }

    void setOnRefreshListener(net.evlara.android.b.a.j.b.l listener) {
    }

    g getRefreshableView() {
        return view;
    }

    void f() {
    }
}
