package com.obtatro;

import com.asistan.AsistanPro.R;

/** The view ids of the com.obtatro screens under the names those screens use; each one is R.id.* of the same name or of the screen's own resource. */
public final class IdRes {
    private IdRes() {
    }

    // unit converter, calculator, theoretical calculations
    public static final int bc_title = R.id.baslik;
    public static final int format_text = R.id.format;
    public static final int input_value = R.id.bc_deger;
    public static final int back_button = R.id.back;
    public static final int decimal_text = R.id.ondalik;
    public static final int bcb_giris = R.id.bc_a;
    public static final int unit_list = R.id.liste_bc;
    public static final int result_list = R.id.liste_bc1;
    public static final int unit_item_text = R.id.list_content;
    public static final int backButton = R.id.back;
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
    public static final int farkbasincFlowRate = R.id.debi;
    public static final int farkbasincResult = R.id.answer_fark;
    public static final int farkbasincCalculate = R.id.hesapla_fark;
    public static final int farkbasincClear = R.id.reset_fark;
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
    public static final int youngsUnit1 = R.id.textView7;
    public static final int youngsUnit2 = R.id.textView8;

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
    public static final int closeButton = R.id.bck;
    public static final int divisorInput = R.id.p1;
    public static final int sourceLabel = R.id.q1;
    public static final int firstFactorInput = R.id.L1;
    public static final int secondFactorInput = R.id.D1;
    public static final int resultView = R.id.s1;

    // tolerances, machine elements

    // AI assistant

    // NASA tools

    // other entry points
}
