/*
 * Activity that shows an STL model in a GLSurfaceView drawn by an StlRenderer, with button
 * controls over the view. Zoom, preset-view, lighting and screenshot buttons only change static
 * fields of StlModel or fields inherited from StlViewerBase; this class never reads them back. The
 * picked background colour is saved as four float preferences and handed to the renderer. partName
 * must be set before the activity is created, and STLParserActivity.activeActivity before it is
 * closed, because onCreate and the close paths use them.
 */
package com.bratelix.onur.Asistanim.STL3D;

import android.content.DialogInterface;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;

import java.io.File;

import app.files.FileSharer;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public class TOLAN3DViewer extends StlViewerBase {
    public String mailSubject;
    public String fileName;
    public static TextView partNameView;
    /**
     * Static, and read once in onCreate to fill partNameView, so it must be assigned before the
     * activity starts.
     */
    public static String partName;
    private ImageView colorPickView;

    /**
     * Grows the scale by 10% per tap, for example 2.0 becomes 2.2. If scale times paddingH then
     * passes scaleUpperLimit, the scale is clamped so that the product equals the limit exactly.
     */
    private static void zoomIn(View view) {
        StlModel.modelScale += (StlModel.modelScale * 10) / 100.0f;
        if (StlModel.modelScale * StlModel.paddingH > StlModel.scaleUpperLimit) {
            StlModel.modelScale = StlModel.scaleUpperLimit / StlModel.paddingH;
        }
    }

    /**
     * Shrinks the scale by 10% per tap, for example 2.0 becomes 1.8. There is no lower clamp here,
     * so repeated taps keep shrinking it while it stays positive.
     */
    private static void zoomOut(View view) {
        StlModel.modelScale -= (StlModel.modelScale * 10) / 100.0f;
    }

    /**
     * Shows or hides the zoom in and zoom out pair together. The middle zoom button's drawable is
     * swapped so that it shows which state is active.
     */
    private void toggleZoomControls(View view) {
        if (backButton.getVisibility() == View.VISIBLE) {
            backButton.setVisibility(View.INVISIBLE);
            rightButton.setVisibility(View.INVISIBLE);
            bottomButton.setBackgroundResource(R.drawable.zomm_orta_ia);
        } else {
            backButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            bottomButton.setBackgroundResource(R.drawable.zomm_orta_a);
        }
    }

    /**
     * Each preset handler sets viewPreset, calls prepareAnimation, restarts remainingSteps at
     * animationSteps and sets StlModel.isVisible. It then gives only the chosen button its active
     * drawable.
     */
    private void selectLeftView(View view) {
        viewPreset = 1;
        prepareAnimation();
        remainingSteps = animationSteps;
        StlModel.isVisible = true;
        leftButton.setBackgroundResource(R.drawable.sol_gor_aktif);
        frontButton.setBackgroundResource(R.drawable.on_gor);
        topButton.setBackgroundResource(R.drawable.ust_gor);
    }

    private void selectFrontView(View view) {
        viewPreset = 2;
        prepareAnimation();
        remainingSteps = animationSteps;
        StlModel.isVisible = true;
        leftButton.setBackgroundResource(R.drawable.sol_gor);
        frontButton.setBackgroundResource(R.drawable.on_gor_aktif);
        topButton.setBackgroundResource(R.drawable.ust_gor);
    }

    private void selectTopView(View view) {
        viewPreset = 3;
        prepareAnimation();
        remainingSteps = animationSteps;
        StlModel.isVisible = true;
        leftButton.setBackgroundResource(R.drawable.sol_gor);
        frontButton.setBackgroundResource(R.drawable.on_gor);
        topButton.setBackgroundResource(R.drawable.ust_gor_aktif);
    }

    /**
     * getArgb returns alpha first, so the values are reordered to R, G, B, A. They stay in the 0
     * to 255 range, for example opaque red {255,255,0,0} becomes {255,0,0,255}. Each channel is
     * stored under its own preference key before the array goes to setClearColor.
     */
    private void applyPickedColor(StlRenderer renderer, ColorEnvelope color, boolean fromUser) {
        int[] argb = color.getArgb();
        float[] values = new float[]{argb[1], argb[2], argb[3], (float) argb[0]};
        putFloatPreference("color_R", values[0]);
        putFloatPreference("color_G", values[1]);
        putFloatPreference("color_B", values[2]);
        putFloatPreference("color_A", values[3]);
        renderer.setClearColor(values);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showColorPicker(StlRenderer renderer, View view) {
        // The alpha slider is left off and the brightness slider is attached. Only the positive
        // button applies a colour; the negative button just dismisses the dialog.
        new ColorPickerDialog.Builder(this).setTitle("Color Picker").setPreferenceName("ColorPicker")
                .setPositiveButton(getString(R.string.tamam),
                        (ColorEnvelopeListener) (color, fromUser) -> applyPickedColor(renderer, color, fromUser))
                .setNegativeButton(getString(R.string.iptal), TOLAN3DViewer::dismissDialog).attachAlphaSlideBar(false).attachBrightnessSlideBar(true).setBottomSpace(12).show();
    }

    /**
     * Preset 0 follows the same steps as the other presets, but leaves all three view buttons in
     * their inactive drawables.
     */
    private void resetView(View view) {
        viewPreset = 0;
        prepareAnimation();
        remainingSteps = animationSteps;
        StlModel.isVisible = true;
        leftButton.setBackgroundResource(R.drawable.sol_gor);
        frontButton.setBackgroundResource(R.drawable.on_gor);
        topButton.setBackgroundResource(R.drawable.ust_gor);
    }

    private void onMailClick(View view) {
        sendFileByMail();
    }

    /**
     * Shows or hides the three preset-view buttons as a group, based on the left button's current
     * visibility.
     */
    private void toggleButtons(View view) {
        if (leftButton.getVisibility() == View.VISIBLE) {
            int invisible = View.INVISIBLE;
            leftButton.setVisibility(invisible);
            frontButton.setVisibility(invisible);
            topButton.setVisibility(invisible);
        } else {
            int visible = View.VISIBLE;
            leftButton.setVisibility(visible);
            frontButton.setVisibility(visible);
            topButton.setVisibility(visible);
        }
    }

    private static void toggleLighting(View view) {
        StlModel.clockwiseFront = !StlModel.clockwiseFront;
    }

    private static void takeScreenshot(View view) {
        StlModel.isFinished = true;
    }

    /**
     * String.valueOf turns a null outputFile into "null". The name is the text after the last '/',
     * or the whole string when there is no slash. mailSubject is never assigned in this class.
     */
    public void sendFileByMail() {
        String outputPath = String.valueOf(StlModel.outputFile);
        fileName = outputPath.substring(outputPath.lastIndexOf("/") + 1);
        String body = "\n...............\n" + fileName + getString(R.string.cad_asistan_ile);
        File file = new File(outputPath);
        new FileSharer().share(this, file, mailSubject, body);
    }

    /**
     * Called from the layout by name, since it is not wired in onCreate.
     */
    public void Geri(View view) {
        // Also finishes the parser screen, so both close together. STLParserActivity.activeActivity
        // must be set by then.
        STLParserActivity.activeActivity.finish();
        finish();
    }

    /**
     * The system back action closes both activities the same way Geri does.
     */
    @Override
    public void onBackPressed() {
        STLParserActivity.activeActivity.finish();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toland3d_viewer);

        partNameView = findViewById(R.id.parcaismi);
        partNameView.setText(partName);

        shadeMode = 0;
        surfaceView = (GLSurfaceView) findViewById(R.id.glsurfaceview);
        StlRenderer renderer = new StlRenderer();
        // One renderer is made per onCreate and captured by the colour-picker listener, so picked
        // colours go to this surface's renderer.
        surfaceView.setRenderer(renderer);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        RelativeLayout layout = findViewById(R.id.tolan3d);
        // Adds 40 raw pixels, not dp, to the screen height. The bottom control bar below gets a
        // matching 40-pixel bottom margin.
        layout.getLayoutParams().height = screenHeight + 40;

        RelativeLayout.LayoutParams navParams =
                (RelativeLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.alt_kontrol)).getLayoutParams();
        navParams.setMargins(0, 0, 0, 40);

        ImageButton lightButton = findViewById(R.id.uc_gor);
        rightButton = findViewById(R.id.zoom_in);
        bottomButton = findViewById(R.id.zoom);
        backButton = findViewById(R.id.zoom_out);
        leftButton = findViewById(R.id.sol_gor);
        frontButton = findViewById(R.id.on_gor);
        topButton = findViewById(R.id.ust_gor);

        colorPickView = findViewById(R.id.colorPick);

        RelativeLayout evButton = findViewById(R.id.evv);
        RelativeLayout settingsButton = findViewById(R.id.ayarlar);
        RelativeLayout cameraButton = findViewById(R.id.kamera);
        RelativeLayout mailButton = findViewById(R.id.mail);
        mailButton.setOnClickListener(view -> onMailClick(view));

        // All five buttons start hidden, so the first tap on the light or zoom button shows its
        // group, because the toggles test for VISIBLE.
        leftButton.setVisibility(View.INVISIBLE);
        frontButton.setVisibility(View.INVISIBLE);
        topButton.setVisibility(View.INVISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.INVISIBLE);

        lightButton.setOnClickListener((View.OnClickListener) view -> toggleButtons(view));
        bottomButton.setOnClickListener((View.OnClickListener) view -> toggleZoomControls(view));
        leftButton.setOnClickListener((View.OnClickListener) view -> selectLeftView(view));
        frontButton.setOnClickListener((View.OnClickListener) view -> selectFrontView(view));
        topButton.setOnClickListener((View.OnClickListener) view -> selectTopView(view));
        colorPickView.setOnClickListener((View.OnClickListener) view -> showColorPicker(renderer, view));
        evButton.setOnClickListener(this::resetView);
        // The settings button flips StlModel.clockwiseFront, and the camera button sets
        // StlModel.isFinished.
        settingsButton.setOnClickListener(TOLAN3DViewer::toggleLighting);
        cameraButton.setOnClickListener(TOLAN3DViewer::takeScreenshot);
        rightButton.setOnClickListener(TOLAN3DViewer::zoomIn);
        backButton.setOnClickListener(TOLAN3DViewer::zoomOut);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection once the activity is destroyed; the request is
        // only a hint.
        Runtime.getRuntime().gc();
    }
}
