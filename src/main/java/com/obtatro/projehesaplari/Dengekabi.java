/*
 * Sets up a screen with four numeric inputs and seven result labels, plus a button method that
 * opens the unit converter. Each input gets its own CalculationTextWatcher built with selector 4
 * and this activity. No arithmetic happens in this class. The fields and formats are public, so
 * they can be reached through the activity instance.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.text.DecimalFormat;

import unnamed.BaseActivity;
import unnamed.CalculationTextWatcher;

public class Dengekabi extends BaseActivity {
    public EditText inputField1;
    public EditText inputField2;
    public EditText inputField3;
    public EditText inputField4;

    public TextView resultLabel1;
    public TextView resultLabel2;
    public TextView resultLabel3;
    public TextView resultLabel4;
    public TextView resultLabel5;
    public TextView resultLabel6;
    public TextView resultLabel7;

    public DecimalFormat twoDecimalFormat;
    public DecimalFormat integerFormat;

    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proje_dengekabi);

        inputField1 = findViewById(R.id.p1);
        inputField2 = findViewById(R.id.p2);
        inputField3 = findViewById(R.id.p3);
        inputField4 = findViewById(R.id.p4);

        resultLabel1 = findViewById(R.id.s1);
        resultLabel2 = findViewById(R.id.s2);
        resultLabel3 = findViewById(R.id.s3);
        resultLabel4 = findViewById(R.id.s4);
        resultLabel5 = findViewById(R.id.s5);
        resultLabel6 = findViewById(R.id.s6);
        resultLabel7 = findViewById(R.id.s7);

        // "0.00" rounds to two decimals and "0" to a whole number, so 3.14159 shows as "3.14" and
        // 7.6 shows as "8".
        twoDecimalFormat = new DecimalFormat("0.00");
        integerFormat = new DecimalFormat("0");

        EditText[] editTextArray = new EditText[]{inputField1, inputField2, inputField3, inputField4};
        // The bound 4 is written separately from the array size. Adding a fifth input means
        // changing both the array and the loop bound.
        for (int i = 0; i < 4; i++) {
            editTextArray[i].addTextChangedListener(new CalculationTextWatcher(4, this));
        }
    }
}
