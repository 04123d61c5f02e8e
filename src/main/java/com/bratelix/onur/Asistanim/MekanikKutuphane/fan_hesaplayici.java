/*
 * Computes fan sizing figures from three typed inputs and recomputes them live as the user edits.
 * Each input field has its own TextWatcher that runs the same calculation: it parses flow, head
 * and speed, uses a specific speed to pick a pressure coefficient and a flow coefficient, and
 * writes two diameters and two tip speeds into four result labels. The two coefficients live in
 * static fields shared by every instance of this screen and are rewritten on each calculation. The
 * back button and the back key both just finish the activity.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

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
import java.text.NumberFormat;

public class fan_hesaplayici extends AppCompatActivity {

    /**
     * Inputs are flow, head and rpm; the flow value is divided by 3600 before use, turning a
     * per-hour figure into a per-second one.
     */
    private EditText sAkisKapasitesi, sBasma, sDevir;
    /**
     * Each output label gets a string resource prefix, the value with three decimals, and a unit
     * of mm or m/s.
     */
    private TextView sCap1, sCap2, sYerUcu1, sYerUcu2;

    /**
     * These are set inside each watcher before use. For NaN, as a negative head gives, no branch
     * matches and the value from the last calculation is kept, or 0 on first use.
     */
    static double pressureCoefficient, flowCoefficient;

    /**
     * The public signature with a View parameter fits a layout onClick handler; it opens the unit
     * converter on top of this screen.
     */
    public void birimcevirici(View view)
    {
        Intent intent=new Intent(fan_hesaplayici.this, BirimCevirici.class);
        startActivity(intent);
    }

    /**
     * Finishes directly without calling super, so back always closes this screen.
     */
    @Override
    public void onBackPressed() {

            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fan_hesaplayici);

        sAkisKapasitesi = findViewById(R.id.q);
        sBasma = findViewById(R.id.h);
        sDevir = findViewById(R.id.n);
        sCap1 = findViewById(R.id.d1);
        sCap2 = findViewById(R.id.d2);
        sYerUcu1 = findViewById(R.id.u1);
        sYerUcu2 = findViewById(R.id.u2);
        ImageButton geri = findViewById(R.id.bck);

        // All three watchers run the same computation. They differ only in which field is tested
        // through s, which already holds the edited field's new text; the other two fields are
        // read through getText().
        sAkisKapasitesi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only when all three fields are non-empty and none is a lone ".", which
                // Double.valueOf would reject. Otherwise the last results stay on screen.
                if (s.length() != 0 && !sAkisKapasitesi.getText().toString().equals(".") && !sBasma.getText().toString().equals(".") && !sDevir.getText().toString().equals(".")&& sBasma.getText().toString().length() >0 && sDevir.getText().toString().length() >0) {

                    double q = Double.valueOf(sAkisKapasitesi.getText().toString()) / 3600;
                    double h = Double.valueOf(sBasma.getText().toString());
                    double n = Double.valueOf(sDevir.getText().toString());

                    double ns;
                    // Specific speed ns = sqrt(q)·n / h^0.75. Example: typing 3600, 100 and 1000
                    // gives q = 1, so ns = 1000 / 31.62 ≈ 31.6.
                    ns = Math.sqrt(q) * n / Math.pow(h, 0.75);

                    // The bands are independent ifs, so where two match, for ns above 150 and
                    // below 200, the later one wins and gives 0.65; exactly 150 keeps 0.75. In the
                    // example, ns ≈ 31.6 gives 1.1.
                    if (ns < 40) {
                        pressureCoefficient = 1.1;
                    }
                    if (ns >= 40 && ns < 80) {
                        pressureCoefficient = 1.05;
                    }
                    if (ns >= 80 && ns < 100) {
                        pressureCoefficient = 0.95;
                    }
                    if (ns >=100 && ns<200){
                        pressureCoefficient=0.75;}
                    if (ns > 150 && ns <350){
                        pressureCoefficient=0.65;}
                    if (ns >= 350){
                        pressureCoefficient=0.4;}
                    // Tip speed u = sqrt(2·g·h / coefficient), where 19.6133 is 2 × 9.80665. The
                    // example gives sqrt(1961.33 / 1.1) ≈ 42.23 m/s.
                    double u = Math.sqrt(19.6133 * h/pressureCoefficient);
                    // u·60/(2π)/n is the radius in metres; doubling it and scaling by 1000 gives
                    // the outer diameter in mm, about 806.5 mm in the example.
                    double d = 2*1000*((u*60)/(Math.PI*2))/n ;


                    // The power term has exponent 0, so it equals 1, and any ns of 30 or more
                    // yields 0.55; below 30 the value is 0.2.
                    if (ns >=30){
                        flowCoefficient=0.55 * Math.pow((ns/100),0);
                    }
                    if (ns<30){
                        flowCoefficient=0.2;
                    }
                    // The inlet area is q / (coefficient · sqrt(2gh)), turned into a diameter by
                    // sqrt(4A/π). The example gives sqrt(4 / (π·0.55·44.29)) ≈ 0.2286 m, so d1 ≈
                    // 228.6 mm.
                    double dd = Math.sqrt((q*4)/ (Math.PI*flowCoefficient*Math.sqrt(h*2*9.80665)));
                    double d1 = 1000*dd;

                    double d2 = d;
                    double u2 = u;
                    // The inner tip speed scales the outer one by the diameter ratio at the same
                    // rpm: 228.6 / 806.5 × 42.23 ≈ 11.97 m/s.
                    double u1 = d1/d2*u;

                    // The pattern "0.000" always shows three decimals and at least one integer
                    // digit, using the default locale's separators.
                    NumberFormat formatter = new DecimalFormat("0.000");
                    sCap1.setText(getString(R.string.gc_d1) + formatter.format(d1) + " mm");
                    sCap2.setText(getString(R.string.gc_d2) + formatter.format(d2) + " mm");
                    sYerUcu1.setText(getString(R.string.gh_u1)+ formatter.format(u1) + " m/s");
                    sYerUcu2.setText(getString(R.string.gh_u2) + formatter.format(u2) + " m/s");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sBasma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the same guard as the flow watcher, but here s is the head text and the
                // flow and speed fields are tested for emptiness.
                if (s.length() != 0 && !sAkisKapasitesi.getText().toString().equals(".") && !sBasma.getText().toString().equals(".") && !sDevir.getText().toString().equals(".")&& sAkisKapasitesi.getText().toString().length() >0 && sDevir.getText().toString().length() >0) {

                    double q = Double.valueOf(sAkisKapasitesi.getText().toString()) / 3600;
                    double h = Double.valueOf(sBasma.getText().toString());
                    double n = Double.valueOf(sDevir.getText().toString());

                    double ns;
                    ns = Math.sqrt(q) * n / Math.pow(h, 0.75);

                    if (ns < 40) {
                        pressureCoefficient = 1.1;
                    }
                    if (ns >= 40 && ns < 80) {
                        pressureCoefficient = 1.05;
                    }
                    if (ns >= 80 && ns < 100) {
                        pressureCoefficient = 0.95;
                    }
                    if (ns >=100 && ns<200){
                        pressureCoefficient=0.75;}
                    if (ns > 150 && ns <350){
                        pressureCoefficient=0.65;}
                    if (ns >= 350){
                        pressureCoefficient=0.4;}

                    double u = Math.sqrt(19.6133 * h/pressureCoefficient);
                    double d = 2*1000*((u*60)/(Math.PI*2))/n ;


                    if (ns >=30){
                        flowCoefficient=0.55 * Math.pow((ns/100),0);
                    }
                    if (ns<30){
                        flowCoefficient=0.2;
                    }
                    double dd = Math.sqrt((q*4)/ (Math.PI*flowCoefficient*Math.sqrt(h*2*9.80665)));
                    double d1 = 1000*dd;

                    double d2 = d;
                    double u2 = u;
                    double u1 = d1/d2*u;

                    NumberFormat formatter = new DecimalFormat("0.000");
                    sCap1.setText(getString(R.string.gc_d1) + formatter.format(d1) + " mm");
                    sCap2.setText(getString(R.string.gc_d2) + formatter.format(d2) + " mm");
                    sYerUcu1.setText(getString(R.string.gh_u1)+ formatter.format(u1) + " m/s");
                    sYerUcu2.setText(getString(R.string.gh_u2) + formatter.format(u2) + " m/s");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sDevir.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the speed text and the flow and head fields are tested. An rpm of 0
                // passes the guard and makes the diameter division give Infinity.
                if (s.length() != 0 && !sAkisKapasitesi.getText().toString().equals(".") && !sBasma.getText().toString().equals(".") && !sDevir.getText().toString().equals(".")&& sAkisKapasitesi.getText().toString().length() >0 && sBasma.getText().toString().length() >0) {

                    double q = Double.valueOf(sAkisKapasitesi.getText().toString()) / 3600;
                    double h = Double.valueOf(sBasma.getText().toString());
                    double n = Double.valueOf(sDevir.getText().toString());

                    double ns;
                    ns = Math.sqrt(q) * n / Math.pow(h, 0.75);

                    if (ns < 40) {
                        pressureCoefficient = 1.1;
                    }
                    if (ns >= 40 && ns < 80) {
                        pressureCoefficient = 1.05;
                    }
                    if (ns >= 80 && ns < 100) {
                        pressureCoefficient = 0.95;
                    }
                    if (ns >=100 && ns<200){
                        pressureCoefficient=0.75;}
                    if (ns > 150 && ns <350){
                        pressureCoefficient=0.65;}
                    if (ns >= 350){
                        pressureCoefficient=0.4;}
                    double u = Math.sqrt(19.6133 * h/pressureCoefficient);
                    double d = 2*1000*((u*60)/(Math.PI*2))/n ;


                    if (ns >=30){
                        flowCoefficient=0.55 * Math.pow((ns/100),0);
                    }
                    if (ns<30){
                        flowCoefficient=0.2;
                    }
                    double dd = Math.sqrt((q*4)/ (Math.PI*flowCoefficient*Math.sqrt(h*2*9.80665)));
                    double d1 = 1000*dd;

                    double d2 = d;
                    double u2 = u;
                    double u1 = d1/d2*u;

                    NumberFormat formatter = new DecimalFormat("0.000");
                    sCap1.setText(getString(R.string.gc_d1) + formatter.format(d1) + " mm");
                    sCap2.setText(getString(R.string.gc_d2) + formatter.format(d2) + " mm");
                    sYerUcu1.setText(getString(R.string.gh_u1)+ formatter.format(u1) + " m/s");
                    sYerUcu2.setText(getString(R.string.gh_u2) + formatter.format(u2) + " m/s");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        geri.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The listener is attached only to the view found by R.id.bck, so this
                        // test matches on every click.
                        if (view.getId() == R.id.bck) {
                            finish();
                        }
                    }
                }

        );

    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Only requests a collection after teardown; the runtime decides whether to run one.
        Runtime.getRuntime().gc();

    }
}
