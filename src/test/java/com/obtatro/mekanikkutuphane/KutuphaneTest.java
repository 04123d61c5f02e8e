package com.obtatro.mekanikkutuphane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.MekanikKutuphane.Fanformul;
import com.bratelix.onur.Asistanim.MekanikKutuphane.fan_hesaplayici;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.function.Consumer;

/** The mechanical library's screens, entered from the intents their menus build. */
@RunWith(RobolectricTestRunner.class)
public class KutuphaneTest {

    /** Calls a handler of the screen and builds the screen it starts. */
    private static <A extends Activity, B extends Activity> B open(A from, Consumer<A> handler, Class<B> expected) {
        handler.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String page(Activity a, int webViewId) {
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void boltTablesSwitchInPlace() {
        Civatalar bolts = Robolectric.buildActivity(Civatalar.class).setup().get();
        Civatatablo table = open(bolts, a -> a.somun(null), Civatatablo.class);
        assertEquals("Somunlar", ((TextView) table.findViewById(R.id.tv_baslik)).getText().toString());
        assertEquals("file:///android_asset/kutuphane/somunlar.html", page(table, R.id.webView3));
        View formulaButton = table.findViewById(R.id.formul_button);
        assertEquals(View.INVISIBLE, formulaButton.getVisibility());

        table.tablov2(formulaButton);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(14, popup.getMenu().size());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(5));
        assertEquals("Tablo 6: Sıkma momentleri", ((TextView) table.findViewById(R.id.tv_baslik)).getText().toString());
        assertEquals("file:///android_asset/kutuphane/t6.html", page(table, R.id.webView3));
        assertEquals("file:///android_asset/kutuphane/f6.html", page(table, R.id.webFormul));
        assertEquals(View.VISIBLE, formulaButton.getVisibility());

        View panel = table.findViewById(R.id.formul_frame);
        table.formul_tablo(formulaButton);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Formülleri gizle", ((TextView) formulaButton).getText().toString());
        table.formul_tablo(formulaButton);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals("Formülleri göster", ((TextView) formulaButton).getText().toString());
    }

    @Test
    public void fanCalculatorAndFormulas() {
        fan_hesaplayici calc = Robolectric.buildActivity(fan_hesaplayici.class).setup().get();
        TextView d1 = calc.findViewById(R.id.d1), d2 = calc.findViewById(R.id.d2), u2 = calc.findViewById(R.id.u2);
        ((EditText) calc.findViewById(R.id.q)).setText("3600");
        ((EditText) calc.findViewById(R.id.n)).setText("1450");
        assertEquals("", d2.getText().toString());
        ((EditText) calc.findViewById(R.id.h)).setText("100");
        assertEquals("Giriş çapı d1: 228.631 mm", d1.getText().toString());
        assertEquals("Çark çapı d2: 922.314 mm", d2.getText().toString());
        assertEquals("Uç hızı u2: 70.024 m/s", u2.getText().toString());

        Fanformul formulas = Robolectric.buildActivity(Fanformul.class).setup().get();
        assertTrue(((TextView) formulas.findViewById(R.id.fan_formul_metin)).getText().toString().contains("d2 = 60 · u2 / (π · n)"));
    }
}
