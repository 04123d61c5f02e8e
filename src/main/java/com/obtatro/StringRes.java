package com.obtatro;

import com.asistan.AsistanPro.R;

/** The texts of the com.obtatro screens under the names those screens use; each one is R.string.* of the same name or of the screen's own resource. */
public final class StringRes {
    private StringRes() {
    }

    // unit converter, calculator, theoretical calculations
    public static final int unitCategoryTitle0 = R.string.kutle;
    public static final int unitCategoryTitle1 = R.string.alan;
    public static final int unitCategoryTitle2 = R.string.sicaklik_bc;
    public static final int unitCategoryTitle3 = R.string.hiz;
    public static final int unitCategoryTitle4 = R.string.frekans;
    public static final int unitCategoryTitle5 = R.string.yogunluk;
    public static final int unitCategoryTitle6 = R.string.enerji;
    public static final int unitCategoryTitle7 = R.string.kuvvet;
    public static final int unitCategoryTitle8 = R.string.aci_bc;
    public static final int unitCategoryTitle9 = R.string.acsal_ivme;
    public static final int unitCategoryTitle10 = R.string.hacimsel_debi;
    public static final int unitCategoryTitle11 = R.string.vizkozite_dinamik2;
    public static final int unitCategoryTitle12 = R.string.isinim_radyasyon2;
    public static final int unitCategoryTitle13 = R.string.uzunluk;
    public static final int unitCategoryTitle14 = R.string.hacim;
    public static final int unitCategoryTitle15 = R.string.basinc;
    public static final int unitCategoryTitle16 = R.string.ivme;
    public static final int unitCategoryTitle17 = R.string.zaman;
    public static final int unitCategoryTitle18 = R.string.direnc;
    public static final int unitCategoryTitle19 = R.string.guc;
    public static final int unitCategoryTitle20 = R.string.tork;
    public static final int unitCategoryTitle21 = R.string.acisal_hiz;
    public static final int unitCategoryTitle22 = R.string.atalet_momenti;
    public static final int unitCategoryTitle23 = R.string.yakit_tuketimi;
    public static final int unitCategoryTitle24 = R.string.vizkozite_kinematik2;
    public static final int unitCategoryTitle25 = R.string.ses_siddeti;
    public static final int copied = R.string.panoya_kop;
    public static final int decimal_two = R.string.ondalik_2;
    public static final int decimal_four = R.string.ondalik_3;
    public static final int decimal_six = R.string.ondalik_4;
    public static final int format_one = R.string.bc_f1;
    public static final int format_two = R.string.bc_f2;
    public static final int format_three = R.string.bc_f3;
    public static final int nothing_to_copy = R.string.once_cevrim;
    public static final int emptyFieldWarning = R.string.tumdegerler;
    public static final int invalidNumberWarning = R.string.deger_kontrol;

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers

    // materials, other calculations, production, tools
    public static final int wa = R.string.notin_range;
    public static final int Ea = R.string.once_cevrim;
    public static final int Ta = R.string.panoya_kop;
    public static final int t5 = R.string.gelistirme_asamasinda;
    public static final int sourcePlaceholder = R.string.seciniz;
    public static final int sourceOptionFactor80 = R.string.kaynaktip1;
    public static final int sourceOptionFactor60 = R.string.kaynaktip2;
    public static final int sourceOptionFactor100 = R.string.kaynaktip3;
    public static final int sourceOptionFactor70 = R.string.kaynaktip4;

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
