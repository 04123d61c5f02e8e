/*
 * Robolectric tests for the screens reached from the Uretim menu: bearing life, weld heat input,
 * cutting speed and pressure vessel. opened runs a menu handler and returns the Intent it started,
 * which each test uses to build its screen. pick chooses an entry in the most recent PopupMenu by
 * title prefix and calls that popup's click listener directly. Each result is read straight after
 * typing, so the screens are expected to recompute on every text change, with blank results
 * standing for missing inputs.
 */
package com.obtatro.uretim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.Uretim.BasincliKap;
import com.bratelix.onur.Asistanim.Uretim.Kesmehizi;
import com.bratelix.onur.Asistanim.Uretim.RulmanSecimHesabi;
import com.obtatro.digerhesaplar.Kaynakisigirdisi;
import com.obtatro.projehesaplari.Klavuz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UretimTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own menu.
     */
    private final Uretim menu = Robolectric.buildActivity(Uretim.class).setup().get();

    private Intent opened(Runnable handler) {
        handler.run();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * The first item whose title starts with the given text wins, so a label may carry trailing
     * text. With no match, an AssertionError names the title. This must follow the call that
     * opened the popup.
     */
    private static void pick(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().startsWith(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError(title);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bearingLifeBallAndRoller() {
        RulmanSecimHesabi screen = Robolectric.buildActivity(RulmanSecimHesabi.class, opened(() -> menu.rulman_secim(null))).setup().get();
        type(screen, R.id.fr, "1000");
        type(screen, R.id.fa, "200");
        type(screen, R.id.e, "0.3");
        type(screen, R.id.x, "0.56");
        // Fa/Fr ≤ e: P = X·Fr and Y does not apply
        assertEquals("N/A", text(screen, R.id.y));
        // 200/1000 = 0.2 is at most 0.3, so P = 0.56 · 1000 = 560 N.
        assertEquals("560.0000 N", text(screen, R.id.s1));
        type(screen, R.id.fa, "600");
        type(screen, R.id.y, "1.5");
        // 600/1000 = 0.6 exceeds e, so Y counts: 0.56 · 1000 + 1.5 · 600 = 1460 N.
        assertEquals("1460.0000 N", text(screen, R.id.s1));
        assertEquals("1460.0000", text(screen, R.id.p));
        type(screen, R.id.c, "14600");
        // C is given but no bearing type is chosen yet, so the life stays blank.
        assertEquals("", text(screen, R.id.s2));
        screen.rulman_tipi_sec(screen.findViewById(R.id.rt));
        pick(screen.getString(R.string.bil_rul));
        // Ball bearings: (14600 / 1460)³ = 10³ = 1000.
        assertTrue(text(screen, R.id.s2).startsWith("1000.0000 "));
        type(screen, R.id.d, "1500");
        // 1000 · 10⁶ revolutions at 1500 per minute gives 10⁹ / (60 · 1500) = 11111.1, shown as
        // whole hours.
        assertEquals("11111 " + screen.getString(R.string.saat), text(screen, R.id.s3));
        screen.rulman_tipi_sec(screen.findViewById(R.id.rt));
        pick(screen.getString(R.string.mak_rulman));
        // Roller bearings use the exponent 10/3: 10^(10/3) = 2154.4347, and 2154.4347 · 10⁶ /
        // 90000 = 23938 hours.
        assertTrue(text(screen, R.id.s2).startsWith("2154.4347 "));
        assertEquals("23938 " + screen.getString(R.string.saat), text(screen, R.id.s3));
    }

    @Test
    public void weldingHeatInputForEachProcess() {
        Kaynakisigirdisi screen = Robolectric.buildActivity(Kaynakisigirdisi.class, opened(() -> menu.Kaynak(null))).setup().get();
        type(screen, R.id.L1, "20");
        type(screen, R.id.D1, "150");
        type(screen, R.id.p1, "5");
        // No process has been picked yet, so nothing is shown.
        assertEquals("", text(screen, R.id.s1));
        // The processes scale 20 · 150 · 60 / (5 · 1000) = 36 by 0.8, 0.6, 1.0 and 0.7 in turn.
        String[] results = {"28.800", "21.600", "36.000", "25.200"};
        int[] processes = {R.string.kaynaktip1, R.string.kaynaktip2, R.string.kaynaktip3, R.string.kaynaktip4};
        for (int i = 0; i < 4; i++) {
            // The popup is reopened every round because pick acts on the latest one.
            screen.kaynaksec(screen.findViewById(R.id.q1));
            pick(screen.getString(processes[i]));
            assertEquals(results[i], text(screen, R.id.s1));
        }
        type(screen, R.id.p1, "10");
        // The last process stays chosen: 20 · 150 · 60 / (10 · 1000) = 18, and 18 times 0.7 is
        // 12.6.
        assertEquals("12.600", text(screen, R.id.s1));
    }

    @Test
    public void cuttingSpeedRpmFeedTableCopyAndClear() {
        Activity talasli = Robolectric.buildActivity(Talasli.class, opened(() -> menu.ur_talas(null))).setup().get();
        ((Talasli) talasli).gelistirme(null);
        // The gelistirme handler is expected to answer with the gelistirme_asamasinda toast.
        assertEquals(talasli.getString(R.string.gelistirme_asamasinda), ShadowToast.getTextOfLatestToast());
        ((Talasli) talasli).kesme(null);
        Kesmehizi screen = Robolectric.buildActivity(Kesmehizi.class, shadowOf(talasli).getNextStartedActivity()).setup().get();
        screen.kopyala(null);
        // Copying before any result is computed must refuse with the once_hesap toast.
        assertEquals(screen.getString(R.string.once_hesap), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.d1, "10");
        assertEquals("", text(screen, R.id.s1));
        type(screen, R.id.n, "1000");
        // π · 10 · 1000 / 1000 = 31.416 m/dk; d1 alone was not enough.
        assertEquals("31.416 m/dk", text(screen, R.id.s1));
        type(screen, R.id.v, "100");
        type(screen, R.id.d2, "50");
        // 1000 · 100 / (π · 50) = 636.620.
        assertEquals("636.620 devir/dk", text(screen, R.id.s2));
        type(screen, R.id.fz, "0.1");
        type(screen, R.id.z, "4");
        type(screen, R.id.nz, "1000");
        // 0.1 · 4 · 1000 = 400 mm/dk.
        assertEquals("400.000 mm/dk", text(screen, R.id.s3));
        screen.kopyala(screen.findViewById(R.id.kopyala));
        pick("n :");
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy holds the number alone, without its unit.
        assertEquals("636.620", clip.getPrimaryClip().getItemAt(0).getText().toString());
        screen.tablo(null);
        Intent table = shadowOf(screen).getNextStartedActivity();
        assertEquals(Klavuz.class.getName(), table.getComponent().getClassName());
        assertEquals(screen.getString(R.string.kesmetablo_html), table.getStringExtra("KEY"));
        screen.temizle(null);
        // Concatenating three fields checks that each is empty after clearing, inputs as well as
        // results.
        assertEquals("", text(screen, R.id.s2) + text(screen, R.id.d1) + text(screen, R.id.nz));
    }

    @Test
    public void pressureVesselVolumeAndWalls() {
        BasincliKap screen = Robolectric.buildActivity(BasincliKap.class, opened(() -> menu.bas_kap(null))).setup().get();
        type(screen, R.id.D, "1000");
        type(screen, R.id.L, "2");
        type(screen, R.id.L1, "0.5");
        // Without r, the volume stays blank.
        assertEquals("", text(screen, R.id.s1));
        type(screen, R.id.r, "1");
        assertEquals("2.8783 m³", text(screen, R.id.s1));
        type(screen, R.id.P, "10");
        // the factors 200 and 400, with p in bar, take K in kp/mm²
        assertEquals("K (kp/mm²)", ((TextView) screen.findViewById(R.id.K)).getHint().toString());
        type(screen, R.id.K, "10");
        type(screen, R.id.V, "1");
        type(screen, R.id.S, "1");
        assertEquals("6.9751 mm", text(screen, R.id.s2));
        assertEquals("9.5000 mm", text(screen, R.id.s3));
        type(screen, R.id.RD, "1000");
        type(screen, R.id.RL, "2");
        type(screen, R.id.Rn, "500");
        assertEquals("3.1400 m²", text(screen, R.id.s4));
    }
}
