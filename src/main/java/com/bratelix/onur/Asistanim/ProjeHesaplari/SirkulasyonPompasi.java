/*
 * Works out a pump flow rate and a pressure head from values typed by the user, and shows both
 * live. Edits to the Qk field start a repeating timer that reads Qk, the unit label and the
 * placement label, and writes the flow into q. Edits to any of w, l and h recompute the head into
 * h0 once all three hold numbers. Two popup handlers switch the unit and the placement labels,
 * converting the shown value so it stays consistent. The localized placement and suffix strings
 * must be loaded in onCreate before any listener or popup reads them.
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

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.BirimCevirici.BirimCevirici2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Timer;
import java.util.TimerTask;

public class SirkulasyonPompasi extends AppCompatActivity {
    final Context context = this;
    private EditText w,
            Qk,
            l,
            h;
    private int change = 1;
    private int v = 0;
    private int scale = 1;
    private int loop = 0;
    private Timer timer;


    /**
     * Loaded in onCreate and compared by text against rad_left, so they are null until then.
     */
    public String right_radiat;
    public String right_outlet;
    public String rad_yerden;


    private TextView q,
            h0,
            birim,
            rad_left;

    /**
     * Opens the unit converter screen on top of this one.
     */
    public void birimcevirici(View v) {
        Intent i0 = new Intent(this, BirimCevirici2.class);
        startActivity(i0);
    }

    /**
     * Lets the user pick the unit for Qk and rewrites Qk's number in the new unit, so the typed
     * power keeps its meaning.
     */
    public void birimsec_sirk(View v) {
        PopupMenu popup = new PopupMenu(SirkulasyonPompasi.this, v);
        popup.getMenu().add("watt");
        popup.getMenu().add("kcal/h");
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem it) {
                // Only converts when the unit really changes and Qk holds more than a lone dot,
                // which Double.valueOf would reject. For example, 1000 kcal/h becomes 1.163 ×
                // 1000, shown as 1163.00.
                if (birim.getText().equals("kcal/h") && it.getTitle().equals("watt") && Qk.getText().toString().length() > 0
                        && !(Qk.getText().toString().equals("."))) {
                    double sonuc = 1.163 * Double.valueOf(Qk.getText().toString());
                    NumberFormat f = new DecimalFormat("0.00");
                    // DecimalFormat follows the device locale and may emit a comma, which is
                    // swapped for a dot so later parsing of Qk succeeds.
                    Qk.setText(f.format(sonuc).replace(",", "."));
                }

                if (birim.getText().equals("watt") && it.getTitle().equals("kcal/h") && Qk.getText().toString().length() > 0
                        && !(Qk.getText().toString().equals("."))) {
                    // For example, 1000 watt becomes 859.85 kcal/h.
                    double sonuc = 0.859845227859 * Double.valueOf(Qk.getText().toString());
                    NumberFormat f = new DecimalFormat("0.00");
                    Qk.setText(f.format(sonuc).replace(",", "."));
                }

                // The label is set after the conversion, because the checks above compare against
                // the old unit.
                birim.setText(it.getTitle().toString());

                return true;
            }
        }); }

    @Override
    public void onBackPressed() {
        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sirkulasyon_pompasi);
        right_radiat = getString(R.string.radyator);
        right_outlet = getString(R.string.bos_mss);
        rad_yerden = getString(R.string.yerden_i);
        Qk = findViewById(R.id.Qk);
        w = findViewById(R.id.en);
        l = findViewById(R.id.boy);
        h = findViewById(R.id.yuk);
        q = findViewById(R.id.q);
        h0 = findViewById(R.id.h);
        birim = findViewById(R.id.birim);
        rad_left = findViewById(R.id.rad_yer);                // radyator o. durum
        final ImageButton bck;
        bck = findViewById(R.id.bck);


        // Each edit cancels the previous timer and starts a new one, so at most one recalculation
        // loop runs at a time.
        Qk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // Fires at once and then every 100 ms until cancelled. Later changes to birim or
                // rad_left therefore show up in q even without a new edit to Qk.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer callbacks run on a background thread, so the view reads and writes
                        // are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                double sonuc = 0;
                                // An empty field or a lone dot leaves q unchanged instead of
                                // failing to parse.
                                if (s.length() != 0 && !Qk.getText().toString().equals(".") && Qk.getText().toString().length() > 0) {
                                    double kuat = Double.valueOf(Qk.getText().toString());
                                    NumberFormat f = new DecimalFormat("0.00");

                                    if (birim.getText().toString().equals("watt")) { // watt -> kcal/h
                                        // The flow divisors below work in kcal/h, so watt input is
                                        // converted first. For example, 1000 watt gives about
                                        // 859.85.
                                        kuat *= 0.8598452278589853;
                                    }


                                    // The radiator option divides by 20000 and the other option by
                                    // 10000, so its flow is twice as large. For example, 859.85
                                    // gives 0.04 m³/h in the first case and 0.09 m³/h in the
                                    // second.
                                    if (rad_left.getText().toString().equals(right_radiat))
                                        sonuc = kuat / 20000.0;
                                    else
                                        sonuc = kuat / 10000.0;

                                    // Unlike Qk, this text keeps the locale's decimal separator,
                                    // which is why radyator_yerden replaces commas before parsing
                                    // it.
                                    q.setText(f.format(sonuc) + " m³/h");
                                }

                            }
                        });
                    }
                }, 0, 100);  // recalculates every 100 ms
            }
        });


        // The watchers on h, w and l share one formula. Each one checks that the other two fields
        // are filled and that none holds a lone dot, so the head appears only once all three
        // values parse.
        h.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !w.getText().toString().equals(".") && !l.getText().toString().equals(".") && !h.getText().toString().equals(".")
                        && w.getText().toString().length() > 0 && l.getText().toString().length() > 0) {
                    NumberFormat formatter = new DecimalFormat("0.00");
                    // Head is 0.03 times the sum of the three inputs. For example, 10, 8 and 3
                    // give 0.63, followed by the localized suffix.
                    double maliyet = 0.03 * (Double.valueOf(w.getText().toString()) + Double.valueOf(l.getText().toString()) + Double.valueOf(h.getText().toString()));
                    h0.setText(formatter.format(maliyet) + right_outlet);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !w.getText().toString().equals(".") && !l.getText().toString().equals(".") && !h.getText().toString().equals(".")
                        && l.getText().toString().length() > 0 && h.getText().toString().length() > 0) {
                    NumberFormat formatter = new DecimalFormat("0.00");
                    double maliyet = 0.03 * (Double.valueOf(w.getText().toString()) + Double.valueOf(l.getText().toString()) + Double.valueOf(h.getText().toString()));
                    h0.setText(formatter.format(maliyet) + right_outlet);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        l.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !w.getText().toString().equals(".") && !l.getText().toString().equals(".") && !h.getText().toString().equals(".")
                        && w.getText().toString().length() > 0 && h.getText().toString().length() > 0) {
                    NumberFormat formatter = new DecimalFormat("0.00");
                    double maliyet = 0.03 * (Double.valueOf(w.getText().toString()) + Double.valueOf(l.getText().toString()) + Double.valueOf(h.getText().toString()));
                    h0.setText(formatter.format(maliyet) + right_outlet);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one view is wired to this listener, so the switch always takes the bck
                // case.
                switch (v.getId()) {
                    case R.id.bck:
                        finish();
                        break;

                    default:
                        break;
                }
            }
        });


    }


    /**
     * Cancelling the timer stops further ticks from posting UI updates after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        Runtime.getRuntime().gc();

    }


    /**
     * Switches the placement label and rescales the shown flow to match the new divisor in the
     * timer loop.
     */
    public void radyator_yerden(View v) {
        PopupMenu popup = new PopupMenu(SirkulasyonPompasi.this, v);
        popup.getMenu().add(right_radiat);
        popup.getMenu().add(rad_yerden);
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem it) {
                // Moving to the radiator option halves the flow, for example 0.08 to 0.04 m³/h.
                // Moving away doubles it. A shown "0 m³/h" is skipped.
                if (rad_left.getText().equals(rad_yerden) && it.getTitle().equals(right_radiat) && !q.getText().toString().equals("0 m³/h")) {
                    double sonuc = Double.valueOf(q.getText().toString().replace(" m³/h", "").replace(",", ".")) / 2;
                    // The pattern carries the unit suffix itself, so the output matches the text
                    // the timer writes.
                    NumberFormat f = new DecimalFormat("0.00 m³/h");
                    q.setText(f.format(sonuc));
                }

                if (rad_left.getText().equals(right_radiat) && it.getTitle().equals(rad_yerden) && !q.getText().toString().equals("0 m³/h")) {
                    double sonuc = Double.valueOf(q.getText().toString().replace(" m³/h", "").replace(",", ".")) * 2;
                    NumberFormat f = new DecimalFormat("0.00 m³/h");
                    q.setText(f.format(sonuc));
                }

                // Set last, because both checks above compare the previous label with the chosen
                // one.
                rad_left.setText(it.getTitle().toString());

                return true;

            }
        });

    }

}
