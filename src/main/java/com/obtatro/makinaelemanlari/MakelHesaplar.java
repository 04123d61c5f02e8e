/*
 * Shows the makelhesaplar layout and makes its two RelativeLayouts clickable, each with a zt3
 * listener given this activity and index 0 or 1.
 */
package com.obtatro.makinaelemanlari;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.asistan.AsistanPro.R;

import unnamed.vz;
import unnamed.zt3;

public class MakelHesaplar extends vz {
    public static final int ID;

    static {
        ID = 0;
    }

    /** Called when the activity is first created. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makelhesaplar);
        RelativeLayout makcivata = (RelativeLayout) findViewById(R.id.button1);
        RelativeLayout plakacivata = (RelativeLayout) findViewById(R.id.button2);
        // findViewById gives null if the layout lacks these ids, and these calls would then throw.
        makcivata.setOnClickListener(new zt3(this, 0));
        plakacivata.setOnClickListener(new zt3(this, 1));
    }
}
