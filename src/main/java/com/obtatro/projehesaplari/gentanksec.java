/*
 * Menu screen with two handlers that take the clicked View. acik_tank starts aciktank and
 * kapali_tank starts kapalitank, each on top of this activity, so pressing back returns here. The
 * class keeps no state.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.ProjeHesaplari.aciktank;
import com.bratelix.onur.Asistanim.ProjeHesaplari.kapalitank;
import com.obtatro.BaseActivity;

/**
 * Expansion-tank chooser: the open tank or the closed vessel calculation.
 */
public class gentanksec extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gentanksec);
    }

    public void acik_tank(View view) {
        startActivity(new Intent(this, aciktank.class));
    }

    public void kapali_tank(View view) {
        startActivity(new Intent(this, kapalitank.class));
    }
}
