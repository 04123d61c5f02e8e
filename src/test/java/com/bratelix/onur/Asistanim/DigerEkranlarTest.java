/*
 * Robolectric tests that drive two screens as a user would: the what's-new pager and the scanner's
 * result list. Each builds the activity through create, start and resume, idles the main looper so
 * posted work runs, then clicks views and checks the activity state, list contents and started
 * intents.
 */
package com.bratelix.onur.Asistanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.AI.QRScanner;
import com.google.mlkit.vision.barcode.common.Barcode;

import barcode.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DigerEkranlarTest {

    /** The what's-new pager shows its one page; next stays on it, skip ends the screen. */
    @Test
    public void nelerYeniShowsItsPageAndSkipCloses() {
        NelerYeni screen = Robolectric.buildActivity(NelerYeni.class).setup().get();
        // Idling lets the pager create its page before the page view is looked up.
        ShadowLooper.idleMainLooper();
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(pager.findViewById(R.id.welcome_fragment));
        assertEquals(View.GONE, screen.findViewById(R.id.done).getVisibility());

        screen.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        // Next on the only page keeps index 0 and does not end the screen; skip alone finishes it.
        assertEquals(0, pager.getCurrentItem());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btn_skip).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Results reported by the scanner fill the list once each; the filter shows one format. */
    @Test
    public void qrScannerListsAndFiltersResults() {
        QRScanner screen = Robolectric.buildActivity(QRScanner.class).setup().get();
        screen.onBarcodeDetected(new BarcodeResult("https://example.org/a", Barcode.FORMAT_QR_CODE));
        screen.onBarcodeDetected(new BarcodeResult("4006381333931", Barcode.FORMAT_EAN_13));
        screen.onBarcodeDetected(new BarcodeResult("https://example.org/a", Barcode.FORMAT_QR_CODE));
        // This is a repeat of the first value followed by an empty value; the count of 2 below
        // shows the screen keeps neither.
        screen.onBarcodeDetected(new BarcodeResult("", Barcode.FORMAT_QR_CODE));
        ShadowLooper.idleMainLooper();
        assertEquals("2 barcodes found", ((TextView) screen.findViewById(R.id.barcodeRawValue)).getText().toString());

        screen.findViewById(R.id.resultsButton).performClick();
        RecyclerView list = screen.findViewById(R.id.resultsList);
        // Robolectric runs no layout pass here, so the list is measured and laid out by hand
        // before its children exist.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // Row 0 is the first value detected, so rows keep detection order.
        assertEquals("QR CODE", ((TextView) first.findViewById(R.id.typeTv)).getText().toString());
        first.performClick();
        // The started activity's data is the tapped row's value parsed as a URI.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/a"), open.getData());

        screen.onBarcodeDetected(new BarcodeResult("www.example.org/a", Barcode.FORMAT_QR_CODE));
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Row 2 is the value just added; the expected URI shows https is put before text with no
        // scheme.
        list.getChildAt(2).performClick();
        assertEquals(Uri.parse("https://www.example.org/a"), shadowOf(screen).getNextStartedActivity().getData());

        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(6);
        // After entry 6 is chosen and posted work runs, only one of the three rows remains.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());

        // once the panel is hidden, back leaves the screen
        screen.findViewById(R.id.hideListButton).performClick();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
