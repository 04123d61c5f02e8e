package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

/**
 * The formulas behind fan_hesaplayici (specific speed, tip speed, impeller and inlet diameters),
 * opened from the formula button of Fanlar.
 */
public class Fanformul extends AppCompatActivity {

    public void Geri(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fanformul);
    }
}
