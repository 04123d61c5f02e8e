/*
 * Sizes a boiler from a heat load and an excess percentage, and derives a chimney cross-section
 * from the chosen fuel. The two edit fields, the fuel-type label and the unit label all feed
 * calculate(), which reads them again on each call and writes both result views. The fields qg and
 * BT carry the fuel's value and the load in kcal/h between calls. Text edits, the fuel popup and
 * the unit popup each trigger calculate(). The unit popup also rewrites the load field so that its
 * number matches the new unit.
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

public class KazanSecim extends AppCompatActivity {
    public EditText qk_yazi;
    public EditText n_yazi;
    public TextView cikti_agirlik;
    public TextView cikti_bacayasakit;
    public TextView yakittipi_agirlik;
    public TextView agirlik_birimi;
    /**
     * Value per fuel type, set in calculate(): 6000, 8000 or 8200. It stays 0 until a fuel label
     * matches.
     */
    public double qg;
    /**
     * Load in kcal/h after unit conversion. It keeps its previous value, 0 at first, if the unit
     * label matches neither s12 nor s13.
     */
    public double BT;
    public String s9;
    public String s10;
    public String s11;
    public String s12;
    public String s13;
    public DecimalFormat ondecimal;
    public DecimalFormat amper;

    final Context context = KazanSecim.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kazansecim);

        qk_yazi = findViewById(R.id.qk);
        n_yazi = findViewById(R.id.n);
        yakittipi_agirlik = findViewById(R.id.yt);
        agirlik_birimi = findViewById(R.id.bs);
        cikti_agirlik = findViewById(R.id.s1);
        cikti_bacayasakit = findViewById(R.id.s2);

        s9 = getString(R.string.kati);
        s10 = getString(R.string.sivi);
        s11 = getString(R.string.gaz);
        s12 = "kcal/h";
        s13 = "watt";
        ImageButton bck=findViewById(R.id.bck);

        // ondecimal formats results with three decimals. amper rounds the converted load to a
        // whole number, which has no decimal separator and so can be parsed back by
        // Double.parseDouble.
        ondecimal = new DecimalFormat("0.000");
        amper = new DecimalFormat("0");

        EditText[] edits={qk_yazi,n_yazi};
        for (EditText edit : edits) {
            edit.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only a non-empty edit recalculates. Clearing a field leaves the last results
                    // on screen.
                    if (s.length() != 0){
                        calculate();
                    }
                }
            });
        }

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id=v.getId();
                if (id==R.id.bck){
                    finish();
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    public void birimcevirici(View view) {
        Intent Bc = new Intent(context, BirimCevirici.class);
        startActivity(Bc);
    }
    public void calculate() {
        // A lone "." or the placeholder fuel text would make parsing or the qg lookup meaningless,
        // so calculate() does nothing in those cases.
        if (!qk_yazi.getText().toString().equals(".") && !n_yazi.getText().toString().equals(".") && !yakittipi_agirlik.getText().toString().equals(getString(R.string.seciniz))) {
            if (qk_yazi.getText().toString().length() > 0 && n_yazi.getText().toString().length() > 0) {
                // yakit secimi otomatik secim algoritması + birim çevirici
                if (yakittipi_agirlik.getText().toString().equals(s9)) {
                    qg = 6000;
                }
                if (yakittipi_agirlik.getText().toString().equals(s10)) {
                    qg = 8000;
                }
                if (yakittipi_agirlik.getText().toString().equals(s11)) {
                    qg = 8200;
                }
                // Birim çevirici
                if (agirlik_birimi.getText().toString().equals(s12)) {
                    BT = Double.parseDouble(qk_yazi.getText().toString());
                }
                if (agirlik_birimi.getText().toString().equals(s13)) {
                    // Converts watt to kcal/h. For example, 1000 W gives 860.42 kcal/h.
                    BT = Double.parseDouble(qk_yazi.getText().toString()) * 0.86042065;
                }
                double n = Double.parseDouble(n_yazi.getText().toString());
                // Adds n percent to the load. For example, 100000 kcal/h with n = 10 gives a =
                // 110000.
                double a = BT * ((n / 100) + 1);// Fazladan %n kadar kazan yakımda bulunur.
                // Divides by the fuel value. For gas, 110000 / 8200 = 13.415, shown as "13.415
                // m²".
                double S = a / qg;

                // Shows the same load twice: in kcal/h, and converted back to watt by dividing by
                // the same factor.
                cikti_agirlik.setText(ondecimal.format(a) + " kcal/h" + "\n\n" + ondecimal.format(a / 0.86042065) + " watt");
                cikti_bacayasakit.setText(ondecimal.format(S) + " m\u00B2");
            }
        }
    }
    public void yakittipi(View view) {
        PopupMenu popup = new PopupMenu(KazanSecim.this, view);
        popup.getMenu().add(s9);
        popup.getMenu().add(s10);
        popup.getMenu().add(s11);
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                yakittipi_agirlik.setText(item.getTitle().toString());
                calculate();
                return true;
            }
        });
    }
    public void birimsec_baca(View view) {
        PopupMenu popup = new PopupMenu(KazanSecim.this, view);
        popup.getMenu().add(s12);
        popup.getMenu().add(s13);
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // When the load field holds a number, it is converted into the newly picked unit.
                // Picking the current unit again leaves the number unchanged.
                if (!qk_yazi.getText().toString().equals(".") && qk_yazi.getText().toString().length() > 0) {
                    if (item.toString().equals(s12) && agirlik_birimi.getText().toString().equals(s13)) {
                        Double m3_sonuc2 = Double.parseDouble(qk_yazi.getText().toString()) * 0.86042065;
                        // For example, 1000 in watt becomes "860" in kcal/h. setText fires the
                        // text watcher, whose calculate() still sees the old unit label.
                        qk_yazi.setText(amper.format(m3_sonuc2));
                    }
                    if (item.toString().equals(s13) && agirlik_birimi.getText().toString().equals(s12)) {
                        Double m3_sonuc2 = Double.parseDouble(qk_yazi.getText().toString()) / 0.86042065;
                        qk_yazi.setText(amper.format(m3_sonuc2));
                    }
                }
                // The unit label is updated only after the conversion above. The calculate() that
                // follows therefore replaces the intermediate result with one that uses the new
                // unit.
                agirlik_birimi.setText(item.getTitle().toString());
                calculate();
                return true;
            }
        });
    }
}
