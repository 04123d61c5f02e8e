/*
 * Shows a velocity passed in through the Intent and refills five count fields and hInput from
 * static values in hat2_q_buyuk31, then gives the close button to ActivityClickListener. The input
 * views are kept in static fields, so other code can reach them through the class once onCreate
 * has assigned them. Until then they are null.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import unnamed.ActivityClickListener;
import unnamed.BaseActivity;

public class Adetgir extends BaseActivity {
    public final Adetgir self = this;

    public EditText[] inputFields;
    public static EditText reductionInput;
    public static EditText directionInput;
    public static EditText teInput;
    public static EditText hacInput;
    public static EditText vanaInput;
    public static EditText hInput;
    public TextView velocityLabel;

    public double velocity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adet_gir);

        Intent intent = getIntent();
        if (intent != null) {
            // If the Velocity extra is missing, the value falls back to 0.0, and the label then
            // shows "0.0".
            velocity = intent.getDoubleExtra("Velocity", 0.0d);
        }

        velocityLabel = findViewById(R.id.w1);
        velocityLabel.setText(String.valueOf(velocity));

        reductionInput = findViewById(R.id.editTextRed1);
        directionInput = findViewById(R.id.editTextDir1);
        teInput = findViewById(R.id.editTextTe);
        hacInput = findViewById(R.id.editTextHac);
        vanaInput = findViewById(R.id.editTextVana);
        hInput = findViewById(R.id.H);

        // The restore loop below writes fittingCounts[i] into inputFields[i], so this order
        // (reduction, direction, te, hac, vana) must match the index order of fittingCounts. That
        // array must hold at least five entries.
        inputFields = new EditText[]{reductionInput, directionInput, teInput, hacInput, vanaInput};

        // Restore previously entered counts; negative values leave the field untouched
        for (int i = 0; i < inputFields.length; i++) {
            // A count of 0 clears the box instead of showing "0". A count of 4 shows "4".
            int value = hat2_q_buyuk31.fittingCounts[i];
            if (value == 0) {
                inputFields[i].setText("");
            } else if (value > 0) {
                inputFields[i].setText(String.valueOf(value));
            }
        }

        double hValue = hat2_q_buyuk31.hValue;
        // A nonzero hValue such as 2.5 is shown as "2.5". The check after this clears the field
        // when the value is zero.
        if (hValue != 0) {
            hInput.setText(String.valueOf(hValue));
        }
        if (hat2_q_buyuk31.hValue == 0) {
            hInput.setText("");
        }
        Button hesaplakapat = findViewById(R.id.hesaplakapat);
        // ActivityClickListener is shared with Havalandirma, which builds it with selector 1.
        // Selector 0 marks this screen.
        hesaplakapat.setOnClickListener(new ActivityClickListener(this, 0));
    }
}
