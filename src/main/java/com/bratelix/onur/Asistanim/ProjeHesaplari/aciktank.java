/*
 * Computes three sizes from a heat load typed into qk, given in kcal/h or watt according to the
 * label in bs. calculate converts a watt value by a fixed factor and writes a volume to s1 and two
 * lengths in millimetres to s2 and s3. It reruns on every non-empty edit of qk. Choosing a unit in
 * the popup rewrites qk in the new unit and relabels bs, so the results stay the same. onCreate
 * must run first, since it sets the views, labels and formatters used by the other methods.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Context;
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

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class aciktank extends androidx.appcompat.app.AppCompatActivity {

    final Context C = this;
    public EditText qk;
    public TextView bs;
    public TextView s1;
    public TextView s2;
    public TextView s3;
    public String kcal, w;
    public DecimalFormat df;
    public DecimalFormat myFormatter;

    public void calculate() {

        // An empty field or a lone decimal point cannot be parsed, so both are skipped and the
        // previous results stay on screen.
        if (!qk.getText().toString().equals(".") && qk.getText().toString().length() > 0) {
            // If bs matches neither label, X keeps its previous value.
            if (bs.getText().toString().equals(kcal)) {
                X = Double.valueOf(qk.getText().toString());
            }
            if (bs.getText().toString().equals(w)) {
                // A watt value is scaled into the kcal/h basis used below; for example, 1000 watt
                // gives X = 860.42065.
                X = Double.valueOf(qk.getText().toString()) * (0.860420650);
            }

            // Example: X = 1000 gives A ≈ 2.500 litre, L1 = 15 + 1.49993 · 1 ≈ 16.500 mm and L2 =
            // 16.000 mm.
            double A = 0.0025004907505211 * X;
            double L1 = 15 + (1.499934720970548 * Math.sqrt(X / 1000));
            double L2 = 15 + (Math.sqrt(X / 1000));


            s1.setText(df.format(A) + " " + getString(R.string.litre));
            s2.setText(df.format(L1) + " mm");
            s3.setText(df.format(L2) + " mm");

        }
    }

    /**
     * The load in kcal/h from the last valid calculate; it starts at 0.
     */
    public double X;

    public void birimsec_baca(View view) {
        PopupMenu popup = new PopupMenu(this, view);

        popup.getMenu().add(kcal);
        popup.getMenu().add(w);
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                if (!qk.getText().toString().equals(".") && qk.getText().toString().length() > 0) {
                    // The number is converted so the same load is kept under the new label, and
                    // myFormatter rounds it to a whole number. For example, 1000 kcal/h becomes
                    // 1162 watt. Picking the unit already shown leaves qk unchanged.
                    if (item.toString().equals(kcal) && bs.getText().toString().equals(w)) {
                        Double prex = (Double.valueOf(qk.getText().toString()) * (0.860420650));
                        qk.setText(myFormatter.format(prex));
                    }
                    if (item.toString().equals(w) && bs.getText().toString().equals(kcal)) {
                        Double prex = (Double.valueOf(qk.getText().toString()) / (0.860420650));
                        qk.setText(myFormatter.format(prex));
                    }
                }

                // Setting qk above already reran calculate under the old unit label. This call recomputes
                // with the new label.
                bs.setText(item.getTitle().toString());
                calculate();

                return true;
            }
        });
    }

    public void onBackPressed() {
        finish();
    }

    public void birimcevirici(View view) {
        Intent intent = new Intent(aciktank.this, BirimCevirici.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aciktank);

        qk = findViewById(R.id.qk);
        bs = findViewById(R.id.bs);
        s1 = findViewById(R.id.s1);
        s2 = findViewById(R.id.s2);
        s3 = findViewById(R.id.s3);
        kcal = "kcal/h";
        w = "watt";

        ImageButton bck = findViewById(R.id.bck);

        // Results get three decimals; values converted in the popup get none.
        df = new DecimalFormat("0.000");
        myFormatter = new DecimalFormat("0");
        qk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // calculate itself rejects a lone '.'.
                if (s.length() != 0) {
                    calculate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.bck) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after teardown; the runtime may ignore the
        // request.
        Runtime.getRuntime().gc();
    }
}
