/*
 * Picker screen closed either by Geri_katsec or right after a choice. It keeps no state of its own
 * and writes the pick straight into a view that IsilHesaplar holds in a static field.
 */
package com.obtatro.projehesaplari;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.asistan.AsistanPro.R;

import com.bratelix.onur.Asistanim.ProjeHesaplari.IsilHesaplar;
import com.obtatro.BaseActivity;

/**
 * Offers fixed values from 0 to 20 in steps of 5; the pick goes to IsilHesaplar.coefficientValue.
 */
public class Katsec extends BaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.katsec);
    }

    public void Geri_katsec(View view) {
        finish();
    }

    public void sec_kullan_kat(View view) {
        PopupMenu popupMenu = new PopupMenu(Katsec.this, view);

        Menu menu = popupMenu.getMenu();

        menu.add("0");
        menu.add("5");
        menu.add("10");
        menu.add("15");
        menu.add("20");

        popupMenu.show();

        // Sets the title text as is (for example "15") and then finishes. Returning true marks the
        // click handled. The static field is read at click time, so the target view must already
        // be assigned by then.
        popupMenu.setOnMenuItemClickListener(item -> {
            IsilHesaplar.coefficientValue.setText(item.getTitle().toString());
            finish();
            return true;
        });
    }
}
