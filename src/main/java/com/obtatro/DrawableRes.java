package com.obtatro;

import com.asistan.AsistanPro.R;

/** The pictures of the com.obtatro screens under the names those screens use; each one is R.drawable.* of the same name or of the screen's own resource. */
public final class DrawableRes {
    private DrawableRes() {
    }

    // unit converter, calculator, theoretical calculations

    // start screen

    // hydraulics and pneumatics

    // heat loss

    // project calculations II

    // mechanical library, STL viewers
    public static final int bolt_image = R.drawable.civsom_ust;
    public static final int table_2_image = R.drawable.tablo2_ust;
    public static final int table_3_image = R.drawable.tablo3_ust;
    public static final int table_4_image = R.drawable.tablo4_ust;
    public static final int table_5_image = R.drawable.tablo5_ust;
    public static final int table_6_image = R.drawable.tablo6_ust;
    public static final int table_7_image = R.drawable.tablo7_ust;
    public static final int table_8_image = R.drawable.tablo8_ust;
    public static final int table_9_image = R.drawable.tablo9_ust;
    public static final int table_10_image = R.drawable.tablo10_ust;
    public static final int table_11_image = R.drawable.tablo11_ust;
    public static final int table_12_image = R.drawable.tablo12_ust;
    public static final int table_13_image = R.drawable.tablo13_ust;
    public static final int table_14_image = R.drawable.tablo14_ust;
    public static final int elementIconD = R.drawable.sons;
    public static final int elementIconE = R.drawable.helisel;
    public static final int elementIconF = R.drawable.konik;
    public static final int elementIconG = R.drawable.paralel;
    public static final int elementIconH = R.drawable.planet;
    public static final int elementIconI = R.drawable.sabit;
    public static final int elementIconJ = R.drawable.egik;
    public static final int elementIconK = R.drawable.ayarli;
    public static final int elementIconL = R.drawable.itki;
    public static final int elementIconM = R.drawable.smak;
    public static final int elementIconN = R.drawable.igneli;
    public static final int elementIconO = R.drawable.konikm;
    public static final int elementIconP = R.drawable.oynakm;
    public static final int elementIconQ = R.drawable.hibrid;
    public static final int elementIconR = R.drawable.inso;
    public static final int elementIconS = R.drawable.istavroz;
    public static final int elementIconT = R.drawable.aynamahruti;
    public static final int elementIconU = R.drawable.cavusdisli;
    public static final int elementIconV = R.drawable.duzdisli;
    public static final int elementIconW = R.drawable.helisdisli;
    public static final int elementIconX = R.drawable.planetdisli;
    public static final int elementIconY = R.drawable.trigerdisli;
    public static final int elementIconZ = R.drawable.zincirdisli;
    public static final int elementIconA = R.drawable.radyalky;
    public static final int elementIconB = R.drawable.eksenlky;
    public static final int elementIconC = R.drawable.radyalry;
    public static final int elementIconDd = R.drawable.vkasnak;
    public static final int elementIconEe = R.drawable.trigerkasnak;
    public static final int elementIconFf = R.drawable.pollyvkasnak;
    public static final int elementIconGg = R.drawable.kademelikasnak;

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
