/*
 * Computes a diameter and an area from a heat load, a height and a fuel type. Each edit to either
 * input reaches a CalculationTextWatcher built with selector 1. BacaMenuItemListener handles the
 * fuel and unit popups (selectors 0 and 1). calculateDiameter decides by comparing the label text
 * with the same strings used for the menu items, so those strings must stay identical.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.text.DecimalFormat;
import java.text.MessageFormat;

import unnamed.BacaMenuItemListener;
import unnamed.BaseActivity;
import unnamed.CalculationTextWatcher;
import unnamed.InputUtils;

public class BacaHesabi extends BaseActivity {
    public EditText flowInput;
    public EditText heightInput;

    public TextView fuelTypeLabel;
    public TextView diameterResult;
    public TextView areaResult;
    public TextView unitLabel;

    public double coefficient;
    public double heatRate;

    public String solidFuel;
    public String liquidFuel;
    public String gasFuel;

    public String unitKcal;
    public String unitWatt;

    public DecimalFormat decimalFormat;
    public DecimalFormat integerFormat;

    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    public final void calculateDiameter() {
        // The method stops on a lone ".", on an empty field, or while the fuel label still shows
        // the seciniz prompt. This way the parsing below never sees those inputs.
        if (InputUtils.textEquals(flowInput, ".") || InputUtils.textEquals(heightInput, ".") || fuelTypeLabel.getText().toString().equals(getString(R.string.seciniz)) || InputUtils.textEquals(flowInput, "") || InputUtils.textEquals(heightInput, "")) {
            return;
        }

        // If the label matches none of the three fuels, coefficient keeps its previous value,
        // which is 0.0 on the first run.
        if (fuelTypeLabel.getText().toString().equals(solidFuel)) {
            coefficient = 0.03d;
        }
        if (fuelTypeLabel.getText().toString().equals(liquidFuel)) {
            coefficient = 0.02d;
        }
        if (fuelTypeLabel.getText().toString().equals(gasFuel)) {
            coefficient = 0.012d;
        }
        // If the unit label matches neither string, heatRate keeps its last value. In watt mode
        // the input is scaled, so 10000 becomes about 8604.2.
        if (unitLabel.getText().toString().equals(unitKcal)) {
            heatRate = InputUtils.toDouble(flowInput);
        }
        if (unitLabel.getText().toString().equals(unitWatt)) {
            // watt -> kcal/h
            heatRate = Double.parseDouble(flowInput.getText().toString()) * 0.86042065d;
        }

        double height = InputUtils.toDouble(heightInput);
        // The formula is D = sqrt(4·c·Q / (π·√H)). For gas, c = 0.012, Q = 100000 and H = 9: 1200
        // / 3 = 400, then ×4/π ≈ 509.3, and the root ≈ 22.568, so the label shows "22.568cm".
        double diameter = Math.sqrt(coefficient * heatRate / Math.sqrt(height) * 4.0d / 3.141592653589793d);

        diameterResult.setText(MessageFormat.format("{0}cm", new Object[]{decimalFormat.format(diameter)}));
        // π·D²/4 works out to c·Q/√H, so the example above shows "400.000cm²". The area uses the
        // unrounded diameter.
        areaResult.setText(MessageFormat.format("{0}cm\u00b2", new Object[]{decimalFormat.format((3.141592653589793d * (diameter * diameter)) / 4.0d)}));
    }

    public void birimsec_baca(View view) {
        final PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add(unitKcal);
        popupMenu.getMenu().add(unitWatt);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new BacaMenuItemListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bacahesabi);

        flowInput = findViewById(R.id.qk);
        heightInput = findViewById(R.id.h);

        fuelTypeLabel = findViewById(R.id.yt);
        unitLabel = findViewById(R.id.bs);
        diameterResult = findViewById(R.id.s1);
        areaResult = findViewById(R.id.s2);
        solidFuel = getString(R.string.kati);
        liquidFuel = getString(R.string.sivi);
        gasFuel = getString(R.string.gaz);

        // These unit strings are plain literals, not resources. The kcal/h and watt checks in
        // calculateDiameter compare against exactly these values.
        unitKcal = "kcal/h";
        unitWatt = "watt";

        decimalFormat = new DecimalFormat("0.000");
        integerFormat = new DecimalFormat("0");

        EditText[] editTextArray = new EditText[]{flowInput, heightInput};
        for (int i = 0; i < 2; i++) {
            // Each of the two fields gets its own watcher instance, built with selector 1 and this
            // activity.
            editTextArray[i].addTextChangedListener(new CalculationTextWatcher(1, this));
        }
    }

    public void yakittipi(View view) {
        final PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add(solidFuel);
        popupMenu.getMenu().add(liquidFuel);
        popupMenu.getMenu().add(gasFuel);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new BacaMenuItemListener(this, 0));
    }
}
