/*
 * List view with a 10-pixel vertical fading edge whose color comes from getSolidColor. That method
 * is overridden to return the static fadeColor, so setFadeColor changes the edge color for every
 * instance at once.
 */
package com.obtatro.toleranslar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

public class ColorFadeListView extends ListView {

    /**
     * Static, so one value is shared by all instances of this list.
     */
    public static int fadeColor = -6052957;

    public ColorFadeListView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet, 0);

        setFadingEdgeLength(10);
        setVerticalFadingEdgeEnabled(true);

    }

    public int getFadeColor() {
        return fadeColor;
    }

    @Override
    public int getSolidColor() {
        return getFadeColor();
    }

    public void setFadeColor(int color) {
        fadeColor = color;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }
}
