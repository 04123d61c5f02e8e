/*
 * GL view that turns touch input into camera changes for the ASCII renderer. Two-finger events go
 * to a ScaleGestureDetector with a ScaleListener. One-finger moves add their density-scaled delta
 * straight to the static AsciiRenderer.y and AsciiRenderer.z fields, and every one-finger event
 * requests a new frame. density and scale are static, so all instances share them.
 */
package com.obtatro.ascii.lesson7;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import unnamed.AsciiRenderer;
import unnamed.ScaleListener;

public class LessonSevenGLSurfaceView extends GLSurfaceView {
	public static float density;
	public static float scale = 1;
	public final ScaleGestureDetector scaleDetector;
	public float mPreviousX;
	public float mPreviousY;

	public LessonSevenGLSurfaceView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
	}

	public final void configureRenderer(AsciiRenderer renderer, float d) {
		density = d;
		super.setRenderer(renderer);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (2 == event.getPointerCount()) {
			scaleDetector.onTouchEvent(event);
			if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
				// When one of two fingers lifts, the previous position moves to the finger that
				// stays (index 1 if index 0 lifts, otherwise 0), so the next one-finger move does
				// not jump.
				int keep = event.getActionIndex() == 0 ? 1 : 0;
				mPreviousX = event.getX(keep);
				mPreviousY = event.getY(keep);
			}
		}

		float x = event.getX();
		float y = event.getY();
		if (1 == event.getPointerCount()) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					break;
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					float dx = x - mPreviousX;
					float dy = y - mPreviousY;
					// Pixels become density-independent steps: a 30-pixel drag at density 3 adds
					// 10. A horizontal drag changes y and a vertical drag changes z.
					dy = (dy / LessonSevenGLSurfaceView.density /1);
					dx = (dx / LessonSevenGLSurfaceView.density / 1);
					AsciiRenderer.y = AsciiRenderer.y + dx;
					AsciiRenderer.z= AsciiRenderer.z + dy;
			}
			requestRender();
			mPreviousX = x;
			mPreviousY = y;
		}
		return true;
	}
}
