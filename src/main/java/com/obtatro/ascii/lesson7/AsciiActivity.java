/*
 * Screen that hosts the OpenGL view drawing the ASCII model and wires up its controls. onCreate
 * inflates the layout and stores the screen density in the view's static field. It attaches an
 * AsciiRenderer only when the device reports OpenGL ES 2.0 or newer. It then hides most controls
 * and binds each button and panel to an AsciiClickListener or AsciiToolListener chosen by an
 * integer code. onPause and onResume pass the lifecycle on to the GL view so its render thread
 * stops and restarts with the activity.
 */
package com.obtatro.ascii.lesson7;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import java.io.File;
import java.util.Objects;

import unnamed.AsciiClickListener;
import unnamed.AsciiRenderer;
import unnamed.AsciiToolListener;
import unnamed.vz;

public class AsciiActivity extends vz {
    public LessonSevenGLSurfaceView glSurfaceView;

    public static boolean initialized = false;
    public ImageButton zoomInButton;
    public ImageButton zoomButton;
    public ImageButton zoomOutButton;
    public ImageButton leftButton;
    public ImageButton frontButton;

    public ImageButton topButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, since the views looked up below exist only after
        // this layout is inflated.
        setContentView(R.layout.asciiview);

        // The builder has nothing enabled, so the installed VM policy detects and penalizes
        // nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        glSurfaceView = (LessonSevenGLSurfaceView) findViewById(R.id.gl_surface_view);
        final TextView parcaCismi = (TextView) findViewById(R.id.parcaismi_ascii);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The view's touch handling reads this static density to turn pixel drags into
        // density-independent steps; configureRenderer later writes it again from a second metrics
        // read.
        LessonSevenGLSurfaceView.density = displayMetrics.density;

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = Objects.requireNonNull(activityManager).getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 means ES 2.0,
        // and a value such as 0x30000 for ES 3.0 also passes.
        final boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
        if (supportsEs2) {
            // Request an OpenGL ES 2.0 compatible context.
            glSurfaceView.setEGLContextClientVersion(2);
            // Assign our renderer.
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
            // configureRenderer calls setRenderer, so the client version set above must come
            // first; GLSurfaceView rejects that call once a renderer is set. Without ES 2.0 no
            // renderer is attached.
            AsciiRenderer asciiModelRenderer = new AsciiRenderer(this, glSurfaceView);
            glSurfaceView.configureRenderer(asciiModelRenderer, displayMetrics2.density);
        }

        ImageButton BetikGoster = findViewById(R.id.uc_gor);
        zoomInButton = (ImageButton) findViewById(R.id.zoom_in);
        zoomButton = (ImageButton) findViewById(R.id.zoom);
        zoomOutButton = (ImageButton) findViewById(R.id.zoom_out);
        leftButton = (ImageButton) findViewById(R.id.sol_gor);
        frontButton = (ImageButton) findViewById(R.id.on_gor);

        topButton = (ImageButton) findViewById(R.id.ust_gor);

        RelativeLayout eigv = (RelativeLayout) findViewById(R.id.evv);
        RelativeLayout saf = (RelativeLayout) findViewById(R.id.ayarlar);
        RelativeLayout kamera = (RelativeLayout) findViewById(R.id.kamera);
        RelativeLayout mail = (RelativeLayout) findViewById(R.id.mail);



        // Of the image buttons, only zoomButton starts visible; the view-direction, zoom-in,
        // zoom-out and BetikGoster buttons start hidden.
        leftButton.setVisibility(View.INVISIBLE);
        frontButton.setVisibility(View.INVISIBLE);
        topButton.setVisibility(View.INVISIBLE);
        zoomInButton.setVisibility(View.INVISIBLE);
        zoomOutButton.setVisibility(View.INVISIBLE);
        BetikGoster.setVisibility(View.INVISIBLE);

        // AsciiClickListener gets the activity and a distinct code from 0 to 6; AsciiToolListener
        // gets a code of 2, 3 or 0, or the activity itself for the mail panel.
        BetikGoster.setOnClickListener(new AsciiClickListener(this,0));
        zoomButton.setOnClickListener(new AsciiClickListener(this,1));

        leftButton.setOnClickListener(new AsciiClickListener(this,2));
        frontButton.setOnClickListener(new AsciiClickListener(this,3));
        topButton.setOnClickListener(new AsciiClickListener(this,4));
        eigv.setOnClickListener(new AsciiClickListener(this,5));
        saf.setOnClickListener(new AsciiToolListener(2));
        kamera.setOnClickListener(new AsciiClickListener(this,6));
        zoomInButton.setOnClickListener(new AsciiToolListener(3));
        zoomOutButton.setOnClickListener(new AsciiToolListener(0));
        mail.setOnClickListener(new AsciiToolListener(this));


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File dir =  getExternalFilesDir(null);
            String path = Objects.requireNonNull(dir).getAbsolutePath();
        } else {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // The following call pauses the rendering thread.
        glSurfaceView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The following call resumes a paused rendering thread.
        glSurfaceView.onResume();
    }

}
