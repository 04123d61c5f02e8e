/*
 * Menu screen with two handlers that take the clicked View. hat_q31 starts hat2_q_buyuk31 and
 * hat_p50 starts hat2_p_buyuk50, each on top of this activity, so pressing back returns here. The
 * layout hat_sayisi supplies the buttons.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.ProjeHesaplari.hat2_p_buyuk50;
import com.bratelix.onur.Asistanim.ProjeHesaplari.hat2_q_buyuk31;
import com.obtatro.BaseActivity;

/**
 * Natural-gas line chooser: line velocity (Q of 31 m³/h and above) or the pressure-drop check.
 */
public class hat_sayisi extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hat_sayisi);
    }

    public void hat_q31(View view) {
        startActivity(new Intent(this, hat2_q_buyuk31.class));
    }

    public void hat_p50(View view) {
        startActivity(new Intent(this, hat2_p_buyuk50.class));
    }
}
