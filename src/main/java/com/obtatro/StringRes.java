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
