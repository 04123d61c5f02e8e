/*
 * Category picker for the unit converter. Each bc_N click handler stores N in the static
 * BC_icerik.unitCategory and a localized heading in BC_icerik.unitTitle, then starts BC_icerik.
 * BC_icerik's onCreate reads both statics to load the bcbN name array, the bcbN_N symbol array and
 * the unit count. Because the choice travels through static fields rather than the Intent, only
 * the latest selection exists at a time. The remaining methods close the screen, open the
 * calculator and apply the theme on resume.
 */
package com.bratelix.onur.Asistanim.BirimCevirici;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.attrs.ActivityThemeHelper;

import com.asistan.AsistanPro.R;
import com.calculator.scientificcalx.palmcalc.PalmCalcActivity;

public class BirimCevirici2 extends AppCompatActivity {

    /**
     * N must be a valid row of BC_icerik.unitCounts and UnitFactors.ratios; indices 0 to 25 each
     * have one handler, and 0 is mass. The View parameter lets the layout bind the handler by
     * name.
     */
    public void bc_0(View v) {
        BC_icerik.unitCategory = 0;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        // This is set after startActivity yet still seen by BC_icerik, because the launch is only
        // queued and its onCreate, which reads unitTitle, runs on the main thread after this
        // handler returns.
        BC_icerik.unitTitle = getResources().getString(R.string.kutle);
    }

    public void bc_1(View v) {
        BC_icerik.unitCategory = 1;
        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.alan);
    }

    /**
     * The handlers appear out of index order. Category 13 (length) is counted as 12+3 = 15 in
     * unitCounts, so its arrays need 15 entries.
     */
    public void bc_13(View v) {
        BC_icerik.unitCategory = 13;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.uzunluk);
    }

    public void bc_7(View v) {
        BC_icerik.unitCategory = 7;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.kuvvet);
    }

    public void bc_19(View v) {
        BC_icerik.unitCategory = 19;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.guc);
    }

    public void bc_8(View v) {
        BC_icerik.unitCategory = 8;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.aci_bc);
    }


    public void bc_14(View v) {
        BC_icerik.unitCategory = 14;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.hacim);
    }

    public void bc_4(View v) {
        BC_icerik.unitCategory = 4;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.frekans);
    }

    public void bc_23(View v) {
        BC_icerik.unitCategory = 23;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.yakit_tuketimi);
    }


    public void bc_20(View v) {
        BC_icerik.unitCategory = 20;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.tork);
    }

    /**
     * Category 2 is temperature, which BC_icerik converts with offsets and scales instead of
     * ratios. Its eight units must stay in the hard-coded order Kelvin, Celsius, Fahrenheit,
     * Rankine, Newton, Delisle, Réaumur, Rømer.
     */
    public void bc_2(View v) {
        BC_icerik.unitCategory = 2;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.sicaklik_bc);
    }

     /**
      * Index 25 is the last entry of unitCounts. A new category needs a new count, bcbN and bcbN_N
      * arrays, and a ratios row.
      */
     public void bc_25(View v) {
        BC_icerik.unitCategory = 25;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.ses_siddeti);
    }

    public void bc_18(View v) {
        BC_icerik.unitCategory = 18;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.direnc);
    }

    public void bc_17(View v) {
        BC_icerik.unitCategory = 17;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.zaman);
    }

    public void bc_3(View v) {
        BC_icerik.unitCategory = 3;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));

        BC_icerik.unitTitle = getResources().getString(R.string.hiz);
    }

    public void bc_5(View v) {
        BC_icerik.unitCategory = 5;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.yogunluk);
    }

    public void bc_24(View v) {
        BC_icerik.unitCategory = 24;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.vizkozite_kinematik2);
    }

    /**
     * Category 12 has 20 units, equal to the length of BC_icerik.convertedValues, so a larger
     * category would overflow that array.
     */
    public void bc_12(View v) {
        BC_icerik.unitCategory = 12;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.isinim_radyasyon2);
    }

    public void bc_6(View v) {
        BC_icerik.unitCategory = 6;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.enerji);
    }

    public void bc_21(View v) {
        BC_icerik.unitCategory = 21;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.acisal_hiz);
    }

    public void bc_16(View v) {
        BC_icerik.unitCategory = 16;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.ivme);
    }

    /**
     * This category is counted as 7+8 = 15 units in unitCounts; category 11 below is counted as
     * 4+10 = 14.
     */
    public void bc_10(View v) {
        BC_icerik.unitCategory = 10;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.hacimsel_debi);
    }

    public void bc_11(View v) {
        BC_icerik.unitCategory = 11;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.vizkozite_dinamik2);
    }

    public void bc_22(View v) {
        BC_icerik.unitCategory = 22;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.atalet_momenti);
    }

    public void bc_15(View v) {
        BC_icerik.unitCategory = 15;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.basinc);
    }

    public void bc_9(View v) {
        BC_icerik.unitCategory = 9;

        startActivity(new Intent(BirimCevirici2.this, BC_icerik.class));
        BC_icerik.unitTitle = getResources().getString(R.string.acsal_ivme);
    }

    /**
     * Has the same effect as onBackPressed below: it closes this picker.
     */
    public void Geri(View v) {
        finish();
    }

    /**
     * Starts the calculator on top, and this picker stays in the back stack.
     */
    public void hesapMak(View v) {
        startActivity(new Intent(BirimCevirici2.this, PalmCalcActivity.class));
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Only inflates the layout; the theme is applied in onResume instead.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birim_cevir);
    }

    protected void onResume() {
        super.onResume();
        // Because this runs on every resume rather than once in onCreate, the theme is applied
        // again each time this screen returns to the front, for example after BC_icerik closes.
        ActivityThemeHelper.apply(this, R.layout.birim_cevir);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runtime.gc only suggests a collection, and the VM may ignore it.
        Runtime.getRuntime().gc();
    }
}
