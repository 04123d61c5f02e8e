/*
 * Computes a capacity figure from a load and a percentage margin. The load in qk is read as kcal/h
 * or converted from watts, raised by n percent, and shown in both units. It is then divided by a
 * constant picked by the selected fuel label to give an m² figure. Two popup menus set the unit
 * label bs and the fuel label ht through KazanSecimMenuListener, and qk and n get
 * TextChangeDispatcher mode 7 watchers. calculate reads all four views afresh each time it runs.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.text.DecimalFormat;
import java.text.MessageFormat;

import unnamed.BaseActivity;
import unnamed.InputHelper;
import unnamed.KazanSecimMenuListener;
import unnamed.TextChangeDispatcher;

public class KazanSecim extends BaseActivity {
    public EditText qk, n;
    public TextView ht, bs, sonuc1, sonuc2;
    /**
     * Per-fuel divisor, set only inside calculate. It keeps its previous value when ht matches
     * none of the three fuel labels.
     */
    public double Do = 0;
    public DecimalFormat dfd, wfd;
    /**
     * Load in kcal/h. Like Do, it keeps its previous value when bs shows neither unit label.
     */
    public double q;
    public String katii;
    public String sivii;
    public String gaz;
    public String kcalh;
    public String watt;


    public void birimsec_baca(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);

        Menu menu = popupMenu.getMenu();
        menu.add(kcalh);
        menu.add(watt);

        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new KazanSecimMenuListener(this, 0));
    }

    public final void calculate() {
        // A lone "." is rejected before any parsing, since Double.parseDouble(".") throws. Nothing
        // runs while the fuel label still shows the placeholder.
        if (!InputHelper.textEquals(qk, ".") && !InputHelper.textEquals(n, ".") && !ht.getText().toString().equals(getString(R.string.seciniz))) {
            if (!InputHelper.textEquals(qk, "") && !InputHelper.textEquals(n, "")) {
                if (ht.getText().toString().equals(katii)) {
                    Do = 6000;
                }
                if (ht.getText().toString().equals(sivii)) {
                    Do = 8000;
                }
                if (ht.getText().toString().equals(gaz)) {
                    Do = 8200;
                }

                if (bs.getText().toString().equals(kcalh)) {
                    q = InputHelper.toDouble(qk);
                }
                if (bs.getText().toString().equals(watt)) {
                    // Watts are converted at 0.86042065 kcal/h per watt, so 1000 watt becomes
                    // about 860.42 kcal/h.
                    q = Double.parseDouble(qk.getText().toString()) * 0.86042065;
                }


                // Adds n percent: with q = 1000 and n = 20, a = 1000 × 1.2 = 1200.
                double a = q * (InputHelper.toDouble(n) / 100 + 1);

                // Three decimals in the default locale, so a = 1200 shows as 1200.000 kcal/h and
                // 1394.667 watt.
                sonuc1.setText(MessageFormat.format("{0} kcal/h\n\n{1} watt", dfd.format(a), dfd.format(a / 0.86042065)));

                // With the gas divisor 8200, 1200 / 8200 shows as 0.146 m². Solid fuel divides by
                // 6000 and liquid by 8000.
                sonuc2.setText(MessageFormat.format("{0} m\u00B2", dfd.format(a / Do)));
            }
        }
    }

    public void birimcevirici(View view) {
        Intent birim = new Intent(this, BirimCevirici.class);
        startActivity(birim);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kazansecim);
        qk = findViewById(R.id.qk);
        n = findViewById(R.id.n);
        ht = findViewById(R.id.yt);
        bs = findViewById(R.id.bs);
        sonuc1 = findViewById(R.id.s1);
        sonuc2 = findViewById(R.id.s2);
        katii = getString(R.string.kati);
        sivii = getString(R.string.sivi);
        gaz = getString(R.string.gaz);
        // The unit labels are fixed literals, not resources, and calculate compares bs against
        // them exactly.
        kcalh = "kcal/h";
        watt = "watt";
        dfd = new DecimalFormat("0.000");
        wfd = new DecimalFormat("0");

        EditText[] etArray = new EditText[]{qk, n};

        for (EditText anEditText : etArray) {
            anEditText.addTextChangedListener(new TextChangeDispatcher(7, this));
        }
    }

    public void yakittipi(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);

        Menu menu = popupMenu.getMenu();
        menu.add(katii);
        menu.add(sivii);
        menu.add(gaz);

        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new KazanSecimMenuListener(this, 1));
    }
}
