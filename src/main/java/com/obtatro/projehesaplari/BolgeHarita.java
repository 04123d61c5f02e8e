package com.obtatro.projehesaplari;

import android.os.Bundle;

import com.asistan.AsistanPro.R;
import com.obtatro.BaseActivity;

/**
 * The region map opened from Bolgesec: a picture of the climate regions that the combined
 * increment is chosen for.
 */
public class BolgeHarita extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bolgeharita);
    }
}
