// Stand-in for the Evlara SDK internals that b_2 uses; compile-only.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.view.View;

class k extends View {
    k(Context context) {
        super(context);
    }

    void a(String text) {
    }
}
