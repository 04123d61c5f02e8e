/*
 * Acts as a menu screen in which each hidroN and pnomatikN method opens one hydraulic or pneumatic
 * calculator activity with an explicit Intent, leaving this screen on the back stack. onCreate
 * registers the back view with this activity as its listener. onClick finishes the activity only
 * for that id, and the system back key also finishes it.
 */
package com.bratelix.onur.Asistanim.HidrolikPnomatik;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.asistan.AsistanPro.R;

public class HidrolikHesaplar extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener{

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidrolik_hesaplar);

        findViewById(R.id.back).setOnClickListener(this);
    }

    /**
     * Each of these methods ignores its View argument and only starts its target screen.
     */
    public void hidro1(View aa){
        Intent i = new Intent(this, HidrolikPiston.class);
        startActivity(i);
    }
    public void hidro2(View aa){
        Intent i = new Intent(this, HidrolikAkumulator.class);
        startActivity(i);
    }
    public void hidro3(View aa){
        Intent i = new Intent(this, HidrolikMotor.class);
        startActivity(i);
    }
    public void hidro4(View aa){
        Intent i = new Intent(this, HidrolikPompa.class);
        startActivity(i);
    }
    public void hidro5(View aa){
        Intent i = new Intent(this, HidrolikBoru.class);
        startActivity(i);
    }
    public void hidro6(View aa){
        Intent i = new Intent(this, HidrolikSicaklik.class);
        startActivity(i);
    }
    public void hidro7(View aa){
        Intent i = new Intent(this, HidrolikBasincKaybi.class);
        startActivity(i);
    }
    public void pnomatik1(View qq){
        Intent w = new Intent(this, PnomatikHava.class);
        startActivity(w);
    }
    public void pnomatik2(View qq){
        Intent w = new Intent(this, PnomatikKuvvet.class);
        startActivity(w);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    @Override
    public void onClick(View view) {
        // Any view other than back that reaches this listener is ignored.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }
}
