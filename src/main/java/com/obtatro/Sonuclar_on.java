/*
 * Shows a screen with two click handlers. Each handler opens Sonuclar with two string resources
 * under KEY1 and KEY2, and the two differ only in which pair they send.
 */
package com.obtatro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.asistan.AsistanPro.R;

import com.bratelix.onur.Asistanim.Sonuclar;

public class Sonuclar_on extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sonuclar_on);

    }

    /**
     * The View argument is not read; only the resource pair matters.
     */
    public void hesap_sonuc1(View view) {
        Intent fiyat = new Intent(this, Sonuclar.class);
        fiyat.putExtra("KEY1", this.getString(R.string.ik_sd));
        fiyat.putExtra("KEY2", this.getString(R.string.ik_dyol2));
        this.startActivity(fiyat);
    }

    public void hesap_sonuc2(View view) {
        Intent fiyat = new Intent(this, Sonuclar.class);
        fiyat.putExtra("KEY1", this.getString(R.string.hp_sd));
        fiyat.putExtra("KEY2", this.getString(R.string.hp_syol));
        this.startActivity(fiyat);
    }

}
