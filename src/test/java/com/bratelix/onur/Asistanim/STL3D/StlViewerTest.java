/*
 * Robolectric tests for the binary STL loader and the 3D viewer it starts. Test files are written
 * to app storage as binary STL, with hand-built facet data that can be cut short. The parser
 * activity is set up through its static fields and started, with AsyncTask work run inline so
 * loading finishes inside setup. Results are read from StlModel's static state, which the viewer
 * controls also change.
 */
package com.bratelix.onur.Asistanim.STL3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.asistan.AsistanPro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

/** The binary STL parser and the OpenGL viewer it opens, entered as the file list and MekanikEleman.d3 enter them. */
@RunWith(RobolectricTestRunner.class)
public class StlViewerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // AsyncTask work runs inline, so the load finishes inside setup() and its result can be
        // checked at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A binary STL of the given facets (each 9 coordinates), cut to keep bytes long. */
    static File binaryStl(String name, float[][] facets, int keep) throws Exception {
        // This is the binary STL layout, little-endian: an 80-byte header and a 4-byte facet
        // count, then 50 bytes a facet; 12 facets make 84 + 600 = 684 bytes.
        ByteBuffer data = ByteBuffer.allocate(84 + 50 * facets.length).order(ByteOrder.LITTLE_ENDIAN);
        data.position(80);
        data.putInt(facets.length);
        for (float[] facet : facets) {
            // The 12-byte facet normal is left zero, so any normal the parser yields comes from
            // vertex winding.
            data.position(data.position() + 12);
            for (float c : facet) data.putFloat(c);
            data.putShort((short) 0);
        }
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A negative keep writes the whole buffer; a smaller one cuts the file short.
            out.write(data.array(), 0, keep < 0 ? data.capacity() : keep);
        }
        return file;
    }

    /** A closed cube from (2,2,2) to (12,12,12), outward winding. */
    static float[][] cube() {
        float[][] corners = new float[8][];
        for (int i = 0; i < 8; i++) {
            // Bits 0, 1 and 2 of i choose 2 or 12 for x, y and z; i = 5 gives (12, 2, 12).
            corners[i] = new float[]{(i & 1) * 10 + 2, (i >> 1 & 1) * 10 + 2, (i >> 2 & 1) * 10 + 2};
        }
        // Each quad lists its corners outward-wound and splits into triangles (v0, v1, v2) and
        // (v0, v2, v3); for {0, 2, 3, 1} the first has edges (0, 10, 0) and (10, 10, 0), whose
        // cross product (0, 0, -100) faces -z.
        int[][] quads = {{0, 2, 3, 1}, {4, 5, 7, 6}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 4, 6, 2}, {1, 3, 7, 5}};
        float[][] facets = new float[12][];
        for (int q = 0; q < 6; q++) {
            int[] v = quads[q];
            facets[2 * q] = concat(corners[v[0]], corners[v[1]], corners[v[2]]);
            facets[2 * q + 1] = concat(corners[v[0]], corners[v[2]], corners[v[3]]);
        }
        return facets;
    }

    private static float[] concat(float[] a, float[] b, float[] c) {
        return new float[]{a[0], a[1], a[2], b[0], b[1], b[2], c[0], c[1], c[2]};
    }

    /** Starts the parser the way STLDosyalari and MekanikEleman.d3 do, and returns it after the load. */
    private STLParserActivity parse(int sourceType, String path, String name) {
        // The parser reads its input from these static fields, so they are set before the activity
        // starts.
        STLParserActivity.sourceType = sourceType;
        STLParserActivity.filePath = path;
        STLParserActivity.fileName = name;
        STLParserActivity.viewerPath = app.getString(R.string.parca_ismi) + name;
        STLParserActivity parser = Robolectric.buildActivity(STLParserActivity.class,
                new Intent(app, STLParserActivity.class)).setup().get();
        // Runs any work the load posted to the main thread before results are read.
        ShadowLooper.idleMainLooper();
        return parser;
    }

    @Test
    public void cubeIsParsedCentredAndOpensTheViewer() throws Exception {
        File file = binaryStl("cube.stl", cube(), -1);
        STLParserActivity parser = parse(0, file.getPath(), "cube.stl");

        assertTrue(StlModel.loadSucceeded);
        // 36 is three vertices for each of the 12 facets; a 10-unit cube has volume 1000.
        assertEquals(12, StlModel.facetCount);
        assertEquals(36, StlModel.triangleTotal);
        assertEquals(2f, StlModel.minX, 0f);
        assertEquals(12f, StlModel.maxZ, 0f);
        assertEquals(10f, StlModel.sizeY, 0f);
        assertEquals(1000f, StlModel.modelVolume, 0.01f);
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        // The vertices are centred on the box: 2..12 minus the centre 7 gives -5..5.
        for (int i = 0; i < StlModel.vertexBuffer.limit(); i++) {
            min = Math.min(min, StlModel.vertexBuffer.get(i));
            max = Math.max(max, StlModel.vertexBuffer.get(i));
        }
        assertEquals(-5f, min, 0f);
        assertEquals(5f, max, 0f);
        // the first facet lies in z = 2, wound to face -z
        assertEquals(-1f, StlModel.normalBuffer.get(2), 1e-6f);

        // The parser starts the viewer, hands it the label set above, and finishes.
        Intent viewer = shadowOf(parser).getNextStartedActivity();
        assertEquals(TOLAN3DViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(STLParserActivity.viewerPath, TOLAN3DViewer.partName);
        assertTrue(parser.isFinishing());
    }

    @Test
    public void truncatedFileIsRefused() throws Exception {
        // 84 + 50 * 11 = 634 bytes: the header still counts 12 facets, but only 11 follow.
        File file = binaryStl("cut.stl", cube(), 84 + 50 * 11);
        STLParserActivity parser = parse(0, file.getPath(), "cut.stl");

        assertEquals(app.getString(R.string.toast_sorryfailed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(parser).getNextStartedActivity());

        // an empty file and a file that is no STL are refused the same way
        for (File refused : new File[]{binaryStl("empty.stl", cube(), 0), binaryStl("cube.obj", cube(), -1)}) {
            // The second file holds a full cube under a .obj name, so its refusal rests on the
            // name; counting toasts shows each refusal adds a new one rather than leaving earlier
            // text.
            int shown = ShadowToast.shownToastCount();
            parser = parse(0, refused.getPath(), refused.getName());
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals(app.getString(R.string.toast_sorryfailed), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(parser).getNextStartedActivity());
        }
    }

    @Test
    public void viewerControlsActOnTheModel() throws Exception {
        // These are four facets bounding a tetrahedron with one corner at the origin and the
        // others 10 units along each axis.
        File file = binaryStl("tetra.stl", new float[][]{
                {0, 0, 0, 0, 10, 0, 10, 0, 0}, {0, 0, 0, 10, 0, 0, 0, 0, 10},
                {0, 0, 0, 0, 0, 10, 0, 10, 0}, {10, 0, 0, 0, 10, 0, 0, 0, 10}}, -1);
        STLParserActivity parser = parse(0, file.getPath(), "tetra.stl");
        // The viewer is started with the exact intent the parser sent.
        Activity viewer = Robolectric.buildActivity(TOLAN3DViewer.class,
                shadowOf(parser).getNextStartedActivity()).setup().get();
        // OpenGL does not run here: the renderer gets a GL that draws nothing
        StlModel.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class}, (p, m, a) -> null);

        // Zoom steps multiply the current scale, so in then out gives 1.1 * 0.9 = 0.99 of the
        // start, not the start itself.
        float scale = StlModel.modelScale;
        viewer.findViewById(R.id.zoom).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.zoom_in).getVisibility());
        viewer.findViewById(R.id.zoom_in).performClick();
        assertEquals(scale * 1.1f, StlModel.modelScale, 1e-5f);
        viewer.findViewById(R.id.zoom_out).performClick();
        assertEquals(scale * 1.1f * 0.9f, StlModel.modelScale, 1e-5f);

        // Choosing ust_gor marks its button active, sets preset 3, restarts the view animation at
        // its full step count and leaves the model visible.
        viewer.findViewById(R.id.uc_gor).performClick();
        viewer.findViewById(R.id.ust_gor).performClick();
        assertEquals(R.drawable.ust_gor_aktif, shadowOf(viewer.findViewById(R.id.ust_gor).getBackground()).getCreatedFromResId());
        assertEquals(3, ((StlViewerBase) viewer).viewPreset);
        assertEquals(StlViewerBase.animationSteps, StlViewerBase.remainingSteps);
        assertTrue(StlModel.isVisible);

        boolean clockwise = StlModel.clockwiseFront;
        viewer.findViewById(R.id.ayarlar).performClick();
        assertEquals(!clockwise, StlModel.clockwiseFront);

        viewer.findViewById(R.id.colorPick).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker stores colour channels in preferences, and the material's diffuse
        // colour holds each of them divided by 255.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        float red = PreferenceManager.getDefaultSharedPreferences(app).getFloat("color_R", -1);
        assertEquals(red / 255f, StlModel.materialDiffuse[0], 1e-6f);
        assertEquals(PreferenceManager.getDefaultSharedPreferences(app).getFloat("color_A", -1) / 255f,
                StlModel.materialDiffuse[3], 1e-6f);

        viewer.findViewById(R.id.mail).performClick();
        // The started intent is a chooser; the share intent sits in its EXTRA_INTENT and streams
        // the model file.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("tetra.stl", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        // kamera sets StlModel's finished flag, and geri_3d then finishes the viewer.
        viewer.findViewById(R.id.kamera).performClick();
        assertTrue(StlModel.isFinished);
        viewer.findViewById(R.id.geri_3d).performClick();
        assertTrue(viewer.isFinishing());
    }
}
