package com.obtatro.projehesaplari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.ProjeHesaplari.Esanjor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** Project calculations II: each job entered the way its menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProjeHesaplariIITest {

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the popup entry with this title, as a tap on it does. */
    private static void pick(String title) {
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

    @Test
    public void boilerDataFromTheChosenModel() {
        Esanjor a = open(Esanjor.class);
        a.kisi(a.findViewById(R.id.ks));
        pick("Boyler 1");
        assertEquals("6921.750 kcal/h\n\n8044.612 watt", text(a, R.id.s1));
        assertEquals("161.0 litre", text(a, R.id.s2));
        assertEquals("0.54 m²", text(a, R.id.s3));
    }

    @Test
    public void pipeSizeGivesVelocityAndPressureDrop() {
        BoruCapi a = open(BoruCapi.class);
        a.sec_borucap(a.findViewById(R.id.secborucap));
        pick("DIN 15");
        a.sec_borutip(a.findViewById(R.id.secborutip));
        pick(a.getString(R.string.boru5));
        assertEquals("C = 150", text(a, R.id.c_tv));
        type(a, R.id.a1_et, "2");
        assertEquals("x 0.45 = 0.90 m", text(a, R.id.l1_tv));
        type(a, R.id.hatboy, "10");
        assertEquals("10.90 m", text(a, R.id.teorik));
        type(a, R.id.debi, "10");
        assertEquals("0.85 m/sn", text(a, R.id.hiz));
        assertEquals("0.6653566 mSS", text(a, R.id.kayip));
    }

    @Test
    public void pistemizShowsItsPage() {
        Pistemiz_on a = open(Pistemiz_on.class);
        FrameLayout host = a.findViewById(R.id.pistemiz_container);
        WebView page = (WebView) host.getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Pis su"));
    }
}
