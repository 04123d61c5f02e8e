/*
 * Shows the material-information screen by placing a MaterialPagerFragment into the layout's
 * fragment container.
 */
package com.obtatro.malzemekutuphanesi;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratelix.onur.Asistanim.MalzemeKutuphanesi.MaterialPagerFragment;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;

public class MalzemeBilgisi_on extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.malzeme_bilgisi_on);

        Fragment isle = new MaterialPagerFragment();
        // Runs on every onCreate, recreation included, so a new fragment replaces any fragment
        // restored into the container.
        getSupportFragmentManager().beginTransaction().replace(IdRes.fragment_container, isle).commit();
    }

}
