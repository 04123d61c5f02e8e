/*
 * Geri_yon closes the screen with no effect. sec_kullan instead writes the title of the picked
 * popup item into the static IsilHesaplar.orientationValue view, using the IsilHesaplar imported
 * from the com.bratelix package, and then closes. That view must already be assigned when a pick
 * happens.
 */
package com.obtatro.projehesaplari;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import com.asistan.AsistanPro.R;

import com.bratelix.onur.Asistanim.ProjeHesaplari.IsilHesaplar;
import com.obtatro.BaseActivity;

/**
 * Screen that offers -5, 0 or 5 in a popup; the chosen value goes to IsilHesaplar.orientationValue.
 */
public class Yonsec extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public void Geri_yon(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yonsec);
    }

    public void sec_kullan(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add("-5");
        popupMenu.getMenu().add("0");
        popupMenu.getMenu().add("5");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(item -> {
            // Returning true below marks the click as handled.
            IsilHesaplar.orientationValue.setText(item.getTitle().toString());
            finish();
            return true;
        });
    }
}
