/*
 * Corrects a fuel density for temperature. The user types a density in dt and a temperature in t,
 * and can pick a reference of 15 or 20 °C from a popup. hesapla writes the corrected value, with
 * three decimals and a unit label, into s1. Each input field carries its own DensityInputWatcher.
 */
package com.obtatro.digerhesaplar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.text.DecimalFormat;

import unnamed.BaseActivity;
import unnamed.DensityInputWatcher;
import unnamed.InputUtils;
import unnamed.MenuItemListener;

public class YakitYogunluk extends BaseActivity {


    /**
     * Reference temperature in °C. It starts at 15, which matches the first popup entry.
     */
    public double temp= 15;
    public TextView bt;
    public TextView formul;
    public TextView s1;
    public EditText dt;
    public EditText t;
    public DecimalFormat s_1;

    public void birimcevirici(View View)
    {
        Intent intent = new Intent(this, BirimCevirici.class);
        startActivity(intent);
    }

    public void sicaklikSec(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenu().add("15 °C");
        popup.getMenu().add("20 °C");
        popup.show();
        // The popup offers only the two reference temperatures above, and its listener receives
        // this activity.
        popup.setOnMenuItemClickListener(new MenuItemListener(this,10));
    }


    public final void hesapla() {
        // An empty field or a lone "." in either input stops the calculation, because neither can
        // be read as a number.
        if (!InputUtils.textEquals(dt, ".") && !InputUtils.textEquals(t, ".")&& !InputUtils.textEquals(dt, "") && !InputUtils.textEquals(t, "")) {
            double dtValue = InputUtils.getDouble(dt);
            // Computes dt + (temp − 10·dt)·(t − temp)·0.0001. For dt = 800, t = 25 and temp = 15
            // this gives (15 − 8000)·0.001 = −7.985, so the result is 792.015; when t equals temp
            // the result is dt unchanged.
            double to15 = (temp - 10.0 * dtValue) * ((InputUtils.getDouble(t) - temp) * 0.0001) + dtValue;
            double result = to15;
            // s_1 keeps three decimals, so 792.015 prints as is, followed by a space and the kg_m3
            // string.
            s1.setText(s_1.format(result) +" "+ getResources().getString(R.string.kg_m3));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.yakityogunluk);

        bt = (TextView) findViewById(R.id.bt);
        dt = (EditText) findViewById(R.id.dt);
        t = (EditText) findViewById(R.id.t);
        s1 = (TextView) findViewById(R.id.s1);
        formul = (TextView) findViewById(R.id.formul);
        s_1 = new DecimalFormat("0.000");

        // Each field gets its own watcher instance, told apart by the integer 0 or 1.
        dt.addTextChangedListener(new DensityInputWatcher(this, 0));

        t.addTextChangedListener(new DensityInputWatcher(this, 1));

    }
}
