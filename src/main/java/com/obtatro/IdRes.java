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
    public static final int emptyStateImage = R.id.imageView168;
    public static final int fileCountText = R.id.stladet;
    public static final int stlListView = R.id.lv_stl;
    public static final int renameButton = R.id.ya;
    public static final int deleteButton = R.id.sil;
    public static final int shareButton = R.id.paylas;
    public static final int fileNameInput = R.id.etComments;

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
