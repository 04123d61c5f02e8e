/*
 * Shows the loaded model in a GLSurfaceView drawn by a GLRenderer and connects the on-screen
 * controls to shared state. Zoom, auto-rotation and hint buttons change StlState fields directly.
 * The mode buttons set renderMode, call applyRenderMode, ask for 75 redraw frames and swap button
 * images. The color button opens a picker whose choice is saved to preferences and passed to the
 * renderer. The title comes from pendingTitle, set by the parser before the launch, sharing sends
 * StlState.currentFile, and leaving closes both this activity and the parser activity.
 */
package com.obtatro.stl3d;

import android.content.DialogInterface;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtatro.DrawableRes;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import java.io.File;

import colorlistener.ColorChoiceListener;
import colormodel.ColorChoice;

public class TOLAN3DViewer extends BaseViewerActivity {
    /**
     * Set by STLParserActivity's showResult just before the launch and read once in onCreate.
     */
    public static String pendingTitle;
    public static TextView titleView;
    public String fileName;
    public String shareTitle;

    private void onShareClick(View v) {
        shareFile();
    }

    private void toggleControls(View v) {
        // All three mode buttons follow the first one's visibility, so they always show or hide
        // together.
        if (modeOneButton.getVisibility() == View.VISIBLE) {
            modeOneButton.setVisibility(View.INVISIBLE);
            modeTwoButton.setVisibility(View.INVISIBLE);
            modeThreeButton.setVisibility(View.INVISIBLE);
        } else {

            modeOneButton.setVisibility(View.VISIBLE);
            modeTwoButton.setVisibility(View.VISIBLE);
            modeThreeButton.setVisibility(View.VISIBLE);
        }
    }

    private static void toggleRotation(View v) {
        StlState.autoRotate = !StlState.autoRotate;
    }

    private static void showHint(View v) {
        StlState.hintShown = true;
        // The parser activity stored in StlState serves as the toast's context.
        Toast.makeText(StlState.parserActivity, StringRes.hintMessage, Toast.LENGTH_SHORT).show();
    }

    private static void zoomIn(View v) {
        // Each press adds 10% of the current zoom: 1.15 becomes 1.265.
        StlState.zoom +=(10* StlState.zoom/100);
    }

    private static void zoomOut(View v) {
        // Each press removes 10% of the current zoom, so zooming in and then out does not return
        // to the start: 1.15 → 1.265 → 1.1385. Zoom shrinks toward zero but never reaches it.
        StlState.zoom -=((10* StlState.zoom)/100);
    }

    private void togglePanel(View v) {
        // Visibility of the zoom-out button decides the state, and the toggle image switches
        // between its open and closed forms.
        if (zoomOutButton.getVisibility() == View.VISIBLE) {
            zoomOutButton.setVisibility(View.INVISIBLE);
            zoomInButton.setVisibility(View.INVISIBLE);
            zoomToggleButton.setBackgroundResource(DrawableRes.panelClosed);
        } else {
            zoomOutButton.setVisibility(View.VISIBLE);
            zoomInButton.setVisibility(View.VISIBLE);
            zoomToggleButton.setBackgroundResource(DrawableRes.panelOpen);
        }
    }

    private void selectModeOne(View v) {
        // Sets mode 1 and requests 75 fresh frames; only mode 1's button shows the active image.
        renderMode = 1;
        applyRenderMode();
        BaseViewerActivity.redrawFrames = 75;
        StlState.needsRedraw = true;
        modeOneButton.setBackgroundResource(DrawableRes.modeOneActive);
        modeTwoButton.setBackgroundResource(DrawableRes.modeTwoInactive);
        modeThreeButton.setBackgroundResource(DrawableRes.modeThreeInactive);
    }

    private void selectModeTwo(View v) {
        // Same steps as mode 1, with only mode 2's button active.
        renderMode = 2;
        applyRenderMode();
        BaseViewerActivity.redrawFrames = 75;
        StlState.needsRedraw = true;
        modeOneButton.setBackgroundResource(DrawableRes.modeOneInactive);
        modeTwoButton.setBackgroundResource(DrawableRes.modeTwoActive);
        modeThreeButton.setBackgroundResource(DrawableRes.modeThreeInactive);
    }

    private void selectModeThree(View v) {
        // Same steps as mode 1, with only mode 3's button active.
        renderMode = 3;
        applyRenderMode();
        BaseViewerActivity.redrawFrames = 75;
        StlState.needsRedraw = true;
        modeOneButton.setBackgroundResource(DrawableRes.modeOneInactive);
        modeTwoButton.setBackgroundResource(DrawableRes.modeTwoInactive);
        modeThreeButton.setBackgroundResource(DrawableRes.modeThreeActive);
    }

    private void onColorPicked(final GLRenderer glRenderer, ColorChoice colorEnvelope, boolean fromUser) {
        int[] colorArray = colorEnvelope.argb();
        // Element 0 is placed last, giving R, G, B, A order. Each value is converted from int to
        // float without scaling, then saved under its own key before the renderer receives the
        // array.
        final float[] floatArray = {colorArray[1], colorArray[2], colorArray[3], colorArray[0]};
        savePreference("color_R", floatArray[0]);
        savePreference("color_G", floatArray[1]);
        savePreference("color_B", floatArray[2]);
        savePreference("color_A", floatArray[3]);
        glRenderer.setColor(floatArray);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void showColorPicker(final GLRenderer glRenderer, View v) {
        // The listener given with the confirm label passes the chosen color and this renderer to
        // onColorPicked; the one given with the cancel label only dismisses the dialog.
        new com.skydoves.colorpickerview.a_2(this)
                .q("Color Picker")
                .M("ColorPicker")
                .L(getString(StringRes.confirm), (ColorChoiceListener) (colorEnvelope, fromUser) -> onColorPicked(glRenderer, colorEnvelope, fromUser))
                .H(getString(StringRes.cancel), (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                .t(false)
                .u(true)
                .z(12)
                .s();
    }

    private void selectModeZero(View v) {
        // Mode 0 has no button of its own among the three, so all three show their inactive
        // images.
        renderMode = 0;
        applyRenderMode();
        BaseViewerActivity.redrawFrames = 75;
        StlState.needsRedraw = true;
        modeOneButton.setBackgroundResource(DrawableRes.modeOneInactive);
        modeTwoButton.setBackgroundResource(DrawableRes.modeTwoInactive);
        modeThreeButton.setBackgroundResource(DrawableRes.modeThreeInactive);
    }

    public void Geri(View v) {
        // Requires STLParserActivity.instance to be non-null, which holds once the parser activity
        // has run onCreate.
        STLParserActivity.instance.finish();
        finish();
    }

    public void shareFile() {
        String p = String.valueOf(StlState.currentFile);
        // Keeps the part after the last slash: "/x/models/cube.stl" gives "cube.stl".
        fileName = p.substring(p.lastIndexOf("/") + 1);
        String b = getString(StringRes.shareSuffix);

        // The share text is a newline, a dotted separator line, another newline, the file name and
        // the suffix string.
        b = "\n" + "..............." + "\n"+ fileName + b;

        File f = new File(p);

        new share.FileShare().send(this, f, shareTitle, b);

    }

    @Override
    public void onBackPressed() {
        // The superclass call handles back for this activity; the parser activity is then closed
        // as well.
        super.onBackPressed();
        STLParserActivity.instance.finish();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.viewer);
        titleView = findViewById(IdRes.titleText);
        // Shows the title the parser left in pendingTitle.
        titleView.setText(pendingTitle);
        interactionMode = 0;
        glView = findViewById(IdRes.glSurface);
        final GLRenderer glRenderer = new GLRenderer();
        // The renderer is kept in a final local so the color button's listener can pass it to the
        // picker.
        glView.setRenderer(glRenderer);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        RelativeLayout rootLayout = (RelativeLayout) findViewById(IdRes.rootLayout);
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        // The root layout is made 40 px taller than the display, and the bottom bar gets a 40 px
        // bottom margin.
        layoutParams.height = height+40;

        RelativeLayout bottomLayout = (RelativeLayout) findViewById(IdRes.bottomLayout);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        layoutParams2.setMargins(0, 0, 0, 40);

        final ImageButton controlsButton = (ImageButton) findViewById(IdRes.controlsButton); // Paneli Aç
        zoomInButton = (ImageButton) findViewById(IdRes.zoomInButton);//zoom in
        zoomToggleButton = (ImageButton) findViewById(IdRes.zoomToggleButton);//zoom
        zoomOutButton = (ImageButton) findViewById(IdRes.zoomOutButton);//zoom out
        modeOneButton = (ImageButton) findViewById(IdRes.modeOneButton);//mode 1
        modeTwoButton = (ImageButton) findViewById(IdRes.modeTwoButton);//mode 2
        modeThreeButton = (ImageButton) findViewById(IdRes.modeThreeButton);//mode 3
        final ImageView colorButton = (ImageView) findViewById(IdRes.colorButton);//color
        final RelativeLayout modeZeroButton = (RelativeLayout) findViewById(IdRes.modeZeroButton);//mode 0
        final RelativeLayout rotateButton = (RelativeLayout) findViewById(IdRes.rotateButton);//rotate
        final RelativeLayout hintButton = (RelativeLayout) findViewById(IdRes.hintButton);//Hint
        final RelativeLayout shareButton = (RelativeLayout) findViewById(IdRes.shareButton);//Share

        shareButton.setOnClickListener(TOLAN3DViewer.this::onShareClick);
        // Mode and zoom buttons start hidden; the controls and zoom-toggle buttons reveal them.
        modeOneButton.setVisibility(View.INVISIBLE);//Mode 1
        modeTwoButton.setVisibility(View.INVISIBLE);//Mode 2
        modeThreeButton.setVisibility(View.INVISIBLE);//Mode 3
        zoomInButton.setVisibility(View.INVISIBLE);//Zoom
        zoomOutButton.setVisibility(View.INVISIBLE);
        controlsButton.setOnClickListener(v -> toggleControls(v));
        zoomToggleButton.setOnClickListener(v -> togglePanel(v));
        modeOneButton.setOnClickListener(v -> selectModeOne(v));
        modeTwoButton.setOnClickListener(v -> selectModeTwo(v));
        modeThreeButton.setOnClickListener(v -> selectModeThree(v));
        colorButton.setOnClickListener(v -> showColorPicker(glRenderer, v));
        modeZeroButton.setOnClickListener(v -> selectModeZero(v));
        // The rotation, hint and zoom handlers are static and only change StlState, so static
        // method references are used for them.
        rotateButton.setOnClickListener(TOLAN3DViewer::toggleRotation);
        hintButton.setOnClickListener(TOLAN3DViewer::showHint);
        zoomInButton.setOnClickListener(TOLAN3DViewer::zoomIn);
        zoomOutButton.setOnClickListener(TOLAN3DViewer::zoomOut);
    }
}
