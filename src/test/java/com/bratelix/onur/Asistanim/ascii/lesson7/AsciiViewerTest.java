/*
 * Robolectric tests for the ASCII STL viewer on a readable text STL and on a missing file. open()
 * sets the static fields the viewer and renderer load from, reports GL ES 2.0 on the shadow
 * activity manager, then starts the activity; a toast is how a load failure shows.
 */
package com.bratelix.onur.Asistanim.ascii.lesson7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.view.View;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import render.AsciiRenderer;

/** The ASCII STL viewer, opened on a file as the STL file list opens it. */
@RunWith(RobolectricTestRunner.class)
public class AsciiViewerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AsciiActivity open(File file) {
        ConfigurationInfo es2 = new ConfigurationInfo();
        // 0x20000 is version 2.0: major in the upper 16 bits, minor in the lower.
        es2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(es2);
        AsciiActivity.partName = file.getName();
        AsciiRenderer.modelPath = file.getPath();
        AsciiActivity.imageFile = file;
        return Robolectric.buildActivity(AsciiActivity.class, new Intent(app, AsciiActivity.class)).setup().get();
    }

    @Test
    public void opensTheFileAndItsControlsAct() throws Exception {
        File file = new File(app.getExternalFilesDir(null), "plate.stl");
        // One triangle in text STL: a facet with its normal and a loop of three vertices.
        try (FileWriter out = new FileWriter(file)) {
            out.write("solid plate\n  facet normal 0 0 1\n    outer loop\n      vertex 0 0 0\n      vertex 4 0 0\n"
                    + "      vertex 0 2 0\n    endloop\n  endfacet\nendsolid plate\n");
        }
        AsciiActivity viewer = open(file);

        // No toast means the file was read without an error.
        assertNull(ShadowToast.getLatestToast());
        // The title is the part label string followed by the file name.
        assertEquals(app.getString(R.string.parca_ismi) + "plate.stl",
                ((TextView) viewer.findViewById(R.id.parcaismi_ascii)).getText().toString());
        viewer.findViewById(R.id.zoom).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.zoom_in).getVisibility());
        float zoom = LessonSevenGLSurfaceView.zoomScale;
        viewer.findViewById(R.id.zoom_in).performClick();
        // Each zoom-in step multiplies the scale by 1.1.
        assertEquals(zoom * 1.1f, LessonSevenGLSurfaceView.zoomScale, 1e-5f);
        boolean flipped = AsciiRenderer.optionEnabled;
        viewer.findViewById(R.id.ayarlar).performClick();
        // ayarlar toggles the renderer's option flag.
        assertEquals(!flipped, AsciiRenderer.optionEnabled);

        viewer.findViewById(R.id.mail).performClick();
        // A chooser wraps the share intent, whose subject is the file name and a fixed suffix.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("plate.stl CAD dosyası", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void unreadableFileIsReported() {
        open(new File(app.getExternalFilesDir(null), "missing.stl"));

        // A file that cannot be opened is reported with the file I/O message.
        assertEquals(app.getString(R.string.toast_sorryfileio), ShadowToast.getTextOfLatestToast());
    }
}
