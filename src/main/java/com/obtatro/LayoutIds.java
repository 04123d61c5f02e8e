package com.obtatro;

import com.asistan.AsistanPro.R;

/** The layouts of the com.obtatro screens under the names those screens use; each one is R.layout.* of the same name or of the screen's own resource. */
public final class LayoutIds {
    private LayoutIds() {
    }

    // unit converter, calculator, theoretical calculations

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers

    // materials, other calculations, production, tools
    public static final int malzeme_kutuphanesi = R.layout.malzeme_kutuphanesi;
    public static final int malzeme_bilgisi_on = R.layout.malzeme_bilgisi_on;
    public static final int I1 = R.layout.uretim_sertlik;
    public static final int activity_araclar = R.layout.activity_araclar;
    public static final int activity_alanhacim_on = R.layout.activity_alanhacim_on;

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
