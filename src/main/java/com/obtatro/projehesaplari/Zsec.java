/*
 * Screen offering two fixed values for an input on another screen. A popup lists them, the chosen
 * title is written straight into the static Sizinti.inputZ field, and the screen closes. The back
 * handler only closes it.
 */
package com.obtatro.projehesaplari;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import com.asistan.AsistanPro.R;

import com.bratelix.onur.Asistanim.ProjeHesaplari.Sizinti;
import com.obtatro.BaseActivity;

public class Zsec extends BaseActivity {
    public static final int initialIndex = 0;

    public void Geri_z(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zsec);
    }

    /**
     * Shows 1.2 and 1.0 in a popup; the choice goes to Sizinti.inputZ.
     */
    public void sec_kullan_z(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add("1.2");
        popupMenu.getMenu().add("1.0");
        popupMenu.show();
        // Attaching the listener after show() still works, because it only fires when an item is
        // tapped.
        popupMenu.setOnMenuItemClickListener(item -> {
            Sizinti.inputZ.setText(item.getTitle().toString());
            finish();
            return true;
        });
    }
}
