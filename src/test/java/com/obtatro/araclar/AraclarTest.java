/*
 * Tests two tools opened from the Araclar menu: the hardness converter and the area and volume
 * calculator. Each test runs a menu handler on the menu activity, takes the intent that handler
 * started and builds the target screen from it, so the screen receives whatever extras the menu
 * puts there. Checks read views, the latest toast, the latest popup menu and the clipboard.
 */
package com.obtatro.araclar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;


import com.asistan.AsistanPro.R;
import com.obtatro.uretim.SertlikDonusturucu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AraclarTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own menu activity.
     */
    private final Araclar menu = Robolectric.buildActivity(Araclar.class).setup().get();

    /**
     * Runs the handler, then returns the intent it started. The result is null if nothing was
     * started, and buildActivity then receives null.
     */
    private android.content.Intent opened(Runnable handler) {
        handler.run();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Matches by prefix, so "HRC" finds the first entry whose title begins with it. The listener
     * is called directly, as a tap on that entry would call it.
     */
    private static void click(PopupMenu menu, String title) {
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().startsWith(title)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void hardnessConversionCopyAndClear() {
        SertlikDonusturucu screen = Robolectric.buildActivity(SertlikDonusturucu.class, opened(() -> menu.sertlik(null))).setup().get();
        EditText value = screen.findViewById(R.id.deger);
        TextView hv = screen.findViewById(R.id.shc0);
        TextView hrc = screen.findViewById(R.id.shc1);
        // Copying before any value has been converted is refused with the once_cevrim toast.
        screen.kopyala_bc(screen.findViewById(R.id.kopyala_bc));
        assertEquals(screen.getString(R.string.once_cevrim), ShadowToast.getTextOfLatestToast());

        screen.sec(screen.findViewById(R.id.sec));
        // Makes HRC the input scale, so the next value typed is read as HRC.
        click(ShadowPopupMenu.getLatestPopupMenu(), "HRC");
        value.setText("45");
        assertEquals("45", hrc.getText().toString());
        // A decimal comma is turned into a dot before parsing. 45 HRC must give about 446 HV,
        // within a tolerance of 15.
        double vickers = Double.parseDouble(hv.getText().toString().replace(',', '.'));
        assertEquals(446, vickers, 15);
        // 95 on the HRC scale yields "-" for HV, meaning no conversion is shown.
        value.setText("95");
        assertEquals("-", hv.getText().toString());
        value.setText("45");

        screen.kopyala_bc(screen.findViewById(R.id.kopyala_bc));
        click(ShadowPopupMenu.getLatestPopupMenu(), "HRC");
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected clipboard text includes the leading space.
        assertEquals(" 45", clip.getPrimaryClip().getItemAt(0).getText().toString());

        screen.temizle(null);
        assertEquals("", value.getText().toString());
        assertEquals("-", hrc.getText().toString());
        // Clearing resets the scale selector to HV as well as emptying the value and results.
        assertEquals("HV (Vickers)", ((TextView) screen.findViewById(R.id.sec)).getText().toString());
        // the value typed after clearing is read on the scale the label shows
        value.setText("200");
        assertEquals("200", hv.getText().toString());
    }

    @Test
    public void areaAndVolume() {
        Activity screen = Robolectric.buildActivity(Alanhacim_on.class, opened(() -> menu.alanhacim(null))).setup().get();
        // Lets work posted during startup run before the fields are used.
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.alan_a)).setText("2.5");
        screen.findViewById(R.id.alan_hesapla).performClick();
        // With side b still empty, the calculation is refused with the deger_giriniz toast.
        assertEquals(screen.getString(R.string.deger_giriniz), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.alan_b)).setText("4");
        screen.findViewById(R.id.alan_hesapla).performClick();
        // 2.5 × 4 gives "10" with no decimals. Volume stays "-" until a height is given; with
        // height 3 it becomes 10 × 3 = 30.
        assertEquals("10", ((TextView) screen.findViewById(R.id.alan_sonuc)).getText().toString());
        assertEquals("-", ((TextView) screen.findViewById(R.id.hacim_sonuc)).getText().toString());
        ((EditText) screen.findViewById(R.id.hacim_h)).setText("3");
        screen.findViewById(R.id.alan_hesapla).performClick();
        assertEquals("30", ((TextView) screen.findViewById(R.id.hacim_sonuc)).getText().toString());
        // The toast text is the same as an earlier one, so the count is what proves a new toast
        // was shown.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) screen.findViewById(R.id.alan_a)).setText(".");
        screen.findViewById(R.id.alan_hesapla).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(screen.getString(R.string.deger_giriniz), ShadowToast.getTextOfLatestToast());
    }
}
