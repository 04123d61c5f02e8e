/*
 * Opens each auxiliary, cooling, gas-line and ventilation calculation screen the way the
 * project-calculations menu does, and checks the values shown after typed input and popup choices.
 * open() runs one menu handler and builds the screen it started. next() does the same for screens
 * opened from a screen, building each from its started intent so extras arrive. Screens
 * recalculate as their EditTexts change, so results are read right after type() or pick().
 * Suitability marks are read as the drawable resource an ImageView was created from.
 */
package com.obtatro.projehesaplari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Adetgir;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Adetgir2;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Havalandirma;
import com.bratelix.onur.Asistanim.STL3D.STLParserActivity;
import com.bratelix.onur.Asistanim.ProjeHesaplari.BacaHesabi;
import com.bratelix.onur.Asistanim.ProjeHesaplari.BrulorHesabi;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Dengekabi;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Esanjor;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Hidrofor;
import com.bratelix.onur.Asistanim.ProjeHesaplari.KazanSecim;
import com.bratelix.onur.Asistanim.ProjeHesaplari.SogutmaYukuHesabi;
import com.bratelix.onur.Asistanim.ProjeHesaplari.aciktank;
import com.bratelix.onur.Asistanim.ProjeHesaplari.hat2_p_buyuk50;
import com.bratelix.onur.Asistanim.ProjeHesaplari.hat2_q_buyuk31;
import com.bratelix.onur.Asistanim.ProjeHesaplari.kapalitank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Project calculations II: each job entered the way its menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProjeHesaplariIITest {

    /** A target of the project-calculations menu, opened by the menu's handler. */
    private static <T extends Activity> T open(java.util.function.Consumer<ProjeHesaplar> handler, Class<T> screen) {
        ProjeHesaplar menu = Robolectric.buildActivity(ProjeHesaplar.class).setup().get();
        handler.accept(menu);
        return next(menu, screen);
    }

    /** The screen that `from` has just started, built from the intent it started. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Each call takes the next queued started intent, so calls follow the order in which
        // screens were opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static YardimciHesaplar yardimci() {
        return open(m -> m.yardimci(null), YardimciHesaplar.class);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the entry with this title from the popup that was shown last, as a tap on it does. */
    private static void pick(String title) {
        // An absent title throws instead of passing silently.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        throw new AssertionError("no popup entry " + title);
    }

    private static int shownImage(Activity a, int id) {
        // Returns the resource id the ImageView's drawable came from, which lets a test tell the
        // suitable mark from the unsuitable one.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void boilerDataFromTheChosenModel() {
        YardimciHesaplar menu = yardimci();
        menu.esanjor(null);
        Esanjor a = next(menu, Esanjor.class);
        // Choosing the first boiler model fills power in kcal/h and watt, volume and surface from
        // that model's data.
        a.kisi(a.findViewById(R.id.ks));
        pick("Boyler 1");
        assertEquals("6921.750 kcal/h\n\n8044.612 watt", text(a, R.id.s1));
        assertEquals("161.0 litre", text(a, R.id.s2));
        assertEquals("0.54 m²", text(a, R.id.s3));
    }

    @Test
    public void circulationPumpFlowHeadAndUnitSwitch() throws Exception {
        YardimciHesaplar menu = yardimci();
        menu.pompa(null);
        SirkulasyonPompasi a = next(menu, SirkulasyonPompasi.class);
        type(a, R.id.Qk, "10000");
        // Sleeps in real time and then idles the main looper, so the update started by typing Qk
        // has posted its result before q is read.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("0.50 m³/h", text(a, R.id.q));
        // Picking floor heating doubles the flow from 0.50 to 1.00 m³/h. Switching the unit to
        // watt rewrites Qk as 10000 × 1.163 = 11630.00.
        a.radyator_yerden(a.findViewById(R.id.rad_yer));
        pick(a.getString(R.string.yerden_i));
        assertEquals("1.00 m³/h", text(a, R.id.q));
        a.birimsec_sirk(a.findViewById(R.id.birim));
        pick("watt");
        assertEquals("11630.00", text(a, R.id.Qk));
        // The head is asserted only after all three of en, boy and yuk are filled.
        type(a, R.id.en, "10");
        type(a, R.id.boy, "20");
        type(a, R.id.yuk, "30");
        assertEquals("1.80 mSS", text(a, R.id.h));
    }

    @Test
    public void boilerSelectionForEachFuel() {
        YardimciHesaplar menu = yardimci();
        menu.kazan(null);
        KazanSecim a = next(menu, KazanSecim.class);
        // 10000 kcal/h with n = 20 is shown as 12000.000 kcal/h, which is 10000 × 1.20. The later
        // fuel choices are checked only by the s2 area.
        type(a, R.id.qk, "10000");
        type(a, R.id.n, "20");
        a.yakittipi(a.findViewById(R.id.yt));
        pick(a.getString(R.string.sivi));
        assertEquals("12000.000 kcal/h\n\n13946.667 watt", text(a, R.id.s1));
        assertEquals("1.500 m²", text(a, R.id.s2));
        a.yakittipi(a.findViewById(R.id.yt));
        pick(a.getString(R.string.kati));
        assertEquals("2.000 m²", text(a, R.id.s2));
        a.yakittipi(a.findViewById(R.id.yt));
        pick(a.getString(R.string.gaz));
        assertEquals("1.463 m²", text(a, R.id.s2));
    }

    @Test
    public void pipeSizeGivesVelocityAndPressureDrop() {
        YardimciHesaplar menu = yardimci();
        menu.boru_cap(null);
        BoruCapi a = next(menu, BoruCapi.class);
        // DIN 15 with the boru5 type shows C = 150. Two a1 fittings at 0.45 m each add 0.90 m to
        // the 10 m line, giving 10.90 m.
        a.sec_borucap(a.findViewById(R.id.secborucap));
        pick("DIN 15");
        a.sec_borutip(a.findViewById(R.id.secborutip));
        pick(a.getString(R.string.boru5));
        assertEquals("C = 150", text(a, R.id.c_tv));
        type(a, R.id.a1_et, "2");
        assertEquals("x 0.45 = 0.90 m", text(a, R.id.l1_tv));
        type(a, R.id.hatboy, "10");
        assertEquals("10.90 m", text(a, R.id.teorik));
        // At flow 10 the loss follows the equivalent length: 0.6653566 / 10.90 and 0.6104189 /
        // 10.00 both come to about 0.06104 per metre.
        type(a, R.id.debi, "10");
        assertEquals("0.85 m/sn", text(a, R.id.hiz));
        assertEquals("0.6653566 mSS", text(a, R.id.kayip));
        // a cleared fitting row counts as 0
        type(a, R.id.a1_et, "");
        assertEquals("10.00 m", text(a, R.id.teorik));
        assertEquals("0.6104189 mSS", text(a, R.id.kayip));
        // another size with no fitting row renews the pressure drop too
        a.sec_borucap(a.findViewById(R.id.secborucap));
        pick("DIN 20");
        assertEquals("0.47 m/sn", text(a, R.id.hiz));
        assertEquals("0.1425212 mSS", text(a, R.id.kayip));
    }

    @Test
    public void burnerPowerAndFuelUseForEachFuel() {
        YardimciHesaplar menu = yardimci();
        menu.brulor(null);
        BrulorHesabi a = next(menu, BrulorHesabi.class);
        // 100000 kcal/h at 90 % is 100000 / 0.9 / 860 = 129.199 kW for every fuel. Only the hourly
        // fuel use differs: m³/h for natural gas and kg/h for the others.
        type(a, R.id.qk, "100000");
        type(a, R.id.n, "90");
        String[][] fuels = {{a.getString(R.string.dgaz), "13.468 m³/h"}, {a.getString(R.string.motorin), "10.893 kg/h"},
                {a.getString(R.string.kalyak), "11.455 kg/h"}, {"Fuel-Oil", "12.077 kg/h"}};
        for (String[] fuel : fuels) {
            a.yakittipi(a.findViewById(R.id.yt));
            pick(fuel[0]);
            assertEquals("129.199 kw", text(a, R.id.s1));
            assertEquals(fuel[1], text(a, R.id.s2));
        }
    }

    @Test
    public void chimneySectionAndDiameter() {
        YardimciHesaplar menu = yardimci();
        menu.baca(null);
        BacaHesabi a = next(menu, BacaHesabi.class);
        type(a, R.id.qk, "50000");
        type(a, R.id.h, "9");
        // The chimney results stay empty until a fuel is chosen, even with power and height
        // already typed.
        assertEquals("", text(a, R.id.s1));
        a.yakittipi(a.findViewById(R.id.yt));
        pick(a.getString(R.string.gaz));
        assertEquals("15.958cm", text(a, R.id.s1));
        assertEquals("200.000cm²", text(a, R.id.s2));
    }

    @Test
    public void hydrophoreChain() {
        YardimciHesaplar menu = yardimci();
        menu.hidrofor(null);
        Hidrofor a = next(menu, Hidrofor.class);
        // Results are checked as the chain fills. sd gives the pipe size and K; Vd and Qmax follow
        // sk and the Sb choice; and Qp follows the Z choice.
        type(a, R.id.sd, "4");
        assertEquals("Ø25 mm = 1''", text(a, R.id.Do));
        assertEquals("0.66", text(a, R.id.K));
        type(a, R.id.sk, "3");
        a.Sb_sec(a.findViewById(R.id.sb));
        pick(a.getString(R.string.adet2));
        assertEquals("2400litre", text(a, R.id.Vd));
        assertEquals("1584 L/h", text(a, R.id.Qmax));
        a.Zsec_hidrofor(a.findViewById(R.id.z));
        pick(a.getString(R.string.stnd2));
        assertEquals("7920 L/h", text(a, R.id.Qp));
        type(a, R.id.hh, "10");
        type(a, R.id.ha, "5");
        type(a, R.id.hz, "5");
        // The asserted pressures keep Pmax − Pmin equal to dP: 28 − 25 = 3 mSS.
        assertEquals("22.00 mSS", text(a, R.id.Ph));
        assertEquals("25.00 mSS", text(a, R.id.Pmin));
        assertEquals("28.00 mSS", text(a, R.id.Pmax));
        assertEquals("3.00 mSS", text(a, R.id.dP));
        assertEquals("0.84 m³", text(a, R.id.Vn));
    }

    @Test
    public void balanceTankFlowDiameterAndLengths() {
        YardimciHesaplar menu = yardimci();
        menu.dengeKabi(null);
        Dengekabi a = next(menu, Dengekabi.class);
        // The flow s1 is checked once p1 to p3 are set, and the area, diameters and lengths after
        // p4.
        type(a, R.id.p1, "1000");
        type(a, R.id.p2, "2");
        type(a, R.id.p3, "5");
        assertEquals("100.00 kg/h", text(a, R.id.s1));
        type(a, R.id.p4, "4");
        assertEquals("25000 mm²", text(a, R.id.s2));
        assertEquals("45 mm", text(a, R.id.s3));
        assertEquals("100 mm", text(a, R.id.s4));
        assertEquals("35 cm", text(a, R.id.s5));
        assertEquals("40 cm", text(a, R.id.s6));
        assertEquals("50 cm", text(a, R.id.s7));
    }

    @Test
    public void pistemizShowsItsPage() {
        YardimciHesaplar menu = yardimci();
        menu.pistemiz(null);
        Pistemiz_on a = next(menu, Pistemiz_on.class);
        // The page is the container's first child, a WebView filled through loadDataWithBaseURL,
        // so the test searches its HTML data rather than a URL.
        FrameLayout host = a.findViewById(R.id.pistemiz_container);
        WebView page = (WebView) host.getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Pis su"));
    }

    @Test
    public void expansionTanksFromTheChooser() {
        YardimciHesaplar menu = yardimci();
        menu.tanksec(null);
        gentanksec chooser = next(menu, gentanksec.class);
        chooser.acik_tank(null);
        aciktank open = next(chooser, aciktank.class);
        type(open, R.id.qk, "1000");
        assertEquals("2.500 litre", text(open, R.id.s1));
        assertEquals("16.500 mm", text(open, R.id.s2));
        assertEquals("16.000 mm", text(open, R.id.s3));

        chooser.kapali_tank(null);
        kapalitank closed = next(chooser, kapalitank.class);
        // A lone dot is typed into n and p2 before each real value, and the correct results are
        // still expected afterwards.
        type(closed, R.id.qk, "10000");
        type(closed, R.id.n, ".");
        type(closed, R.id.n, "4");
        type(closed, R.id.t1, "10");
        type(closed, R.id.t2, "90");
        type(closed, R.id.p2, ".");
        type(closed, R.id.p2, "3");
        closed.yakittipi(closed.findViewById(R.id.yt));
        pick(closed.getString(R.string.panel_rad));
        assertEquals("2.500", text(closed, R.id.pmin));
        assertEquals("4.000", text(closed, R.id.pmax));
        assertEquals("106.700litre", text(closed, R.id.s1));
        assertEquals("3.802litre", text(closed, R.id.s2));
        assertEquals("10.138litre", text(closed, R.id.s3));
        // a maximum pressure under the minimum is refused with the warning and zero results
        type(closed, R.id.p2, "1");
        assertEquals(View.VISIBLE, closed.findViewById(R.id.uyari).getVisibility());
        assertEquals("0.000litre", text(closed, R.id.s3));
    }

    @Test
    public void coldRoomLoadTotalCopyAndClear() {
        SogutmaHesaplari menu = open(m -> m.sogutma(null), SogutmaHesaplari.class);
        menu.sogutma_odasi(null);
        SogutmaYukuHesabi a = next(menu, SogutmaYukuHesabi.class);
        // Each pair gives an EditText's resource name, resolved with getIdentifier, and the value
        // to type into it. getIdentifier returns 0 for a name it cannot find.
        String[][] groups = {{"u", "2"}, {"a", "3"}, {"t", "4"}, {"m", "500"}, {"cp", "2"}, {"tu", "36"},
                {"m2", "100"}, {"resp", "36"}, {"ks", "5"}, {"zmn", "8"}, {"isi", "250"},
                {"adet", "2"}, {"sure", "10"}, {"guc", "50"}, {"adetfan", "1"}, {"surefan", "10"}, {"gucfan", "100"},
                {"gucdef", "1"}, {"zmndef", "0.5"}, {"dongu", "2"}, {"verim", "1"},
                {"degisim", "2"}, {"hacim", "100"}, {"enerji", "9"}, {"deltaT", "2"}};
        for (String[] field : groups) {
            type(a, a.getResources().getIdentifier(field[0], "id", a.getPackageName()), field[1]);
        }
        // The eight loads sum to 0.576 + 10 + 1 + 10 + 1 + 1 + 1 + 1 = 25.576 kWh/gün, which is
        // the total asserted below.
        String[] loads = {"0.576", "10.000", "1.000", "10.000", "1.000", "1.000", "1.000", "1.000"};
        int[] results = {R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5, R.id.s6, R.id.s7, R.id.s8};
        for (int i = 0; i < results.length; i++) {
            assertEquals(loads[i] + " kWh/gün", text(a, results[i]));
        }
        assertEquals("25.576 kWh/gün", text(a, R.id.sonucToplam));

        // The copy popup lists the total with its unit, but the clipboard receives only the
        // number.
        a.kopyala(a.findViewById(R.id.sonucToplam));
        pick("kWh/gün : 25.576 kWh/gün");
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("25.576", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Clearing sets the total to 0 and empties the inputs. Copying after that is refused with
        // the once_hesap toast.
        a.temizle(null);
        assertEquals("0", text(a, R.id.sonucToplam));
        assertEquals("", text(a, R.id.u));
        a.kopyala(a.findViewById(R.id.sonucToplam));
        assertEquals(a.getString(R.string.once_hesap), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gasLineVelocityWithFittingsFromAdetgir() {
        hat_sayisi chooser = open(m -> m.dogalgaz(null), hat_sayisi.class);
        chooser.hat_q31(null);
        hat2_q_buyuk31 a = next(chooser, hat2_q_buyuk31.class);
        // before any input: next asks for a velocity first, and the radio buttons do nothing
        a.findViewById(R.id.sec1).performClick();
        assertEquals(a.getString(R.string.oncehiz), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.rB2).performClick();
        a.findViewById(R.id.rB1).performClick();
        assertEquals("", text(a, R.id.s1));
        // The velocity s1 appears once q, L and D are all set, and 2.707 shows the suitable mark.
        type(a, R.id.q1, "50");
        type(a, R.id.L1, "20");
        type(a, R.id.D1, "80");
        assertEquals("2.707", text(a, R.id.s1));
        assertEquals("0.012", text(a, R.id.s2));
        assertEquals("0.231", text(a, R.id.s3));
        assertEquals(R.drawable.uygun, shownImage(a, R.id.uyg));

        // With a velocity present, sec1 opens the fittings screen, which receives 2.707 in w1.
        // Closing it is refused until H is filled; after that, a1 to a5 are written back and the
        // screen finishes.
        a.findViewById(R.id.sec1).performClick();
        Adetgir fittings = next(a, Adetgir.class);
        assertEquals("2.707", text(fittings, R.id.w1));
        type(fittings, R.id.editTextRed1, "2");
        type(fittings, R.id.editTextDir1, "3");
        fittings.findViewById(R.id.hesaplakapat).performClick();
        assertEquals(fittings.getString(R.string.yukfarkkontrol), ShadowToast.getTextOfLatestToast());
        type(fittings, R.id.H, "2");
        fittings.findViewById(R.id.hesaplakapat).performClick();
        assertTrue(fittings.isFinishing());
        assertEquals("2.20", text(a, R.id.a1));
        assertEquals("0.06", text(a, R.id.a2));
        assertEquals("2.00", text(a, R.id.a3));
        assertEquals("0.10", text(a, R.id.a4));
        assertEquals("0.39", text(a, R.id.a5));

        // flows under 31 m³/h are refused
        type(a, R.id.q1, "20");
        assertEquals(a.getString(R.string.q31), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.s1));
    }

    @Test
    public void gasPressureCheckMarksAnUnsuitableLine() {
        hat_sayisi chooser = open(m -> m.dogalgaz(null), hat_sayisi.class);
        chooser.hat_p50(null);
        hat2_p_buyuk50 a = next(chooser, hat2_p_buyuk50.class);
        // At D = 50 a velocity of 14.206 shows the suitable mark. Narrowing D to 35 raises it to
        // 29.559, switches to the unsuitable mark and shows the must_be25 warning.
        type(a, R.id.p1, "1");
        type(a, R.id.q1, "100");
        type(a, R.id.L1, "10");
        type(a, R.id.D1, "50");
        assertEquals("14.206", text(a, R.id.s1));
        assertEquals(R.drawable.uygun, shownImage(a, R.id.uyg));
        type(a, R.id.D1, "35");
        assertEquals("29.559", text(a, R.id.s1));
        assertEquals("0.977", text(a, R.id.s2));
        assertEquals(R.drawable.uygun_degildir, shownImage(a, R.id.uyg));
        assertEquals(a.getString(R.string.must_be25), text(a, R.id.hizuyari_tv));
        // a higher pressure slows the gas: v = 353.677·Q / (D²·P)
        type(a, R.id.p1, "1.5");
        assertEquals("19.447", text(a, R.id.s1));
        assertEquals(R.drawable.uygun, shownImage(a, R.id.uyg));
    }

    @Test
    public void ventilationFrictionAndFittingLosses() {
        Havalandirma a = open(m -> m.havalandirma(null), Havalandirma.class);
        // Flow 1000 alone gives s4. sec1 is refused with the onceL toast until L is filled.
        type(a, R.id.Q1, "1000");
        assertEquals("200 mm", text(a, R.id.s4));
        a.findViewById(R.id.sec1).performClick();
        assertEquals(a.getString(R.string.onceL), ShadowToast.getTextOfLatestToast());
        // filled top to bottom: L stands above v
        ViewGroup form = (ViewGroup) a.findViewById(R.id.L1).getParent();
        assertTrue(form.indexOfChild(a.findViewById(R.id.L1)) < form.indexOfChild(a.findViewById(R.id.V1)));
        type(a, R.id.L1, "10");
        type(a, R.id.V1, "5");
        // The diameters s1 and s5, the friction per metre s2 and the total s3 are all checked once
        // both L = 10 and v = 5 are set.
        assertEquals("283 mm", text(a, R.id.s1));
        assertEquals("0.08 mmSS/m", text(a, R.id.s2));
        assertEquals("0.78 mmSS", text(a, R.id.s3));
        assertEquals("314 mm", text(a, R.id.s5));
        a.findViewById(R.id.sec1).performClick();
        Adetgir2 fittings = next(a, Adetgir2.class);
        // The elbow button opens the STL viewer with the elbow model's asset path in its static
        // filePath. sourceType is reset to 0 first, so the assertion shows that the generic button
        // itself sets it to 1.
        fittings.findViewById(R.id.imageButton_dirsek).performClick();
        next(fittings, STLParserActivity.class);
        assertEquals("modeller/havalandirma/dirsek.stl", STLParserActivity.filePath);
        STLParserActivity.sourceType = 0;
        fittings.findViewById(R.id.imageButtongen).performClick();
        next(fittings, STLParserActivity.class);
        assertEquals(1, STLParserActivity.sourceType);
        // Entering fittings and closing the screen raises s3 on the ventilation screen from 0.78
        // to 2.15 mmSS.
        type(fittings, R.id.editTextDir, "2");
        type(fittings, R.id.editTextDam, "1");
        fittings.findViewById(R.id.hesaplakapat).performClick();
        assertEquals("2.15 mmSS", text(a, R.id.s3));
    }
}
