/*
 * Computes a total length from a width a and a height h for a chosen opening type, and can pass
 * that result back to Sizinti. The popup opened by sec_l maps each menu title (s10–s15) to a label
 * (s4–s9) shown in sec_l. That label then selects the formula: s4/s5 use 4a+4h, s6/s7 use 4a+3h,
 * and s8/s9 use 2a+2h. Both text watchers and the popup apply the same three formulas, so a change
 * to one copy must be repeated in the other two. kullan_l sends the displayed result on and closes
 * the screen.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Lsec extends AppCompatActivity {
    private EditText a_yazi;
    private EditText h_yazi;
    private TextView sec_text;
    private TextView sonuc_text;
    /**
     * s3 is the placeholder label meaning nothing is chosen yet. s4–s9 are the labels written into
     * sec_l. s10–s15 are the popup titles.
     */
    public String s3;
    public String s4;
    public String s5;
    public String s6;
    public String s7;
    public String s8;
    public String s9;
    public String s10;
    public String s11;
    public String s12;
    public String s13;
    public String s14;
    public String s15;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsec);

        s3 = getString(R.string.sec);
        s4 = getString(R.string.k_ccpk);
        s5 = getString(R.string.k_cpk);
        s6 = getString(R.string.k_ccp);
        s7 = getString(R.string.k_cp);
        s8 = getString(R.string.k_tp);
        s9 = getString(R.string.k_dk);
        s10 = getString(R.string.ccpk);
        s11 = getString(R.string.ccp_kolonsuz);
        s12 = getString(R.string.cp_k);
        s13 = getString(R.string.cp_kolonsuz);
        s14 = getString(R.string.tek_pencere);
        s15 = getString(R.string.dis_kapi1);

        a_yazi = findViewById(R.id.a);
        h_yazi = findViewById(R.id.h);
        sec_text = findViewById(R.id.sec_l);
        sonuc_text = findViewById(R.id.textView434);
        a_yazi.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calculates only when the edited field is non-empty, neither field is a lone ".",
                // the other field (h) has text and a type other than the placeholder is chosen.
                // Otherwise the old result remains.
                if (s.length() != 0 && !a_yazi.getText().toString().equals(".") && !h_yazi.getText().toString().equals(".") && !sec_text.getText().toString().equals(s3) && h_yazi.getText().toString().length() > 0) {
                    if (sec_text.getText().toString().equals(s4) || sec_text.getText().toString().equals(s5)) {
                        // For example, a = 1.2 and h = 1.5 give 4.8 + 6.0 = 10.8.
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 4 + Double.valueOf(h_yazi.getText().toString()) * 4;
                        NumberFormat format = new DecimalFormat("0.0");
                        // DecimalFormat uses the default locale, which may write a comma.
                        // Replacing it keeps the shown value in dot form.
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                    if (sec_text.getText().toString().equals(s6) || sec_text.getText().toString().equals(s7)) {
                        // With a = 1.2 and h = 1.5 this gives 4.8 + 4.5 = 9.3.
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 4 + Double.valueOf(h_yazi.getText().toString()) * 3;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                    if (sec_text.getText().toString().equals(s8) || sec_text.getText().toString().equals(s9)) {
                        // With a = 1.2 and h = 1.5 this gives 2.4 + 3.0 = 5.4.
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 2 + Double.valueOf(h_yazi.getText().toString()) * 2;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                }
            }
        });

        h_yazi.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the watcher on a_yazi. Here the typed field is h, and a must already
                // have text.
                if (s.length() != 0 && !a_yazi.getText().toString().equals(".") && !h_yazi.getText().toString().equals(".") && !sec_text.getText().toString().equals(s3) && a_yazi.getText().toString().length() > 0) {
                    if (sec_text.getText().toString().equals(s4) || sec_text.getText().toString().equals(s5)) {
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 4 + Double.valueOf(h_yazi.getText().toString()) * 4;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                    if (sec_text.getText().toString().equals(s6) || sec_text.getText().toString().equals(s7)) {
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 4 + Double.valueOf(h_yazi.getText().toString()) * 3;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                    if (sec_text.getText().toString().equals(s8) || sec_text.getText().toString().equals(s9)) {
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 2 + Double.valueOf(h_yazi.getText().toString()) * 2;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Shows the six type titles. Picking one writes its label into sec_l and, when both fields
     * hold numbers, recalculates at once, so the user does not need to retype.
     */
    public void sec_l(View view) {
        PopupMenu popup = new PopupMenu(Lsec.this, view);
        popup.getMenu().add(s10);
        popup.getMenu().add(s11);
        popup.getMenu().add(s12);
        popup.getMenu().add(s13);
        popup.getMenu().add(s14);
        popup.getMenu().add(s15);
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                TextView girdi_agirlik = findViewById(R.id.sec_l);
                // Titles are compared with freshly fetched strings that equal s10–s15. The pairing
                // is not in order: ccp_kolonsuz maps to s6, while cp_k maps back to s5.
                if (item.getTitle().toString().equals(getString(R.string.ccpk))) {
                    girdi_agirlik.setText(s4);
                    // The same guards as the watchers, checking both fields because no keystroke
                    // is involved here.
                    if (!a_yazi.getText().toString().equals(".") && !h_yazi.getText().toString().equals(".") && a_yazi.getText().toString().length() > 0 && h_yazi.getText().toString().length() > 0) {
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 4 + Double.valueOf(h_yazi.getText().toString()) * 4;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                }
                // Same 4a+4h scheme as s4, but with 3h instead of 4h.
                if (item.getTitle().toString().equals(getString(R.string.ccp_kolonsuz))) {
                    girdi_agirlik.setText(s6);
                    if (!a_yazi.getText().toString().equals(".") && !h_yazi.getText().toString().equals(".") && a_yazi.getText().toString().length() > 0 && h_yazi.getText().toString().length() > 0) {
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 4 + Double.valueOf(h_yazi.getText().toString()) * 3;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                }
                if (item.getTitle().toString().equals(getString(R.string.cp_k))) {
                    girdi_agirlik.setText(s5);
                    if (!a_yazi.getText().toString().equals(".") && !h_yazi.getText().toString().equals(".") && a_yazi.getText().toString().length() > 0 && h_yazi.getText().toString().length() > 0) {
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 4 + Double.valueOf(h_yazi.getText().toString()) * 4;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                }
                if (item.getTitle().toString().equals(getString(R.string.cp_kolonsuz))) {
                    girdi_agirlik.setText(s7);
                    if (!a_yazi.getText().toString().equals(".") && !h_yazi.getText().toString().equals(".") && a_yazi.getText().toString().length() > 0 && h_yazi.getText().toString().length() > 0) {
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 4 + Double.valueOf(h_yazi.getText().toString()) * 3;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                }
                // Single-window and outer-door types share the 2a+2h formula.
                if (item.getTitle().toString().equals(getString(R.string.tek_pencere))) {
                    girdi_agirlik.setText(s8);
                    if (!a_yazi.getText().toString().equals(".") && !h_yazi.getText().toString().equals(".") && a_yazi.getText().toString().length() > 0 && h_yazi.getText().toString().length() > 0) {
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 2 + Double.valueOf(h_yazi.getText().toString()) * 2;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                }
                if (item.getTitle().toString().equals(getString(R.string.dis_kapi1))) {
                    girdi_agirlik.setText(s9);
                    if (!a_yazi.getText().toString().equals(".") && !h_yazi.getText().toString().equals(".") && a_yazi.getText().toString().length() > 0 && h_yazi.getText().toString().length() > 0) {
                        double total_array = Double.valueOf(a_yazi.getText().toString()) * 2 + Double.valueOf(h_yazi.getText().toString()) * 2;
                        NumberFormat format = new DecimalFormat("0.0");
                        String formatted = format.format(total_array).replace(",", ".");
                        sonuc_text.setText(formatted);
                    }
                }
                // Returning true marks the click as handled, whether or not a title matched.
                return true;
            }
        });
    }
    public void birimcevirici(View view) {
        Intent Bc = new Intent(this, BirimCevirici.class);
        startActivity(Bc);
    }
    /**
     * Passes the displayed text to Sizinti.inputK and closes the screen. A result shown as exactly
     * "0" instead produces a toast and keeps the screen open.
     */
    public void kullan_l(View view) {
        if (!sonuc_text.getText().toString().equals("0")) {
            Sizinti.inputK.setText(sonuc_text.getText().toString());
            finish();
        } else {
            Toast.makeText(this, R.string.hesap0,Toast.LENGTH_SHORT).show();
        }
    }
    public void Geri_bolge(View view) {
        finish();
    }
}
