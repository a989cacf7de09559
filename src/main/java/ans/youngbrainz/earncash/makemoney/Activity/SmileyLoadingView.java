/*
 * Draws two round-capped arcs facing each other inside a square centred in the view. Once start is
 * called, the whole view rotates about its middle.
 */
package ans.youngbrainz.earncash.makemoney.Activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Loading indicator of the loader overlay: an open ring that spins once start() is called.
 */
public class SmileyLoadingView extends View {

    private Paint paint;
    /**
     * The same RectF is reused by every onDraw, so drawing allocates no new object; only its
     * bounds change.
     */
    private RectF oval = new RectF();

    public SmileyLoadingView(Context context) {
        super(context);
        init();
    }

    public SmileyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmileyLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF9800"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked example for a 200x100 view: size is 100 and stroke is 10. Then left =
        // (200-100)/2+10 = 60 and top = 10, so the oval spans 60..140 across and 10..90 down. The
        // inset keeps the thick stroke inside the square.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        paint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2 + stroke;
        float top = (getHeight() - size) / 2 + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        // The two arcs run from 20 to 160 degrees and from 200 to 340 degrees. Since 0 degrees
        // points right and angles go clockwise, this leaves two 40-degree gaps, one on the right
        // and one on the left.
        canvas.drawArc(oval, 20, 140, false, paint);
        canvas.drawArc(oval, 200, 140, false, paint);
    }

    /**
     * Spins the ring for as long as the view is shown.
     */
    public void start() {
        // The pivot is half the view's own width and height, so the ring turns in place. A linear
        // interpolator with INFINITE repeats gives one even turn per second, and the animation has
        // no end of its own.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }
}
