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
    public static final int loading = R.string.scanning;
    public static final int gears = R.string.disliler;
    public static final int pulleys = R.string.kasnaklar;
    public static final int rollingBearings = R.string.rulmanlar;
    public static final int bearings = R.string.yataklar;
    public static final int reducers = R.string.reduktorler;
    public static final int categoryKeyOne = R.string.reduktorler;
    public static final int categoryKeyTwo = R.string.rulmanlar;
    public static final int categoryKeyThree = R.string.disliler;
    public static final int categoryKeyFour = R.string.yataklar;
    public static final int categoryKeyFive = R.string.kasnaklar;
    public static final int elementTitleD = R.string.svre;
    public static final int elementTitleE = R.string.hdre;
    public static final int elementTitleF = R.string.adre;
    public static final int elementTitleG = R.string.pmre;
    public static final int elementTitleH = R.string.pdre;
    public static final int elementTitleI = R.string.sbre;
    public static final int elementTitleJ = R.string.ebre;
    public static final int elementTitleK = R.string.kare;
    public static final int elementTitleL = R.string.irul;
    public static final int elementTitleM = R.string.smru;
    public static final int elementTitleN = R.string.imru;
    public static final int elementTitleO = R.string.kmru;
    public static final int elementTitleP = R.string.omru;
    public static final int elementTitleQ = R.string.hibru;
    public static final int elementTitleR = R.string.insaoru;
    public static final int elementTitleS = R.string.istdis;
    public static final int elementTitleT = R.string.amdis;
    public static final int elementTitleU = R.string.cavdis;
    public static final int elementTitleV = R.string.duzdis;
    public static final int elementTitleW = R.string.heldis;
    public static final int elementTitleX = R.string.pladis;
    public static final int elementTitleY = R.string.tridis;
    public static final int elementTitleZ = R.string.zindis;
    public static final int elementTitleA = R.string.ekyat;
    public static final int elementTitleB = R.string.bkyat;
    public static final int elementTitleC = R.string.rulmanliyat;
    public static final int elementTitleDd = R.string.vkas;
    public static final int elementTitleEe = R.string.trigerkas;
    public static final int elementTitleFf = R.string.polyvskas;
    public static final int elementTitleGg = R.string.kademelikas;
    public static final int metricThread = R.string.ucgenv;
    public static final int squareThread = R.string.karev;
    public static final int trapezoidalThread = R.string.trapezv;
    public static final int buttressThread = R.string.testerev;
    public static final int roundThread = R.string.yuvarlakv;
    public static final int bolt_url = R.string.civatalar_html;
    public static final int nut_url = R.string.somunlar_html;
    public static final int bolt_title = R.string.stn_civ;
    public static final int nut_title = R.string.stn_som;
    public static final int formula_button_show = R.string.f_ac;
    public static final int formula_button_hide = R.string.f_kapat;
    public static final int table_1_title = R.string.ct1;
    public static final int table_1_url = R.string.t1_html;
    public static final int table_2_title = R.string.ct2;
    public static final int table_2_url = R.string.t2_html;
    public static final int table_3_title = R.string.ct3;
    public static final int table_3_url = R.string.t3_html;
    public static final int table_3_formula_url = R.string.f3_html;
    public static final int table_4_title = R.string.ct4;
    public static final int table_4_url = R.string.t4_html;
    public static final int table_4_formula_url = R.string.f4_html;
    public static final int table_5_title = R.string.ct5;
    public static final int table_5_url = R.string.tb_html;
    public static final int table_5_formula_url = R.string.f5_html;
    public static final int table_6_title = R.string.ct6;
    public static final int table_6_url = R.string.t6_html;
    public static final int table_6_formula_url = R.string.f6_html;
    public static final int table_7_title = R.string.ct7;
    public static final int table_7_url = R.string.t7_html;
    public static final int table_7_formula_url = R.string.f7_html;
    public static final int table_8_title = R.string.ct8;
    public static final int table_8_url = R.string.t8_html;
    public static final int table_8_formula_url = R.string.f8_html;
    public static final int table_9_title = R.string.ct9;
    public static final int table_9_url = R.string.t9_html;
    public static final int table_9_formula_url = R.string.f9_html;
    public static final int table_10_title = R.string.ct10;
    public static final int table_10_url = R.string.t10_html;
    public static final int table_10_formula_url = R.string.f10_html;
    public static final int table_11_title = R.string.ct11;
    public static final int table_11_url = R.string.t11_html;
    public static final int table_11_formula_url = R.string.f11_html;
    public static final int table_12_title = R.string.ct12;
    public static final int table_12_url = R.string.t12_html;
    public static final int table_12_formula_url = R.string.f12_html;
    public static final int table_13_title = R.string.ct13;
    public static final int table_13_url = R.string.t13_html;
    public static final int table_14_title = R.string.ct14;
    public static final int table_14_url = R.string.t14_html;

    // materials, other calculations, production, tools

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
