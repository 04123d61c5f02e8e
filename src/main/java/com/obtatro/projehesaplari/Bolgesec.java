package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.asistan.AsistanPro.R;

import unnamed.BaseActivity;
import unnamed.InputUtils;
import unnamed.ValueMenuItemListener;

/**
 * Screen for choosing a value, either from a fixed list or typed by hand. The choice is written
 * back to IsilHesaplar.
 */
public class Bolgesec extends BaseActivity {
    public static final int defaultValue = 0;
    public EditText valueInput;

    public void Geri_bolge(View view) {
        finish();
    }

    public void harita(View view) {
        startActivity(new Intent(this, BolgeHarita.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bolgesec);
        valueInput = findViewById(R.id.editText2);
    }

    public void sec_kullan(View view) {
        final PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add("7");
        popupMenu.getMenu().add("15");
        popupMenu.getMenu().add("20");
        popupMenu.getMenu().add("25");
        popupMenu.getMenu().add("30");
        popupMenu.show();
        // The listener here is mode 1, while Asec uses mode 0 for its own list.
        popupMenu.setOnMenuItemClickListener(new ValueMenuItemListener(this, 1));
    }

    /**
     * The text is copied as typed with no numeric check, so "." passes.
     * IsilHesaplar.regionValueText must already be set when this runs. An empty field keeps the
     * screen open and shows a toast.
     */
    public void sonuc_kullan_manuel(View view) {
        if (!InputUtils.textEquals(valueInput, "")) {
            IsilHesaplar.regionValueText.setText(valueInput.getText().toString());
            finish();
            return;
        }
        Toast.makeText(this, R.string.deger_bos, Toast.LENGTH_SHORT).show();
    }
}
