package com.obtatro;

import com.asistan.AsistanPro.R;

/** The raw data files of the com.obtatro screens under the names those screens use; each one is R.raw.* of the same name or of the screen's own resource. */
public final class RawRes {
    private RawRes() {
    }

    // unit converter, calculator, theoretical calculations

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers

    // materials, other calculations, production, tools

    // tolerances, machine elements
    public static final int iso_shaft_table = R.raw.iso_286_1_auszenmasze;
    public static final int iso_hole_table = R.raw.iso_286_1_innenmasze;
    public static final int iso_grade_table = R.raw.iso_286_1_toleranzgrade;
    public static final int iso_delta_table = R.raw.iso_286_1_delta_werte;

    // AI assistant

    // NASA tools

    // other entry points
}
