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

    // tolerances, machine elements
    public static final int nominal_size_input = R.id.temel_olcu_et;
    public static final int hole_upper_deviation = R.id.tol1;
    public static final int shaft_upper_deviation = R.id.tol2;
    public static final int hole_lower_deviation = R.id.tol3;
    public static final int shaft_lower_deviation = R.id.tol4;
    public static final int hole_max_size = R.id.tol5;
    public static final int shaft_max_size = R.id.tol6;
    public static final int hole_min_size = R.id.tol7;
    public static final int shaft_min_size = R.id.tol8;
    public static final int fit_tolerance_value = R.id.tol9;
    public static final int min_clearance_value = R.id.tol10;
    public static final int max_clearance_value = R.id.tol11;
    public static final int shaft_nominal_size = R.id.mil_temel;
    public static final int shaft_upper_deviation_detail = R.id.mil_ust;
    public static final int shaft_lower_deviation_detail = R.id.mil_alt;
    public static final int hole_nominal_size = R.id.delik_temel;
    public static final int hole_upper_deviation_detail = R.id.delik_ust;
    public static final int hole_lower_deviation_detail = R.id.delik_alt;
    public static final int fit_type_text = R.id.gecme_tipi;
    public static final int max_clearance_label = R.id.max_bosluk;
    public static final int min_clearance_label = R.id.min_bosluk;
    public static final int fit_tolerance_label = R.id.izin_verilen;
    public static final int fit_summary = R.id.giris_cikis_tv;
    public static final int tolerance_graph = R.id.gorsel;
    public static final int shaft_class_list = R.id.liste3;
    public static final int shaft_grade_list = R.id.liste4;
    public static final int hole_class_list = R.id.liste1;
    public static final int hole_grade_list = R.id.liste2;
    public static final int geometrik_list = R.id.listView2;
    public static final int eleman_title = R.id.tv_isim;
    public static final int eleman_image1 = R.id.isaret;
    public static final int eleman_text1 = R.id.tanim_tv;
    public static final int eleman_image2 = R.id.tanim_iv;
    public static final int eleman_text2 = R.id.aciklama_tv;
    public static final int eleman_image3 = R.id.aciklama_iv;
    public static final int eleman_text3 = R.id.kontrol_tv;
    public static final int eleman_image4 = R.id.kontrol_iv;
    public static final int flag_layout = R.id.relativeLayout231;

    // AI assistant

    // NASA tools

    // other entry points
}
