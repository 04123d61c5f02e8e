/*
 * Computes a bearing's equivalent load, its rated life in million revolutions and that life in
 * hours, recalculating as the user types. Text watchers on the five load fields call p_hesapla,
 * which writes the load into p. The watcher on p then runs rulhesap, which fills s2 and calls
 * rulhesap2 to fill s3. Life values appear only after a bearing type has been picked from the
 * popup menu, because that choice sets the exponent p_e. L and p_e are the state these steps
 * share.
 */
package com.bratelix.onur.Asistanim.Uretim;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class RulmanSecimHesabi extends AppCompatActivity {
    public EditText fr, fa, e, x, y, p, c, d;
    public DecimalFormat devir, saat;
    public TextView s1, s2, s3;
    /**
     * Rated life in million revolutions, set by rulhesap. It keeps its default 0 until that method
     * first succeeds, and rulhesap2 reads it to convert the life to hours.
     */
    public double L;
    public TextView rt;
    /**
     * Life exponent set by onMenuItemClick to 3 or 10/3. It is still 0 before any choice, but
     * rulhesap only reads it once rt shows text other than the R.string.seciniz prompt.
     */
    double p_e;
    final Context mContext = this;
    public String bil_rul, mak_rulman;

    public void birimcevirici(View v) {
        Intent x = new Intent(this, BirimCevirici.class);
        startActivity(x);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uretim_rulmansecimhesabi);
        fr = findViewById(R.id.fr);
        fa = findViewById(R.id.fa);
        e = findViewById(R.id.e);
        x = findViewById(R.id.x);
        y = findViewById(R.id.y);
        rt = findViewById(R.id.rt);
        y.setEnabled(false);
        s1 = findViewById(R.id.s1);
        s2 = findViewById(R.id.s2);
        s3 = findViewById(R.id.s3);
        p = findViewById(R.id.p);
        c = findViewById(R.id.c);
        d = findViewById(R.id.d);
        bil_rul = getString(R.string.bil_rul);
        mak_rulman = getString(R.string.mak_rulman);
        ImageButton bck = findViewById(R.id.bck);

        // devir prints four fixed decimals, so 1460 becomes 1460.0000, and saat rounds to a whole
        // number. Both use the default locale's decimal separator, which is why results copied
        // back into p have any comma replaced by a dot.
        devir = new DecimalFormat("0.0000");
        saat = new DecimalFormat("0");

        // finalI records which field a watcher belongs to: index 2 is e and index 4 is y.
        EditText[] arr = {fr, fa, e, x, y};
        for (int i = 0; i < 5; i++) {
            final int finalI = i;
            arr[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (s.length() != 0) {
                        // p_hesapla itself writes "N/A" into y, so skipping that text stops its
                        // own write from starting another pass.
                        if (!s.toString().equals("N/A")) {
                            p_hesapla();
                        }
                    }

                    // Clearing e locks y and shows "N/A". Because of the check above, that write
                    // does not trigger a recompute.
                    if (finalI == 2 && s.length() == 0) {
                        y.setEnabled(false);
                        y.setBackground(ContextCompat.getDrawable(mContext, R.drawable.edittextgrey));
                        y.setText("N/A");
                    }

                    // This also runs when p_hesapla blanks y's "N/A" on switching to the Y branch,
                    // so s1 is empty until both X and Y are filled in.
                    if (finalI == 4 && s.length() == 0) {
                        s1.setText("");
                    }
                }
            });
        }

        // p is written by p_hesapla as well as typed in, so a new load flows on to s2 and s3
        // without further input.
        EditText[] arr2 = {p, c};

        for (int i = 0; i < 2; i++) {
            arr2[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (s.length() != 0) {
                        rulhesap();
                    }
                }
            });
        }

        // A change in d alone needs only the hours step, which reuses the stored L.
        d.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    rulhesap2();
                }

            }
        });

        bck.setOnClickListener(this::onclick);
    }

    private void onclick(View v) {
        if (v.getId() == R.id.bck) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }


    public void rulman_tipi_sec(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenu().add(bil_rul);
        popupMenu.getMenu().add(mak_rulman);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    private boolean onMenuItemClick(MenuItem item) {
        rt.setText(item.getTitle().toString());
        // The first menu entry sets exponent 3 and the second sets 10/3. rulhesap then reruns with
        // the current p and c, so changing the type refreshes s2 and s3.
        if (item.toString().equals(bil_rul)) {
            p_e = 3;
        }
        if (item.toString().equals(mak_rulman)) {
            p_e = 10.0 / 3;
        }
        rulhesap();

        return true;
    }

    public void rulhesap() {
        // These nested checks rule out empty text and a lone ".", which Double.parseDouble would
        // reject.
        if (!p.getText().toString().equals(".")) {
            if (p.getText().toString().length() > 0) {
                if (!c.getText().toString().equals(".")) {
                    if (c.getText().toString().length() > 0) {
                        if (!rt.getText().toString().equals(getString(R.string.seciniz))) {

                            double a;
                            a = Double.parseDouble(p.getText().toString());
                            double u, k;
                            // For example, C = 14600 and P = 1460 give u = 10. With exponent 3
                            // that is L = 1000, so s2 shows 1000.0000 million revolutions and
                            // 1000000000.0000 revolutions.
                            u = Double.parseDouble(c.getText().toString()) / a;
                            k = Math.pow(u, p_e);
                            L = k;
                            s2.setText(String.format("%s %s\n\n%s %s", devir.format(L), getString(R.string.milyondevir), devir.format(L * 1000000), getString(R.string.devir2)));

                            // Hours are recalculated right away so that s3 always matches the new
                            // L.
                            rulhesap2();
                        }
                    }
                }
            }
        }
    }

    public void rulhesap2() {
        if (!d.getText().toString().equals(".")) {
            if (d.getText().toString().length() > 0) {
                // L > 0 keeps the hours blank until rulhesap has produced a positive life.
                if (L > 0) {

                    double num1, num4;
                    num1 = Double.parseDouble(d.getText().toString());
                    // life in hours: million revolutions converted to revolutions, divided by revolutions per hour
                    num4 = L * Math.pow(10, 6) / 60 / num1;

                    // Continuing the example, L = 1000 and d = 1500 give 1000000000 / 60 / 1500 =
                    // 11111.1, shown as 11111.
                    s3.setText(String.format("%s %s", saat.format(num4), getString(R.string.saat)));

                }
            }
        }
    }

    public void p_hesapla() {

        // Fr, Fa and e are required here, while X and Y are checked inside each branch. So P
        // changes only once every input its branch needs is present.
        if (!fr.getText().toString().equals(".")) {
            if (!fa.getText().toString().equals(".")) {
                if (!e.getText().toString().equals(".")) {
                    if (fr.getText().toString().length() > 0) {
                        if (fa.getText().toString().length() > 0) {
                            if (e.getText().toString().length() > 0) {
                                double num1, num2, num3;
                                num1 = Double.parseDouble(fr.getText().toString());
                                num2 = Double.parseDouble(fa.getText().toString());
                                num3 = Double.parseDouble(e.getText().toString());

                                // Doubles do not throw here. Fr = 0 with Fa > 0 makes the ratio
                                // Infinity, so the second branch runs. If both are 0 the ratio is
                                // NaN, and neither branch runs, so nothing updates. When e equals
                                // Fa/Fr exactly, nothing updates either.
                                if (num3 > (num2 / num1)) {
                                    // When e is above Fa/Fr, the load is X·Fr alone and Y is
                                    // locked. For example, Fr = 1000, Fa = 200, e = 0.3 and X = 1
                                    // give a ratio of 0.2, so P = 1000.0000 N.
                                    y.setBackground(ContextCompat.getDrawable(mContext, R.drawable.edittextgrey));
                                    y.setText("N/A");
                                    y.setEnabled(false);
                                    if (!x.getText().toString().equals(".")) {
                                        if (x.getText().toString().length() > 0) {
                                            double num4, num5;
                                            num4 = Double.parseDouble(x.getText().toString());
                                            num5 = num4 * num1;
                                            s1.setText(String.format("%s N", devir.format(num5)));


                                            // Writing p fires its watcher, which runs rulhesap and
                                            // then rulhesap2. The comma swap lets
                                            // Double.parseDouble read the locale-formatted number.
                                            p.setText(devir.format(num5).replace(",", "."));


                                        }
                                    }

                                }
                                // Y is editable only on this side of the ratio. For example, Fr =
                                // 1000, Fa = 600, e = 0.3, X = 0.56 and Y = 1.5 give P = 560 + 900
                                // = 1460 N.
                                if (num3 < (num2 / num1)) {
                                    y.setEnabled(true);
                                    y.setBackground(ContextCompat.getDrawable(mContext, R.drawable.edittext));
                                    // Removing the placeholder leaves y empty and ready for input.
                                    // Through y's watcher, this empty write also clears s1.
                                    if (y.getText().toString().equals("N/A")) {
                                        y.setText("");
                                    }
                                    if (!x.getText().toString().equals(".")) {
                                        if (x.getText().toString().length() > 0) {
                                            if (!y.getText().toString().equals(".")) {
                                                if (y.getText().toString().length() > 0) {
                                                    double num4, num5, num6;
                                                    num4 = Double.parseDouble(x.getText().toString());
                                                    num5 = num4 * num1;
                                                    // P = X·Fr + Y·Fa, the same value that is shown in
                                                    // s1 and copied into p.
                                                    num6 = num5 + (Double.parseDouble(y.getText().toString()) * num2);
                                                    s1.setText(String.format("%s N", devir.format(num6)));

                                                    p.setText(devir.format(num6).replace(",", "."));
                                                }

                                            }

                                        }

                                    }
                                }


                            }
                        }
                    }
                }
            }
        }

    }
}
