package com.obtatro;

import com.asistan.AsistanPro.R;

/** The pictures of the com.obtatro screens under the names those screens use; each one is R.drawable.* of the same name or of the screen's own resource. */
public final class DrawableRes {
    private DrawableRes() {
    }

    // unit converter, calculator, theoretical calculations
    public static final int list_selector = R.drawable.selector_blue;

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
