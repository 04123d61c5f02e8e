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

    // materials, other calculations, production, tools
    public static final int fragment_container = R.id.fragment_container;
    public static final int nc = R.id.tv_aralik;
    public static final int Q3 = R.id.deger;
    public static final int O9 = R.id.sec;
    public static final int X0 = R.id.bck;

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
