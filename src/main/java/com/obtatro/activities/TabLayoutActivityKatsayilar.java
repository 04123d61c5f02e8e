package com.obtatro.activities;

import android.os.Bundle;

import com.asistan.AsistanPro.R;

import java.util.List;
import java.util.Objects;

import unnamed.bs0;
import unnamed.cj7;
import unnamed.f96;
import unnamed.pr0;
import unnamed.v51;
import unnamed.vz;

/**
 * Shows four tabs, each pairing a title string with an HTML string resource.
 */
public final class TabLayoutActivityKatsayilar extends vz {

    public static final int defaultTab = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<f96> tabs = cj7.A(new f96[]{
                new f96(Objects.requireNonNull(getString(R.string.ik_hk)), R.string.pencere_html),
                new f96(Objects.requireNonNull(getString(R.string.yitk)), R.string.isitas_html),
                new f96(Objects.requireNonNull(getString(R.string.igd)), R.string.isildir_html),
                new f96(Objects.requireNonNull(getString(R.string.shk)), R.string.sizdirg_html)
        });

        // The screen title reuses ik_hk, the same string as the first tab, so renaming that
        // resource changes both.
        String string = getString(R.string.ik_hk);
        Objects.requireNonNull(string);
        pr0.a(this, new bs0(-1521541848, true, new v51(string, tabs, 1, (byte) 0)));
    }
}
