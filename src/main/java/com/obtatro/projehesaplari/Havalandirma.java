/*
 * Hosts four inputs and six result labels. A HavalandirmaTextWatcher with selectors 0 to 3 is
 * attached to each input, and an ActivityClickListener with selector 1 to the sec1 button. Some
 * views, valueArray and currentValue are static, so other screens such as Adetgir2, which reads
 * valueArray, reach them through the class. Each onCreate resets valueArray to six zeros and
 * currentValue to 0.0, which discards values entered before.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import unnamed.ActivityClickListener;
import unnamed.BaseActivity;
import unnamed.HavalandirmaTextWatcher;

public class Havalandirma extends BaseActivity {
    public final Havalandirma self = this;

    public static TextView resultLabel2;
    public static TextView resultLabel3;
    public static EditText volumeInput;
    public static EditText lengthInput;

    public EditText inputField1;
    public EditText inputField2;

    public TextView resultLabel1;
    public TextView resultLabel4;
    public TextView resultLabel5;
    public TextView resultLabel6;

    /**
     * Six slots, indexed in the same order as Adetgir2's inputFields (dirsek, dar, gen, sap, ayr,
     * dam).
     */
    public static Integer[] valueArray;
    public static double currentValue;

    public String unitLabel;
    public String timeLabel;

    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.havalandirma);

        unitLabel = getString(R.string.mmss_m);
        timeLabel = getString(R.string.mmss);
        currentValue = 0.0d;
        volumeInput = findViewById(R.id.V1);
        lengthInput = findViewById(R.id.L1);
        inputField1 = findViewById(R.id.Q1);
        inputField1.requestFocus();
        inputField2 = findViewById(R.id.A1);

        resultLabel1 = findViewById(R.id.s1);
        resultLabel2 = findViewById(R.id.s2);
        resultLabel3 = findViewById(R.id.s3);
        resultLabel4 = findViewById(R.id.s4);
        resultLabel5 = findViewById(R.id.s5);
        resultLabel6 = findViewById(R.id.s6);

        // Every entry must stay non-null, because Adetgir2 unboxes each one with intValue().
        valueArray = new Integer[]{0, 0, 0, 0, 0, 0};

        Button secButton = findViewById(R.id.sec1);

        inputField1.addTextChangedListener(new HavalandirmaTextWatcher(this, 0));
        inputField2.addTextChangedListener(new HavalandirmaTextWatcher(this, 1));
        lengthInput.addTextChangedListener(new HavalandirmaTextWatcher(this, 2));
        volumeInput.addTextChangedListener(new HavalandirmaTextWatcher(this, 3));
        secButton.setOnClickListener(new ActivityClickListener(this, 1));
    }

    /**
     * A recreated instance can reassign these static fields before the old instance's onDestroy
     * runs. Comparing each field with this activity's own views keeps the newer references in
     * place and clears only views this destroyed screen owns.
     */
    @Override
    public void onDestroy() {
        // Drop the shared view references only if they still belong to this screen.
        if (resultLabel2 == findViewById(R.id.s2)) resultLabel2 = null;
        if (resultLabel3 == findViewById(R.id.s3)) resultLabel3 = null;
        if (volumeInput == findViewById(R.id.V1)) volumeInput = null;
        if (lengthInput == findViewById(R.id.L1)) lengthInput = null;
        super.onDestroy();
    }
}
