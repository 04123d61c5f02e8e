/*
 * Shows the thank-you layout, then after 3000 ms runs a new i built from 25 and this activity,
 * through a Handler on the current thread's looper.
 */
package com.obtatro;

import android.os.Bundle;
import android.os.Handler;

import com.asistan.AsistanPro.R;

import unnamed.i;
import unnamed.vz;

public class Thankyou extends vz {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);


        new Handler().postDelayed(new i(25, this), 3000);

    }

}
