/*
 * Screen with up to 20 numbered rows, each holding two inputs (k, m) and several result views
 * found through generated id names. Three popup pickers list fixed option strings under the
 * sec1–sec3 labels. Every input gets a uu4 text listener with its own index. calculate() combines
 * the single inputs with the rows' k and m values. It writes four-decimal per-row results and,
 * once kc and threshold are nonzero, a verdict against threshold.
 */
package com.obtatro.makinaelemanlari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;
import com.obtatro.utils.htmlviewer_land;

import java.text.DecimalFormat;

import unnamed.tu4;
import unnamed.u71;
import unnamed.ui4;
import unnamed.uu4;
import unnamed.vz;

public class Plakacivata extends vz {
    public String[] sec1Options;
    public String[] sec2Options;
    public String[] sec3Options;
    /**
     * sizeValues has the same length (12) as sec3Options, and tableValues the same length (46) as
     * sec2Options.
     */
    public double[] sizeValues;
    public Double[] tableValues;
    public TextView sec1View;
    public TextView sec2View;
    public TextView sec3View;
    public EditText kuvvetInput;
    public EditText mesafeInput;
    public TextView momentView;
    public EditText gkInput;
    public DecimalFormat decimalFormat;
    /**
     * zFactor divides every row result in calculate and threshold gates the verdicts; both start
     * at 0.
     */
    public double zFactor = 0.0;
    /**
     * Parallel arrays indexed by row 0..19: each *Ids entry holds the generated id name, the
     * matching array holds the view found for it.
     */
    public final EditText[] kEdits = new EditText[20];
    public final String[] kIds = new String[20];
    public final EditText[] mEdits = new EditText[20];
    public final String[] mIds = new String[20];
    public final TextView[] nViews = new TextView[20];
    public final String[] nIds = new String[20];
    public final TextView[] gViews = new TextView[20];
    public final String[] gIds = new String[20];
    public final TextView[] sViews = new TextView[20];
    public final String[] sIds = new String[20];
    public final TextView[] kgViews = new TextView[20];
    public final String[] kgIds = new String[20];
    public final TextView[] ksViews = new TextView[20];
    public final String[] ksIds = new String[20];
    public final LinearLayout[] lLayouts = new LinearLayout[20];
    public final String[] lIds = new String[20];
    public double threshold = 0.0;

    /** Called when the activity is first created. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plakacivata);
        sec1View = (TextView) findViewById(R.id.sec1);
        sec2View = (TextView) findViewById(R.id.sec2);
        sec3View = (TextView) findViewById(R.id.sec3);
        kuvvetInput = (EditText) findViewById(R.id.kuvvet);
        mesafeInput = (EditText) findViewById(R.id.mesafe);
        momentView = (TextView) findViewById(R.id.moment);
        gkInput = (EditText) findViewById(R.id.gk);
        // Four decimal places, e.g. 2 prints as 2.0000; the separator follows the default locale.
        decimalFormat = new DecimalFormat("0.0000");
        sec1Options = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
                "16", "17", "18", "19", "20" };
        sec2Options = new String[] { "1", "1.2", "1.4", "1.7", "2", "2.3", "2.6", "3", "3.5", "4", "4.5", "5", "5.5",
                "6", "7", "8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "27", "30", "33", "36", "39",
                "42", "45", "48", "52", "56", "60", "64", "68", "72", "76", "80", "84", "89", "94", "99" };
        sec3Options = new String[] { "3.6", "4.6", "4.8", "5.6", "5.8", "6.6", "6.8", "6.9", "8.8", "10.9", "12.9",
                "14.9" };
        sizeValues = new double[] { 180, 240, 320, 300, 400, 360, 480, 540, 640, 900, 1080, 1260 };
        tableValues = new Double[] { 0.676, 0.876, 0.9, 1.246, 1.48, 1.78, 2.016, 2.35, 2.72, 3.01, 3.46, 3.96, 4.25,
                4.7, 5.61, 6.376, 7.26, 8.052, 8.92, 9.726, 11.402, 13.402, 14.752, 16.752, 18.752, 20.102, 23.102,
                25.454, 28.454, 30.804, 33.804, 36.154, 39.154, 41.504, 45.504, 48.856, 52.856, 56.206, 60.206, 63.670,
                67.670, 71.670, 75.670, 80.670, 85.670, 90.670 };

        // Every row's eight ids must exist: getIdentifier returns 0 for an unknown name,
        // findViewById then gives null, and the calls below throw.
        for (int i = 0; i < 20; i++) {
            kIds[i] = ui4.o(i, "k");
            kEdits[i] = (EditText) findViewById(getResources().getIdentifier(kIds[i], "id", this.getPackageName()));
            mIds[i] = ui4.o(i, "m");
            mEdits[i] = (EditText) findViewById(getResources().getIdentifier(mIds[i], "id", this.getPackageName()));
            nIds[i] = ui4.o(i, "n");
            nViews[i] = (TextView) findViewById(getResources().getIdentifier(nIds[i], "id", this.getPackageName()));
            gIds[i] = ui4.o(i, "g");
            gViews[i] = (TextView) findViewById(getResources().getIdentifier(gIds[i], "id", this.getPackageName()));
            sIds[i] = ui4.o(i, "s");
            sViews[i] = (TextView) findViewById(getResources().getIdentifier(sIds[i], "id", this.getPackageName()));
            kgIds[i] = ui4.o(i, "kg");
            kgViews[i] = (TextView) findViewById(getResources().getIdentifier(kgIds[i], "id", this.getPackageName()));
            ksIds[i] = ui4.o(i, "ks");
            ksViews[i] = (TextView) findViewById(getResources().getIdentifier(ksIds[i], "id", this.getPackageName()));
            lIds[i] = ui4.o(i, "l");
            lLayouts[i] = (LinearLayout) findViewById(
                    getResources().getIdentifier(lIds[i], "id", this.getPackageName()));
            // INVISIBLE hides all 20 rows but keeps the space they take in the layout.
            lLayouts[i].setVisibility(View.INVISIBLE);
            // The index tells listeners apart: 0 for every k field, 1 for every m field, 2 to 5
            // for the four single fields.
            kEdits[i].addTextChangedListener(new uu4(this, 0));
            mEdits[i].addTextChangedListener(new uu4(this, 1));
        }
        kuvvetInput.addTextChangedListener(new uu4(this, 2));
        mesafeInput.addTextChangedListener(new uu4(this, 3));
        // momentView is a TextView, yet it gets a listener too and supplies the l value in
        // calculate.
        momentView.addTextChangedListener(new uu4(this, 4));
        gkInput.addTextChangedListener(new uu4(this, 5));
    }

    /**
     * Items are added by title only, so they share the default item id and differ only in text;
     * the View parameter matches the layout onClick signature.
     */
    public void sec1(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        for (String str : this.sec1Options) {
            popup.getMenu().add(str);
        }
        popup.show(); // showing popup menu //
        // Attaching the listener after show() still works because a choice arrives later; the tu4
        // indexes run 2, 1, 0 for sec1, sec2, sec3.
        popup.setOnMenuItemClickListener(new tu4(this, 2));
    }

    public void sec2(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        for (String str : this.sec2Options) {
            popup.getMenu().add(str);
        }
        popup.show(); // showing popup menu //
        popup.setOnMenuItemClickListener(new tu4(this, 1));
    }

    public void sec3(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        for (String str : this.sec3Options) {
            popup.getMenu().add(str);
        }
        popup.show(); // showing popup menu //
        popup.setOnMenuItemClickListener(new tu4(this, 0));
    }

    public void teknikbilgi(View v) {
        Intent intent = new Intent(this, htmlviewer_land.class);
        // Both string resources are passed to htmlviewer_land as the extras KEY and KEY2.
        intent.putExtra("KEY", getString(R.string.civatasec_html));
        intent.putExtra("KEY2", getString(R.string.civata_bagsec));
        startActivity(intent);
    }

    public void birimcevirici(View view) {
        Intent intent = new Intent(this, BirimCevirici.class);
        startActivity(intent);
    }

    public final void calculate() {
        // Runs only when the three inputs pass the u71.n checks and no picker still shows the
        // seciniz text; otherwise no result view changes.
        if (u71.n(kuvvetInput, "") == false
                && u71.n(mesafeInput, "") == false
                && u71.n(gkInput, "") == false
                && !sec1View.getText().toString().equals(getResources().getString(R.string.seciniz))
                && !sec2View.getText().toString().equals(getResources().getString(R.string.seciniz))
                && !sec3View.getText().toString().equals(getResources().getString(R.string.seciniz))) {
            double l = ui4.e(momentView, ",", ".");
            double[] k = new double[20];
            double[] m = new double[20];
            double[] n = new double[20];
            double[] Mi = new double[20];
            double[] s = new double[20];
            double ksigma = 0;
            double kc = 0;
            double kxi = 0;
            double Fs = 0;
            double[] ks = new double[20];

            // u71.d is reached only after both the "" and "." checks pass; otherwise kxi and kc
            // stay 0.
            if (!u71.n(kuvvetInput, "") && !u71.n(kuvvetInput, ".")) {
                kxi = u71.d(kuvvetInput);
            }
            if (!u71.n(gkInput, "") && !u71.n(gkInput, ".")) {
                kc = u71.d(gkInput);
            }
            for (int i = 0; i < 20; i++) {
                if (u71.n(kEdits[i], "")) {
                    k[i] = 0;
                }
                if (u71.n(mEdits[i], "")) {
                    m[i] = 0;
                }
                if (!u71.n(kEdits[i], "") && !u71.n(kEdits[i], ".")) {
                    k[i] = u71.d(kEdits[i]);
                }
                if (!u71.n(mEdits[i], "") && !u71.n(mEdits[i], ".")) {
                    m[i] = u71.d(mEdits[i]);
                }
                // ks[i] = k²·m; e.g. k = 100, m = 1 gives 10000, while blank rows keep 0 and add
                // nothing.
                ks[i] = Math.pow(k[i], 2) * m[i];
            }
            for (int i = 0; i < 20; i++) {

                // n[i] = k[i]·l / Σks / m[i]. Example: rows k = 100, 200 with m = 1, 1 give Σks =
                // 50000; with l = 1000, n0 = 100·1000/50000/1 = 2 and n1 = 4.
                n[i] = k[i] * l / (ks[0] + ks[1] + ks[2] + ks[3] + ks[4] + ks[5] + ks[6] + ks[7] + ks[8] + ks[9] + ks[10]
                        + ks[11] + ks[12] + ks[13]
                        + ks[14] + ks[15] + ks[16] + ks[17] + ks[18] + ks[19]) / m[i];
                // With zFactor = 2 the example gives s0 = 1 and s1 = 2.
                s[i] = n[i] / zFactor;
                // ksigma is the sum of every m, the same on each pass; 2 in the example.
                ksigma = (m[0] + m[1] + m[2] + m[3] + m[4] + m[5] + m[6] + m[7] + m[8] + m[9] + m[10] + m[11] + m[12]
                        + m[13]
                        + m[14] + m[15] + m[16] + m[17] + m[18] + m[19]);
                // Fs = 3·(kxi/zFactor/ksigma)² + s[i]²; with kxi = 4 the first term is 3·(4/2/2)²
                // = 3, so Mi0 = √4 = 2 and Mi1 = √7 ≈ 2.6458.
                Fs = Math.pow(kxi / zFactor / ksigma, 2) * 3 + Math.pow(s[i], 2);
                Mi[i] = Math.sqrt(Fs);
                nViews[i].setText(decimalFormat.format(n[i]));
                gViews[i].setText(decimalFormat.format(s[i]));
                kgViews[i].setText(decimalFormat.format(Mi[i]));
                if (kc != 0 && threshold != 0) // only judge once both the factor and the limit are set
                {
                    // Strict comparison: a product exactly equal to threshold gets hayir. sViews
                    // judge s·kc and ksViews judge Mi·kc, leaving the old text while kc or
                    // threshold is 0.
                    if (s[i] * kc < threshold) {
                        sViews[i].setText(getResources().getString(R.string.evet));
                    } else {
                        sViews[i].setText(getResources().getString(R.string.hayir));
                    }
                }
                if (kc != 0 && threshold != 0) // only judge once both the factor and the limit are set
                {
                    if (Mi[i] * kc < threshold) {
                        ksViews[i].setText(getResources().getString(R.string.evet));
                    } else {
                        ksViews[i].setText(getResources().getString(R.string.hayir));
                    }
                }
            }
        }
    }
}
