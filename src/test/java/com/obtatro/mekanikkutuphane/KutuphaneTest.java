/*
 * Walks the mechanical library from KutuphaneMain down to element pages, bolt tables, fan tools
 * and measuring tools under Robolectric. Each navigation step goes through open, which runs a
 * handler, checks which activity it started and builds that activity from the same intent, so
 * extras such as the chosen category and position reach the next screen. Element pages are
 * MekanikEleman, whose sag and sol handlers step through the category in place and whose static
 * currentIndex records the chosen position.
 */
package com.obtatro.mekanikkutuphane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bratelix.onur.Asistanim.MekanikKutuphane.Fanformul;
import com.bratelix.onur.Asistanim.MekanikKutuphane.Fanlar;
import com.bratelix.onur.Asistanim.MekanikKutuphane.Olcme;
import com.bratelix.onur.Asistanim.MekanikKutuphane.fan_hesaplayici;
import com.bratelix.onur.Asistanim.STL3D.STLParserActivity;
import com.bratelix.onur.Asistanim.STL3D.TOLAN3DViewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/** The mechanical library, entered from KutuphaneMain the way the home screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class KutuphaneTest {

    /** Calls a handler of the screen and builds the screen it starts. */
    private static <A extends Activity, B extends Activity> B open(A from, Consumer<A> handler, Class<B> expected) {
        // The handler must start exactly the expected screen; otherwise the class-name check fails
        // before anything is built.
        handler.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static MakanikElemanlar elements() {
        KutuphaneMain main = Robolectric.buildActivity(KutuphaneMain.class).setup().get();
        // Kutuphane on the main screen opens the element categories menu.
        return open(main, a -> a.Kutuphane(null), MakanikElemanlar.class);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    private static String asset(Activity a, String url) throws Exception {
        try (InputStream in = a.getAssets().open(url.substring("file:///android_asset/".length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String page(Activity a, int webViewId) {
        // Reads the URL the shadow WebView last loaded, so no rendering is needed.
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void categoryGridOpensElementPagesThatPageThroughTheCategory() {
        MekanikElemanlarGridView grid = open(elements(), a -> a.Kutuphane_icerik_Disliler(null), MekanikElemanlarGridView.class);
        assertEquals("Dişliler", ((TextView) grid.findViewById(R.id.kategori_baslik)).getText().toString());
        GridView gridView = grid.findViewById(R.id.gridView1);
        // The gears category holds 8 elements; position 3 is clicked below.
        assertEquals(8, gridView.getAdapter().getCount());

        // A click at position 3 with a null view is enough to start the element page for that
        // position.
        MekanikEleman page = open(grid, g -> gridView.performItemClick(null, 3, 3), MekanikEleman.class);
        assertEquals("Düz dişli", title(page));
        assertEquals("file:///android_asset/kutuphane/duzdisli.html", page(page, R.id.mekanikeleman_WebView));
        View avatar = page.findViewById(R.id.mekanikelemanCollapse);
        // The avatar's width in the expanded state is the baseline for the check after collapsing.
        int expandedSize = avatar.getLayoutParams().width;
        ((AppBarLayout) page.findViewById(R.id.app_bar)).setExpanded(false, false);
        View decor = page.getWindow().getDecorView();
        // The decor is measured and laid out at 480×800, then a pre-draw pass is dispatched, so
        // the collapse reaches the avatar's layout before its width is compared.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        decor.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(avatar.getLayoutParams().width < expandedSize);

        // the element's bundled model opens through the parser into the 3-D viewer
        STLParserActivity parser = open(page, p -> p.d3(null), STLParserActivity.class);
        // The parser starts the viewer only after work posted on the main looper has run.
        ShadowLooper.idleMainLooper();
        assertEquals(TOLAN3DViewer.class.getName(), shadowOf(parser).getNextStartedActivity().getComponent().getClassName());

        // sag moves from position 3 to the next element on the same screen rather than starting a
        // new one.
        page.sag(null);
        assertEquals("Helisel dişli", title(page));
        // Five steps left from position 4 pass below the first element; the expected titles rely
        // on paging wrapping around the 8 elements at both ends.
        for (int i = 0; i < 5; i++) {
            page.sol(null);
        }
        assertEquals("Zincir dişlisi", title(page));
        page.sag(null);
        assertEquals("İstavroz dişli", title(page));
    }

    @Test
    public void eachCategoryListsItsOwnElements() {
        MakanikElemanlar menu = elements();
        // Each row holds the handler opening a category, its element count and the title of its
        // first element.
        Object[][] categories = {
                {(Consumer<MakanikElemanlar>) a -> a.Kutuphane_icerik_Reduktor(null), 5, "Sonsuz vida redüktörü"},
                {(Consumer<MakanikElemanlar>) a -> a.Kutuphane_icerik_Rulman(null), 10, "Sabit bilyalı rulman"},
                {(Consumer<MakanikElemanlar>) a -> a.Kutuphane_icerik_Yataklar(null), 3, "Radyal kaymalı yatak"},
                {(Consumer<MakanikElemanlar>) a -> a.Kutuphane_icerik_Kasnaklar(null), 4, "V kasnak"}};
        for (Object[] category : categories) {
            // The same menu opens every category; each open consumes one started intent.
            MekanikElemanlarGridView grid = open(menu, (Consumer<MakanikElemanlar>) category[0], MekanikElemanlarGridView.class);
            GridView gridView = grid.findViewById(R.id.gridView1);
            assertEquals(category[1], gridView.getAdapter().getCount());
            assertEquals(category[2], title(open(grid, g -> gridView.performItemClick(null, 0, 0), MekanikEleman.class)));
        }
    }

    @Test
    public void boltTablesSwitchInPlaceAndThreadTypesOpenTheirPages() throws Exception {
        Vidacivata menu = open(elements(), a -> a.Kutuphane_icerik_Vidalar(null), Vidacivata.class);
        Civatalar bolts = open(menu, a -> a.Civatalar(null), Civatalar.class);
        // somun opens the table screen at the nuts table.
        Civatatablo table = open(bolts, a -> a.somun(null), Civatatablo.class);
        assertEquals("Somunlar", ((TextView) table.findViewById(R.id.tv_baslik)).getText().toString());
        assertEquals("file:///android_asset/kutuphane/somunlar.html", page(table, R.id.webView3));
        View formulaButton = table.findViewById(R.id.formul_button);
        // The nuts table has no formulas, so the formula button starts hidden.
        assertEquals(View.INVISIBLE, formulaButton.getVisibility());

        table.tablov2(formulaButton);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup lists 14 tables; index 5 is table 6.
        assertEquals(14, popup.getMenu().size());
        // Picking a table loads both its table page and its formula page and shows the formula
        // button.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(5));
        assertEquals("Tablo 6: Sıkma momentleri", ((TextView) table.findViewById(R.id.tv_baslik)).getText().toString());
        assertEquals("file:///android_asset/kutuphane/t6.html", page(table, R.id.webView3));
        assertEquals("file:///android_asset/kutuphane/f6.html", page(table, R.id.webFormul));
        assertEquals(View.VISIBLE, formulaButton.getVisibility());
        // The M10 row is read from the bundled asset, checking content and not just the URL.
        assertTrue(asset(table, page(table, R.id.webView3)).contains("<tr><td>M10</td><td>1,5</td><td>44</td>"));
        // Every entry is chosen in turn, each from a fresh popup, and each loaded page must
        // contain table cells.
        for (int i = 0; i < 14; i++) {
            table.tablov2(formulaButton);
            popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            assertTrue(asset(table, page(table, R.id.webView3)).contains("<td>"));
        }

        View panel = table.findViewById(R.id.formul_frame);
        // formul_tablo toggles the formula panel and the button label; two calls return to the
        // hidden state.
        table.formul_tablo(formulaButton);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Formülleri gizle", ((TextView) formulaButton).getText().toString());
        table.formul_tablo(formulaButton);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals("Formülleri göster", ((TextView) formulaButton).getText().toString());

        // The threads screen is opened from the same Vidacivata menu as the bolts.
        Vidalar threads = open(menu, a -> a.Vidalar(null), Vidalar.class);
        MekanikEleman thread = open(threads, a -> a.trapezv(null), MekanikEleman.class);
        assertEquals("Trapez vida", title(thread));
        thread.sag(null);
        // Within thread pages, sag moves from Trapez vida to the next thread type.
        assertEquals("Testere dişli vida", title(thread));
    }

    @Test
    public void fanPagesCalculatorAndFormulas() {
        Fanlar fans = open(elements(), a -> a.Kutuphane_icerik_Fanlar(null), Fanlar.class);
        MekanikEleman radial = open(fans, a -> a.radial_fan(null), MekanikEleman.class);
        assertEquals("Radyal fan", title(radial));
        radial.sag(null);
        assertEquals("Aksiyal fan", title(radial));
        assertEquals("Aksiyal fan", title(open(fans, a -> a.aksiyal(null), MekanikEleman.class)));

        fan_hesaplayici calc = open(fans, a -> a.fan_hesaplayici(null), fan_hesaplayici.class);
        TextView d1 = calc.findViewById(R.id.d1), d2 = calc.findViewById(R.id.d2), u2 = calc.findViewById(R.id.u2);
        ((EditText) calc.findViewById(R.id.q)).setText("3600");
        ((EditText) calc.findViewById(R.id.n)).setText("1450");
        // With only flow and speed entered, d2 stays empty; results appear once the head is
        // entered too.
        assertEquals("", d2.getText().toString());
        ((EditText) calc.findViewById(R.id.h)).setText("100");
        assertEquals("Giriş çapı d1: 228.631 mm", d1.getText().toString());
        // ns = n·√Q / H^¾ ≈ 45.9, so ψ = 1.05
        assertEquals("Çark çapı d2: 569.264 mm", d2.getText().toString());
        assertEquals("Uç hızı u2: 43.220 m/s", u2.getText().toString());

        Fanformul formulas = open(fans, a -> a.fan_hesap(null), Fanformul.class);
        // The formulas screen must show the same specific-speed formula the calculator's result
        // rests on.
        assertTrue(((TextView) formulas.findViewById(R.id.fan_formul_metin)).getText().toString().contains("ns = n · √Q / H^¾"));
    }

    @Test
    public void eachMeasuringToolOpensItsPage() {
        // Measuring tools are reached from KutuphaneMain directly, not through the element menu.
        KutuphaneMain main = Robolectric.buildActivity(KutuphaneMain.class).setup().get();
        Olcme tools = open(main, a -> a.Olcme(null), Olcme.class);
        String[] titles = {"Verniyeli kumpas", "Mikrometre", "Mihengir", "Optik düzlem camı", "Gönye", "Komparatör", "Radyus mastarı"};
        // handlers[i] must open the page titled titles[i], so both arrays keep the same order.
        Consumer<Olcme>[] handlers = new Consumer[] {
                (Consumer<Olcme>) a -> a.kumpaslar(null), (Consumer<Olcme>) a -> a.mikrometre(null),
                (Consumer<Olcme>) a -> a.mihengir(null), (Consumer<Olcme>) a -> a.optikcam(null),
                (Consumer<Olcme>) a -> a.gonyeler(null), (Consumer<Olcme>) a -> a.komprator(null),
                (Consumer<Olcme>) a -> a.mastarlar(null)};
        for (int i = 0; i < titles.length; i++) {
            MekanikEleman page = open(tools, handlers[i], MekanikEleman.class);
            assertEquals(titles[i], title(page));
            // currentIndex is static, so it holds the position of the latest opened page and is
            // checked right after each open.
            assertEquals(i, MekanikEleman.currentIndex);
        }
    }
}
