/*
 * Computes ventilation duct figures live as the user types flow, velocity, length and equivalent
 * area into four inputs. Each input has a TextWatcher whose onTextChanged re-reads the fields it
 * needs, recomputes with the same formulas, and writes into six result views, so the outputs
 * follow whichever field changed last. The velocity and length inputs, two loss views and the
 * extra-loss coefficient are static; onCreate resets the coefficient and onDestroy clears those
 * statics. The section button only moves on once a length and a friction loss are present.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Havalandirma extends AppCompatActivity {

    final Context context = this;

    private EditText flowInput, equivalentAreaInput;
    /**
     * Static so code outside this instance can reach them; onDestroy nulls them only while they
     * still hold this instance's views.
     */
    public static EditText velocityInput, lengthInput;
    private TextView roundDiameterView, ductDiameterView, equivalentAreaView, flowRateView;
    public static TextView frictionLossView, totalLossView;
    /**
     * Read by every total-loss calculation as pKT = 1.2·V²·coefficient/20; any value stored here
     * after onCreate is used by the next recalculation.
     */
    public static double extraLossCoefficient;
    public static int initialValueOne, initialValueTwo, initialValueThree, initialValueFour, initialValueFive, initialValueSix;
    /**
     * Filled in onCreate with boxed copies of the six static ints as they stand then; later
     * changes to those ints do not reach this array.
     */
    public static Integer[] valueTable;
    /**
     * Unit suffixes read from string resources in onCreate and appended to the friction and total
     * loss texts.
     */
    public String frictionLossUnit, totalLossUnit;

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Public with a single View parameter, the form Android requires for a handler named in a
     * layout onClick attribute.
     */
    public void birimcevirici(View view) {
        Intent intent = new Intent(this, BirimCevirici.class);
        startActivity(intent);
    }

    /**
     * Finishes the activity directly rather than going through the default back handling.
     */
    @Override
    public void onBackPressed(){
        finish();
    }

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.havalandirma);

        frictionLossUnit = getString(R.string.mmss_m);
        totalLossUnit = getString(R.string.mmss);

        // Reset on every creation, so with no later assignment the total loss is just friction
        // loss times length.
        extraLossCoefficient = 0;

        velocityInput = findViewById(R.id.V1);
        lengthInput = findViewById(R.id.L1);
        flowInput = findViewById(R.id.Q1);
        // Starts input on the flow field, since every calculation below needs flow.
        flowInput.requestFocus();
        equivalentAreaInput = findViewById(R.id.A1);
        roundDiameterView = findViewById(R.id.s1);
        frictionLossView = findViewById(R.id.s2);
        totalLossView = findViewById(R.id.s3);
        ductDiameterView = findViewById(R.id.s4);
        equivalentAreaView = findViewById(R.id.s5);
        flowRateView = findViewById(R.id.s6);

        valueTable = new Integer[]{initialValueOne, initialValueTwo, initialValueThree, initialValueFour, initialValueFive, initialValueSix};

        Button sectionButton = findViewById(R.id.sec1);
        ImageButton backButton = findViewById(R.id.bck);

        flowInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs only when the flow text is non-empty and no field holds just a lone decimal
                // point, which Double.valueOf cannot parse.
                if (s.length() != 0 && !flowInput.getText().toString().equals(".") &&
                        !equivalentAreaInput.getText().toString().equals(".") && !velocityInput.getText().toString().equals(".") &&
                        !lengthInput.getText().toString().equals(".")) {

                    if (flowInput.getText().toString().length() > 0) {

                        Double Q = Double.valueOf(flowInput.getText().toString());
                        // Needs only flow, so it updates as soon as flow is typed: Q = 400 gives
                        // 12.6·400^0.4 ≈ 138.4, shown as "138 mm".
                        Double dIB = 12.6 * Math.pow(Q, 0.4);
                        NumberFormat nf = new DecimalFormat("0");
                        ductDiameterView.setText(nf.format(dIB) + " mm");

                    }

                    if (velocityInput.getText().toString().length() > 0) {

                        Double Q = Double.valueOf(flowInput.getText().toString());
                        Double Vi = Double.valueOf(velocityInput.getText().toString());
                        // With Q = 400 and V = 4: dR = 20·√100 = 200; pFR = 142000·400²/200⁵ =
                        // 0.071, shown "0.07"; eFS = 200²/138.4·0.785 ≈ 227.
                        Double dR = 20 * (Math.pow((Q / Vi), 0.5));
                        Double pFR = 142000 * (Math.pow(Q, 2) / (Math.pow(dR, 5)));
                        Double dIB = 12.6 * Math.pow(Q, 0.4);
                        Double eFS = (Math.pow(dR, 2) / dIB) * 0.785;

                        NumberFormat nf = new DecimalFormat("0");
                        roundDiameterView.setText(nf.format(dR) + " mm");
                        NumberFormat nf3 = new DecimalFormat("0.00");
                        frictionLossView.setText(nf3.format(pFR) + frictionLossUnit);
                        equivalentAreaView.setText(nf.format(eFS) + " mm");

                        // Total loss also needs length: with L = 10 and coefficient 0, pT =
                        // 0.071·10 + 0 ≈ 0.71; with coefficient 5, pKT = 1.2·16·5/20 = 4.8 and pT
                        // ≈ 5.51.
                        if (lengthInput.getText().toString().length() > 0) {

                            Double L = Double.valueOf(lengthInput.getText().toString());
                            Double pKT = 1.2 * Vi * Vi * extraLossCoefficient / 20;
                            Double pT = pFR * L + pKT;

                            NumberFormat nf2 = new DecimalFormat("0.00");
                            totalLossView.setText(nf2.format(pT) + totalLossUnit);

                        }
                    }

                    // Divides flow by the entered area, e.g. 400 / 2 gives "200 m³/h"; repeated
                    // here so editing flow also refreshes this result.
                    if (equivalentAreaInput.getText().toString().length() > 0) {

                        Double Qe = Double.valueOf(flowInput.getText().toString());
                        Double Ae = Double.valueOf(equivalentAreaInput.getText().toString());
                        Double Vi = Qe / Ae;

                        NumberFormat nf = new DecimalFormat("0");
                        flowRateView.setText(nf.format(Vi) + " m³/h");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        equivalentAreaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only flow and area enter this result, so velocity and length are not checked.
                if (s.length() != 0 && !flowInput.getText().toString().equals(".") && !equivalentAreaInput.getText().toString().equals(".")) {

                    if ((flowInput.getText().toString().length() > 0) && (equivalentAreaInput.getText().toString().length() > 0)) {

                        Double Qe = Double.valueOf(flowInput.getText().toString());
                        Double Ae = Double.valueOf(equivalentAreaInput.getText().toString());
                        // Same quotient as the flow watcher computes, written to the same view, so
                        // both paths give one result.
                        Double Vi = Qe / Ae;

                        NumberFormat nf = new DecimalFormat("0");
                        flowRateView.setText(nf.format(Vi) + " m³/h");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0 && !flowInput.getText().toString().equals(".") &&
                        !velocityInput.getText().toString().equals(".") && !lengthInput.getText().toString().equals(".")) {

                    // A non-empty friction view means a velocity calculation already ran; dR and
                    // pFR are recomputed from the inputs rather than parsed back from the
                    // formatted text.
                    if ((frictionLossView.getText().toString().length() > 0) && (velocityInput.getText().toString().length() > 0) &&
                            (flowInput.getText().toString().length() > 0) && (lengthInput.getText().toString().length() > 0)) {

                        Double Q = Double.valueOf(flowInput.getText().toString());
                        Double Vi = Double.valueOf(velocityInput.getText().toString());
                        Double dR = 20 * ((Math.pow(Q / Vi, 0.5)));
                        Double pFR = (Math.pow(Q, 2) / Math.pow(dR, 5)) * 142000;

                        Double L = Double.valueOf(lengthInput.getText().toString());
                        // Uses the coefficient's current value, so a change to it shows up when
                        // length is next edited.
                        Double pKT = 1.2 * Vi * Vi * extraLossCoefficient / 20;
                        Double pT = pFR * L + pKT;

                        NumberFormat nf2 = new DecimalFormat("0.00");
                        totalLossView.setText(nf2.format(pT) + totalLossUnit);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        velocityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0 && !flowInput.getText().toString().equals(".") && !velocityInput.getText().toString().equals(".") &&
                        !lengthInput.getText().toString().equals(".")) {

                    // Updates round diameter, friction loss, equivalent value and total loss
                    // together, but only once flow, velocity and length are all filled; before
                    // length is entered, the flow watcher is what fills the first three.
                    if (flowInput.getText().toString().length() > 0 && velocityInput.getText().toString().length() > 0 &&
                            lengthInput.getText().toString().length() > 0) {

                        Double Q = Double.valueOf(flowInput.getText().toString());
                        Double Vi = Double.valueOf(velocityInput.getText().toString());
                        Double dR = 20 * ((Math.pow(Q / Vi, 0.5)));
                        Double pFR = (Math.pow(Q, 2) / Math.pow(dR, 5)) * 142000;
                        Double dB = 12.6 * Math.pow(Q, 0.4);
                        Double eK = (Math.pow(dR, 2) / dB) * 0.785;

                        Double L = Double.valueOf(lengthInput.getText().toString());
                        Double pKT = 1.2 * Vi * Vi * extraLossCoefficient / 20;
                        Double pT = pFR * L + pKT;

                        NumberFormat nf = new DecimalFormat("0");
                        roundDiameterView.setText(nf.format(dR) + " mm");
                        NumberFormat nf3 = new DecimalFormat("0.00");
                        frictionLossView.setText(nf3.format(pFR) + frictionLossUnit);
                        equivalentAreaView.setText(nf.format(eK) + " mm");
                        NumberFormat nf2 = new DecimalFormat("0.00");
                        totalLossView.setText(nf2.format(pT) + totalLossUnit);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sectionButton.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View view){
                // Length is checked before friction loss, so with both missing only the length
                // message shows.
                if (lengthInput.getText().toString().length() < 1) {
                    showToast(getString(R.string.onceL));
                }else if (frictionLossView.getText().toString().length() < 1){
                    showToast(getString(R.string.onceR));
                }else {
                    // Reached only when a length was entered and a friction loss has been
                    // displayed.
                    Intent intent = new Intent(Havalandirma.this, Adetgir2.class);
                    startActivity(intent);
                }
            }
        });

        backButton.setOnClickListener(new ImageButton.OnClickListener(){
            public void onClick(View view){
                // Compares against the id of the button this listener was set on before finishing.
                if(view.getId() == R.id.bck) {
                    finish();
                }
            }
        });
    }

    public void onDestroy() {
        // A newer instance may already have replaced the static views; comparing with this
        // instance's V1 view keeps that instance's references from being nulled.
        if (velocityInput == findViewById(R.id.V1)) {
            velocityInput = null;
            lengthInput = null;
            frictionLossView = null;
            totalLossView = null;
        }
        super.onDestroy();

        // Asks the runtime to run garbage collection after teardown; the VM may treat it only as a
        // hint.
        Runtime.getRuntime().gc();
    }
}
