package com.obtatro;

import com.asistan.AsistanPro.R;

/**
 * The colours of the com.obtatro screens under the names those screens use; each field is the
 * R.color resource of the same thing.
 */
public final class ColorIds {
    private ColorIds() {
    }

    // materials, other calculations, production, tools
    public static final int in_range = R.color.uygun;
    public static final int out_of_range = R.color.uygun_degil;

    // tolerances, machine elements
    public static final int graph_background = R.color.background;
    public static final int graph_axis = R.color.darkgray;
    public static final int shaft_zone = R.color.am;
    public static final int hole_zone = R.color.im;
}
