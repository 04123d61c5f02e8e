/*
 * Drives the heat-loss screen and the screens it opens under Robolectric, and checks the values
 * they show. open() passes through the project-calculations menu and its progress dialog. room()
 * fills one wall row and one window row on top of that, and next() rebuilds each started screen
 * from its own intent. Picker screens hand their choice back to the heat-loss screen, and each
 * test reads that screen's fields.
 */
package com.obtatro.projehesaplari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;


import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Asec;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Bolgesec;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Hsec;
import com.bratelix.onur.Asistanim.ProjeHesaplari.IsilHesaplar;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Lsec;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Sizinti;
import com.bratelix.onur.Asistanim.ProjeHesaplari.SlidingTabsFragment;
import com.bratelix.onur.Asistanim.ProjeHesaplari.icdis_on;
import com.obtatro.activities.TabLayoutActivityKatsayilar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IsilHesaplarTest {

    /** Opens the heat-loss screen from the project-calculations menu, after its progress dialog. */
    private static IsilHesaplar open() {
        // Makes AsyncTask background work run synchronously inside isi_kaybi. The idle that
        // follows then runs the task's main-thread steps, which start the next screen and close
        // the static progress dialog checked below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ProjeHesaplar menu = Robolectric.buildActivity(ProjeHesaplar.class).setup().get();
        menu.isi_kaybi(null);
        ShadowLooper.idleMainLooper();
        IsilHesaplar isil = next(menu, IsilHesaplar.class);
        assertFalse(ProjeHesaplar.progressDialog.isShowing());
        return isil;
    }

    /**
     * Asserts the target of the last started intent, then builds the screen from that same intent
     * so its extras arrive. Each call takes one queued intent, so calls must follow the order in
     * which screens were opened.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Calls the latest popup's listener with the entry whose shown title matches, as a tap would.
     * It must follow the call that opens the popup, and a missing title fails the test instead of
     * passing silently.
     */
    private static void pick(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static java.util.List<String> pageUrls() {
        java.util.List<String> urls = new java.util.ArrayList<>();
        // The pager is read from a static field, so it is the one created last. Each child is
        // treated as a WebView and contributes its most recently loaded URL.
        ViewGroup pager = SlidingTabsFragment.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            urls.add(shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl());
        }
        return urls;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** An outer wall of 5 x 3 m with a 1.5 x 1.2 m single window, ds -3 and is 20. */
    private static IsilHesaplar room() {
        IsilHesaplar isil = open();
        type(isil, R.id.ds, "-3");
        type(isil, R.id.is, "20");
        isil.sec(isil.findViewById(R.id.sec1));
        pick(isil.getString(R.string.dis_d));
        isil.sec(isil.findViewById(R.id.sec2));
        pick(isil.getString(R.string.tek_pencere));
        type(isil, R.id.g1, "5");
        type(isil, R.id.y1, "3");
        type(isil, R.id.a1, "1");
        type(isil, R.id.g2, "1.5");
        type(isil, R.id.y2, "1.2");
        type(isil, R.id.a2, "1");
        // The deduction of 1.80 is the window, 1.5 × 1.2 m², taken off wall row 1. ig1 and ig2 are
        // the two rows' coefficients in kcal/h units.
        isil.sec3(isil.findViewById(R.id.cikana1));
        pick("1.80");
        type(isil, R.id.ig1, "1.2");
        type(isil, R.id.ig2, "5");
        return isil;
    }

    @Test
    public void roomLossFromItsRowsAndTheUnitSwitch() {
        IsilHesaplar isil = room();
        // Traced from room(): the temperature difference is 20 − (−3) = 23 and the net wall area
        // is 15 − 1.80 = 13.20. The wall loses 13.20 × 1.2 × 23 = 364.32, the window 1.80 × 5 × 23
        // = 207.00, and together they make 571.32.
        assertEquals(isil.getString(R.string.k_dd), text(isil, R.id.sec1));
        assertEquals("23", text(isil, R.id.sfark1));
        assertEquals("13.20", text(isil, R.id.girena1));
        assertEquals("364.32", text(isil, R.id.aikayip1));
        assertEquals("207.00", text(isil, R.id.aikayip2));
        assertEquals("571.32", text(isil, R.id.aik2));

        // The watt switch scales by 1.163, so the coefficient 1.2 becomes 1.3956, shown as 1.40.
        // The total is compared with 571.32 × 1.163 within 2, allowing for the rounded two-decimal
        // values.
        isil.cevir_watt(null);
        assertEquals("Watt", text(isil, R.id.bbirim4));
        assertEquals("1.40", text(isil, R.id.ig1));
        assertEquals(571.32 * 1.163, Double.parseDouble(text(isil, R.id.aik2)), 2);

        // an outer door's difference follows the outside temperature as well
        isil.sec(isil.findViewById(R.id.sec3));
        pick(isil.getString(R.string.dis_k));
        // is is typed again after the door is chosen so that row 3 is recomputed. Lowering ds to
        // −13 then gives 20 − (−13) = 33.
        type(isil, R.id.is, "20");
        assertEquals("23", text(isil, R.id.sfark3));
        type(isil, R.id.ds, "-13");
        assertEquals("33", text(isil, R.id.sfark3));
    }

    @Test
    public void incrementsChosenInTheirScreensChangeTheTotal() {
        IsilHesaplar isil = room();
        isil.Bolgesec(null);
        Bolgesec region = next(isil, Bolgesec.class);
        region.sec_kullan(new View(region));
        pick("15");
        assertTrue(region.isFinishing());
        isil.Katsec(null);
        Katsec floor = next(isil, Katsec.class);
        floor.sec_kullan_kat(new View(floor));
        pick("5");
        isil.Yonsec(null);
        Yonsec orientation = next(isil, Yonsec.class);
        orientation.sec_kullan(new View(orientation));
        pick("-5");

        // The pickers return region 15, floor 5 and orientation −5, which sum to 15 %, so the
        // factor is 1.15. 571.32 × 1.15 = 657.018, which both the room total and the overall total
        // show as 657.02.
        assertEquals("1.15", text(isil, R.id.topart));
        assertEquals("657.02", text(isil, R.id.aik));
        assertEquals("657.02", text(isil, R.id.topik));
    }

    @Test
    public void airLeakageComesBackIntoTheTotal() {
        IsilHesaplar isil = room();
        isil.Sizinti(null);
        Sizinti leak = next(isil, Sizinti.class);
        assertEquals("1", text(leak, R.id.el_ad3));
        assertEquals(View.INVISIBLE, leak.findViewById(R.id.ccp_rl).getVisibility());

        leak.Lsec(null);
        Lsec l = next(leak, Lsec.class);
        l.sec_l(l.findViewById(R.id.sec_l));
        pick(l.getString(R.string.tek_pencere));
        type(l, R.id.a, "1.5");
        type(l, R.id.h, "1.2");
        // The joint length of a 1.5 × 1.2 window is its perimeter, 2 × (1.5 + 1.2) = 5.4 m, and
        // kullan_l hands it back to the leakage screen.
        assertEquals("5.4", text(l, R.id.textView434));
        l.kullan_l(null);
        leak.Rec(null);
        Rsec r = next(leak, Rsec.class);
        r.sec_kullan_r(new View(r));
        pick("0.9");
        leak.Hec(null);
        Hsec h = next(leak, Hsec.class);
        h.sec_kullan_h(new View(h));
        pick("0.41");
        leak.Zec(null);
        Zsec z = next(leak, Zsec.class);
        z.sec_kullan_z(new View(z));
        pick("1.0");
        // with A still to choose, the other values wait for it
        type(leak, R.id.t1, "23");
        // Once A is 1.2, the chosen values multiply to 1.2 × 5.4 × 0.9 × 0.41 × 1.0 × 23 = 54.996,
        // which is shown as 55.00.
        assertEquals("0", text(leak, R.id.shc19));
        leak.Asec(null);
        Asec a = next(leak, Asec.class);
        a.sec_kullan_a(new View(a));
        pick("1.2");
        assertEquals("55.00", text(leak, R.id.shc19));

        // sonucal moves the computed value into the result field. sonuc_kullan sends it back and
        // closes the leakage screen, after which sk and the overall total both read 55.00.
        leak.sonucal(leak.findViewById(R.id.sonucal3));
        assertEquals("55.00", text(leak, R.id.sonuc));
        leak.sonuc_kullan(null);
        assertTrue(leak.isFinishing());
        assertEquals("55.00", text(isil, R.id.sk));
        assertEquals("55.00", text(isil, R.id.topik));
        // a second visit for the same room counts its window once
        isil.Sizinti(null);
        assertEquals("1", text(next(isil, Sizinti.class), R.id.el_ad3));
        // and so does one opened while that visit is still open
        isil.Sizinti(null);
        assertEquals("1", text(next(isil, Sizinti.class), R.id.el_ad3));
    }

    @Test
    public void guidesAndTablesOpenWithTheirPages() {
        IsilHesaplar isil = open();
        // The symbols button opens the guide with its title and page. The increments button is
        // checked only by the page name in its KEY extra, without building the screen it starts.
        isil.findViewById(R.id.sembol).performClick();
        Klavuz guide = next(isil, Klavuz.class);
        assertEquals(isil.getString(R.string.semboller), text(guide, R.id.textView241));
        assertEquals(isil.getString(R.string.sembol_html), shadowOf((WebView) guide.findViewById(R.id.webView2)).getLastLoadedUrl());
        isil.findViewById(R.id.artirimlar).performClick();
        assertEquals(isil.getString(R.string.atirim_html), shadowOf(isil).getNextStartedActivity().getStringExtra("KEY"));

        isil.findViewById(R.id.sicaklik).performClick();
        icdis_on temperatures = next(isil, icdis_on.class);
        // Idling lets the pager build its pages. Choosing Turkey swaps in that country's outdoor
        // page, which shows after another idle.
        ShadowLooper.idleMainLooper();
        assertTrue(pageUrls().contains(isil.getString(R.string.icsic_html)));
        temperatures.ulkesec(temperatures.findViewById(R.id.ulke_sec_button));
        pick(isil.getString(R.string.turkey));
        ShadowLooper.idleMainLooper();
        assertEquals(isil.getString(R.string.turkey), text(temperatures, R.id.textView300));
        assertTrue(pageUrls().contains(isil.getString(R.string.disic_html_tr)));

        isil.findViewById(R.id.katsayilar).performClick();
        TabLayoutActivityKatsayilar tables = next(isil, TabLayoutActivityKatsayilar.class);
        WebView page = tables.findViewById(R.id.katsayilar_sayfa);
        assertEquals(isil.getString(R.string.pencere_html), shadowOf(page).getLastLoadedUrl());
        ((ViewGroup) tables.findViewById(R.id.katsayilar_sekmeler)).getChildAt(3).performClick();
        assertEquals(isil.getString(R.string.sizdirg_html), shadowOf(page).getLastLoadedUrl());

        isil.Bolgesec(null);
        Bolgesec region = next(isil, Bolgesec.class);
        region.harita(null);
        next(region, BolgeHarita.class);
    }

    @Test
    public void reportScreenIsFilledFromTheCalculation() {
        IsilHesaplar isil = room();
        // The report is filled through static fields of Pdf_yarat_isi: the row losses separated by
        // blank lines, the total with its unit as the project name, and the heat-loss title.
        isil.pdf_yarat_isi(null);
        Pdf_yarat_isi report = next(isil, Pdf_yarat_isi.class);
        assertEquals(isil.getString(R.string.ik_oi), text(report, R.id.txt_status));
        assertTrue(Pdf_yarat_isi.rowValue12.startsWith("364.32\n\n207.00"));
        assertEquals("571.32 kcal/h", Pdf_yarat_isi.projectName);
        assertEquals(isil.getString(R.string.ik_baslik), Pdf_yarat_isi.reportTitleText);

        // With no output path yet, creating the PDF is refused with the InvalidFilePath toast.
        // Ticking the automatic box fills the path with the ik_dyol prefix and an underscore.
        report.findViewById(R.id.btn_pdf).performClick();
        assertEquals(isil.getString(R.string.InvalidFilePath), ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.cbx_auto).performClick();
        assertTrue(text(report, R.id.edt_out).startsWith(isil.getString(R.string.ik_dyol) + "_"));
    }

    @Test
    public void emptyOrInvalidValuesAreRefused() {
        IsilHesaplar isil = room();
        // a deduction larger than the wall is refused and the row keeps its gain
        type(isil, R.id.g2, "15");
        isil.sec3(isil.findViewById(R.id.cikana1));
        // With g2 at 15 the window is 15 × 1.2 = 18.00 m², larger than the 15 m² wall. The
        // deduction button therefore returns to its prompt and the net area stays 13.20.
        pick("18.00");
        assertEquals(isil.getString(R.string.acbykao), ShadowToast.getTextOfLatestToast());
        assertEquals(isil.getString(R.string.sec), text(isil, R.id.cikana1));
        assertEquals("13.20", text(isil, R.id.girena1));

        isil.Bolgesec(null);
        Bolgesec region = next(isil, Bolgesec.class);
        region.sonuc_kullan_manuel(null);
        assertEquals(isil.getString(R.string.deger_bos), ShadowToast.getTextOfLatestToast());
        assertFalse(region.isFinishing());

        isil.Sizinti(null);
        Sizinti leak = next(isil, Sizinti.class);
        // The leakage screen refuses three inputs, each with its own toast: a result used before
        // calculating, a manual 0, and a lone dot. Geri_sizinti is called last on the still-open
        // screen.
        leak.sonuc_kullan(null);
        assertEquals(isil.getString(R.string.oncehesap_0), ShadowToast.getTextOfLatestToast());
        type(leak, R.id.manuel, "0");
        leak.sonuc_kullan_manuel(null);
        assertEquals(isil.getString(R.string.deger_0), ShadowToast.getTextOfLatestToast());
        type(leak, R.id.manuel, ".");
        leak.sonuc_kullan_manuel(null);
        assertEquals(isil.getString(R.string.deger_bos), ShadowToast.getTextOfLatestToast());
        leak.Geri_sizinti(null);
    }
}
