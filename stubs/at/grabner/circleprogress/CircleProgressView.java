// Stand-in for the CircleProgressView of Circle-Progress-View (not served): a ring whose arc
// shows a value from 0 to 100, with the animated setter the splash calls.
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        // Bar colour and width are fixed here and the XML attributes are not read, unlike the
        // library view, which styles itself from its cpv_ attributes.
        paint.setColor(Color.rgb(0x42, 0x85, 0xF4));
    }

    public float getValue() {
        return value;
    }

    public void setValueAnimated(float from, float to, long durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, 360 * value / 100, false, paint);
    }
}
