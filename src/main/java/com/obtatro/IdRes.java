/*
 * Gathers the view ids of the com.obtatro screens into one class of static int fields, grouped by
 * section comments, so screen code reads IdRes.name rather than R.id. Each field is only an alias
 * holding the int of its R.id entry, and findViewById with it finds the view that the inflated
 * layout tags with that id. Some ids are reached through more than one field, and field names
 * often differ from resource names, so follow a rename through the R.id side.
 */
package com.obtatro;

import com.asistan.AsistanPro.R;

/**
 * The view ids of the com.obtatro screens under the names those screens use; each field is the
 * R.id resource of the same thing.
 */
public final class IdRes {
    /**
     * Private and empty, because the class holds only static fields and is never instantiated.
     */
    private IdRes() {
    }

    // unit converter, calculator, theoretical calculations
    public static final int bc_title = R.id.baslik;
    public static final int format_text = R.id.format;
    public static final int input_value = R.id.bc_deger;
    /**
     * back_button and backButton both hold R.id.back, so code using either name finds the same
     * view. Pointing one of them at another id would make screens that use the two names diverge.
     */
    public static final int back_button = R.id.back;
    public static final int decimal_text = R.id.ondalik;
    public static final int bcb_giris = R.id.bc_a;
    public static final int unit_list = R.id.liste_bc;
    public static final int result_list = R.id.liste_bc1;
    public static final int unit_item_text = R.id.list_content;
    public static final int backButton = R.id.back;
    /**
     * The torque fields form two sets. torkForce* use the ids ending in 1 (mesafe1, answer_tork1,
     * hesapla_tork1, reset_tork1) and torkTorque* the ids ending in 2. Their first inputs are tork
     * and kuvvet.
     */
    public static final int torkForceCalcTorque = R.id.tork;
    public static final int torkForceCalcArm = R.id.mesafe1;
    public static final int torkForceResult = R.id.answer_tork1;
    public static final int torkForceCalculate = R.id.hesapla_tork1;
    public static final int torkForceClear = R.id.reset_tork1;
    public static final int torkTorqueCalcForce = R.id.kuvvet;
    public static final int torkTorqueCalcArm = R.id.mesafe2;
    public static final int torkTorqueResult = R.id.answer_tork2;
    public static final int torkTorqueCalculate = R.id.hesapla_tork2;
    public static final int torkTorqueClear = R.id.reset_tork2;
    /**
     * The bernolli inputs pair by suffix: height, pressure and velocity 1 map to the z1, p1 and v1
     * edits, and the 2 fields map to z2, p2 and v2. Density and result have one id each, and the
     * buttons use hesapla_2hat and reset_2hat.
     */
    public static final int bernolliHeight1 = R.id.staticHeadz1Edit;
    public static final int bernolliHeight2 = R.id.staticHeadz2Edit;
    public static final int bernolliPressure1 = R.id.pressurep1Edit;
    public static final int bernolliPressure2 = R.id.pressurep2Edit;
    public static final int bernolliVelocity1 = R.id.velocityv1Edit;
    public static final int bernolliVelocity2 = R.id.velocityv2Edit;
    public static final int bernolliDensity = R.id.densityEdit;
    public static final int bernolliResult = R.id.answer_bern;
    public static final int bernolliCalculate = R.id.hesapla_2hat;
    public static final int bernolliClear = R.id.reset_2hat;
    /**
     * The beygir fields form two sets. Set 1 has mass, speed, result, calculate and clear. Set 2
     * adds beygirEfficiency, which is backed by R.id.beygir_hiz3, so here the id name and the
     * field name do not line up.
     */
    public static final int beygirMass1 = R.id.tastagrlgi;
    public static final int beygirSpeed1 = R.id.beygir_hiz1;
    public static final int beygirResult1 = R.id.answer_beygir1;
    public static final int beygirMass2 = R.id.tastagrlgi2;
    public static final int beygirSpeed2 = R.id.beygir_hiz2;
    public static final int beygirEfficiency = R.id.beygir_hiz3;
    public static final int beygirResult2 = R.id.answer_beygir2;
    public static final int beygirCalculate1 = R.id.hesapla_beygir1;
    public static final int beygirCalculate2 = R.id.hesapla_beygir2;
    public static final int beygirClear1 = R.id.reset_beygir1;
    public static final int beygirClear2 = R.id.reset_beygir2;
    public static final int farkbasincDensity = R.id.yogunluk;
    public static final int farkbasincDiameter = R.id.borucapi;
    public static final int farkbasincLength = R.id.basncdegsimi;
    /**
     * farkbasincFlowRate holds the same R.id.debi as flow_input in the project group. Both names
     * give one int, and findViewById in either screen finds whichever view its own layout tags
     * with debi.
     */
    public static final int farkbasincFlowRate = R.id.debi;
    public static final int farkbasincResult = R.id.answer_fark;
    public static final int farkbasincCalculate = R.id.hesapla_fark;
    public static final int farkbasincClear = R.id.reset_fark;
    /**
     * The youngs fields split into set 1 (Gerilme, SekilDeg1, answer_young1, hesapla_young1,
     * reset_young1) and set 2 (young, SekilDeg2, answer_young2, hesapla_young2, reset_young2).
     */
    public static final int youngsStress = R.id.Gerilme;
    public static final int youngsStrain1 = R.id.SekilDeg1;
    public static final int youngsResult1 = R.id.answer_young1;
    public static final int youngsModulus = R.id.young;
    public static final int youngsStrain2 = R.id.SekilDeg2;
    public static final int youngsResult2 = R.id.answer_young2;
    public static final int youngsCalculate1 = R.id.hesapla_young1;
    public static final int youngsClear1 = R.id.reset_young1;
    public static final int youngsCalculate2 = R.id.hesapla_young2;
    public static final int youngsClear2 = R.id.reset_young2;
    /**
     * The two unit labels point at generic ids, textView7 and textView8, so the layout's id names
     * say nothing of their role.
     */
    public static final int youngsUnit1 = R.id.textView7;
    public static final int youngsUnit2 = R.id.textView8;

    // project calculations II
    public static final int pistemiz_layout = R.id.turkce;
    /**
     * pistemiz_layout points at R.id.turkce, while pistemiz_container points at an id with its own
     * name.
     */
    public static final int pistemiz_container = R.id.pistemiz_container;
    public static final int power_input = R.id.Qk;
    public static final int first_loss_input = R.id.en;
    public static final int second_loss_input = R.id.boy;
    public static final int third_loss_input = R.id.yuk;
    public static final int flow_text = R.id.q;
    public static final int total_text = R.id.h;
    public static final int power_unit_text = R.id.birim;
    public static final int type_text = R.id.rad_yer;
    public static final int din_selected = R.id.secborucap;
    public static final int pipe_type_selected = R.id.secborutip;
    public static final int din_size_label = R.id.anmacapi;
    public static final int dn_label = R.id.discap;
    public static final int diameter_label = R.id.hidrocap;
    /**
     * The twelve numbered inputs pair by index with the twelve result texts below: length_input_7
     * is a7_et and result_text_7 is l7_tv, and the same holds for each index from 1 to 12.
     */
    public static final int length_input_1 = R.id.a1_et;
    public static final int length_input_2 = R.id.a2_et;
    public static final int length_input_3 = R.id.a3_et;
    public static final int length_input_4 = R.id.a4_et;
    public static final int length_input_5 = R.id.a5_et;
    public static final int length_input_6 = R.id.a6_et;
    public static final int length_input_7 = R.id.a7_et;
    public static final int length_input_8 = R.id.a8_et;
    public static final int length_input_9 = R.id.a9_et;
    public static final int length_input_10 = R.id.a10_et;
    public static final int length_input_11 = R.id.a11_et;
    public static final int length_input_12 = R.id.a12_et;
    public static final int length_input = R.id.hatboy;
    /**
     * This is the same R.id.debi that farkbasincFlowRate holds.
     */
    public static final int flow_input = R.id.debi;
    public static final int result_text_1 = R.id.l1_tv;
    public static final int result_text_2 = R.id.l2_tv;
    public static final int result_text_3 = R.id.l3_tv;
    public static final int result_text_4 = R.id.l4_tv;
    public static final int result_text_5 = R.id.l5_tv;
    public static final int result_text_6 = R.id.l6_tv;
    public static final int result_text_7 = R.id.l7_tv;
    public static final int result_text_8 = R.id.l8_tv;
    public static final int result_text_9 = R.id.l9_tv;
    public static final int result_text_10 = R.id.l10_tv;
    public static final int result_text_11 = R.id.l11_tv;
    public static final int result_text_12 = R.id.l12_tv;
    public static final int pressure_drop_text = R.id.kayip;
    public static final int velocity_text = R.id.hiz;
    public static final int sum_text = R.id.Les;
    public static final int total_length_text = R.id.teorik;
    public static final int roughness_label = R.id.c_tv;

    // mechanical library, STL viewers
    public static final int closeButton = R.id.bck;
    /**
     * closeButton uses R.id.bck, an id separate from the R.id.back held by back_button and
     * backButton.
     */
    public static final int titleText = R.id.red;
    public static final int categoryTitle = R.id.kategori_baslik;
    public static final int elementGrid = R.id.gridView1;
    public static final int table_image = R.id.iv_ust;
    public static final int formula_panel = R.id.formul_frame;
    public static final int formula_button = R.id.formul_button;
    public static final int table_title = R.id.tv_baslik;
    public static final int table_webview = R.id.webView3;
    public static final int formula_webview = R.id.webFormul;
    /**
     * emptyStateImage points at the generic id imageView168.
     */
    public static final int emptyStateImage = R.id.imageView168;
    public static final int fileCountText = R.id.stladet;
    public static final int stlListView = R.id.lv_stl;
    public static final int renameButton = R.id.ya;
    public static final int deleteButton = R.id.sil;
    public static final int shareButton = R.id.paylas;
    public static final int fileNameInput = R.id.etComments;

    // materials, other calculations, production, tools
    public static final int fragment_container = R.id.fragment_container;
    public static final int rangeView = R.id.tv_aralik;
    public static final int userInputView = R.id.deger;
    public static final int unitView = R.id.sec;
    /**
     * The ids in this group are short letter and digit pairs (p1, q1, L1, D1, s1), so only the
     * field names tell the views apart in code.
     */
    public static final int divisorInput = R.id.p1;
    public static final int sourceLabel = R.id.q1;
    public static final int firstFactorInput = R.id.L1;
    public static final int secondFactorInput = R.id.D1;
    public static final int resultView = R.id.s1;

    // tolerances, machine elements
    public static final int nominal_size_input = R.id.temel_olcu_et;
    /**
     * Up to tol8 the tol ids alternate by side: odd numbers are hole values and even numbers are
     * shaft values, for example tol5 is hole_max_size and tol6 is shaft_max_size. tol9 to tol11
     * hold the fit tolerance, then the minimum and maximum clearance.
     */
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
    /**
     * The detail fields give each side three ids, mil_* for the shaft and delik_* for the hole,
     * covering nominal size, upper deviation and lower deviation.
     */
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
    /**
     * The list ids are numbered hole first: hole class and grade use liste1 and liste2, shaft
     * class and grade use liste3 and liste4. The fields themselves are declared shaft first.
     */
    public static final int shaft_class_list = R.id.liste3;
    public static final int shaft_grade_list = R.id.liste4;
    public static final int hole_class_list = R.id.liste1;
    public static final int hole_grade_list = R.id.liste2;
    public static final int geometrik_list = R.id.listView2;
    /**
     * The eleman fields interleave images and texts. image1 is isaret. After that, each prefix
     * (tanim, aciklama, kontrol) backs text n through its _tv id and image n+1 through its _iv id,
     * so aciklama_tv is text2 and aciklama_iv is image3.
     */
    public static final int eleman_title = R.id.tv_isim;
    public static final int eleman_image1 = R.id.isaret;
    public static final int eleman_text1 = R.id.tanim_tv;
    public static final int eleman_image2 = R.id.tanim_iv;
    public static final int eleman_text2 = R.id.aciklama_tv;
    public static final int eleman_image3 = R.id.aciklama_iv;
    public static final int eleman_text3 = R.id.kontrol_tv;
    public static final int eleman_image4 = R.id.kontrol_iv;
    /**
     * flag_layout points at the generic id relativeLayout231.
     */
    public static final int flag_layout = R.id.relativeLayout231;

    // NASA tools
    public static final int backgroundContainer = R.id.include;
}
