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
    public static final int libraryMain = R.layout.kutuphane_main;
    public static final int mechanicalElements = R.layout.mekanik_elemanlar;
    public static final int mekanikElemanlarGridView = R.layout.mekanik_elemanlar_gridview;
    public static final int vidacivata = R.layout.vidacivata;
    public static final int activity_civatalar = R.layout.civatalar;
    public static final int activity_civatatablo = R.layout.civatatablo;
    public static final int vidalar = R.layout.vidalar;

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
