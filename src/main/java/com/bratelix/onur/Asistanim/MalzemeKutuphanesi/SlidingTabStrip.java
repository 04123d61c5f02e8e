/*
 * Holds the tab views of SlidingTabLayout in a row and draws two things: an indicator bar under
 * the selected tab and a short divider after each tab except the last. The pager reports its
 * scroll through onViewPagerPageChanged, and the bar is drawn between the current tab and the next
 * in proportion to the offset. Colours come from a custom colorizer when one is set. Otherwise
 * they come from the default one, whose arrays the setters fill.
 */
package com.bratelix.onur.Asistanim.MalzemeKutuphanesi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab views inside SlidingTabLayout. It draws the selected-tab indicator under the
 * current tab (sliding towards the next one while the pager is dragged) and a divider between tabs.
 */
class SlidingTabStrip extends LinearLayout {

    /**
     * 3 dp converted to pixels, e.g. 9 px at density 3.
     */
    private final int indicatorHeight;
    private final Paint paint = new Paint();
    private int selectedPosition;
    private float selectionOffset;
    /**
     * When set, this takes precedence over the default colorizer.
     */
    private SlidingTabLayout.TabColorizer customTabColorizer;
    private final SimpleTabColorizer defaultTabColorizer = new SimpleTabColorizer();

    SlidingTabStrip(Context context) {
        super(context);
        // A LinearLayout skips onDraw by default; without this line, neither the bar nor the
        // dividers would appear.
        setWillNotDraw(false);
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Setting plain colours drops any custom colorizer, so the default colorizer takes effect
        // again.
        customTabColorizer = null;
        defaultTabColorizer.indicatorColors = colors;
        invalidate();
    }

    void setDividerColors(int... colors) {
        customTabColorizer = null;
        defaultTabColorizer.dividerColors = colors;
        invalidate();
    }

    /**
     * Expects the pager's scroll position and its offset, from 0 up to 1, towards the next page.
     */
    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int childCount = getChildCount();
        SlidingTabLayout.TabColorizer colorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;
        // A selected position beyond the tab count draws no bar, but the dividers are still drawn.
        if (childCount > 0 && selectedPosition < childCount) {
            View selected = getChildAt(selectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            // Example: the current tab spans 0–200, the next spans 200–400, and the offset is
            // 0.25. The bar then spans 50–250. The last tab has no next tab, so it is not
            // interpolated.
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                View next = getChildAt(selectedPosition + 1);
                left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
                right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
            }
            paint.setColor(colorizer.getIndicatorColor(selectedPosition));
            canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        }
        // Runs once per gap between tabs, childCount − 1 times, over the middle half of the
        // height.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            paint.setColor(colorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), height / 4f, child.getRight(), height * 3 / 4f, paint);
        }
    }

    private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        /**
         * The colour 0 is fully transparent, so nothing shows until colours are set.
         */
        private int[] indicatorColors = {0};
        private int[] dividerColors = {0};

        @Override
        public int getIndicatorColor(int position) {
            // The colours repeat by position: with two colours, tab 3 gets index 1. An empty array
            // makes the modulo throw ArithmeticException.
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }
    }
}
