/*
 * Turns touch input into view changes shared through statics. A two-finger pinch scales zoomScale,
 * clamped to 0.5–4.0. A one-finger drag adds density-scaled deltas to AsciiRenderer's offsetX and
 * offsetY, then requests a render. pixelDensity is set by the activity and again by attachRenderer
 * before drags use it.
 */
package com.bratelix.onur.Asistanim.ascii.lesson7;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import render.AsciiRenderer;

public class LessonSevenGLSurfaceView extends GLSurfaceView {
        private float lastX, lastY;
        private AsciiRenderer renderer;
        private ScaleGestureDetector scaleDetector;
        
        public static float zoomScale = 1.0f;
        public static float pixelDensity;
        private class ScaleListener 
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
            	// Scale factors multiply, so 1.0 followed by pinches of 1.5 and 3.0 gives 4.5,
            	// which the next line clamps to 4.0.
            	zoomScale *= detector.getScaleFactor();

             	 //Don't let the object get too small or too large.

             	zoomScale = Math.max(0.5f, Math.min(zoomScale, 4.0f));
             	return true;
            }
        }
        
        public LessonSevenGLSurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
 
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
        	
            // MotionEvent reports input details from the touch screen
            // and other input controls. In this case, you are only
            // interested in events where the touch position changed.
        		
        	if (2 == e.getPointerCount()){
        			scaleDetector.onTouchEvent(e);
        			if (e.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
        				// When one of two fingers lifts, the remaining finger's position is kept,
        				// so the next one-finger move does not jump. If index 0 lifts, index 1 is
        				// kept.
        				int keep = e.getActionIndex() == 0 ? 1 : 0;
        				lastX = e.getX(keep);
        				lastY = e.getY(keep);
        			}
        	}
            float x = e.getX();
            float y = e.getY();
            
            if(1 == e.getPointerCount()) {
            switch (e.getAction()) {
	            case MotionEvent.ACTION_MOVE:
	
	                float dx = x - lastX;
	                // Both deltas are divided by density. On a density 2.0 screen, a 10-pixel drag
	                // moves the offset by 5.
	                float dy = (y - lastY)/ LessonSevenGLSurfaceView.pixelDensity;
	                
	                AsciiRenderer.offsetX += dx/ LessonSevenGLSurfaceView.pixelDensity;
	                AsciiRenderer.offsetY +=  dy;
	
	                break;
            }
            
            requestRender();
            // The last position is also updated on ACTION_DOWN, so the first move measures from
            // where the finger landed.
            lastX = x;
            lastY = y;
            }
            return true;
        }
        public void attachRenderer(AsciiRenderer renderer, float density) {
        	 this.renderer = renderer;
        	 pixelDensity = density;
        	 // GLSurfaceView accepts setRenderer only once, and setEGLContextClientVersion must
        	 // already have been called, as onCreate does.
        	 super.setRenderer(renderer);
        }
    }
