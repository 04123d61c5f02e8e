/*
 * Lists thread types and opens MekanikEleman on the one picked. onCreate fills materialList with
 * five thread titles from string resources. Each handler hands over that list, loads the model for
 * one title and sets currentIndex to that title's position, all through static fields before
 * startActivity.
 */
package com.obtatro.mekanikkutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtatro.BaseActivity;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import java.util.ArrayList;

public class Vidalar extends BaseActivity {

    /**
     * Entry order must match the fixed indices in the handlers: metricThread 0, squareThread 1,
     * trapezoidalThread 2, buttressThread 3, roundThread 4.
     */
    public ArrayList materialList;

    public void karev(View view) {
        MekanikEleman.elemanKeys = this.materialList;
        MekanikEleman.loadModel(getString(StringRes.squareThread), this);
        // Index 1 is the second entry, squareThread, in materialList.
        MekanikEleman.currentIndex = 1;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void metrikv(View view) {
        MekanikEleman.elemanKeys = this.materialList;
        MekanikEleman.loadModel(getString(StringRes.metricThread), this);
        MekanikEleman.currentIndex = 0;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.vidalar);
        // Built in onCreate, so the handlers rely on creation having run before any click.
        materialList = new ArrayList();
        materialList.add(getString(StringRes.metricThread));
        materialList.add(getString(StringRes.squareThread));
        materialList.add(getString(StringRes.trapezoidalThread));
        materialList.add(getString(StringRes.buttressThread));
        materialList.add(getString(StringRes.roundThread));
    }

    public void testerev(View view) {
        MekanikEleman.elemanKeys = this.materialList;
        MekanikEleman.loadModel(getString(StringRes.buttressThread), this);
        // Example: index 3 is buttressThread, the fourth entry added in onCreate.
        MekanikEleman.currentIndex = 3;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void trapezv(View view) {
        MekanikEleman.elemanKeys = this.materialList;
        MekanikEleman.loadModel(getString(StringRes.trapezoidalThread), this);
        MekanikEleman.currentIndex = 2;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void yuvarlakv(View view) {
        MekanikEleman.elemanKeys = this.materialList;
        MekanikEleman.loadModel(getString(StringRes.roundThread), this);
        MekanikEleman.currentIndex = 4;
        startActivity(new Intent(this, MekanikEleman.class));
    }
}
