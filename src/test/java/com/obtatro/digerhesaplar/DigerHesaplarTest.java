/*
 * Tests the bar area equivalence screen and the fuel density screen, both opened from the
 * DigerHesaplar menu by running a handler and building the activity from the intent it started.
 * Choices are made on the latest popup menu by exact title, and results are read as view text.
 */
package com.obtatro.digerhesaplar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.DigerHesaplar.DonatiAlan;
import com.bratelix.onur.Asistanim.DigerHesaplar.YakitYogunluk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class DigerHesaplarTest {

    private final DigerHesaplar menu = Robolectric.buildActivity(DigerHesaplar.class).setup().get();

    private Intent opened(Runnable handler) {
        handler.run();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void pick(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError(title);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void barAreaEquivalentCountAndTable() {
        DonatiAlan screen = Robolectric.buildActivity(DonatiAlan.class, opened(() -> menu.Donati(null))).setup().get();
        EditText count = screen.findViewById(R.id.editText);
        // The count field is made the current focus before typing, as it would be after a tap on
        // it.
        shadowOf(screen).setCurrentFocus(count);
        count.setText("4");
        screen.CS2(screen.findViewById(R.id.textView278));
        pick("16");
        // With only the first diameter chosen, nothing is shown yet.
        assertEquals("", text(screen, R.id.s));
        screen.CS3(screen.findViewById(R.id.textView276));
        pick("20");
        // Four Ø16 bars are matched by three Ø20 bars.
        assertTrue(text(screen, R.id.s), text(screen, R.id.s).contains("Ø16") && text(screen, R.id.s).contains("= 3 adet Ø20"));
        // 8.0440 cm² is 4 × 2.011 for Ø16, and 9.4260 cm² is 3 × 3.142 for Ø20.
        assertTrue(text(screen, R.id.textView208).contains("Ø16 = 8.0440 cm²"));
        assertTrue(text(screen, R.id.textView208).contains("Ø20 = 9.4260 cm²"));
        count.setText("");
        // Emptying the count keeps the last result rather than clearing it.
        assertTrue(text(screen, R.id.s).contains("= 3 adet Ø20"));
        count.setText("7");
        // Seven Ø16 bars, 14.077 cm², need 5 Ø20 bars: 5 × 3.142 = 15.71 cm², while 4 give only
        // 12.568 cm².
        assertTrue(text(screen, R.id.s).contains("= 5 adet Ø20"));

        screen.donati_tablo(null);
        Activity table = Robolectric.buildActivity(com.bratelix.onur.Asistanim.DigerHesaplar.donati_tablo.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The Ø16 row of the table lists 1.578 and then the areas of 1 to 5 bars, 2.01 to 10.05,
        // separated by four spaces.
        assertTrue(text(table, R.id.donati_tablo_metin).contains("\n16    1.578    2.01    4.02    6.03    8.04   10.05\n"));
    }

    @Test
    public void fuelDensityAt15And20() {
        YakitYogunluk screen = Robolectric.buildActivity(YakitYogunluk.class, opened(() -> menu.yogunluk(null))).setup().get();
        ((EditText) screen.findViewById(R.id.dt)).setText("0.84");
        // Density alone, with no temperature, gives an empty result.
        assertEquals("", text(screen, R.id.s1));
        ((EditText) screen.findViewById(R.id.t)).setText("25");
        // 0.84 at 25 °C gives 0.847 at the default reference. Choosing 20 °C gives 0.846 and
        // switches the formula shown to d20.
        assertEquals("0.847 " + screen.getString(R.string.kg_m3), text(screen, R.id.s1));
        screen.sicaklikSec(screen.findViewById(R.id.bt));
        pick("20 °C");
        assertEquals("0.846 " + screen.getString(R.string.kg_m3), text(screen, R.id.s1));
        assertTrue(text(screen, R.id.formul).startsWith("d20="));
    }
}
