/*
 * Draws green outlines for the latest barcode boxes over a camera preview. setImageSourceInfo
 * gives the frame size and mirroring, and setBoxes gives the boxes. Both may be called from any
 * thread, since they only post a redraw. Boxes are scaled like a centre-cropped preview.
 */
package com.bratelix.onur.Asistanim.AI.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Outlines the barcodes found in the latest camera frame, mapped from the frame's size onto the
 * preview, which fills the view and crops the rest.
 */
public class GraphicOverlay extends View {

    private final Paint paint = new Paint();
    private final List<Rect> boxes = new ArrayList<>();
    /**
     * Stays zero until setImageSourceInfo is called, and onDraw draws nothing while it is zero.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Set for a mirrored preview, such as a front camera, so the boxes are flipped horizontally.
     */
    private boolean flipped;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.GREEN);
    }

    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean flipped) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.flipped = flipped;
        postInvalidate();
    }

    public void setBoxes(List<Rect> found) {
        // The boxes are copied into the view's own list, so the caller's list can change
        // afterwards.
        boxes.clear();
        boxes.addAll(found);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageWidth == 0 || imageHeight == 0) {
            return;
        }
        // The larger scale fills the view and crops the overflow. Example: for a 1080×1920 view
        // and a 480×640 frame, the scales are 2.25 and 3.0, so 3.0 is used. The scaled width is
        // 1440, so dx = −180 and dy = 0.
        float scale = Math.max(getWidth() / (float) imageWidth, getHeight() / (float) imageHeight);
        float dx = (getWidth() - imageWidth * scale) / 2;
        float dy = (getHeight() - imageHeight * scale) / 2;
        for (Rect box : boxes) {
            float left = box.left * scale + dx;
            float right = box.right * scale + dx;
            if (flipped) {
                // Mirroring turns the old right edge into the new left, so left stays smaller than
                // right. For a view 1080 wide, a box from 100 to 300 becomes 780 to 980.
                float mirroredLeft = getWidth() - right;
                right = getWidth() - left;
                left = mirroredLeft;
            }
            canvas.drawRect(left, box.top * scale + dy, right, box.bottom * scale + dy, paint);
        }
    }
}
