package com.obtatro;

import com.asistan.AsistanPro.R;

/** The texts of the com.obtatro screens under the names those screens use; each one is R.string.* of the same name or of the screen's own resource. */
public final class StringRes {
    private StringRes() {
    }

    // unit converter, calculator, theoretical calculations

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers

    // materials, other calculations, production, tools
    public static final int wa = R.string.notin_range;
    public static final int Ea = R.string.once_cevrim;
    public static final int Ta = R.string.panoya_kop;

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
