/*
 * Shows the sogutma_hesaplari layout; its sogutma_odasi handler opens SogutmaYukuHesabi, here the
 * class imported from com.bratelix.onur.Asistanim.ProjeHesaplari rather than the same-named class
 * in this package.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.ProjeHesaplari.SogutmaYukuHesabi;
import com.obtatro.BaseActivity;

public class SogutmaHesaplari extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sogutma_hesaplari);
    }

    public void sogutma_odasi(View view) {
        startActivity(new Intent(this, SogutmaYukuHesabi.class));
    }
}
