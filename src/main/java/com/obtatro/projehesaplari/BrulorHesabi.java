/*
 * Computes a power in kW and an hourly fuel consumption from a heat load, an efficiency percentage
 * and a fuel type. Each edit to either input reaches a CalculationTextWatcher built with selector
 * 2. BrulorMenuItemListener handles the unit popup (selector 0) and the fuel popup (selector 1),
 * the reverse of BacaHesabi's numbering. calculateBurner matches the labels against the same
 * strings used for the menu items.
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

import unnamed.BaseActivity;
import unnamed.BrulorMenuItemListener;
import unnamed.CalculationTextWatcher;
import unnamed.InputUtils;

public class BrulorHesabi extends BaseActivity {
    public EditText flowInput;
    public EditText efficiencyInput;

    public TextView fuelTypeLabel;
    public TextView powerResult;
    public TextView consumptionResult;
    public TextView unitLabel;

    public double calorificValue;
    public double power;
    
    public String naturalGas;
    public String diesel;
    public String kerosene;
    public String fuelOil;

    public String unitKcal;
    public String unitWatt;

    public DecimalFormat decimalFormat;
    public DecimalFormat integerFormat;

    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    public final void calculateBurner() {
        // The method stops on a lone ".", on an empty field, or while the fuel label still shows
        // the seciniz prompt.
        if (InputUtils.textEquals(flowInput, ".") || InputUtils.textEquals(efficiencyInput, ".") || 
            fuelTypeLabel.getText().toString().equals(getString(R.string.seciniz)) || 
            InputUtils.textEquals(flowInput, "") || InputUtils.textEquals(efficiencyInput, "")) {
            return;
        }

        // If the fuel label matches none of the four names, calorificValue keeps its previous
        // value, which is 0.0 on the first run.
        if (fuelTypeLabel.getText().toString().equals(naturalGas)) {
            calorificValue = 8250.0d;
        }
        if (fuelTypeLabel.getText().toString().equals(diesel)) {
            calorificValue = 10200.0d;
        }
        if (fuelTypeLabel.getText().toString().equals(kerosene)) {
            calorificValue = 9700.0d;
        }
        if (fuelTypeLabel.getText().toString().equals(fuelOil)) {
            calorificValue = 9200.0d;
        }
        // If the unit label matches neither string, power keeps its last value. In watt mode 10000
        // becomes about 8604.2.
        if (unitLabel.getText().toString().equals(unitKcal)) {
            power = InputUtils.toDouble(flowInput);
        }
        if (unitLabel.getText().toString().equals(unitWatt)) {
            // watt -> kcal/h
            power = Double.parseDouble(flowInput.getText().toString()) * 0.86042065d;
        }

        double efficiency = InputUtils.toDouble(efficiencyInput);
        // powerKw holds the same kcal/h figure as power. The switch to kW happens only in the
        // displayed result, through the division by 860.
        double powerKw = power;
        // Efficiency is typed as a percentage, so 90 becomes 0.9. A value of 0 makes the divisions
        // below give infinity in double arithmetic rather than throw.
        double efficiencyFactor = efficiency / 100.0d;
        
        // Example: 100000 kcal/h of natural gas at 90 %: 100000 / 8250 ≈ 12.121, and ÷ 0.9 ≈
        // 13.468.
        double consumptionPerHour = (powerKw / calorificValue) / efficiencyFactor;

        // For the same example, 100000 / 0.9 / 860 ≈ 129.199, so the label shows "129.199 kw".
        powerResult.setText(MessageFormat.format("{0} kw", new Object[]{decimalFormat.format((powerKw / efficiencyFactor) / 860.0d)}));

        // This compares with the dgaz string again, the same text naturalGas holds. Natural gas
        // therefore shows m³/h, and every other fuel shows kg/h.
        if (fuelTypeLabel.getText().toString().equals(getString(R.string.dgaz))) {
            consumptionResult.setText(MessageFormat.format("{0} m\u00b3/h", new Object[]{decimalFormat.format(consumptionPerHour)}));
        } else {
            consumptionResult.setText(MessageFormat.format("{0} kg/h", new Object[]{decimalFormat.format(consumptionPerHour)}));
        }
    }

    public void birimsec_baca(View view) {
        final PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add(unitKcal);
        popupMenu.getMenu().add(unitWatt);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new BrulorMenuItemListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brulorhesabi);

        flowInput = findViewById(R.id.qk);
        efficiencyInput = findViewById(R.id.n);

        fuelTypeLabel = findViewById(R.id.yt);
        unitLabel = findViewById(R.id.bs);
        powerResult = findViewById(R.id.s1);
        consumptionResult = findViewById(R.id.s2);

        naturalGas = getString(R.string.dgaz);
        diesel = getString(R.string.motorin);
        kerosene = getString(R.string.kalyak);
        // Fuel-Oil is a literal, while the other three names come from string resources. The fuel
        // check and the menu both use this field, so they stay in step.
        fuelOil = "Fuel-Oil";

        unitKcal = "kcal/h";
        unitWatt = "watt";

        decimalFormat = new DecimalFormat("0.000");
        integerFormat = new DecimalFormat("0");

        EditText[] editTextArray = new EditText[]{flowInput, efficiencyInput};
        for (int i = 0; i < 2; i++) {
            // The loop bound 2 matches the array length. Each field gets its own watcher built
            // with selector 2.
            editTextArray[i].addTextChangedListener(new CalculationTextWatcher(2, this));
        }
    }

    public void yakittipi(View view) {
        final PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add(naturalGas);
        popupMenu.getMenu().add(diesel);
        popupMenu.getMenu().add(kerosene);
        popupMenu.getMenu().add(fuelOil);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new BrulorMenuItemListener(this, 1));
    }
}
