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
    public static final int m = R.layout.activity_projehesaplar;
    public static final int O1 = R.layout.yardimci_hesap;
    public static final int w1 = R.layout.sirkulasyon_pompasi;
    public static final int activity_boru_capi = R.layout.borucapi;
    public static final int l1 = R.layout.pistemiz_on;

    // mechanical library, STL viewers

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
