package com.obtatro;

import com.asistan.AsistanPro.R;

/** The view ids of the com.obtatro screens under the names those screens use; each one is R.id.* of the same name or of the screen's own resource. */
public final class IdRes {
    private IdRes() {
    }

    // unit converter, calculator, theoretical calculations

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers
    public static final int closeButton = R.id.bck;
    public static final int titleText = R.id.red;
    public static final int categoryTitle = R.id.kategori_baslik;
    public static final int elementGrid = R.id.gridView1;
    public static final int table_image = R.id.iv_ust;
    public static final int formula_panel = R.id.formul_frame;
    public static final int formula_button = R.id.formul_button;
    public static final int table_title = R.id.tv_baslik;
    public static final int table_webview = R.id.webView3;
    public static final int formula_webview = R.id.webFormul;

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
