/*
 * Sets up a screen of eleven numeric inputs and four result views, then attaches text-change
 * watchers in three groups. Each watcher is built with this activity and a mode number of 0, 1 or
 * 2. No calculation happens here: the fields and the formatter are public, and the activity itself
 * is handed to every watcher. A button handler opens the unit converter screen.
 */
package com.obtatro.uretim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.text.DecimalFormat;

import unnamed.BaseActivity;
import unnamed.BasincliKapWatcher;

public class BasincliKap extends BaseActivity {

    public TextView resultView1, resultView2, resultView3, resultView4;
    public EditText inputD, inputL, inputL1, inputR, inputP, inputK, inputV, inputS, inputRD, inputRL, inputRn;
    public DecimalFormat decimalFormat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basincli_kap);

        inputD = findViewById(R.id.D);
        inputL = findViewById(R.id.L);
        inputL1 = findViewById(R.id.L1);
        inputR = findViewById(R.id.r);
        inputP = findViewById(R.id.P);
        inputK = findViewById(R.id.K);
        inputV = findViewById(R.id.V);
        inputS = findViewById(R.id.S);
        inputRD = findViewById(R.id.RD);
        inputRL = findViewById(R.id.RL);
        inputRn = findViewById(R.id.Rn);

        resultView1 = findViewById(R.id.s1);
        resultView2 = findViewById(R.id.s2);
        resultView3 = findViewById(R.id.s3);
        resultView4 = findViewById(R.id.s4);

        // The pattern always prints exactly four decimals, so 2.5 becomes 2.5000.
        decimalFormat = new  DecimalFormat("0.0000");
        EditText[] inputs_4 = {inputD, inputL, inputL1, inputR};
        // inputD sits in both the first and the second group, so editing it fires both a mode 0
        // and a mode 1 watcher.
        EditText[] inputs_5 = {inputD, inputP, inputK, inputV, inputS};
        EditText[] inputs_3 = {inputRD, inputRL, inputRn};

        // the watcher's mode selects which group of inputs it recalculates
        for(int i = 0; i < 4; i++) {
            // Each loop bound is fixed at its array's size, so adding a field to a group means
            // changing the bound as well.
            inputs_4[i].addTextChangedListener(new BasincliKapWatcher(this, 0));
        }

        for(int i = 0; i < 5; i++) {
            inputs_5[i].addTextChangedListener(new BasincliKapWatcher(this, 1));
        }

        for(int i = 0; i < 3; i++) {
            inputs_3[i].addTextChangedListener(new BasincliKapWatcher(this, 2));
        }
    }

    public void birimcevirici(View view) {
        Intent i = new Intent(BasincliKap.this, BirimCevirici.class);
        startActivity(i);
    }
}
