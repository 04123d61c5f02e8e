package com.obtatro.projehesaplari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.asistan.AsistanPro.R;
import com.obtatro.activities.TabLayoutActivityKatsayilar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IsilHesaplarTest {

    @Test
    public void coefficientTablesOpenWithTheirPages() {
        TabLayoutActivityKatsayilar tables = Robolectric.buildActivity(TabLayoutActivityKatsayilar.class).setup().get();
        WebView page = tables.findViewById(R.id.katsayilar_sayfa);
        assertEquals(tables.getString(R.string.pencere_html), shadowOf(page).getLastLoadedUrl());
        ViewGroup tabs = tables.findViewById(R.id.katsayilar_sekmeler);
        assertEquals(4, tabs.getChildCount());
        tabs.getChildAt(3).performClick();
        assertEquals(tables.getString(R.string.sizdirg_html), shadowOf(page).getLastLoadedUrl());
    }
}
