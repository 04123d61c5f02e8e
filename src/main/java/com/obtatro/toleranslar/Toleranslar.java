/*
 * A menu screen whose two handlers, tolerans and tolerans_geo, each start one activity,
 * IsoToleranzen or Geometrik, with an intent carrying no extras.
 */
package com.obtatro.toleranslar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtatro.BaseActivity;
import com.obtatro.LayoutIds;

public class Toleranslar extends BaseActivity {

    /**
     * Public with one View parameter, the form an android:onClick handler needs.
     */
    public void tolerans(View view) {
        Intent intent = new Intent(this, IsoToleranzen.class);
        startActivity(intent);
    }

    public void tolerans_geo(View view) {
        Intent intent = new Intent(this, Geometrik.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.toleranslar);
    }
}
