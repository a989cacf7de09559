// Stand-in for the Evlara SDK internals that b_2 uses: the plainest parts that let it run.
package net.evlara.android.b.a.i.a;

import android.content.Context;
import android.widget.TextView;

/** The loading label. */
class k extends TextView {
    k(Context context) {
        super(context);
    }

    void a(String text) {
        setText(text);
    }
}
