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
    public static final int Zf = R.string.yukleniyor3;
    public static final int V4 = R.string.fan_formul;
    public static final int ic = R.string.radyator;
    public static final int l1 = R.string.bos_mss;
    public static final int Of = R.string.yerden_i;
    public static final int pressure_drop_unit = R.string.bos_mss;
    public static final int select_placeholder = R.string.seciniz;
    public static final int din_15_size = R.string.par12;
    public static final int din_20_size = R.string.par34;
    public static final int din_25_size = R.string.par1;
    public static final int din_32_size = R.string.par114;
    public static final int din_40_size = R.string.par112;
    public static final int din_50_size = R.string.par2;
    public static final int din_65_size = R.string.par212;
    public static final int din_80_size = R.string.par3;
    public static final int din_100_size = R.string.par4;
    public static final int din_125_size = R.string.par5;
    public static final int din_150_size = R.string.par6;
    public static final int din_200_size = R.string.par8;
    public static final int din_250_size = R.string.par10;
    public static final int din_300_size = R.string.par_12;
    public static final int pipe_type_1 = R.string.boru1;
    public static final int pipe_type_2 = R.string.boru2;
    public static final int pipe_type_3 = R.string.boru3;
    public static final int pipe_type_4 = R.string.boru4;
    public static final int pipe_type_5 = R.string.boru5;
    public static final int pipe_type_6 = R.string.boru6;
    public static final int pipe_type_7 = R.string.boru7;
    public static final int pipe_type_8 = R.string.boru8;
    public static final int pipe_type_9 = R.string.boru9;
    public static final int pipe_type_10 = R.string.boru10;
    public static final int roughness_c100 = R.string.boru_sk100;
    public static final int roughness_c120 = R.string.boru_sk120;
    public static final int roughness_c130 = R.string.boru_sk130;
    public static final int roughness_c140 = R.string.boru_sk140;
    public static final int roughness_c150 = R.string.boru_sk150;

    // mechanical library, STL viewers

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
