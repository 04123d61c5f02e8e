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

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
