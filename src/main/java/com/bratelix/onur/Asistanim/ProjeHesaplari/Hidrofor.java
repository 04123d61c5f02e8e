/*
 * Turns user inputs into a chain of derived values, where each field's watcher recomputes the next
 * stage. sd and sk, with the factor picked for sb, give Vd. sd alone picks K and the Do pipe
 * label. Vd times K gives Qmax, and Qmax divided by the factor picked for z gives Qp. hh, ha and
 * hz, together with Qp, give Ph, Pmin, Pmax, dP and Vn. Each result is written as formatted text
 * with a unit suffix (litre, L_h, bos_mss). The next stage parses it back by stripping that
 * suffix, so every stage depends on the exact text format of the one before it.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.annotation.SuppressLint;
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

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Hidrofor extends AppCompatActivity {

    /**
     * Filled from string resources in onCreate. They serve both as menu labels and as suffixes or
     * sentinels that are compared with or stripped from TextView text, so the same string must be
     * used when writing and when reading.
     */
    public String bos_mss, seciniz, adet1, adet2, adet3, litre, _0_litre, L_h, _0_litre_h, stnd1, stnd2, stnd3, tercih1, tercih2, tercih3, tercih4;

    private EditText sd, ha, hh, sk, hz;
    private TextView sb, K, Vd, Do, Qmax, dP, Qp, Vn, Ph, Pmin, Pmax, z;
    /**
     * Multiplier set from the sb choice (125, 200 or 250). It starts at 0, so Vd computes to 0
     * until a choice matches one of the adet labels.
     */
    private double consumptionFactor = 0;
    /**
     * Divisor set from the z choice, 0.1 to 0.7 in steps of 0.1. It is shared by the menu handler
     * and the Qmax watcher, which both use the last value set.
     */
    private Double zFactor = 0.0;
    /**
     * Makes sure the Qp watcher is attached once, however often Zsec_hidrofor runs. Otherwise each
     * call would stack another listener that recomputes Vn.
     */
    private boolean qpWatcherAdded = false;

    /**
     * Shows the three adet options. Picking one writes its title into sb and recomputes Vd at
     * once, instead of waiting for an edit to sd or sk.
     */
    public void Sb_sec(View v) {
        final PopupMenu popupMenu = new PopupMenu(Hidrofor.this, v);
        popupMenu.getMenu().add(adet1);
        popupMenu.getMenu().add(adet2);
        popupMenu.getMenu().add(adet3);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sb.setText(item.getTitle().toString());

                // Both fields must be non-empty and not a lone "." so that Double.valueOf has a
                // number to parse.
                if (!(sd.getText().toString()).equals(".") && !(sk.getText().toString().equals("."))
                        && sd.getText().toString().length() > 0 && sk.getText().toString().length() > 0) {

                    Double sd1 = Double.valueOf(sd.getText().toString());

                    if (sb.getText().toString().equals(adet1)) {
                        consumptionFactor = 125;
                    }
                    if (sb.getText().toString().equals(adet2)) {
                        consumptionFactor = 200;
                    }
                    if (sb.getText().toString().equals(adet3)) {
                        consumptionFactor = 250;
                    }

                    Double sk1 = Double.valueOf(sk.getText().toString());
                    // Worked example: sd = 10, adet2 (200) and sk = 2 give 4000, shown as "4000"
                    // followed by litre. Setting Vd fires its watcher, which in turn updates Qmax.
                    Double result1 = sd1 * consumptionFactor * sk1;
                    NumberFormat format1 = new DecimalFormat("0");

                    Vd.setText(format1.format(result1) + litre);
                }
                return true;
            }
        });
    }

    /**
     * Shows the seven z options. The click handler repeats the Qmax watcher's logic, so changing z
     * updates Qp even when Qmax has not changed.
     */
    public void Zsec_hidrofor(View v) {
        final PopupMenu popupMenu = new PopupMenu(Hidrofor.this, v);
        popupMenu.getMenu().add(stnd1);
        popupMenu.getMenu().add(stnd2);
        popupMenu.getMenu().add(stnd3);
        popupMenu.getMenu().add(tercih1);
        popupMenu.getMenu().add(tercih2);
        popupMenu.getMenu().add(tercih3);
        popupMenu.getMenu().add(tercih4);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                z.setText(item.getTitle().toString());

                NumberFormat format2 = new DecimalFormat("0");

                // A Qmax equal to the zero text means nothing has been computed yet, so Qp mirrors
                // it instead of dividing.
                if (Qmax.getText().toString().equals(_0_litre_h)) {
                    Qp.setText(_0_litre_h);
                }

                if (!(z.getText().toString()).equals(seciniz) && !(Qmax.getText().toString()).equals(_0_litre_h)) {
                    if (z.getText().toString().equals(stnd1)) {
                        zFactor = 0.1;
                    }
                    if (z.getText().toString().equals(stnd2)) {
                        zFactor = 0.2;
                    }
                    if (z.getText().toString().equals(stnd3)) {
                        zFactor = 0.3;
                    }
                    if (z.getText().toString().equals(tercih1)) {
                        zFactor = 0.4;
                    }
                    if (z.getText().toString().equals(tercih2)) {
                        zFactor = 0.5;
                    }
                    if (z.getText().toString().equals(tercih3)) {
                        zFactor = 0.6;
                    }
                    if (z.getText().toString().equals(tercih4)) {
                        zFactor = 0.7;
                    }

                    // Strips the L_h suffix and divides by the chosen factor. For example, 1800 /
                    // 0.2 = 9000, shown as "9000" followed by L_h.
                    double result2 = Double.valueOf(Qmax.getText().toString().replace(L_h, "")) / zFactor;
                    Qp.setText(format2.format(result2) + L_h);
                }
                return true;
            }
        });

        // Because the watcher is attached here and not in onCreate, Vn follows Qp changes only
        // after this menu has been opened once. Before that, Vn is refreshed only through edits to
        // hh, ha or hz.
        if (!qpWatcherAdded) {
        qpWatcherAdded = true;
        Qp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (!(hh.getText().toString()).equals(".") && !(ha.getText().toString()).equals(".") && !(hz.getText().toString()).equals(".")
                        && hh.getText().toString().length() > 0 && ha.getText().toString().length() > 0 && hz.getText().toString().length() > 0) {
                    Double n1 = Double.valueOf(hh.getText().toString());
                    Double n2 = Double.valueOf(ha.getText().toString());
                    Double n3 = Double.valueOf(hz.getText().toString());
                    // Example: hh = 10, ha = 5, hz = 5 give HH = 1.1 × 20 = 22.
                    Double HH = 1.1 * (n1 + n2 + n3);
                    // The divisor (HH + 6) − (3 + HH) always comes to 3, so Vn = 0.33 × Qp / 1000
                    // × (HH + 7) / 3 / 30. With Qp = 9000 and HH = 22 this gives 0.957, shown as
                    // "0.96 m³". This path refreshes only Vn, not the pressure fields.
                    Double result4 = 0.33 * Double.valueOf(Qp.getText().toString().replace(L_h, "")) / 1000 * (HH + 6 + 1) / (HH + 6 - (3 + HH)) / 30;
                    NumberFormat format4 = new DecimalFormat("0.00");
                    Vn.setText(format4.format(result4) + " m³");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        }
    }

    /**
     * Opens BirimCevirici as a new activity. This screen stays on the back stack with its inputs
     * intact.
     */
    public void birimcevirici(View view) {
        Intent g = new Intent(Hidrofor.this, BirimCevirici.class);
        startActivity(g);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // The layout must contain every id looked up below, because each field is used without a
        // null check.
        setContentView(R.layout.hidrofor);

        sd = findViewById(R.id.sd); //Kontroller 1.
        sb = findViewById(R.id.sb); //Kontroller 2.
        hh = findViewById(R.id.hh); //Kontroller 3.
        ha = findViewById(R.id.ha); //Kontroller 4.
        sk = findViewById(R.id.sk); //Kontroller 5.
        hz = findViewById(R.id.hz); //Kontroller 6.
        z = findViewById(R.id.z); //Kontroller 7.
        K = findViewById(R.id.K); //Kontroller 8.
        Vd = findViewById(R.id.Vd); //Kontroller 9.
        Do = findViewById(R.id.Do); //Kontroller 10.
        Qmax = findViewById(R.id.Qmax); //Kontroller 11.
        Qp = findViewById(R.id.Qp); //Kontroller 12.
        Ph = findViewById(R.id.Ph); //Kontroller 13.
        Pmin = findViewById(R.id.Pmin); //Kontroller 14.
        Pmax = findViewById(R.id.Pmax); //Kontroller 15.
        dP = findViewById(R.id.dP); //Kontroller 16.
        Vn = findViewById(R.id.Vn); //Kontroller 17.

        bos_mss = getString(R.string.bos_mss);
        L_h = getString(R.string.l_h);
        seciniz = getString(R.string.seciniz);
        litre = getString(R.string.litre);
        _0_litre = getString(R.string._0_litre);
        _0_litre_h = getString(R.string._0_litre_h);
        stnd1 = getString(R.string.stnd1);
        stnd2 = getString(R.string.stnd2);
        stnd3 = getString(R.string.stnd3);
        tercih1 = getString(R.string.tercih1);
        tercih2 = getString(R.string.tercih2);
        tercih3 = getString(R.string.tercih3);
        tercih4 = getString(R.string.tercih4);
        adet1 = getString(R.string.adet1);
        adet2 = getString(R.string.adet2);
        adet3 = getString(R.string.adet3);

        ImageButton back = findViewById(R.id.bck); //Kontroller 18.

        // sd and sk share the watcher that computes Vd. hh, ha and hz share the watcher that
        // computes the pressures and Vn.
        final EditText[] editTexts = {sd, sk};
        final EditText[] editTexts2 = {hh, ha, hz};

        for (int i3 = 0; i3 < editTexts2.length; i3++) {
            editTexts2[i3].addTextChangedListener(new TextWatcher() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // charSequence holds only the field that fired, so all three fields are read
                    // directly and the result always reflects their current values.
                    if (charSequence.length() != 0) {
                        if (!(hh.getText().toString()).equals(".") && !(ha.getText().toString()).equals(".") && !(hz.getText().toString()).equals(".")
                                && hh.getText().toString().length() > 0 && ha.getText().toString().length() > 0 && hz.getText().toString().length() > 0) {
                            double n1 = Double.valueOf(hh.getText().toString());
                            double n2 = Double.valueOf(ha.getText().toString());
                            double n3 = Double.valueOf(hz.getText().toString());
                            // Ph = HH, Pmin = HH + 3 and Pmax = HH + 6, so dP is always 3. With HH
                            // = 22 the fields show 22.00, 25.00, 28.00 and 3.00.
                            double HH = 1.1 * (n1 + n2 + n3);
                            double Hh = HH + 3;
                            double Ha = 6 + HH;
                            double ha = Ha - Hh;
                            // Uses the same Vn formula as the Qp watcher, so editing a height also
                            // refreshes Vn from the current Qp text.
                            double result4 = 0.33 * Double.valueOf(Qp.getText().toString().replace(L_h, "")) / 1000 * (6 + HH + 1) / (Ha - Hh) / 30;

                            NumberFormat format3 = new DecimalFormat("0.00");

                            Ph.setText(format3.format(HH) + bos_mss);
                            Pmin.setText(format3.format(Hh) + bos_mss);
                            Pmax.setText(format3.format(Ha) + bos_mss);
                            dP.setText(format3.format(ha) + bos_mss);
                            Vn.setText(format3.format(result4) + " m³");
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        for (int i2 = 0; i2 < editTexts.length; i2++) {
            editTexts[i2].addTextChangedListener(new TextWatcher() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Besides requiring parseable numbers, this also needs sb to hold a real
                    // choice rather than seciniz. Until then, edits to sd or sk leave Vd
                    // unchanged.
                    if (charSequence.length() != 0) {
                        if (!(sd.getText().toString()).equals(".") && !(sb.getText().toString().equals(seciniz))
                                && !(sk.getText().toString().equals("."))
                                && sd.getText().toString().length() > 0 && sk.getText().toString().length() > 0) {

                            Double d1 = Double.valueOf(sd.getText().toString());

                            if (sb.getText().toString().equals(adet1)) {
                                consumptionFactor = 125;
                            }
                            if (sb.getText().toString().equals(adet2)) {
                                consumptionFactor = 200;
                            }
                            if (sb.getText().toString().equals(adet3)) {
                                consumptionFactor = 250;
                            }

                            Double d2 = Double.valueOf(sk.getText().toString());
                            Double result1 = d1 * consumptionFactor * d2;
                            NumberFormat format1 = new DecimalFormat("0");

                            Vd.setText(format1.format(result1) + litre);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        // A second watcher on sd, added on top of the shared Vd watcher. It maps sd to the Do pipe
        // label and the K coefficient by range.
        sd.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // When sd is emptied, K is reset to "0". The K watcher then recomputes Qmax as 0.
                if (sd.getText().toString().equals("")) {
                    K.setText("0");
                    Do.setText("Ø0 mm = 0''");
                }
                if (charSequence.length() != 0) {
                    if (sd.getText().toString().length() > 0 && !sd.getText().toString().equals(".")) {
                        double sd1 = Double.valueOf(sd.getText().toString());

                        // Each range includes its upper bound. For example, 2 gives Ø20 and 2.5
                        // gives Ø25. Above 30, Do shows the belediye string. For sd ≤ 0, neither
                        // Do nor K is changed, so they keep their earlier text.
                        if (sd1 > 0 && sd1 <= 2) {
                            Do.setText("Ø20 mm = 3/4''");
                        }
                        if (sd1 > 2 && sd1 <= 6) {
                            Do.setText("Ø25 mm = 1''");
                        }
                        if (sd1 > 6 && sd1 <= 13) {
                            Do.setText("Ø32 mm = 1 1/4''");
                        }
                        if (sd1 > 13 && sd1 <= 19) {
                            Do.setText("Ø40 mm = 1 1/2''");
                        }
                        if (sd1 > 19 && sd1 <= 30) {
                            Do.setText("Ø50 mm = 2''");
                        }
                        if (sd1 > 30) {
                            Do.setText(R.string.belediye);
                        }
                        // K bands also include their upper bounds. For example, 10 gives 0.45 and
                        // 10.5 gives 0.40.
                        if (sd1 > 0 && sd1 <= 4) {
                            K.setText("0.66");
                        }
                        if (sd1 > 4 && sd1 <= 10) {
                            K.setText("0.45");
                        }
                        if (sd1 > 10 && sd1 <= 20) {
                            K.setText("0.40");
                        }
                        if (sd1 > 20 && sd1 <= 50) {
                            K.setText("0.35");
                        }
                        if (sd1 > 50 && sd1 <= 100) {
                            K.setText("0.30");
                        }
                        if (sd1 > 100) {
                            K.setText("0.25");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Vd feeds Qmax: the litre suffix is stripped and the number is multiplied by the current
        // K text.
        Vd.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    if (Vd.getText().toString().length() > 0) {

                        // Example: 4000 × 0.45 = 1800, shown as "1800" followed by L_h.
                        double result2 = Double.valueOf(Vd.getText().toString().replace(litre, ""))
                                * Double.valueOf(K.getText().toString());

                        NumberFormat format2 = new DecimalFormat("0");

                        Qmax.setText(format2.format(result2) + L_h);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Recomputes Qmax when K changes because of sd, even if Vd stays the same. This step is
        // skipped while Vd still shows the zero text _0_litre.
        K.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (!(Vd.getText().toString()).equals(_0_litre)) {

                    double result3 = Double.valueOf(Vd.getText().toString().replace(litre, ""))
                            * Double.valueOf(K.getText().toString());

                    NumberFormat format3 = new DecimalFormat("0");

                    Qmax.setText(format3.format(result3) + L_h);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Carries a new Qmax through to Qp under the current z choice. While z still shows
        // seciniz, Qp keeps its previous text.
        Qmax.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                NumberFormat format2 = new DecimalFormat("0");

                if (Qmax.getText().toString().equals(_0_litre_h)) {
                    Qp.setText(_0_litre_h);
                }

                if (!(z.getText().toString()).equals(seciniz) && !(Qmax.getText().toString()).equals(_0_litre_h)) {
                    if (z.getText().toString().equals(stnd1)) {
                        zFactor = 0.1;
                    }
                    if (z.getText().toString().equals(stnd2)) {
                        zFactor = 0.2;
                    }
                    if (z.getText().toString().equals(stnd3)) {
                        zFactor = 0.3;
                    }
                    if (z.getText().toString().equals(tercih1)) {
                        zFactor = 0.4;
                    }
                    if (z.getText().toString().equals(tercih2)) {
                        zFactor = 0.5;
                    }
                    if (z.getText().toString().equals(tercih3)) {
                        zFactor = 0.6;
                    }
                    if (z.getText().toString().equals(tercih4)) {
                        zFactor = 0.7;
                    }

                    double result2 = Double.valueOf(Qmax.getText().toString().replace(L_h, "")) / zFactor;
                    Qp.setText(format2.format(result2) + L_h);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The on-screen back button closes this screen the same way as the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bck:
                        finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after teardown; the runtime is free to ignore the request.
        Runtime.getRuntime().gc();
    }
}
