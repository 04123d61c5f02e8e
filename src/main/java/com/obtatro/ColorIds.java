package com.obtatro;

import com.asistan.AsistanPro.R;

/** The colours of the com.obtatro screens under the names those screens use; each one is R.color.* of the same name or of the screen's own resource. */
public final class ColorIds {
    private ColorIds() {
    }

    // unit converter, calculator, theoretical calculations

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers

    // materials, other calculations, production, tools
    public static final int m = R.color.uygun;
    public static final int n = R.color.uygun_degil;

    // tolerances, machine elements
    public static final int graph_background = R.color.background;
    public static final int graph_axis = R.color.darkgray;
    public static final int shaft_zone = R.color.am;
    public static final int hole_zone = R.color.im;

    // AI assistant

    // NASA tools

    // other entry points
}
