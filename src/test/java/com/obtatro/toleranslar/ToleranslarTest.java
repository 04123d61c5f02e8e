/*
 * Robolectric tests for the tolerance screens opened from Toleranslar. openFits starts the ISO
 * fits screen through the menu handler and lets the main looper idle. fit then picks hole class,
 * hole grade, shaft class and shaft grade in four lists. The assertions read deviations, limit
 * sizes, clearances and the fit type in millimetres as the size is typed, with no button press.
 * Other tests cover keeping the size over recreation, the size limit, and the geometric symbol
 * list with its detail page and its table opened in Klavuz.
 */
package com.obtatro.toleranslar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtatro.IdRes;
import com.obtatro.StringRes;
import com.obtatro.projehesaplari.Klavuz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToleranslarTest {

    private static Toleranslar menu() {
        return Robolectric.buildActivity(Toleranslar.class).setup().get();
    }

    private static IsoToleranzen openFits() {
        Toleranslar menu = menu();
        menu.tolerans(null);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        IsoToleranzen fits = Robolectric.buildActivity(IsoToleranzen.class, intent).setup().get();
        // Runs whatever the screen posted to the main looper during setup before any list is
        // searched.
        ShadowLooper.idleMainLooper();
        return fits;
    }

    /**
     * Items are matched with equals against the adapter's objects, so the lists must hold their
     * labels as Strings. The click passes a freshly made row, the position, and the position again
     * as the id.
     */
    private static void pick(Activity activity, int listId, String item) {
        ListView list = activity.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // Reached only when no row matches; the message names the missing label.
        fail("no " + item);
    }

    private static void fit(Activity activity, String hole, String holeGrade, String shaft, String shaftGrade) {
        pick(activity, IdRes.hole_class_list, hole);
        pick(activity, IdRes.hole_grade_list, holeGrade);
        pick(activity, IdRes.shaft_class_list, shaft);
        pick(activity, IdRes.shaft_grade_list, shaftGrade);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins hole upper, hole lower, shaft upper and shaft lower deviations with single spaces.
     */
    private static String deviations(Activity a) {
        return text(a, IdRes.hole_upper_deviation) + " " + text(a, IdRes.hole_lower_deviation) + " "
                + text(a, IdRes.shaft_upper_deviation) + " " + text(a, IdRes.shaft_lower_deviation);
    }

    @Test
    public void clearanceAndInterferenceFit() {
        IsoToleranzen fits = openFits();
        fit(fits, "H", "7", "g", "6");
        ((EditText) fits.findViewById(IdRes.nominal_size_input)).setText("50");

        // No button is clicked: the results are expected to follow the size as it is set after the
        // picks.
        assertEquals("50 H7/g6", text(fits, IdRes.fit_summary));
        // At 50 mm, H7 spans IT7 = 25 µm above zero, and g6 runs from −9 µm down by IT6 = 16 µm to
        // −25 µm.
        assertEquals("0.025 0 -0.009 -0.025", deviations(fits));
        assertEquals("50.025", text(fits, IdRes.hole_max_size));
        assertEquals("50", text(fits, IdRes.hole_min_size));
        assertEquals("49.991", text(fits, IdRes.shaft_max_size));
        assertEquals("49.975", text(fits, IdRes.shaft_min_size));
        // Largest clearance is 50.025 − 49.975 = 0.05 and smallest is 50 − 49.991 = 0.009. Their
        // difference, 0.041, is the sum 0.025 + 0.016 of both tolerances.
        assertEquals("0.05", text(fits, IdRes.max_clearance_value));
        assertEquals("0.009", text(fits, IdRes.min_clearance_value));
        assertEquals("0.041", text(fits, IdRes.fit_tolerance_value));
        assertEquals(fits.getString(StringRes.clearance_fit), text(fits, IdRes.fit_type_text));

        pick(fits, IdRes.shaft_class_list, "s");
        // Only the shaft class changes, so H7 and grade 6 stay. s6 starts at +43 µm and adds 16 to
        // reach +59 µm.
        assertEquals("0.025 0 0.059 0.043", deviations(fits));
        assertEquals("0.018", text(fits, IdRes.max_clearance_value));
        assertEquals("0.059", text(fits, IdRes.min_clearance_value));
        assertEquals(fits.getString(StringRes.interference_fit), text(fits, IdRes.fit_type_text));
        // 0.018 is the smallest interference, 0.059 the largest
        assertEquals(fits.getString(StringRes.min_interference), text(fits, IdRes.max_clearance_label));
        // The two value fields keep their places and only their labels change, so the
        // min-clearance slot is read as maximum interference.
        assertEquals(fits.getString(StringRes.max_interference), text(fits, IdRes.min_clearance_label));
    }

    @Test
    public void tableRulesDeltaGradeOnlyUpToGradeAndHalfGrade() {
        IsoToleranzen fits = openFits();
        ((EditText) fits.findViewById(IdRes.nominal_size_input)).setText("50");
        // K7: ES = -2 + delta 9; k6: ei = +2 up to IT7
        fit(fits, "K", "7", "k", "6");
        // K7 gives ES = −2 + 9 = +7 µm and EI = 7 − 25 = −18 µm. k6 gives ei = +2 µm and es = 2 +
        // 16 = +18 µm. Clearance runs from +0.005 to −0.036 mm, hence a transition fit.
        assertEquals("0.007 -0.018 0.018 0.002", deviations(fits));
        assertEquals(fits.getString(StringRes.transition_fit), text(fits, IdRes.fit_type_text));
        // N9 above IT8: ES = 0; j6: ei = -5 for grade 6 only; k8: ei = 0 above IT7
        fit(fits, "N", "9", "j", "6");
        // N9 has EI = 0 − 62 µm, and j6 runs from −5 µm up by 16 to +11 µm.
        assertEquals("0 -0.062 0.011 -0.005", deviations(fits));
        pick(fits, IdRes.shaft_class_list, "k");
        pick(fits, IdRes.shaft_grade_list, "8");
        // k8 has ei = 0 and es = IT8 = 39 µm.
        assertEquals("0.039 0", text(fits, IdRes.shaft_upper_deviation) + " " + text(fits, IdRes.shaft_lower_deviation));
        // JS7 and js6: +-IT/2
        fit(fits, "JS", "7", "js", "6");
        // IT7 = 25 µm halves to 12.5, shown with four decimals rather than rounded; IT6 = 16 µm
        // halves to 8.
        assertEquals("0.0125 -0.0125 0.008 -0.008", deviations(fits));
    }

    @Test
    public void recreatingWithASizeAndFitKeepsTheSize() {
        Toleranslar menu = menu();
        menu.tolerans(null);
        // The controller is kept so that the same screen can be recreated with its saved state.
        ActivityController<IsoToleranzen> screen = Robolectric.buildActivity(IsoToleranzen.class, shadowOf(menu).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        ((EditText) screen.get().findViewById(IdRes.nominal_size_input)).setText("50");
        fit(screen.get(), "N", "9", "j", "6");
        screen.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate, the size field must come back holding what was typed before.
        assertEquals("50", text(screen.get(), IdRes.nominal_size_input));
    }

    @Test
    public void sizeAbove3150IsRefused() {
        IsoToleranzen fits = openFits();
        EditText size = fits.findViewById(IdRes.nominal_size_input);
        size.setText("3151");
        // Setting 3151 leaves 315: the text is cut back by its last character rather than clamped
        // to 3150, and a toast gives the reason.
        assertEquals("315", size.getText().toString());
        assertEquals(fits.getString(StringRes.nominal_size_too_large), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void geometricSymbolPage() throws Exception {
        Toleranslar menu = menu();
        menu.tolerans_geo(null);
        Geometrik symbols = Robolectric.buildActivity(Geometrik.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ListView rows = symbols.findViewById(IdRes.geometrik_list);
        // The list must have 14 rows; row 3 opens the page whose texts and fourth image are
        // checked below.
        assertEquals(14, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
        Geometrik_eleman page = Robolectric.buildActivity(Geometrik_eleman.class, shadowOf(symbols).getNextStartedActivity()).setup().get();
        assertEquals(symbols.getString(StringRes.geo_item3_title), text(page, IdRes.eleman_title));
        assertEquals(symbols.getString(StringRes.geo_item3_text2), text(page, IdRes.eleman_text2));
        assertNotNull(((ImageView) page.findViewById(IdRes.eleman_image4)).getDrawable());

        symbols.geo_tablo(null);
        Intent table = shadowOf(symbols).getNextStartedActivity();
        assertEquals(Klavuz.class.getName(), table.getComponent().getClassName());
        // The table goes to Klavuz with a title under KEY2 and an asset path under KEY.
        assertEquals(symbols.getString(StringRes.geo_table_key2), table.getStringExtra("KEY2"));
        assertTrue(table.getStringExtra("KEY").endsWith("geotablo.html"));
        // Opening the asset throws if geotablo.html is not packaged, which is why the test
        // declares Exception.
        symbols.getAssets().open("geotablo.html").close();
    }
}
