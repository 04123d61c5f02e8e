/*
 * Runs three separate pressure-vessel calculators on one screen, and each recomputes its result as
 * the user types. onCreate binds the input fields and result labels, then attaches a TextWatcher
 * to every input of each group. A watcher reads all inputs of its group and writes a result,
 * formatted to four decimals, only when each input is filled in. The diameter field belongs to
 * both the volume group and the thickness group, so editing it refreshes both results. The only
 * state besides the bound views is the shared formatter.
 */
package com.bratelix.onur.Asistanim.Uretim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class BasincliKap extends AppCompatActivity {


    /**
     * Output labels: each is written only by its own group's watchers, and it keeps its last value
     * when an input is emptied, because the guards below then skip the update.
     */
    private TextView volumeText, firstResultText, secondResultText, areaText;

    /**
     * Inputs form three groups: diameter, height, wallThickness and depth give the volume;
     * diameter, pitch, width, length and factor give the two thicknesses; sideA, sideB and sideC
     * give the area.
     */
    private EditText diameter,height, wallThickness, depth,pitch,width,length,factor,sideA,sideB,sideC;
 /**
  * Shared by all three results; the pattern "0.0000" always prints four decimals and at least one
  * integer digit, using the decimal separator of the default locale.
  */
 private DecimalFormat decimalFormat;

    /**
     * Starts the BirimCevirici activity on top of this one; the View argument is not read.
     */
    public void birimcevirici(View v) {
        Intent intent = new Intent(BasincliKap.this, BirimCevirici.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of calling the default back handling.
        finish();
    }

    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, or each lookup below returns null.
        setContentView(R.layout.basincli_kap);
        // Field names do not follow the view ids (diameter is D, depth is r, sideA is RD and so
        // on), so check the id when editing the layout.
        diameter = findViewById(R.id.D);
        height = findViewById(R.id.L);
        wallThickness = findViewById(R.id.L1);
        depth = findViewById(R.id.r);
         pitch=findViewById(R.id.P);
         width=findViewById(R.id.K);
         length=findViewById(R.id.V);
         factor=findViewById(R.id.S);
         sideA=findViewById(R.id.RD);
         sideB=findViewById(R.id.RL);
         sideC=findViewById(R.id.Rn);



        volumeText = findViewById(R.id.s1);
        firstResultText = findViewById(R.id.s2);
         secondResultText = findViewById(R.id.s3);
         areaText = findViewById(R.id.s4);
        decimalFormat = new DecimalFormat("0.0000");


            // Each of the four volume inputs gets its own watcher with the same body, so a change
            // to any one of them recomputes the volume from all four.
            final EditText[] CevapKutusu = {diameter,height,wallThickness, depth};
            int i;
            for (i = 0; i < 4; ++i) {
                CevapKutusu[i].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // s holds only the text of the field just edited; an empty edit, such as
                        // deleting the last digit, skips the update and leaves the old volume on
                        // screen.
                        if (s.length() != 0) {
                            // Continues only when every input is non-empty and is not a lone "."
                            // of the kind that appears while a decimal is being typed; if any
                            // input fails this test, the label stays unchanged.
                            if (!diameter.getText().toString().equals(".")  && !height.getText().toString().equals(".") && !wallThickness.getText().toString().equals(".") && !depth.getText().toString().equals(".") && diameter.getText().toString().length() > 0 && height.getText().toString().length() > 0  && wallThickness.getText().toString().length() > 0 && depth.getText().toString().length() > 0) {
                                double dd = Double.valueOf(diameter.getText().toString());
                                double hh = Double.valueOf(height.getText().toString());
                                double ww = Double.valueOf(wallThickness.getText().toString());
                                double xx = Double.valueOf(depth.getText().toString());

                                // Cylindrical shell volume plus two dished heads
                                double yeni = Math.pow(dd/1000,2) * 0.785 * hh+Math.pow(ww,2) * 6.28 * (xx-ww/3);

                                // Only diameter is divided by 1000 before squaring; the other
                                // three inputs are used as typed. Example: diameter 1000, height
                                // 2, wallThickness 0.5 and depth 1 give 1*0.785*2 = 1.57, plus
                                // 0.25*6.28*(1 - 0.1667) = 1.3083, shown as "2.8783 m³".
                                volumeText.setText(decimalFormat.format(yeni) + " m\u00b3");

                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                });
            }

        // diameter is also in the volume group, so it now carries watchers from both groups, and
        // one edit to it updates the volume and both thicknesses.
        final EditText[] prand = {diameter,pitch, width, length, factor};
        int j;
        for (j = 0; j < 5; ++j) {
            prand[j].addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() != 0) {
                        // Same guard as for the volume, applied to all five inputs of this group.
                        if (!diameter.getText().toString().equals(".")  && !pitch.getText().toString().equals(".") && !width.getText().toString().equals(".") && !length.getText().toString().equals(".") && !factor.getText().toString().equals(".") && diameter.getText().toString().length() > 0 && pitch.getText().toString().length() > 0  && width.getText().toString().length() > 0 && length.getText().toString().length() > 0 && factor.getText().toString().length() > 0) {
                            double dd = Double.valueOf(diameter.getText().toString());
                            double pp = Double.valueOf(pitch.getText().toString());
                            double wi = Double.valueOf(width.getText().toString());
                            double le = Double.valueOf(length.getText().toString());
                            double fa = Double.valueOf(factor.getText().toString());

                            // Required thicknesses in mm, each with a 2 mm allowance
                            double yenii = (dd * pp)/ (200.0 * wi*le/fa+pp)+2;
                            // The first thickness divides by 200*width*length/factor + pitch; the
                            // second has a factor of 3 on top and divides by
                            // 400*width*length/factor. Both add 2 mm. Example: diameter 1000,
                            // pitch 10, width 1, length 150 and factor 1.5 give 10000/20010 + 2 =
                            // "2.4998 mm" and 30000/40000 + 2 = "2.7500 mm".
                            double yeniii =  dd * pp * 3/ (wi * 400.0 *le/fa)+2;
                            firstResultText.setText(decimalFormat.format(yenii) + " mm");
                           secondResultText.setText(decimalFormat.format(yeniii) + " mm");

                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
        }

        // Third group, separate from the other two; only sideA, sideB and sideC trigger the area.
        final EditText[] kapak = { sideA, sideB,sideC};
        int m;
        for (m = 0; m < 3; ++m) {
            kapak[m].addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() != 0) {
                        if (!sideA.getText().toString().equals(".")  && !sideB.getText().toString().equals(".") && !sideC.getText().toString().equals(".") && sideA.getText().toString().length() > 0 && sideB.getText().toString().length() > 0  && sideC.getText().toString().length() > 0 ) {
                            double sA = Double.valueOf(sideA.getText().toString());
                            double sB = Double.valueOf(sideB.getText().toString());
                            double sC = Double.valueOf(sideC.getText().toString());


                            // Surface area in m² from millimetre inputs
                            double yenii = sA * 3.14 * sB * sC/(1E06) ;


                            // 3.14 approximates pi, and dividing by 1E06 turns the mm² product
                            // into m². Example: sideA 1, sideB 1000 and sideC 500 give
                            // 3.14*500000/1E06 = 1.57, shown as "1.5700 m²".
                            areaText.setText(decimalFormat.format(yenii) + " m\u00b2");


                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
        }





        ImageButton btn_back=findViewById(R.id.back);

        // The on-screen back button finishes the activity, the same as the back key.
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }






    @Override
    public void onDestroy() {
        super.onDestroy();

        // gc() only asks the runtime for a collection; the JVM decides whether and when one runs.
        Runtime.getRuntime().gc();
    }



}
