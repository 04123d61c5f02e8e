/*
 * Picker screen with a back button and a popup of eight fixed decimal values. The values appear in
 * the listed order rather than sorted, so 0.84 comes before 0.62. The tapped item goes to
 * PopupMenuListener in mode 2, which receives this activity.
 */
package com.obtatro.projehesaplari;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.asistan.AsistanPro.R;

import unnamed.BaseActivity;
import unnamed.PopupMenuListener;

public class Hsec extends BaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hsec);
    }

    public void Geri_h(View view) {
        finish();
    }

    public void sec_kullan_h(View view) {
        PopupMenu popupMenu = new PopupMenu(Hsec.this, view);

        Menu menu = popupMenu.getMenu();

        menu.add("0.24");
        menu.add("0.34");
        menu.add("0.41");
        menu.add("0.58");
        menu.add("0.60");
        menu.add("0.84");
        menu.add("0.62");
        menu.add("1.13");

        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenuListener(this, 2));
    }
}
