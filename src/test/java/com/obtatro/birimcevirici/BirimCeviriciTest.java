/*
 * Tests the unit converter, which each test reaches through the torque screen's converter button,
 * a category button on the converter menu and the BC_icerik screen started from it. Results are
 * read from the adapter of the result list as UnitRow objects, parsing the shown value after
 * turning a decimal comma into a dot. Other tests cover the format and decimal popups, the
 * clipboard copy, and the calculator opened from the converter, which is driven by pressing keypad
 * buttons found by their label.
 */
package com.obtatro.birimcevirici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.calculator.scientificcalx.palmcalc.PalmCalcActivity;
import com.obtatro.teorikhesaplar.Tork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unitconverter.UnitRow;

@RunWith(RobolectricTestRunner.class)
public class BirimCeviriciTest {
    /** Tork's unit-converter button, then the category button of the converter's menu. */
    private BC_icerik openCategory(java.util.function.Consumer<BirimCevirici> categoryButton) {
        Tork tork = Robolectric.buildActivity(Tork.class).setup().get();
        tork.birimcevirici(null);
        // The torque screen starts the converter menu, and the menu in turn starts BC_icerik. Each
        // intent is taken from the shadow of the activity that started it.
        Intent menuIntent = shadowOf(tork).getNextStartedActivity();
        BirimCevirici menu = Robolectric.buildActivity(BirimCevirici.class, menuIntent).setup().get();
        categoryButton.accept(menu);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(BC_icerik.class, intent).setup().get();
    }

    private static UnitRow row(BC_icerik screen, int i) {
        // liste_bc1 holds the results. The source unit is chosen on liste_bc.
        return (UnitRow) ((ListView) screen.findViewById(R.id.liste_bc1)).getAdapter().getItem(i);
    }

    private static double value(BC_icerik screen, int i) {
        // Throws NumberFormatException on an empty value and NullPointerException on a null one,
        // so cleared or fresh rows are checked through row().value instead.
        return Double.parseDouble(row(screen, i).value.replace(",", "."));
    }

    @Test
    public void lengthConvertsIntoEveryUnit() {
        BC_icerik screen = openCategory(m -> m.bc_13(null));
        assertEquals(screen.getString(R.string.uzunluk), ((TextView) screen.findViewById(R.id.baslik)).getText().toString());
        // The length category lists 15 units.
        assertEquals(15, ((ListView) screen.findViewById(R.id.liste_bc1)).getAdapter().getCount());
        ((EditText) screen.findViewById(R.id.bc_deger)).setText("1");
        assertEquals("cm", row(screen, 3).symbol);
        // In the default source unit, 1 gives 100 at row 3 (cm), 1000 at row 4 and 3.2808 at row
        // 9.
        assertEquals(100, value(screen, 3), 1e-9);
        assertEquals(1000, value(screen, 4), 1e-9);
        assertEquals(3.2808, value(screen, 9), 1e-4);

        // another source unit: 1 km
        ListView units = screen.findViewById(R.id.liste_bc);
        // Position 1 and id 1 select the second source unit. The view argument may be null. Now 1
        // of it gives 1000 at row 0.
        units.performItemClick(null, 1, 1);
        assertEquals(1000, value(screen, 0), 1e-9);
    }

    @Test
    public void pressureAndTemperatureAndEmptyInput() {
        BC_icerik pressure = openCategory(m -> m.bc_15(null));
        ((EditText) pressure.findViewById(R.id.bc_deger)).setText("1");
        ((ListView) pressure.findViewById(R.id.liste_bc)).performItemClick(null, 3, 3);
        assertEquals(100000, value(pressure, 0), 1e-6);
        assertEquals(14.5038, value(pressure, 5), 1e-4);

        BC_icerik temperature = openCategory(m -> m.bc_2(null));
        ((ListView) temperature.findViewById(R.id.liste_bc)).performItemClick(null, 1, 1);
        ((EditText) temperature.findViewById(R.id.bc_deger)).setText("100");
        assertEquals(373.15, value(temperature, 0), 0.01);
        assertEquals(212, value(temperature, 2), 0.01);
        // a lone decimal comma keeps the results
        ((EditText) temperature.findViewById(R.id.bc_deger)).setText(",");
        assertEquals(373.15, value(temperature, 0), 0.01);

        // clearing empties the results, and copy then has nothing to offer
        temperature.temizle_bc(null);
        // After clearing, a row holds an empty string, while a freshly opened screen holds null,
        // so these are two distinct empty states.
        assertEquals("", row(temperature, 0).value);
        // Copy with nothing converted shows the once_cevrim toast instead of a popup.
        temperature.kopyala_bc(temperature.findViewById(R.id.baslik));
        assertEquals(temperature.getString(R.string.once_cevrim), ShadowToast.getTextOfLatestToast());
        BC_icerik fresh = openCategory(m -> m.bc_0(null));
        assertNull(row(fresh, 0).value);
    }

    /** Picks the entry with this title from the popup that was shown last, as a tap on it does. */
    private static void pick(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no popup entry " + title);
    }

    @Test
    public void formatsAndTheCopiedNumber() {
        BC_icerik screen = openCategory(m -> m.bc_13(null));
        ((EditText) screen.findViewById(R.id.bc_deger)).setText("1");
        // F2 groups the German way; the copy keeps only the decimal separator, as a dot
        screen.formatt(screen.findViewById(R.id.format));
        pick(screen.getString(R.string.bc_f2));
        // Under F2, 1000 shows as "1.000,0000": a dot groups thousands, a comma marks decimals,
        // and four decimals are shown.
        assertEquals("1.000,0000", row(screen, 4).value);
        screen.kopyala_bc(screen.findViewById(R.id.baslik));
        // Copy offers one popup entry per row, titled with the symbol and the shown value. The
        // clipboard then gets "1000.0000": the grouping dot is dropped and the comma becomes a
        // dot.
        pick("mm : 1.000,0000");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1000.0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // six decimals under F2, then F3 with two decimals shows exactly two
        screen.ondalik(screen.findViewById(R.id.ondalik));
        pick(screen.getString(R.string.ondalik_4));
        screen.formatt(screen.findViewById(R.id.format));
        pick(screen.getString(R.string.bc_f3));
        screen.ondalik(screen.findViewById(R.id.ondalik));
        pick(screen.getString(R.string.ondalik_2));
        // The decimal count set last applies under the format chosen later: row 9 shows exactly
        // two decimals.
        assertEquals("3.28", row(screen, 9).value);
    }

    private static void press(Activity calc, String key) {
        // Scans each row of the tabcalc table for a cell with this exact label. Every cell is cast
        // to Button, so a non-Button cell would throw ClassCastException.
        ViewGroup table = calc.findViewById(R.id.tabcalc);
        for (int r = 0; r < table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View b = row.getChildAt(c);
                if (((Button) b).getText().toString().equals(key)) {
                    b.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }

    private static String shown(Activity calc) {
        return ((TextView) calc.findViewById(R.id.txtInput)).getText().toString();
    }

    @Test
    public void calculatorFromTheConverterEvaluatesTheKeypad() {
        BC_icerik screen = openCategory(m -> m.bc_0(null));
        screen.hesapMak(null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Checks that the converter's calculator button starts PalmCalcActivity before the
        // calculator is built from that intent.
        assertEquals(PalmCalcActivity.class.getName(), intent.getComponent().getClassName());
        Activity calc = Robolectric.buildActivity(PalmCalcActivity.class, intent).setup().get();
        // Lets the calculator finish work posted during startup before keys are pressed.
        ShadowLooper.idleMainLooper();

        for (String key : new String[]{"2", "+", "3", "x", "4", "="}) press(calc, key);
        // 2+3x4 shows 14, so multiplication is evaluated before addition.
        assertEquals("14", shown(calc));

        press(calc, "DEL");
        press(calc, "DEL");
        for (String key : new String[]{"7", "÷", "2", "+", "="}) press(calc, key);
        // After two DEL presses, 7÷2 followed by a trailing + and = shows 3.5.
        assertEquals("3.5", shown(calc));

        for (String key : new String[]{"+", "(", "="}) press(calc, key);
        // An open parenthesis with nothing after it shows the erroe text.
        assertEquals(calc.getString(R.string.erroe), shown(calc));

        String history = calc.getSharedPreferences("calculator", Context.MODE_PRIVATE).getString("history", "");
        // The history is stored under "history" in the "calculator" preferences. Both successful
        // expressions are there, but the failed one containing "(" is not. The history string is
        // the assertion message.
        assertTrue(history, history.contains("2+3x4") && history.contains("7÷2+") && !history.contains("("));
    }
}
