package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * The animated background of the NASA tools menu: stars drift down the view while its screen is
 * resumed and stand still while it is paused.
 */
public class LifecycleView extends View {
    private static final int STARS = 60;
    /** x and y of each star, as fractions of the view's width and height. */
    private final float[] stars = new float[STARS * 2];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public LifecycleView(Context context) {
        super(context);
        Random random = new Random(STARS);
        for (int i = 0; i < stars.length; i++) {
            stars[i] = random.nextFloat();
        }
        paint.setColor(Color.WHITE);
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stars.length; i += 2) {
            if (running) {
                // the bigger (nearer) a star, the faster it falls
                stars[i + 1] = (stars[i + 1] + 0.0005f + 0.001f * (i % 3)) % 1f;
            }
            canvas.drawCircle(stars[i] * getWidth(), stars[i + 1] * getHeight(), 1.5f + i % 3, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
