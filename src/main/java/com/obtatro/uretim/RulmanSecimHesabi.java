/*
 * Computes bearing life from an equivalent load P and a dynamic load C as (C/P) raised to
 * bearingExponent, in millions of revolutions, and a speed turns that life into hours. The five
 * load fields feed BearingLoadWatcher instances keyed by their index, while P, C and speed feed
 * BearingLifeWatcher in modes 0 and 1. revolutions is shared state: calculateRevolutions stores it
 * and then calls calculateHours, which does nothing until it is positive. bearingExponent is not
 * assigned in this class and keeps its default of 0.0 until other code sets it. With 0.0, every
 * ratio yields 1.
 */
package com.obtatro.uretim;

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
import unnamed.BearingLifeWatcher;
import unnamed.BearingLoadWatcher;
import unnamed.EditTextUtils;
import unnamed.MenuClickListener;

public class RulmanSecimHesabi extends BaseActivity {

    public EditText inputFirst,inputSecond,inputThird,inputFourth,inputFifthDisabled,inputEquivalentLoad,inputDynamicLoad,inputSpeed;
    public TextView resultView1,resultRevolutions,resultHours, bearingTypeView;
    public DecimalFormat revolutionsFormat;
    public DecimalFormat hoursFormat;
    public double bearingExponent;
    /**
     * Holds the life in millions of revolutions from the last successful calculation. Its initial
     * 0.0 keeps calculateHours from showing anything before then.
     */
    public double revolutions;
    public String machineBearingLabel;
    public String knownBearingLabel;
    public final RulmanSecimHesabi self = this;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uretim_rulmansecimhesabi);

        inputFirst = findViewById(R.id.fr);
        inputSecond = findViewById(R.id.fa);
        inputThird = findViewById(R.id.e);
        inputFourth = findViewById(R.id.x);
        inputFifthDisabled = findViewById(R.id.y);
        bearingTypeView = findViewById(R.id.rt);

        // The user cannot edit the fifth field, yet it still receives a watcher below, and that
        // watcher fires on programmatic text changes.
        inputFifthDisabled.setEnabled(false);

        resultView1 = findViewById(R.id.s1);
        resultRevolutions = findViewById(R.id.s2);
        resultHours = findViewById(R.id.s3);

        inputEquivalentLoad = findViewById(R.id.p);
        inputDynamicLoad = findViewById(R.id.c);
        inputSpeed = findViewById(R.id.d);

        knownBearingLabel = getString(R.string.bil_rul);
        machineBearingLabel = getString(R.string.mak_rulman);

        revolutionsFormat = new DecimalFormat("0.0000");
        // Hours are shown rounded to whole numbers.
        hoursFormat = new DecimalFormat("0");

        EditText[] topFields = {inputFirst, inputSecond, inputThird, inputFourth, inputFifthDisabled};
        EditText[] bottomFields = {inputEquivalentLoad, inputDynamicLoad};

        // each load field gets a watcher keyed by its own index
        for (int i = 0; i < 5; ++i) {
            topFields[i].addTextChangedListener(new BearingLoadWatcher(this, i));
        }

        for (int i = 0; i < 2; ++i) {
            bottomFields[i].addTextChangedListener(new BearingLifeWatcher(this, 0));
        }

        inputSpeed.addTextChangedListener(new BearingLifeWatcher(this, 1));

    }

    public final void calculateRevolutions() {
        // Runs only when P and C both hold something other than empty text or a lone dot, and the
        // shown bearing type is not the seciniz placeholder.
        if (!EditTextUtils.textEquals(inputEquivalentLoad, ".") &&
                !EditTextUtils.textEquals(inputEquivalentLoad, "") &&
                !EditTextUtils.textEquals(inputDynamicLoad, ".") &&
                !EditTextUtils.textEquals(inputDynamicLoad, "") &&
                !bearingTypeView.getText().toString().equals(self.getString(R.string.seciniz))) {
            double p =  EditTextUtils.toDouble(inputEquivalentLoad),
                    w = Double.parseDouble(inputDynamicLoad.getText().toString()) / p;
            // For example, C = 20 and P = 5 give w = 4, and an exponent of 3 then gives 64 million
            // revolutions.
            revolutions = Math.pow(w, bearingExponent);
            resultRevolutions.setText(revolutionsFormat.format(revolutions) + " " +
                    this.getString(R.string.milyondevir) + "\n\n" +
                    revolutionsFormat.format(revolutions * 1000000) + " " +
                    this.getString(R.string.devir2));
            calculateHours();
        }
    }

    public final void calculateHours() {
        if (!EditTextUtils.textEquals(inputSpeed, ".") && !EditTextUtils.textEquals(inputSpeed, "") && revolutions > 0.0) {
            double n = EditTextUtils.toDouble(inputSpeed);
            // Millions are converted to revolutions and divided by 60 times the speed, so 64
            // million at n = 1000 gives about 1066.67, shown as 1067.
            double xyz = revolutions * Math.pow(10.0, 6.0) / 60.0 / n;
            resultHours.setText(hoursFormat.format(xyz) + " " + this.getString(R.string.saat));
        }
    }

    public void rulman_tipi_sec(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add(knownBearingLabel);
        popupMenu.getMenu().add(machineBearingLabel);
        popupMenu.show();
        // Item clicks are handled by a MenuClickListener in mode 7.
        popupMenu.setOnMenuItemClickListener(new MenuClickListener(this, 7));
    }

    public void birimcevirici(View view) {
        Intent i = new Intent(RulmanSecimHesabi.this, BirimCevirici.class);
        this.startActivity(i);
    }
}
