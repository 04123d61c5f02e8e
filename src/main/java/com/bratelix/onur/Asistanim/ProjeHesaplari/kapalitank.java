/*
 * Activity that sizes a closed expansion tank from a heat load, a count, two temperatures and a
 * pressure, all typed into five fields. Each edit may refresh the derived minimum or maximum
 * pressure view and then calls calculate(). calculate() reads those views back, so it depends on
 * them being filled first. Popup menus pick the heater type and the load unit, and switching units
 * rewrites the load field in the new unit. calculate() does nothing until all five fields hold a
 * value other than "." and a heater type has replaced the placeholder text.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class kapalitank extends  AppCompatActivity{
    /**
     * Volume coefficients looked up for the two temperatures. They persist between calls, but the
     * brackets in calculate() cover every value, so each run reassigns both.
     */
    private double coefficient1;
    private double coefficient2;
    /**
     * Multiplier chosen by heater type in calculate(). If the shown type matches none of the six
     * strings, the previous value (initially 0) is kept.
     */
    public double typeFactor;
    /**
     * Load in kcal/h, converted from watts when that unit is shown.
     */
    public double amountValue;

    /**
     * Three-decimal format for pressures and litres; the whole-number format is used for the load
     * after a unit switch.
     */
    public DecimalFormat decimalFormat;
    public DecimalFormat integerFormat;

    private EditText[] inputFields;
    public EditText amountField;
    public EditText countField;
    public TextView minPressureView;
    public TextView maxPressureView;
    public EditText tempField1;
    public EditText tempField2;
    public EditText pressureField;

    public TextView heaterTypeView;
    public TextView unitView;
    public TextView warningView;
    public TextView resultView1;
    public TextView resultView2;
    public TextView resultView3;

    public String panelType,dokType,celikType,kcalUnit,wattUnit,yerdenIsitType,fanCoilType,konvektorType;

    /**
     * Activity reference used to resolve colour resources in calculate().
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kapaligentank);

        amountField = findViewById(R.id.qk);
        countField = findViewById(R.id.n);
        minPressureView = findViewById(R.id.pmin);
        maxPressureView = findViewById(R.id.pmax);
        tempField1 = findViewById(R.id.t1);
        tempField2 = findViewById(R.id.t2);
        pressureField = findViewById(R.id.p2);
        heaterTypeView = findViewById(R.id.yt);
        unitView = findViewById(R.id.bs);
        warningView = findViewById(R.id.uyari);
        resultView1 = findViewById(R.id.s1);
        resultView2 = findViewById(R.id.s2);
        resultView3 = findViewById(R.id.s3);

        panelType = getString(R.string.panel_rad);
        dokType = getString(R.string.dok_rad);
        celikType = getString(R.string.celik_rad);
        yerdenIsitType = getString(R.string.yerden_isit);
        fanCoilType = getString(R.string.fan_coil);
        konvektorType = getString(R.string.konvektor);
        kcalUnit = "kcal/h";
        wattUnit = "watt";

        // Hidden until calculate() finds the minimum pressure not below the maximum.
        warningView.setVisibility(View.INVISIBLE);
        ImageButton buton = findViewById(R.id.bck);
        buton.setOnClickListener(onClickListener);

        decimalFormat = new DecimalFormat("0.000");
        integerFormat = new DecimalFormat("0");

        // Order matters: the watcher below identifies the count field as index 1 and the pressure
        // field as index 4, and calculate() checks indexes 0 to 4.
        inputFields = new EditText[]{amountField,countField,tempField1,tempField2,pressureField};
        for (final EditText editText : inputFields){
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text or a lone "." is skipped, because Double.valueOf could not parse
                    // it.
                    if (s.length()!=0 && !s.toString().equals(".")) {
                        if (editText == inputFields[1]){
                            // Minimum pressure is 1 + 3(n+1)/10. For example, n = 3 gives 1 +
                            // 12/10 = 2.2.
                            double Pmin = 1 + ((3 * ((Double.valueOf(countField.getText().toString())+1)))/10) ;
                            minPressureView.setText(decimalFormat.format(Pmin));
                        }
                        if (editText ==inputFields[4]){
                            // Maximum pressure is the entered pressure plus 1. For example, 3
                            // gives 4.000.
                            double pmax = Double.valueOf(pressureField.getText().toString())+1;
                            maxPressureView.setText(decimalFormat.format(pmax));
                        }
                        // Runs after the pressure views are refreshed, because calculate() reads
                        // its pressures from them.
                        calculate();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
    @Override
    public  void onBackPressed() {
        finish();
    }
    /**
     * Handles the back image button by closing the activity, the same as onBackPressed.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.bck:
                    finish();
                    break;
            }
        }
    };

    /**
     * Builds a fresh popup of three heater types on each tap. The chosen title becomes the text
     * that calculate() compares to pick typeFactor.
     */
    public void yakittipi(View view) {
        PopupMenu popupMenu = new PopupMenu(this,view);
        popupMenu.getMenu().add(panelType);
        popupMenu.getMenu().add(dokType);
        popupMenu.getMenu().add(celikType);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                heaterTypeView.setText(item.getTitle().toString());
                calculate();
                return true;
            }
        });
    }
    /**
     * Offers kcal/h or watt and converts the typed load only when the unit actually changes.
     */
    public void birimsec_tank(View view) {
        PopupMenu popupMenu = new PopupMenu(this,view);
        popupMenu.getMenu().add(kcalUnit);
        popupMenu.getMenu().add(wattUnit);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (!amountField.getText().toString().equals(".") && amountField.getText().toString().length()>0) {
                    if (item.toString().equals(kcalUnit) && unitView.getText().toString().equals(wattUnit)) {
                        // Watt to kcal/h uses the factor 0.86042065, rounded to a whole number.
                        // For example, 1000 W becomes 860.
                        Double kcal = Double.valueOf(amountField.getText().toString())*0.86042065;
                        // setText fires the field's watcher, which calls calculate() while the old
                        // unit is still shown; the call after the unit label changes below gives
                        // the final result.
                        amountField.setText(integerFormat.format(kcal));
                    }
                    if (item.toString().equals(wattUnit) && unitView.getText().toString().equals(kcalUnit)) {
                        // kcal/h to watt divides by the same factor. For example, 860 becomes 1000
                        // (999.51 rounded).
                        Double watt = Double.valueOf(amountField.getText().toString())/0.86042065;
                        amountField.setText(integerFormat.format(watt));
                    }
                }
                unitView.setText(item.getTitle().toString());
                calculate();
                return true;
            }
        });
    }

    public void calculate() {
        // Proceeds only when all five fields are non-empty and not ".", and a heater type other
        // than the placeholder is shown. Otherwise earlier results stay on screen.
        if (!inputFields[0].getText().toString().equals(".") && !inputFields[1].getText().toString().equals(".") && !inputFields[2].getText().toString().equals(".") && !inputFields[3].getText().toString().equals(".") && !inputFields[4].getText().toString().equals(".") && !heaterTypeView.getText().toString().equals(getString(R.string.seciniz)) && inputFields[0].getText().toString().length() > 0 && inputFields[1].getText().toString().length() > 0 && inputFields[2].getText().toString().length() > 0 && inputFields[3].getText().toString().length() > 0 && inputFields[4].getText().toString().length() > 0) {
            // The pressure views were written with DecimalFormat, which may use a comma as the
            // decimal separator in some locales. The comma is turned back into a dot so
            // Double.valueOf can parse it.
            double pressureMin = Double.valueOf(minPressureView.getText().toString().replace(",","."));
            double pressureMax = Double.valueOf(maxPressureView.getText().toString().replace(",","."));
            // The tank formula divides by 1 - Pmin/Pmax, which is only positive when Pmin < Pmax.
            // Otherwise the else branch flags the pressure field and zeroes the results.
            if (pressureMin < pressureMax){
                warningView.setVisibility(View.INVISIBLE);
                pressureField.setTextColor(ContextCompat.getColor(context, R.color.black));
                if (heaterTypeView.getText().toString().equals(panelType)){
                    typeFactor = 9.7;
                }
                if (heaterTypeView.getText().toString().equals(dokType)){
                    typeFactor = 14;
                }
                if (heaterTypeView.getText().toString().equals(celikType)){
                    typeFactor = 14;
                }
                if (heaterTypeView.getText().toString().equals(yerdenIsitType)){
                    typeFactor = 21.5;
                }
                if (heaterTypeView.getText().toString().equals(fanCoilType)){
                    typeFactor = 8;
                }
                if (heaterTypeView.getText().toString().equals(konvektorType)){
                    typeFactor = 6;
                }
                // If the unit label matches neither unit string, amountValue keeps its previous
                // value.
                if (unitView.getText().toString().equals(kcalUnit)){
                    amountValue = Double.valueOf(amountField.getText().toString());
                }
                if (unitView.getText().toString().equals(wattUnit)){
                    amountValue = Double.valueOf(amountField.getText().toString())*0.86042065;
                }
                double t1 = Double.valueOf(tempField1.getText().toString());
                double t2 = Double.valueOf(tempField2.getText().toString());

                // Brackets are 10 wide below 40 and 5 wide from 40 to 100, with open ends below 10
                // and from 100. They do not overlap, so the order of these tests does not matter.
                // For example, t1 = 70 falls in [70,75) and gives 0.02270.
                if (t1 < 10) {
                    coefficient1 = 0.00013;
                }
                if (t1 >= 40 && t1 < 50) {
                    coefficient1 = 0.00782;
                }
                if (t1 >= 65 && t1 < 70) {
                    coefficient1 = 0.01980;
                }
                if (t1 >= 85 && t1 < 90) {
                    coefficient1 = 0.03240;
                }
                if (t1 >= 10 && t1 < 20) {
                    coefficient1 = 0.00027;
                }
                if (t1 >= 50 && t1 < 55) {
                    coefficient1 = 0.01210;
                }
                if (t1 >= 70 && t1 < 75) {
                    coefficient1 = 0.02270;
                }
                if (t1 >= 90 && t1 < 95) {
                    coefficient1 = 0.03590;
                }
                if (t1 >= 20 && t1 < 30) {
                    coefficient1 = 0.00177;
                }
                if (t1 >= 55 && t1 < 60) {
                    coefficient1 = 0.01450;
                }
                if (t1 >= 75 && t1 < 80) {
                    coefficient1 = 0.02580;
                }
                if (t1 >= 95 && t1 < 100) {
                    coefficient1 = 0.03960;
                }
                if (t1 >= 30 && t1 < 40) {
                    coefficient1 = 0.00435;
                }
                if (t1 >= 60 && t1 < 65) {
                    coefficient1 = 0.01710;
                }
                if (t1 >= 80 && t1 < 85) {
                    coefficient1 = 0.02900;
                }
                if (t1 >= 100) {
                    coefficient1 = 0.04340;
                }

                // Same bracket table applied to t2. For example, t2 = 90 gives 0.03590.
                if (t2 < 10) {
                    coefficient2 = 0.00013;
                }
                if (t2 >= 40 && t2 < 50) {
                    coefficient2 = 0.00782;
                }
                if (t2 >= 65 && t2 < 70) {
                    coefficient2 = 0.01980;
                }
                if (t2 >= 85 && t2 < 90) {
                    coefficient2 = 0.03240;
                }
                if (t2 >= 10 && t2 < 20) {
                    coefficient2 = 0.00027;
                }
                if (t2 >= 50 && t2 < 55) {
                    coefficient2 = 0.01210;
                }
                if (t2 >= 70 && t2 < 75) {
                    coefficient2 = 0.02270;
                }
                if (t2 >= 90 && t2 < 95) {
                    coefficient2 = 0.03590;
                }
                if (t2 >= 20 && t2 < 30) {
                    coefficient2 = 0.00177;
                }
                if (t2 >= 55 && t2 < 60) {
                    coefficient2 = 0.01450;
                }
                if (t2 >= 75 && t2 < 80) {
                    coefficient2 = 0.02580;
                }
                if (t2 >= 95 && t2 < 100) {
                    coefficient2 = 0.03960;
                }
                if (t2 >= 30 && t2 < 40) {
                    coefficient2 = 0.00435;
                }
                if (t2 >= 60 && t2 < 65) {
                    coefficient2 = 0.01710;
                }
                if (t2 >= 80 && t2 < 85) {
                    coefficient2 = 0.02900;
                }
                if (t2 >= 100) {
                    coefficient2 = 0.04340;
                }
                // The difference of the two coefficients. With the examples above, 0.03590 -
                // 0.02270 = 0.0132.
                double V = coefficient2 - coefficient1;
                // For example, 20000 kcal/h with the panel factor 9.7 gives 20000 × 9.7 / 1000 =
                // 194.
                double Vnet = (amountValue * typeFactor) / 1000;
                // Adds 10 percent, so 194 becomes 213.4, shown as the first result.
                double Tang = Vnet + Vnet / 10;
                // For example, 0.0132 × 213.4 = 2.81688, shown as the second result.
                double ReqVolume = V * Tang;
                // Divides by 1 - Pmin/Pmax. With Pmin 2.2 and Pmax 4 that is 0.45, so 2.81688 /
                // 0.45 ≈ 6.260 is shown as the third result.
                double VEXPtank = ReqVolume / (1 - (pressureMin / pressureMax));
                resultView1.setText(decimalFormat.format(Tang) + getString(R.string.litre));
                resultView2.setText(decimalFormat.format(ReqVolume) + getString(R.string.litre));
                resultView3.setText(decimalFormat.format(VEXPtank) + "" + getString(R.string.litre));
            } else {
                // Colours the pressure field as unsuitable; the success branch restores black.
                pressureField.setTextColor(ContextCompat.getColor(context, R.color.uygun_degil));
                warningView.setVisibility(View.VISIBLE);
                resultView1.setText(decimalFormat.format(0) + getString(R.string.litre));
                resultView2.setText(decimalFormat.format(0) + getString(R.string.litre));
                resultView3.setText(decimalFormat.format(0) + "" + getString(R.string.litre));
            }
        }
    }

    /**
     * Opens the BirimCevirici activity on top of this one.
     */
    public void birimcevirici(View view) {
        Intent birimcevirici = new Intent(kapalitank.this, BirimCevirici.class);
        startActivity(birimcevirici);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the activity is torn down.
        Runtime.getRuntime().gc();
    }
}
