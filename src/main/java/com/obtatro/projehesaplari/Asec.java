/*
 * Offers a popup of seven fixed numeric choices and closes on Geri_a. ValueMenuItemListener
 * handles the chosen item with selector 0, while Bolgesec uses selector 1 with the same listener.
 */
package com.obtatro.projehesaplari;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import com.asistan.AsistanPro.R;

import unnamed.BaseActivity;
import unnamed.ValueMenuItemListener;

public class Asec extends BaseActivity {
    public static final int defaultValue = 0;

    public void Geri_a(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asec);
    }

    public void sec_kullan_a(View view) {
        final PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add("1.2");
        popupMenu.getMenu().add("1.5");
        popupMenu.getMenu().add("2.0");
        popupMenu.getMenu().add("2.5");
        popupMenu.getMenu().add("3.0");
        popupMenu.getMenu().add("15");
        popupMenu.getMenu().add("40");
        popupMenu.show();
        // It is fine to attach the listener after show(), because no menu click can be delivered
        // until this UI-thread method returns.
        popupMenu.setOnMenuItemClickListener(new ValueMenuItemListener(this, 0));
    }
}
