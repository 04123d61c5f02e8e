/*
 * Exercises the STL file list screen against files written into the app's external files
 * directory. One test renames, fails a clashing rename, deletes and shares files through the
 * long-click popup, whose actions act on the static STLDosyalari.selectedFile. The other clicks a
 * binary and an ASCII file, then checks which viewer each starts and the static paths handed to
 * it. Dialogs are confirmed with pressPositive, which also idles the looper so the list refresh
 * runs.
 */
package com.obtatro.mekanikkutuphane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.STL3D.STLParserActivity;
import com.bratelix.onur.Asistanim.ascii.lesson7.AsciiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

import render.AsciiRenderer;

/** The STL file list, started as KutuphaneMain.RunViewer starts it. */
@RunWith(RobolectricTestRunner.class)
public class STLDosyalariTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private File place(String name, byte[] content) throws Exception {
        // Files go into getExternalFilesDir(null), the folder the screen lists; a same-named file
        // is overwritten.
        File file = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private STLDosyalari open() {
        return Robolectric.buildActivity(STLDosyalari.class, new Intent(app, STLDosyalari.class)).setup().get();
    }

    private static void clickRow(ListView list, int position) {
        // A real row view from the adapter is passed, so the listener gets what a tap would give
        // it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void pressPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTheFilesAndRenamesDeletesAndSharesThem() throws Exception {
        place("a.stl", new byte[84]);
        place("b.STL", new byte[84]);
        place("notes.txt", new byte[3]);
        STLDosyalari screen = open();
        ListView list = screen.findViewById(R.id.lv_stl);
        // Only the two STL files are listed, whatever the case of the extension; notes.txt is left
        // out.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2 adet STL dosyası", ((TextView) screen.findViewById(R.id.stladet)).getText().toString());

        // The long click sets selectedFile to the row's file, and the popup actions then work on
        // it.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        File first = STLDosyalari.selectedFile;
        // Renaming to c keeps the file in its folder and adds the .stl extension.
        screen.createPopupMenu().getContentView().findViewById(R.id.ya).performClick();
        ((EditText) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.etComments)).setText("c");
        pressPositive();
        assertFalse(first.exists());
        assertTrue(new File(first.getParent(), "c.stl").exists());
        assertEquals(2, list.getAdapter().getCount());

        // Row order after the rename is not assumed: other is whichever row is not c.stl.
        int other = list.getAdapter().getItem(0).equals(new File(first.getParent(), "c.stl")) ? 1 : 0;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), other, other);
        File second = STLDosyalari.selectedFile;
        screen.createPopupMenu().getContentView().findViewById(R.id.ya).performClick();
        ((EditText) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.etComments)).setText("c");
        pressPositive();
        // Renaming the second file to c clashes with the existing c.stl, so a toast appears and
        // the file stays.
        assertEquals(app.getString(R.string.rootsuz2), ShadowToast.getTextOfLatestToast());
        assertTrue(second.exists());
        assertEquals(2, list.getAdapter().getCount());

        // selectedFile is a static field read by the delete action, so it is set directly here.
        STLDosyalari.selectedFile = new File(first.getParent(), "c.stl");
        screen.createPopupMenu().getContentView().findViewById(R.id.sil).performClick();
        pressPositive();
        assertFalse(new File(first.getParent(), "c.stl").exists());
        assertEquals(1, list.getAdapter().getCount());
        // The count label is the number followed by the adet_stl string.
        assertEquals("1" + app.getString(R.string.adet_stl), ((TextView) screen.findViewById(R.id.stladet)).getText().toString());

        File left = (File) list.getAdapter().getItem(0);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        screen.createPopupMenu().getContentView().findViewById(R.id.paylas).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT carries the ACTION_SEND intent.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream URI ends in the name of the one remaining file.
        assertEquals(left.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void binaryFileOpensTheParserAndAsciiFileTheAsciiViewer() throws Exception {
        // 84 zero bytes form a binary STL: an 80-byte header and a facet count of zero.
        File binary = place("part.stl", new byte[84]);
        File ascii = new File(app.getExternalFilesDir(null), "text.stl");
        try (FileWriter out = new FileWriter(ascii)) {
            out.write("solid t\n facet normal 0 0 1\n  outer loop\n   vertex 0 0 0\n   vertex 1 0 0\n   vertex 0 1 0\n"
                    + "  endloop\n endfacet\nendsolid t\n");
        }
        STLDosyalari screen = open();
        ListView list = screen.findViewById(R.id.lv_stl);
        // List order is not fixed, so the binary file's row is looked up.
        int binaryRow = list.getAdapter().getItem(0).equals(binary) ? 0 : 1;

        clickRow(list, binaryRow);
        assertEquals(STLParserActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The binary file's details are handed to the parser through its static fields, which are
        // checked right after the start.
        assertEquals(0, STLParserActivity.sourceType);
        assertEquals(binary.getPath(), STLParserActivity.filePath);
        assertEquals("Parça ismi: part.stl", STLParserActivity.viewerPath);

        clickRow(list, 1 - binaryRow);
        // An ASCII file first asks for confirmation, and only the positive button starts the ASCII
        // viewer.
        pressPositive();
        assertEquals(AsciiActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("text.stl", AsciiActivity.partName);
        assertEquals(ascii.getPath(), AsciiRenderer.modelPath);
    }
}
