package com.obtatro;

import com.asistan.AsistanPro.R;

/**
 * The raw data files of the com.obtatro screens under the names those screens use; each field is the
 * R.raw resource of the same thing.
 */
public final class RawRes {
    private RawRes() {
    }

    // tolerances, machine elements
    public static final int iso_shaft_table = R.raw.iso_286_1_auszenmasze;
    public static final int iso_hole_table = R.raw.iso_286_1_innenmasze;
    public static final int iso_grade_table = R.raw.iso_286_1_toleranzgrade;
    public static final int iso_delta_table = R.raw.iso_286_1_delta_werte;
}
