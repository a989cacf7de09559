/*
 * Applies the app font from assets/fonts to itself in all three constructors. The font therefore
 * holds whether the view is created in code or inflated from a layout, with or without a style
 * attribute.
 */
package ans.youngbrainz.earncash.makemoney.Common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text in the app font from assets/fonts.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
        init();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Typeface font_heading = Typeface.createFromAsset(getContext().getAssets(), "fonts/myriad_set_pro_text.ttf");
        setTypeface(font_heading);
    }
}
