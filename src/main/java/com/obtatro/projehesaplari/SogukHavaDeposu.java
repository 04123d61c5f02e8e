/*
 * Shows the sogukhava_deposu layout; its sogutma_yuku click handler opens the SogutmaYukuHesabi
 * activity, and the class keeps no state.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.asistan.AsistanPro.R;

import unnamed.BaseActivity;

public class SogukHavaDeposu extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sogukhava_deposu);
    }

    public void sogutma_yuku(View view) {
        startActivity(new Intent(this, SogutmaYukuHesabi.class));
    }
}
