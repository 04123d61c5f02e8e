/*
 * Sizes a pipe from a flow, a velocity, a density and a fourth, pressure-named input, and updates
 * the result views as the user types. Every edit to any of the four inputs calls
 * calculateDiameter, which recomputes from the current texts. The first three inputs give the kg/h
 * line. The fourth is also needed for the area, the two diameters and the three lengths.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class Dengekabi extends androidx.appcompat.app.AppCompatActivity {


    /**
     * format2 is used only for the kg/h line; format0 is used for all the mm and cm sizes.
     */
    private DecimalFormat format2;
    private DecimalFormat format0;
    private TextView flowView;
    private TextView areaView;
    private TextView diameterView;
    private TextView outerDiameterView;
    private TextView shortLengthView;
    private TextView midLengthView;
    private TextView largeLengthView;
    private EditText flowInput;
    private EditText velocityInput;
    private EditText densityInput;
    private EditText pressureInput;
    final Context hostContext = this;



    @Override
    public void onBackPressed() {
        Dengekabi.this.finish();
            }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proje_dengekabi);

        flowInput = findViewById(R.id.p1);
        velocityInput = findViewById(R.id.p2);
        densityInput = findViewById(R.id.p3);
        pressureInput = findViewById(R.id.p4);
        flowView = findViewById(R.id.s1);
        areaView = findViewById(R.id.s2);
        diameterView = findViewById(R.id.s3);
        outerDiameterView = findViewById(R.id.s4);
        shortLengthView = findViewById(R.id.s5);
        midLengthView = findViewById(R.id.s6);
        largeLengthView = findViewById(R.id.s7);
        format2 = new DecimalFormat("0.00");
        format0 = new DecimalFormat("0");

        ImageButton backButton=findViewById(R.id.bck);


        EditText[] fields = {flowInput, velocityInput, densityInput, pressureInput};
        for (EditText field : fields) {
            field.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Empty text skips recalculation, so clearing an input leaves the earlier
                    // results displayed.
                    if (s.length() == 0) {
                        // Buraya bir şey eklemeye gerek yok
                    } else
                        calculateDiameter();
                }
            });
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bck:
                        Dengekabi.this.finish();
                        break;
                }
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    public void calculateDiameter() {
        // Lone "." entries are skipped so Double.valueOf never sees a bare decimal point, and all
        // three first inputs must be non-empty before anything is shown.
        if (!flowInput.getText().toString().equals(".")
                && !velocityInput.getText().toString().equals(".")
                && !densityInput.getText().toString().equals(".")) {
            if (flowInput.getText().toString().length() > 0
                    && velocityInput.getText().toString().length() > 0 && densityInput
                    .getText().toString().length() > 0) {

                double x1 = (Double.valueOf(flowInput.getText()
                        .toString()));
                double x2 = (Double.valueOf(velocityInput.getText()
                        .toString()));
                double x3 = (Double.valueOf(densityInput.getText()
                        .toString()));
                // Divides the first input by the product of the other two, e.g. 3600 / (2 × 1.2) =
                // 1500, shown as "1500.00 kg/h"; a zero velocity or density gives infinity rather
                // than an exception, since these are doubles.
                double kgs = x1 / (x2 * x3);


                flowView.setText(format2.format(kgs) + " kg/h");
                // The sizes below need the fourth input as well
                if (!pressureInput.getText().toString().equals(".") && pressureInput.getText().toString().length() > 0) {
                    double pressure = (Double.valueOf(pressureInput
                            .getText().toString()));
                    // Continuing the example with a fourth input of 10: 1500 × 1000 / 10 = 150000,
                    // shown unrounded as "150000 mm²".
                    double volume = kgs * 1000 / pressure;
                    double divideThousand = volume;
                    double areaFormula = divideThousand / 0.785;
                    // 150000 / 0.785 ≈ 191083, whose square root is about 437.13; dividing again
                    // by the fourth input gives 43.71, shown as "44 mm".
                    double result = Math.sqrt(areaFormula);
                    double result1 = result / pressure;
                    // 2.25 × 43.71 ≈ 98.35, shown as "98 mm"; the three lengths below take 3.5, 4
                    // and 5 times this and divide by 10, giving 34, 39 and 49 cm.
                    double diameter = 2.25 * result1;

                    // format0 rounds to whole numbers with DecimalFormat's default half-even
                    // rounding, so any size below 0.5 displays as 0.
                    areaView.setText(format0.format(divideThousand)
                            + " mm²");
                    diameterView.setText(format0.format(result1) + " mm");
                    outerDiameterView.setText(format0.format(diameter)
                            + " mm");
                    shortLengthView.setText(format0
                            .format((3.5 * diameter) / 10) + " cm");
                    midLengthView.setText(format0
                            .format((4 * diameter) / 10) + " cm");
                    largeLengthView
                            .setText(format0.format((5 * diameter) / 10)
                                    + " cm");
                }
            }

        }
    }

    public void birimcevirici(View v) {
        startActivity(new Intent(Dengekabi.this, BirimCevirici.class));
    }
}
