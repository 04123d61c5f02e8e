package com.obtatro;

import com.asistan.AsistanPro.R;

/** The texts of the com.obtatro screens under the names those screens use; each one is R.string.* of the same name or of the screen's own resource. */
public final class StringRes {
    private StringRes() {
    }

    // unit converter, calculator, theoretical calculations

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers
    public static final int stlViewerTitlePrefix = R.string.parca_ismi;
    public static final int modelTitlePrefix = R.string.parca_ismi;
    public static final int renameFailed = R.string.rootsuz2;
    public static final int emptyFileName = R.string.bos_brkm;
    public static final int rename = R.string.yeni_ad;
    public static final int cancel = R.string.iptal;
    public static final int deleteTitle = R.string.uyari_unlem;
    public static final int deleteMessage = R.string.sil_onay;
    public static final int confirm = R.string.evet;
    public static final int decline = R.string.hayir;
    public static final int asciiStlTitle = R.string.bilgilendirme;
    public static final int asciiStlMessage = R.string.ascii_bilgi;
    public static final int tempFolderPath = R.string.model_yol;
    public static final int stlFileCountSuffix = R.string.adet_stl;

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
