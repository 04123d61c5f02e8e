/*
 * Sizes a chimney from a heat load qk, a height h and a fuel type. The fuel type is picked in a
 * popup into yt, and the load unit is picked into bs. Any non-empty edit of qk or h, or a new fuel
 * or unit choice, runs calculate. calculate turns the load into kcal/h and writes a diameter to s1
 * and a cross-section area to s2, both in cm units. Switching the unit also rewrites qk in the new
 * unit, so the same physical load is kept.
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
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class BacaHesabi extends AppCompatActivity {
    final Context context = this;

    public EditText qk, h;

    public TextView yt, s2, s1, bs;

    /**
     * Set in calculate and kept between calls; if yt or bs matches none of the expected strings,
     * the previous value is reused.
     */
    public double q, coefficient;

    public String wattUnit, kcalUnit, liquidFuel, solidFuel, gasFuel;

    public DecimalFormat preciseFormat, wholeFormat;
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bacahesabi);
        qk = findViewById(R.id.qk);
        h = findViewById(R.id.h);
        yt = findViewById(R.id.yt);
        bs = findViewById(R.id.bs);
        s1 = findViewById(R.id.s1);
        s2 = findViewById(R.id.s2);

        solidFuel = getString(R.string.kati);
        liquidFuel = getString(R.string.sivi);
        gasFuel = getString(R.string.gaz);
        kcalUnit = "kcal/h";
        wattUnit = "watt";
        preciseFormat = new DecimalFormat("0.000");
        wholeFormat = new DecimalFormat("0");

        // The same watcher goes on both inputs; it also fires on programmatic setText, as in
        // birimsec_baca.
        EditText[] fields = new EditText[] {qk, h};
        for (int i = 0; i < fields.length; i++) {
            fields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() != 0)
                        calculate();
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        final ImageButton backImageButton = findViewById(R.id.back);
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    public void yakittipi(View v) {
        PopupMenu popup = new PopupMenu(BacaHesabi.this, v);
        popup.getMenu().add(solidFuel);
        popup.getMenu().add(liquidFuel);
        popup.getMenu().add(gasFuel);
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                yt.setText((item.getTitle().toString()));
                calculate();
                return true;
            }
        });
    }
    public void calculate() {
        // Skips the calculation while either input is empty or a bare ".", or while no fuel has
        // been chosen, since yt then still shows R.string.seciniz.
        if (!qk.getText().toString().equals(".") && !h.getText().toString().equals(".")
                && !yt.getText().toString().equals(getString(R.string.seciniz)) && qk.getText().toString().length() > 0
                && h.getText().toString().length() > 0) {

            // Fuel factor: solid 0.03, liquid 0.02, gas 0.012.
            if (yt.getText().toString().equals(solidFuel))
                coefficient = 0.03D;
            if (yt.getText().toString().equals(liquidFuel))
                coefficient = 0.02D;
            if (yt.getText().toString().equals(gasFuel))
                coefficient = 0.012D;
            // A load in watts is turned into kcal/h, e.g. 1000 watt becomes 860.42.
            if (bs.getText().toString().equals(kcalUnit))
                q = Double.valueOf(qk.getText().toString());
            if (bs.getText().toString().equals(wattUnit))
                q = Double.valueOf(qk.getText().toString()) * 0.86042065D;
            double H = Double.valueOf(h.getText().toString());
            // Area = factor·Q/√H, and s is the diameter of a circle with that area, e.g. gas, Q =
            // 100000, H = 16 gives 300, and s = √(300·4/π) ≈ 19.544.
            double s = Math.sqrt((coefficient * q)
                    / Math.sqrt(H)
                    * 4D
                    / 3.141592653589793);
            s1.setText((preciseFormat.format(s) + "cm"));
            // Area back from the diameter, π·s²/4, which is 300.000 for the example above; 0x00B2
            // is the superscript two.
            s2.setText((preciseFormat.format(s * s * 3.141592653589793 / 4) + "cm" + (char) 0x00B2));
        }
    }

    //Birim Çeviriciye Yönlendirme
    public void birimcevirici(View v) {
        // Starts the converter with no extras.
        Intent integer=new Intent(BacaHesabi.this, BirimCevirici.class);
        startActivity(integer);
    }

    public void birimsec_baca(View v) {
        PopupMenu popupbirim = new PopupMenu(BacaHesabi.this, v);
        popupbirim.getMenu().add(kcalUnit);
        popupbirim.getMenu().add(wattUnit);
        popupbirim.show();
        popupbirim.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Converts the typed load only when qk holds a number, and only when the chosen
                // unit differs from the current one in bs.
                if(!qk.getText().toString().equals(".") && qk.getText().toString().length() > 0)
                {
                    if (item.toString().equals(kcalUnit)) {
                        if (bs.getText().toString().equals(wattUnit))
                        {
                            Double a = 0.86042065D * Double.valueOf(qk.getText().toString());
                            // Rounded to a whole number, e.g. 1000 watt becomes "860". This
                            // setText already triggers calculate while bs still holds the old
                            // unit.
                            qk.setText(wholeFormat.format(a));
                        }
                    }
                    if (item.toString().equals(wattUnit)) {
                        if (bs.getText().toString().equals(kcalUnit))
                        {
                            // kcal/h to watt, e.g. 860 / 0.86042065 ≈ 999.5, shown as "1000".
                            Double a =  Double.valueOf(qk.getText().toString()) / 0.86042065D;
                            qk.setText(wholeFormat.format(a));
                        }
                    }
                }
                // bs changes only after the conversion so the conversion sees the old unit; the
                // calculate that follows fixes the result computed during setText.
                bs.setText((item.getTitle().toString()));
                calculate();
                return true;
            }
        });
    }
}
