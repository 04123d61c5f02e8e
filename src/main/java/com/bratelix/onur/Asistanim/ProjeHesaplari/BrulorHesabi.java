/*
 * Estimates a burner's hourly fuel consumption and its power from a heat load, the load's unit, a
 * percentage efficiency and a chosen fuel type. Typing in either input, picking a unit or picking
 * a fuel all lead to calculateConsumption. That method reads the current texts of the inputs and
 * of the two label views, not any stored selection. The unit popup also converts the typed value
 * between kcal/h and watt, so the number follows the newly chosen unit. The label views therefore
 * act as the state: their text must exactly equal the strings set up in onCreate for a case to
 * match.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class BrulorHesabi extends androidx.appcompat.app.AppCompatActivity {

    public EditText valueInput;
    public EditText efficiencyInput;
    public TextView fuelTypeView;
    public TextView unitView;
    public TextView powerView;
    public DecimalFormat formatInt;
    public DecimalFormat format3;
    public String fuelGas;
    public String fuelDiesel;
    public String fuelKerosene;
    public String fuelOil;
    public String unitKcal;
    public String unitWatt;
    /**
     * Holds the load in kcal/h from the last calculation; it is reassigned only when the unit
     * label matches one of the two unit strings, otherwise the previous value is reused.
     */
    public double energyValue;
    /**
     * Per-fuel divisor picked in calculateConsumption; it keeps the previous fuel's value if the
     * fuel label matches none of the four names.
     */
    public double fuelPrice;
    public TextView consumptionView;
    final Context hostContext = this;


    @Override
    public void onBackPressed() {
        BrulorHesabi.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brulorhesabi);
        valueInput = findViewById(R.id.qk);
        efficiencyInput = findViewById(R.id.n);
        fuelTypeView = findViewById(R.id.yt);
        unitView = findViewById(R.id.bs);
        powerView = findViewById(R.id.s1);
        consumptionView = findViewById(R.id.s2);
        // The first three fuel names come from resources, while Fuel-Oil and the units are
        // literals; calculateConsumption compares label texts against these exact values.
        fuelGas = getString(R.string.dgaz);
        fuelDiesel = getString(R.string.motorin);
        fuelKerosene = getString(R.string.kalyak);
        fuelOil = "Fuel-Oil";
        unitKcal = "kcal/h";
        unitWatt = "watt";

        ImageButton backButton=findViewById(R.id.bck);
        format3 = new DecimalFormat("0.000");
        formatInt = new DecimalFormat("0");
        EditText[] fields = {valueInput, efficiencyInput};
        for (EditText field : fields) {
            field.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                                   int before, int count) {
                    // Empty text skips recalculation, so clearing a field leaves the last results
                    // on screen; setText calls made by this code also arrive here.
                    if (s.length() == 0) {
                        // buna gerek yok
                    } else
                        // Bruller Hesabı
                        calculateConsumption();
                }
            });
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    case R.id.bck:
                        BrulorHesabi.this.finish();
                        break;
                }
            }
        });

    }

    public void birimsec_baca(View v) {

        PopupMenu popup = new PopupMenu(BrulorHesabi.this, v);
        popup.getMenu().add(unitKcal);
        popup.getMenu().add(unitWatt);


        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // An empty input or a lone "." is left unconverted, but the unit label is still
                // changed below.
                if (!valueInput.getText().toString().equals(".")
                        && valueInput.getText().toString().length() > 0) {
                        // Başla: Watt-Kcal Hesabı
                        if (item.toString().equals(unitKcal)) {
                            // Converts only when the unit actually changes, e.g. 1000 watt to
                            // kcal/h gives 1000 × 0.86042065 = 860.42, shown as "860"; picking the
                            // unit already shown leaves the value alone.
                            if (unitView.getText().toString()
                                    .equals(unitWatt)) {
                                Double res = Double
                                        .valueOf(valueInput.getText()
                                                .toString())
                                        * 0.86042065;
                                // This setText fires the text watcher, which recalculates while
                                // the label still shows the old unit; the call after the label
                                // update below then produces the correct result.
                                valueInput.setText(formatInt
                                        .format(res));
                            }

                        }
                        if (item.toString().equals(unitWatt)) {

                            if (unitView.getText().toString().equals(unitKcal)) {
                                Double res = Double.valueOf(valueInput.getText()
                                        .toString()) / 0.86042065;
                                valueInput.setText(formatInt.format(res));

                            }
                        }
                        // Bitir: Watt-Kcal Hesabı
                }
                unitView.setText(item.getTitle().toString());
                //  Başla: Bruller Hesabı
                calculateConsumption();

                return true;
            }
        });

    }






    public void yakittipi(View v) {

        PopupMenu popup = new PopupMenu(BrulorHesabi.this, v);
        popup.getMenu().add(fuelGas);
        popup.getMenu().add(fuelDiesel);
        popup.getMenu().add(fuelKerosene);
        popup.getMenu().add(fuelOil);
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                fuelTypeView.setText(item.getTitle().toString());
                //  Başla: Bruller Hesabı
                calculateConsumption();
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }


    // Başla: Bruller Hesabı
    public void calculateConsumption() {
        // A lone "." is skipped so Double.valueOf is not handed a bare decimal point mid-typing;
        // nothing is shown until a fuel other than the seciniz placeholder is chosen and both
        // inputs are non-empty.
        if (!valueInput.getText().toString().equals(".")
                && !efficiencyInput.getText().toString().equals(".")) {
            if (!fuelTypeView.getText().toString()
                    .equals(getString(R.string.seciniz))
                    && valueInput.getText().toString().length() > 0
                    && efficiencyInput.getText().toString().length() > 0) {
                if (fuelTypeView.getText().toString().equals(fuelGas)) {
                    fuelPrice = 8250;
                }
                if (fuelTypeView.getText().toString().equals(fuelDiesel)) {
                    fuelPrice = 10200;
                }
                if (fuelTypeView.getText().toString().equals(fuelKerosene)) {
                    fuelPrice = 9700;
                }
                if (fuelTypeView.getText().toString().equals(fuelOil)) {
                    fuelPrice = 9200;
                }
                if (unitView.getText().toString().equals(unitKcal)) {
                    energyValue = Double.valueOf(valueInput.getText()
                            .toString());
                }
                // Watt input is converted to kcal/h first, so everything below works in kcal/h.
                if (unitView.getText().toString().equals(unitWatt)) {
                    energyValue = Double.valueOf(valueInput
                            .getText().toString()) * 0.86042065;
                }
                double efficiencyValue;
                efficiencyValue = Double.valueOf(efficiencyInput.getText()
                        .toString());
                double res1 = energyValue;
                double res2 = res1 / fuelPrice;
                // Worked example with 100000 kcal/h, 90 efficiency and the fuelGas entry: 100000 /
                // 8250 / 0.9 ≈ 13.468, shown as "13.468 m³/h"; an efficiency of 0 divides by zero
                // and gives infinity, not an exception.
                double res3 = res2 / (efficiencyValue / 100);

                // Load divided by efficiency; with 100000 and 90 this is about 111111 kcal/h, and
                // dividing by 860 below gives "129.199 kw".
                double res4= res1 / (efficiencyValue / 100);

                double w= res4 /860;
                powerView.setText(format3.format(w) + " kw");



                // Only the gas entry is reported in m³/h; every other fuel, and the
                // placeholder-free fallback, is reported in kg/h.
                if (fuelTypeView.getText().toString().equals(getString(R.string.dgaz))) {
                    consumptionView.setText(format3.format(res3) + " m³/h");
                } else {
                    consumptionView.setText(format3.format(res3) + " kg/h");
                }

            }

        }
    }

    // Bitir: Bruller Hesabı

    public void birimcevirici(View v) {
        startActivity(new Intent(BrulorHesabi.this, BirimCevirici.class));
    }
}
