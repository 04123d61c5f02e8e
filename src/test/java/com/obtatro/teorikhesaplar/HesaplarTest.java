/*
 * Robolectric tests that drive the calculators behind the Hesaplar menu. open calls one menu
 * handler with a null view, checks that the Intent it started names the expected screen, and
 * builds that screen from the Intent. Each test then types into EditTexts with type, clicks a
 * calculate button and reads the answer with text. Results are compared either as whole strings
 * formatted in the test's own locale or, through parse, as numbers within a tolerance. Refusals
 * are checked through the latest Toast.
 */
package com.obtatro.teorikhesaplar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HesaplarTest {
    /** Opens a calculator from the Hesaplar menu the way its button does. */
    private <T extends Activity> T open(java.util.function.Consumer<Hesaplar> handler, Class<T> screen) {
        // A fresh menu is built on each call, so no Intent left over from an earlier open is
        // picked up.
        Hesaplar menu = Robolectric.buildActivity(Hesaplar.class).setup().get();
        handler.accept(menu);
        // Robolectric records each startActivity; if the handler starts nothing this is null, and
        // the next line fails with a NullPointerException rather than an assertion message.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void torkComputesForceAndTorqueAndRefusesEmptyOrDot() {
        Tork tork = open(m -> m.torkhesap(null), Tork.class);
        type(tork, R.id.tork, "50");
        type(tork, R.id.mesafe1, "0.25");
        tork.findViewById(R.id.hesapla_tork1).performClick();
        // 50 Nm over 0.25 m gives 200 N; the expectation is formatted in the default locale,
        // giving "200.00 N" in an English one.
        assertEquals(new java.text.DecimalFormat("0.00 N").format(200), text(tork, R.id.answer_tork1));
        type(tork, R.id.kuvvet, "200");
        type(tork, R.id.mesafe2, "0.25");
        tork.findViewById(R.id.hesapla_tork2).performClick();
        // 200 N times 0.25 m gives 50 Nm.
        assertEquals(new java.text.DecimalFormat("0.00 Nm").format(50), text(tork, R.id.answer_tork2));

        tork.findViewById(R.id.reset_tork1).performClick();
        tork.findViewById(R.id.hesapla_tork1).performClick();
        // Expects reset to have emptied the first calculator's fields, so calculating must refuse
        // with the tumdegerler toast.
        assertEquals(tork.getString(R.string.tumdegerler), ShadowToast.getTextOfLatestToast());
        type(tork, R.id.tork, ".");
        tork.findViewById(R.id.hesapla_tork1).performClick();
        // A lone dot is not empty but is not a number either; it must raise the other toast and
        // leave the answer blank.
        assertEquals(tork.getString(R.string.deger_kontrol), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(tork, R.id.answer_tork1));
    }

    @Test
    public void bernoulliGivesTheHeadDifference() {
        Bernolli b = open(m -> m.bernolli(null), Bernolli.class);
        type(b, R.id.staticHeadz1Edit, "10");
        type(b, R.id.staticHeadz2Edit, "2");
        type(b, R.id.pressurep1Edit, "9800");
        type(b, R.id.pressurep2Edit, "0");
        type(b, R.id.velocityv1Edit, "0");
        type(b, R.id.velocityv2Edit, "0");
        type(b, R.id.densityEdit, "1000");
        b.findViewById(R.id.hesapla_2hat).performClick();
        // The head difference 10 − 2 + 9800 / (1000 · g) = 9 holds within 1e-9 only when g is
        // taken as 9.8.
        assertEquals(9.0, parse(text(b, R.id.answer_bern)), 1e-9);
    }

    @Test
    public void horsepowerFromWeightSpeedAndEfficiency() {
        Beygir b = open(m -> m.beygirgucu(null), Beygir.class);
        type(b, R.id.tastagrlgi, "76.0");
        type(b, R.id.beygir_hiz1, "1");
        b.findViewById(R.id.hesapla_beygir1).performClick();
        // 76 kg at 1 m/s gives 76 · 9.80665 / 745.7 ≈ 0.9995 hp.
        assertEquals(76.0 * 9.80665 / 745.7, parse(text(b, R.id.answer_beygir1)), 0.01);
        type(b, R.id.tastagrlgi2, "76.0");
        type(b, R.id.beygir_hiz2, "1");
        b.findViewById(R.id.hesapla_beygir2).performClick();
        // The second calculator also needs an efficiency, so it refuses while beygir_hiz3 is
        // blank.
        assertEquals(b.getString(R.string.tumdegerler), ShadowToast.getTextOfLatestToast());
        type(b, R.id.beygir_hiz3, "50");
        b.findViewById(R.id.hesapla_beygir2).performClick();
        // An efficiency of 50 is read as 0.5, which doubles the power to about 1.999 hp.
        assertEquals(76.0 * 9.80665 / (745.7 * 0.5), parse(text(b, R.id.answer_beygir2)), 0.01);
    }

    @Test
    public void pressureDifferenceAndYoungsModulus() {
        Farkbasinc f = open(m -> m.farkbasinc(null), Farkbasinc.class);
        type(f, R.id.yogunluk, "1000");
        type(f, R.id.borucapi, "0.1");
        type(f, R.id.basncdegsimi, "10");
        type(f, R.id.debi, "2");
        f.findViewById(R.id.hesapla_fark).performClick();
        assertEquals(0.39981, parse(text(f, R.id.answer_fark)), 1e-5);

        Youngs y = open(m -> m.youngsmodul(null), Youngs.class);
        type(y, R.id.Gerilme, "210");
        type(y, R.id.SekilDeg1, "0.001");
        y.findViewById(R.id.hesapla_young1).performClick();
        // 210 / 0.001 = 210000; the reverse calculation below gives 210000 · 0.001 = 210.
        assertEquals(210000, parse(text(y, R.id.answer_young1)), 1e-6);
        type(y, R.id.young, "210000");
        type(y, R.id.SekilDeg2, "0.001");
        y.findViewById(R.id.hesapla_young2).performClick();
        assertEquals(210, parse(text(y, R.id.answer_young2)), 1e-6);
    }

    /** The number in a result, whatever the locale's decimal mark and the unit after it. */
    static double parse(String shown) {
        // Keeps digits, commas, dots and minus signs, then turns a comma into a dot, so "0,40 bar"
        // becomes 0.4. A result with a grouping mark as well as a decimal mark would leave two
        // dots and make parseDouble throw.
        return Double.parseDouble(shown.replaceAll("[^0-9,.\\-]", "").replace(',', '.'));
    }
}
