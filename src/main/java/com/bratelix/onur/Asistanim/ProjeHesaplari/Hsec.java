/*
 * Shows a popup of eight fixed coefficients. The chosen value is written into the input field of
 * the Sizinti screen, and then this screen closes. Geri_h and the system back key both just close
 * the screen without writing anything.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

public class Hsec extends AppCompatActivity {

    public void onBackPressed() {
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hsec);
    }

    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    public void Geri_h(View view) {
        finish();
    }

    /**
     * The list order is not numeric, since 0.62 comes after 0.84. Each item's title text is passed
     * through unchanged as the chosen value.
     */
    public void sec_kullan_h(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add("0.24");
        popupMenu.getMenu().add("0.34");
        popupMenu.getMenu().add("0.41");
        popupMenu.getMenu().add("0.58");
        popupMenu.getMenu().add("0.60");
        popupMenu.getMenu().add("0.84");
        popupMenu.getMenu().add("0.62");
        popupMenu.getMenu().add("1.13");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Writes the chosen value into Sizinti.inputM and then closes this screen, which
                // returns control to the caller.
                Sizinti.inputM.setText(menuItem.getTitle().toString());
                Hsec.this.finish();
                return true;
            }
        });
    }
}
