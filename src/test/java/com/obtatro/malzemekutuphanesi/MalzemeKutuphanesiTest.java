/*
 * Opens the two screens of the material library menu and checks what they show. One test walks the
 * tabs of the information screen and finds the asset page each tab loads. The other picks spinner
 * entries and reads the property texts. The main looper is idled after each step because tab and
 * spinner events are delivered through it.
 */
package com.obtatro.malzemekutuphanesi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.asistan.AsistanPro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MalzemeKutuphanesiTest {

    /**
     * bilgi picks the information handler, otherwise the properties handler; the returned intent
     * is the one that handler started.
     */
    private Intent open(boolean bilgi) {
        MalzemeKutuphanesi menu = Robolectric.buildActivity(MalzemeKutuphanesi.class).setup().get();
        if (bilgi) menu.malzeme_bil(null); else menu.malzeme_oz(null);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void informationPagesTabByTab() {
        Activity screen = Robolectric.buildActivity(MalzemeBilgisi_on.class, open(true)).setup().get();
        ShadowLooper.idleMainLooper();
        // The tab views sit in the first child of the sliding_tabs container, one per page.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.sliding_tabs)).getChildAt(0);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(3, strip.getChildCount());
        String[] urls = {"demirkarbon.html", "elas_plas.html", "gerilme.html"};
        for (int i = 0; i < 3; i++) {
            assertEquals(screen.getString(new int[]{R.string.demir_karbon, R.string.elas_plas, R.string.gerilme_birim}[i]),
                    ((TextView) strip.getChildAt(i)).getText().toString());
            strip.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            boolean found = false;
            // The pager can hold neighbouring pages as children as well, so every child's WebView
            // is searched for the expected URL.
            for (int c = 0; c < pager.getChildCount(); c++) {
                String url = shadowOf((WebView) pager.getChildAt(c).findViewById(R.id.webView)).getLastLoadedUrl();
                found |= url.equals("file:///android_asset/" + urls[i]);
            }
            assertTrue(urls[i], found);
        }
    }

    @Test
    public void twoMaterialsShowTheirProperties() {
        Activity screen = Robolectric.buildActivity(
                com.bratelix.onur.Asistanim.MalzemeKutuphanesi.MalzemeOzellikleri.class, open(false)).setup().get();
        Spinner spinner = screen.findViewById(R.id.spinner_material);
        TextView names = screen.findViewById(R.id.sonuc1);
        TextView values = screen.findViewById(R.id.sonuc2);
        // The spinner lists 74 materials; positions 19, 73 and 32 are picked below.
        assertEquals(74, spinner.getCount());
        spinner.setSelection(19);
        // Idling lets the posted selection callback run and fill both result texts.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.bakir), spinner.getSelectedItem());
        assertTrue(names.getText().toString().contains(screen.getString(R.string.e_modul)));
        assertTrue(values.getText().toString().startsWith("\n : 110 - 120 (GPa)"));
        assertTrue(values.getText().toString().contains(" : 8.94 (x1000 kg/m3)"));
        spinner.setSelection(73);
        ShadowLooper.idleMainLooper();
        assertTrue(values.getText().toString().contains(" : 419.5 (°C)"));
        assertTrue(values.getText().toString().contains(" : 7.14 (x1000 kg/m3)"));
        spinner.setSelection(32);
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.merkur), spinner.getSelectedItem());
        // Expected strings are matched exactly as stored, including comma decimals for this entry.
        assertTrue(values.getText().toString(), values.getText().toString().contains(" : 13,546 (x1000 kg/m3)"));
        assertTrue(values.getText().toString(), values.getText().toString().contains(" : -38,86 (°C)"));
    }
}
