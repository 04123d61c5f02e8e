/*
 * A ListView whose 10-pixel vertical fading edges take their color from getSolidColor, which reads
 * one static field.
 */
package com.bratelix.onur.Asistanim.Toleranslar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ColorFadeListView extends ListView {
    /**
     * Static, so setFadeColor on any instance recolors every instance.
     */
    private static int fadeColor = 0xFFA3A3A3;

    public ColorFadeListView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public ColorFadeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setFadingEdgeLength(10);
        setVerticalFadingEdgeEnabled(true);
    }
    public int getFadeColor() {
        return fadeColor;
    }

    /**
     * A non-zero solid color lets the framework draw the fading edges in that color instead of a
     * translucent fade.
     */
    @Override
    public int getSolidColor() {
        return getFadeColor();
    }
    public void setFadeColor(int color) {
        fadeColor = color;
    }
}
