/*
 * Menu of 26 unit categories. Each bc_N click handler writes N into BC_icerik.unitIndex, starts
 * BC_icerik through ActivityLauncher.startWithTitle with the category's string, and stores the
 * returned value in BC_icerik.unitTitle. BC_icerik reads both static fields in its onCreate, so
 * they must be set before that screen is created. N selects the entry of unitCounts, the
 * factor-table row and the string arrays bcbN and bcbN_N, so it must stay within 0..25.
 */
package com.obtatro.unitconverter;

import android.os.Bundle;
import android.view.View;

import com.asistan.AsistanPro.R;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;

public class BirimCevirici extends BaseActivity {
    /**
     * The index is written before the launch so the started screen sees it. The public void (View)
     * signature is the one a layout onClick attribute requires.
     */
    public void bc_0(View view) {
        BC_icerik.unitIndex = 0;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.kutle);
    }

    public void bc_1(View view) {
        BC_icerik.unitIndex = 1;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.alan);
    }

    /**
     * Index 2 makes BC_icerik use its temperature formulas instead of the ratio table.
     */
    public void bc_2(View view) {
        BC_icerik.unitIndex = 2;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.sicaklik_bc);
    }

    /**
     * Loads the arrays bcb3 and bcb3_3, trimmed to 11 entries.
     */
    public void bc_3(View view) {
        BC_icerik.unitIndex = 3;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.hiz);
    }

    public void bc_4(View view) {
        BC_icerik.unitIndex = 4;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.frekans);
    }

    public void bc_5(View view) {
        BC_icerik.unitIndex = 5;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.yogunluk);
    }

    public void bc_6(View view) {
        BC_icerik.unitIndex = 6;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.enerji);
    }

    public void bc_7(View view) {
        BC_icerik.unitIndex = 7;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.kuvvet);
    }

    public void bc_8(View view) {
        BC_icerik.unitIndex = 8;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.aci_bc);
    }

    public void bc_9(View view) {
        BC_icerik.unitIndex = 9;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.acsal_ivme);
    }

    public void bc_10(View view) {
        BC_icerik.unitIndex = 10;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.hacimsel_debi);
    }

    public void bc_11(View view) {
        BC_icerik.unitIndex = 11;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.vizkozite_dinamik2);
    }

    /**
     * Index 12 has 20 units, the most of any category and exactly the capacity of
     * BC_icerik.values.
     */
    public void bc_12(View view) {
        BC_icerik.unitIndex = 12;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.isinim_radyasyon2);
    }

    public void bc_13(View view) {
        BC_icerik.unitIndex = 13;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.uzunluk);
    }

    /**
     * Index 14 has 7 units; each result is the input times the target unit's factor divided by the
     * source unit's factor.
     */
    public void bc_14(View view) {
        BC_icerik.unitIndex = 14;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.hacim);
    }

    public void bc_15(View view) {
        BC_icerik.unitIndex = 15;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.basinc);
    }

    public void bc_16(View view) {
        BC_icerik.unitIndex = 16;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.ivme);
    }

    public void bc_17(View view) {
        BC_icerik.unitIndex = 17;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.zaman);
    }

    public void bc_18(View view) {
        BC_icerik.unitIndex = 18;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.direnc);
    }

    public void bc_19(View view) {
        BC_icerik.unitIndex = 19;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.guc);
    }

    public void bc_20(View view) {
        BC_icerik.unitIndex = 20;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.tork);
    }

    public void bc_21(View view) {
        BC_icerik.unitIndex = 21;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.acisal_hiz);
    }

    public void bc_22(View view) {
        BC_icerik.unitIndex = 22;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.atalet_momenti);
    }

    /**
     * Category 23 has 6 units; its row starts at 1.0, so unit 0 is the reference that the other
     * factors are measured against.
     */
    public void bc_23(View view) {
        BC_icerik.unitIndex = 23;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.yakit_tuketimi);
    }

    public void bc_24(View view) {
        BC_icerik.unitIndex = 24;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.vizkozite_kinematik2);
    }

    /**
     * Last valid index, since unitCounts has 26 entries. A new category needs a new count, a table
     * row and its bcb arrays.
     */
    public void bc_25(View view) {
        BC_icerik.unitIndex = 25;
        BC_icerik.unitTitle = ActivityLauncher.startWithTitle(this, BC_icerik.class, R.string.ses_siddeti);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birim_cevir);
    }
}
