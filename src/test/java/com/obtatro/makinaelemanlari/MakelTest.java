/*
 * Drives the Makel menu under Robolectric and checks the screens it starts. Every topic handler,
 * and two entries of the tables popup, must start Klavuz with a title and a bundled asset page.
 * The calculation handler must open Plakacivata, whose bolt-group results are checked after each
 * input. Started intents are read one at a time from the shadow queue, so each handler call is
 * followed by exactly one assertPage or build.
 */
package com.obtatro.makinaelemanlari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.MakinaElemanlari.Plakacivata;
import com.obtatro.StringRes;
import com.obtatro.projehesaplari.Klavuz;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MakelTest {

    /**
     * Each test builds its own menu through setup, so no screen state carries over between tests.
     */
    private static Makel menu() {
        return Robolectric.buildActivity(Makel.class).setup().get();
    }

    /** The page opens in Klavuz, is an asset of the app and carries the title the viewer shows. */
    private static void assertPage(Activity from, String title) throws Exception {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts in order.
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(Klavuz.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("KEY2"));
        String url = page.getStringExtra("KEY");
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream in = from.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(url, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>"));
        }
    }

    private static void choose(Activity activity, String title) {
        // Only the most recently shown popup is searched, so the handler that shows it must run
        // just before; an absent title fails with AssertionError instead of clicking nothing.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (title.equals(item.getTitle().toString())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        throw new AssertionError("no " + title);
    }

    @Test
    public void eachTopicOpensItsPageWithItsTitle() throws Exception {
        Makel menu = menu();
        String[] topics = {"ba1", "ba2", "ba3", "ba4", "ba5", "ba6", "de1", "de2", "de3", "de4", "di1", "di2", "ha1", "ha2", "ha3"};
        for (String topic : topics) {
            // Handlers are looked up by name and called with a null View, so a renamed or removed
            // handler fails here with NoSuchMethodException.
            Makel.class.getMethod(topic, View.class).invoke(menu, (View) null);
            // The expected title is the StringRes field named after the topic plus _title, e.g.
            // ba1_title for ba1.
            int title = StringRes.class.getField(topic + "_title").getInt(null);
            assertPage(menu, menu.getString(title));
        }
        menu.tablolar(menu.findViewById(R.id.tablolar));
        choose(menu, menu.getString(StringRes.table1_title));
        assertPage(menu, menu.getString(StringRes.table1_title));
        menu.tablolar(menu.findViewById(R.id.tablolar));
        choose(menu, menu.getString(StringRes.table3_title));
        // Table 3 opens with the shared tables header as its title rather than its own.
        assertPage(menu, menu.getString(StringRes.tables_header));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void boltGroupStressesAgainstYieldStrength() {
        Makel menu = menu();
        menu.makelhesaplar(null);
        // The calculation screen is built from the very intent the menu started.
        Plakacivata bolts = Robolectric.buildActivity(Plakacivata.class, shadowOf(menu).getNextStartedActivity()).setup().get();

        bolts.sec1(bolts.findViewById(R.id.sec1));
        choose(bolts, "2");
        // Choosing 2 shows row layout l1 and keeps the third row's l2 hidden.
        assertEquals(View.VISIBLE, bolts.findViewById(R.id.l1).getVisibility());
        assertEquals(View.INVISIBLE, bolts.findViewById(R.id.l2).getVisibility());
        bolts.sec2(bolts.findViewById(R.id.sec2));
        choose(bolts, "10");
        bolts.sec3(bolts.findViewById(R.id.sec3));
        choose(bolts, "8.8");
        type(bolts, R.id.k0, "50");
        type(bolts, R.id.m0, "2");
        type(bolts, R.id.k1, "100");
        type(bolts, R.id.m1, "2");
        type(bolts, R.id.kuvvet, "100000");
        type(bolts, R.id.mesafe, "100");
        // The moment is F·e = 100000 · 100 = 10000000, shown with four decimals.
        assertEquals("10000000.0000", text(bolts, R.id.moment));
        // the safety factor is still empty: nothing is computed
        assertEquals("", text(bolts, R.id.n0));

        // Entering gk is what lets the row results appear.
        type(bolts, R.id.gk, "2");
        // M = F·e shared as k·M / Σ(m·k²) per bolt of a row; A = π·8.052²/4 for M10
        assertEquals("10000.0000", text(bolts, R.id.n0));
        assertEquals("20000.0000", text(bolts, R.id.n1));
        // 10000 / (π·8.052²/4 ≈ 50.92) ≈ 196.38, and row 1 doubles it.
        assertEquals("196.3824", text(bolts, R.id.g0));
        assertEquals("392.7648", text(bolts, R.id.g1));
        assertEquals("936.6844", text(bolts, R.id.kg1));
        // 2·196 < 640 (8.8) but 2·393 > 640; the combined stress with shear fails in both rows
        assertEquals(bolts.getString(R.string.evet), text(bolts, R.id.s0));
        assertEquals(bolts.getString(R.string.hayir), text(bolts, R.id.s1));
        assertEquals(bolts.getString(R.string.hayir), text(bolts, R.id.ks0));

        // a third row counts while shown and stops counting once hidden again
        bolts.sec1(bolts.findViewById(R.id.sec1));
        choose(bolts, "3");
        type(bolts, R.id.k2, "150");
        type(bolts, R.id.m2, "2");
        // The third row adds 2·150² = 45000, so Σ = 70000 and 50·10⁷/70000/2 ≈ 3571.4286.
        assertEquals("3571.4286", text(bolts, R.id.n0));
        bolts.sec1(bolts.findViewById(R.id.sec1));
        choose(bolts, "2");
        // With two rows the sum is 25000 again, and row 0 returns to 10000.
        assertEquals("10000.0000", text(bolts, R.id.n0));
    }
}
