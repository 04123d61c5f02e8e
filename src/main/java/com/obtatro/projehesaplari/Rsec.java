/*
 * Picker screen that closes either through Geri_r or right after a choice, so both paths return to
 * the calling screen. It keeps no state of its own, and DEFAULT_VALUE is a constant 0 set in a
 * static initializer.
 */
package com.obtatro.projehesaplari;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.asistan.AsistanPro.R;

import com.bratelix.onur.Asistanim.ProjeHesaplari.Sizinti;
import com.obtatro.BaseActivity;

/**
 * Offers two fixed values; the pick goes to Sizinti.inputL.
 */
public class Rsec extends BaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rsec);
    }

    public void Geri_r(View view) {
        finish();
    }

    public void sec_kullan_r(View view) {
        PopupMenu popupMenu = new PopupMenu(Rsec.this, view);

        Menu menu = popupMenu.getMenu();

        menu.add("0.7");
        menu.add("0.9");

        popupMenu.show();

        // Writes the title string exactly as listed (for example "0.7") and then finishes.
        // Returning true marks the click as handled.
        popupMenu.setOnMenuItemClickListener(item -> {
            Sizinti.inputL.setText(item.getTitle().toString());
            finish();
            return true;
        });
    }
}
