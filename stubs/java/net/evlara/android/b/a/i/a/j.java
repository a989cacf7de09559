// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

class j extends FrameLayout {
    j(Context context) {
        super(context);
    }

    View a() {
        return null;
    }

    View b() {
        return null;
    }

    void a(String message) {
    }
}
