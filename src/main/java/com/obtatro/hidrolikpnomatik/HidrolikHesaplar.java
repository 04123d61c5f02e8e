/*
 * A menu screen that opens one calculator screen per button. Each public handler takes the clicked
 * View, ignores it, and starts the activity its intent names, leaving this screen on the back
 * stack below it. No state is shared between handlers, so they can be called in any order and any
 * number of times. The public void (View) shape is the one Android needs for handlers named in a
 * layout's onClick attribute, so renaming one breaks any such reference.
 */
package com.obtatro.hidrolikpnomatik;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikAkumulator;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikBasincKaybi;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikBoru;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikMotor;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikPiston;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikPompa;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikSicaklik;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.PnomatikHava;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.PnomatikKuvvet;
import com.obtatro.BaseActivity;
import com.obtatro.LayoutIds;

public class HidrolikHesaplar extends BaseActivity {
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.hidrolik_hesaplar);
    }

    /**
     * Hydraulic entries hidro1 to hidro7 each start one calculator; the View argument is never
     * read.
     */
    public void hidro1(View view) {
        startActivity(new Intent(this, HidrolikPiston.class));

    }

    public void hidro2(View view) {
        startActivity(new Intent(this, HidrolikAkumulator.class));

    }

    public void hidro3(View view) {
        startActivity(new Intent(this, HidrolikMotor.class));

    }

    public void hidro4(View view) {
        startActivity(new Intent(this, HidrolikPompa.class));

    }

    public void hidro5(View view) {
        startActivity(new Intent(this, HidrolikBoru.class));

    }

    public void hidro6(View view) {
        startActivity(new Intent(this, HidrolikSicaklik.class));

    }

    public void hidro7(View view) {
        startActivity(new Intent(this, HidrolikBasincKaybi.class));

    }

    /**
     * Pneumatic entries follow the same pattern as the hydraulic ones.
     */
    public void pnomatik1(View view) {
        startActivity(new Intent(this, PnomatikHava.class));

    }

    public void pnomatik2(View view) {

        startActivity(new Intent(this, PnomatikKuvvet.class));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only delegates to the base class; Android calls this only for changes the manifest
        // declares the activity handles itself, and otherwise recreates the activity.
        super.onConfigurationChanged(newConfig);
    }

}
