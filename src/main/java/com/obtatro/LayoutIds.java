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
    public static final int stlDosyalari = R.layout.activity_stldosya;
    public static final int stlPopupMenu = R.layout.dosyalar;
    public static final int renameDialog = R.layout.yenidenad;
    public static final int info = R.layout.info;

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
