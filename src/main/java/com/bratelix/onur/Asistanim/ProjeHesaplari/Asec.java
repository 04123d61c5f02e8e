/*
 * Has no logic of its own beyond the popup: a layout-bound button calls sec_kullan_a, which offers
 * seven fixed values.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

/**
 * Picker that copies the chosen value into Sizinti.inputA and closes.
 */
public class Asec extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asec);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }


    /**
     * The View parameter gives this the method shape that a layout onClick attribute needs.
     */
    public void Geri_a(View v) {
        finish();
    }

    /**
     * The popup is anchored to the tapped view; choosing any item ends the activity, while
     * dismissing the popup leaves it open.
     */
    public void sec_kullan_a(View v) {
        PopupMenu popup = new PopupMenu(Asec.this, v);
        popup.getMenu().add("1.2");
        popup.getMenu().add("1.5");
        popup.getMenu().add("2.0");
        popup.getMenu().add("2.5");
        popup.getMenu().add("3.0");
        popup.getMenu().add("15");
        popup.getMenu().add("40");
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The item title is copied verbatim, e.g. "2.5", with no parsing.
                Sizinti.inputA.setText((item.getTitle().toString()));
                finish();
                return true;
            }
        });
    }
}
