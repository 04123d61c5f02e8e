/*
 * Hosts a full-screen OpenGL ES 1.x viewer that draws the mesh and settings held in static fields
 * of StlModel, and turns touch gestures into rotation, zoom and pan. onTouchEvent runs on the UI
 * thread and writes rotation, scale and pending pan deltas into StlModel. StlRenderer runs on the
 * GL thread: it reads those values each frame, uses the pan deltas once and resets them, all under
 * a lock on StlModel.class. Preset views are animated over animationSteps frames. prepareAnimation
 * computes per-frame deltas, onDrawFrame calls stepAnimation until remainingSteps reaches zero,
 * and then snaps the view to the exact preset. Touch input is ignored while StlModel.isVisible is
 * true.
 */
package com.bratelix.onur.Asistanim.STL3D;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Subclasses must assign surfaceView and the three buttons used in onTouchEvent before the first
 * frame or drag reaches this code, because both paths dereference them without checks.
 */
public abstract class StlViewerBase extends AppCompatActivity {

    /**
     * Frames left in the running preset animation. onDrawFrame animates only while this is
     * positive and decrements it once per frame.
     */
    static int remainingSteps;
    /**
     * Length of a preset animation in frames. Every per-frame delta in prepareAnimation is a total
     * change divided by this value.
     */
    static int animationSteps = 75;

    /**
     * Reused trackball vectors for the drag start and end points, so no arrays are allocated per
     * move event.
     */
    float[] startVector = new float[3];
    float[] endVector = new float[3];

    float dragStartX;
    float dragEndX;
    float dragStartY;
    float dragEndY;
    /**
     * Distances of the drag start and end points from the viewport centre, in pixels.
     */
    float startDepth;
    float endDepth;
    /**
     * Cosine of the amplified trackball rotation angle for the current move event.
     */
    float cosAngle;
    float sphereRadius;
    /**
     * Pixel coordinates of pointer ids 0 and 1 in the latest two-finger event.
     */
    float touch0X;
    float touch1X;
    float touch0Y;
    float touch1Y;
    /**
     * Current finger distance divided by the previous one. It decides whether a move event zooms
     * in, zooms out, or leaves the scale alone.
     */
    float pinchRatio;

    /**
     * When this equals 1, onDrawFrame also draws the bounding-box outline.
     */
    public int shadeMode;
    /**
     * Selects the target orientation, 0 to 3, used by applyViewPreset, stepAnimation and the end
     * of the animation in onDrawFrame.
     */
    public int viewPreset = 0;

    public ImageButton leftButton;
    public ImageButton frontButton;
    public ImageButton topButton;
    public ImageButton rightButton;
    public ImageButton backButton;
    public ImageButton bottomButton;

    public GLSurfaceView surfaceView;

    /**
     * Calling this always throws UnsupportedOperationException.
     */
    public static Boolean getPointCloud()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Must run before remainingSteps is set positive. It fixes the start orientation and the
     * per-frame deltas that stepAnimation applies on each of the animationSteps frames.
     */
    public void prepareAnimation()
    {
        // Assigns the array reference itself rather than copying the values, so quaternion and
        // quatResult now refer to the same array.
        StlModel.quaternion = StlModel.quatResult;
        StlModel.isVisible  = true;

        // Discrete deltas for the animations
        StlModel.quatY = (StlModel.maxScale - StlModel.modelScale) / animationSteps;
        // The accumulated pan in lastMouseX/lastMouseY is spread over the animation so it returns
        // to zero. For example, lastMouseX = 7.5 with 75 steps gives quatZ = 0.1, which
        // stepAnimation subtracts on each frame.
        StlModel.quatZ = (StlModel.lastMouseX - 0.0f) / animationSteps;
        StlModel.quatW = (StlModel.lastMouseY - 0.0f) / animationSteps;
        // A minZoom below 5 stays unchanged during the animation. Otherwise it is reduced by
        // 4/animationSteps per frame, which is 4 in total over the whole animation.
        if (StlModel.minZoom < 5.0f)
            StlModel.quatX = 0.0f;
        else
            StlModel.quatX = (4.0f - 0.0f) / animationSteps;
    }

    /**
     * Writes the preset orientation for viewPreset directly into the quatResult array. Any other
     * viewPreset value leaves that array unchanged but still resets scale, padding and pan. The gl
     * argument is dereferenced, so it must not be null.
     */
    public void applyViewPreset(GL10 gl)
    {
        float[] quat = StlModel.quatResult;

        if (viewPreset == 0) {
            quat[0] = -0.19248399f;
            quat[1] = -0.5139286f;
            quat[2] = -0.18093471f;
            quat[3] = 0.81615144f;
        }

        if (viewPreset == 1) {
            quat[0] = 0.0f;
            quat[1] = -1.0f;
            quat[2] = 0.0f;
            quat[3] = -0.0f;
        }

        if (viewPreset == 2) {
            quat[0] = 0.0f;
            quat[1] = -0.7f;
            quat[2] = 0.0f;
            quat[3] = 0.7f;
        }

        if (viewPreset == 3) {
            quat[0] = -0.5f;
            quat[1] = -0.5f;
            quat[2] = -0.5f;
            quat[3] = 0.5f;
        }

        // Reset everything and move to the respective view
        StlModel.modelScale = StlModel.maxScale;
        // Resetting paddingH to 1 here means a caller that needs the aspect-ratio padding must
        // recompute it afterwards, as the surface-change paths do before calling this.
        StlModel.paddingH   = 1.0f;
        StlModel.lastMouseX = 0.0f;
        StlModel.lastMouseY = 0.0f;

        // Both pan fields were just set to zero, so this translate currently moves by nothing.
        gl.glTranslatef(-StlModel.lastMouseX, -StlModel.lastMouseY, 0.0f);
    }

    /**
     * Advances one frame of a preset animation and must follow prepareAnimation. The target
     * orientation is rebuilt on every call from viewPreset, and the orientation is interpolated
     * from StlModel.quaternion toward it.
     */
    public void stepAnimation(GL10 gl)
    {
        // reference quaternion for this animation (last quaternion pressed)
        float[] selectedQuat = new float[4];
        // Only values 0 to 3 fill selectedQuat. Any other value leaves it all zeros.
        if (viewPreset == 0)
            StlModel.setDefaultQuat(selectedQuat);
        if (viewPreset == 1)
            StlModel.setViewTop(selectedQuat);
        if (viewPreset == 2)
            StlModel.setViewFront(selectedQuat);
        if (viewPreset == 3)
            StlModel.setViewIso(selectedQuat);

        // The fraction is (animationSteps - remainingSteps) / animationSteps. With 75 steps it
        // goes 0/75 on the first frame and 74/75 on the last. onDrawFrame then sets the exact
        // target once remainingSteps hits zero.
        StlModel.quatResult = StlModel.slerp(StlModel.quaternion, selectedQuat, 1.0f / animationSteps * (animationSteps - remainingSteps), true);
        // Each call moves the scale, pan and minZoom by the per-frame deltas from
        // prepareAnimation. After animationSteps calls, modelScale equals maxScale and the pan
        // returns to zero.
        StlModel.modelScale += StlModel.quatY;
        StlModel.lastMouseX -= StlModel.quatZ;
        StlModel.lastMouseY -= StlModel.quatW;
        StlModel.minZoom -= StlModel.quatX;

        // Shifts the model-view matrix by this frame's pan step. This undoes a share of the
        // translations that onDrawFrame has accumulated on that matrix.
        gl.glTranslatef(-StlModel.quatZ, -StlModel.quatW, 0.0f);
    }

    /**
     * GLSurfaceView renderer whose callbacks run on the GL thread. It reads and writes StlModel's
     * static state, and it stores the GL handle there for use outside the callbacks.
     */
    class StlRenderer implements GLSurfaceView.Renderer {

        /**
         * Despite its name, this sets the material diffuse colour from 0–255 components and
         * rebuilds the projection as onSurfaceChanged does. color needs at least four entries, for
         * example 127.5 maps to 0.5. It uses StlModel.gl, so it must run on the GL thread after
         * onSurfaceCreated.
         */
        public void setClearColor(float[] color) {
            // Update material diffuse color
            StlModel.materialDiffuse[0] = color[0] / 255.0f;
            // Each channel is scaled to the 0–1 range that OpenGL expects for material colours.
            StlModel.materialDiffuse[1] = color[1] / 255.0f;
            StlModel.materialDiffuse[2] = color[2] / 255.0f;
            StlModel.materialDiffuse[3] = color[3] / 255.0f;

            // OpenGL reads these arrays as native memory, so a direct buffer in native byte order
            // is used. Resetting position to 0 makes reads start at the first float.
            ByteBuffer matBuffer = ByteBuffer.allocateDirect(StlModel.materialDiffuse.length * 4);
            matBuffer.order(ByteOrder.nativeOrder());
            StlModel.materialBuffer = matBuffer.asFloatBuffer();
            StlModel.materialBuffer.put(StlModel.materialDiffuse);
            StlModel.materialBuffer.position(0);

            // Common viewport setup
            StlModel.gl.glViewport(0, 0, StlModel.viewportWidth, StlModel.viewportHeight);
            // The projection uses the largest model dimension as the near plane and 15 times that
            // as the far plane, so the clip range scales with the model.
            StlModel.gl.glMatrixMode(GL10.GL_PROJECTION);
            StlModel.gl.glLoadIdentity();
            GLU.gluPerspective(StlModel.gl, StlModel.fovDegrees, (float) StlModel.viewportWidth / (float) StlModel.viewportHeight, StlModel.panOffsetX, StlModel.panOffsetX * 15);

            // In landscape, the scale padding is the aspect ratio, for example 1920/1080 ≈ 1.78.
            // In portrait or square views it stays 1.
            if (StlModel.viewportWidth > StlModel.viewportHeight) {
                StlModel.paddingH = (float) StlModel.viewportWidth / (float) StlModel.viewportHeight;
            } else {
                StlModel.paddingH = 1.0f;
            }

            // applyViewPreset resets paddingH to 1, so the padding computed just above does not
            // survive this call.
            applyViewPreset(StlModel.gl);

            // Move the model away / camera
            StlModel.gl.glTranslatef(0.0f, 0.0f, 0.0f - StlModel.panOffsetX * 5);

            // Common model setup
            StlModel.gl.glMatrixMode(GL10.GL_MODELVIEW);
            StlModel.gl.glLoadIdentity();
        }

        /**
         * Draws one frame: it clears the screen, applies the pending pan, draws with the current
         * rotation and scale, handles a screenshot request and advances a preset animation. The
         * model-view matrix is not reset here, so the pan translations add up from frame to frame.
         */
        @Override
        public void onDrawFrame(GL10 gl) {

            // Clear screen
            gl.glClearColor(StlModel.bgBlue, StlModel.bgGreen, StlModel.bgRed, 1.0f);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

            // Upload the current rotation matrix
            ByteBuffer byteBuf = ByteBuffer.allocateDirect(StlModel.rotMatrix.length * 4);
            // The rotation matrix is copied into a new direct buffer on every frame, because
            // glMultMatrixf reads native memory.
            byteBuf.order(ByteOrder.nativeOrder());
            StlModel.tmpBuffer = byteBuf.asFloatBuffer();
            StlModel.tmpBuffer.put(StlModel.rotMatrix);
            StlModel.tmpBuffer.position(0);

            // Move the model for display aesthetics (pan & pinch gestures)
            float pinchFactorX = StlModel.sizeX / 350.0f;
            // Converts pixel movement to model units in proportion to the model's X extent. Y is
            // negated because screen Y grows downward. For example, with sizeX = 100 and a scale
            // and padding of 1, a 35-pixel drag pans 10 units.
            float pinchFactorY = -StlModel.sizeX / 350.0f;

            float panX;
            float panY;
            // The pending deltas are read and cleared as one step under the same lock that
            // onTouchEvent uses to add to them. This ensures that movement arriving mid-frame is
            // kept for the next frame rather than lost.
            synchronized (StlModel.class) {
                panX = StlModel.rotateAngleZ * StlModel.modelScale * StlModel.paddingH * pinchFactorX;
                panY = StlModel.lightIntensity * StlModel.modelScale * StlModel.paddingH * pinchFactorY;
                StlModel.rotateAngleZ = 0;
                StlModel.lightIntensity = 0;
            }

            // Applied outside the push/pop pair, so the translation persists on the model-view
            // matrix. lastMouseX/Y below keep the running total so presets can undo it.
            gl.glTranslatef(panX, panY, 0);

            StlModel.lastMouseX = StlModel.lastMouseX + panX;
            StlModel.lastMouseY = StlModel.lastMouseY + panY;

            // Rotation and scale go inside push/pop, so they replace rather than accumulate each
            // frame. Only the pan translation above persists.
            gl.glPushMatrix();

            gl.glMultMatrixf(StlModel.tmpBuffer);

            // Scale is uniform except that Z is also multiplied by minZoom.
            gl.glScalef(StlModel.modelScale * StlModel.paddingH, StlModel.modelScale * StlModel.paddingH, StlModel.modelScale * StlModel.paddingH * StlModel.minZoom);

            // Display options are read from the default preferences on every frame, so changes
            // take effect on the next draw.
            SharedPreferences globalPreferences = PreferenceManager.getDefaultSharedPreferences(StlModel.appContext);

            // When useFullCount is set, facets are skipped and only points are drawn, whatever the
            // preferences say.
            if (!StlModel.useFullCount)
            {
                if (globalPreferences.getBoolean("showfacets", true))
                    StlModel.drawFaces(gl);
                if (globalPreferences.getBoolean("showvertices", false))
                    StlModel.drawPoints(gl);
            }
            else
            {
                // Otherwise draw only the points
                StlModel.drawPoints(gl);
            }

            // Draw the axes if requested
            if (globalPreferences.getBoolean("showaxes", false))
            {
                // initBuffers runs before each axes draw, so the axis buffers are rebuilt every
                // frame in which axes are shown.
                StlModel.initBuffers();
                StlModel.drawAxes(gl);
            }

            // Draw the bounding box outline
            if (shadeMode == 1)
            {
                StlModel.drawOutline(gl);
            }

            // The capture runs after the model is drawn but before the matrix is popped. The flag
            // is cleared whether or not the save succeeds, so each request makes one attempt.
            if (StlModel.isFinished) {
                if (StlModel.saveScreenshot()) {
                    // The renderer runs on the GL thread, so the toast is posted to the UI thread.
                    runOnUiThread(() -> Toast.makeText(StlModel.activityContext, R.string.toast_screenshot, Toast.LENGTH_SHORT).show());
                }
                StlModel.isFinished = false;
            }

            // From here on the model-view matrix holds the accumulated pan only.
            gl.glPopMatrix();

            // quatResult is converted again after drawing. A change made by stepAnimation below
            // therefore shows from the next frame.
            StlModel.setIdentity(StlModel.modelMatrix);
            StlModel.setDefaultQuat(StlModel.tmpVec);
            StlModel.quatToMatrix(StlModel.quatResult);

            // Perform any animation if set so (presets)
            if (StlModel.isVisible) {
                // Animation happens only while isVisible is true and steps remain. The same flag
                // blocks touch input in onTouchEvent.
                if (remainingSteps > 0) {
                    stepAnimation(gl);
                    remainingSteps--;

                    // On the last step, the orientation is set to the exact preset instead of the
                    // interpolated value, and the pan bookkeeping is cleared.
                    if (remainingSteps == 0) {
                        StlModel.isVisible = false;
                        if (viewPreset == 0)
                            StlModel.setDefaultQuat(StlModel.quatResult);
                        if (viewPreset == 1)
                            StlModel.setViewTop(StlModel.quatResult);
                        if (viewPreset == 2)
                            StlModel.setViewFront(StlModel.quatResult);
                        if (viewPreset == 3)
                            StlModel.setViewIso(StlModel.quatResult);
                        // Only the running totals are cleared here. The model-view translation
                        // itself was already reversed step by step in stepAnimation.
                        StlModel.lastMouseX = 0.0f;
                        StlModel.lastMouseY = 0.0f;
                    }
                }
            }
        }

        /**
         * Runs when the surface size changes. It stores the viewport size, reloads the material
         * colour from preferences and rebuilds the projection with the camera pulled back.
         */
        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {

            // Forcing a height of at least 1 keeps the aspect-ratio division below from dividing
            // by zero.
            if (height == 0)
                height = 1;

            // Setup the viewport and perspective
            StlModel.viewportWidth = width;
            StlModel.viewportHeight = height;

            // Update material diffuse color
            StlModel.materialDiffuse[0] = StlViewerBase.this.getFloatPreference("color_R", StlModel.appContext, 0) / 255.0f;
            // Defaults are 0, 127.5, 255 and 255 on the 0–255 scale, which give a diffuse colour
            // of (0, 0.5, 1, 1) when nothing is stored.
            StlModel.materialDiffuse[1] = StlViewerBase.this.getFloatPreference("color_G", StlModel.appContext, 127.5f) / 255.0f;
            StlModel.materialDiffuse[2] = StlViewerBase.this.getFloatPreference("color_B", StlModel.appContext, 255.0f) / 255.0f;
            StlModel.materialDiffuse[3] = StlViewerBase.this.getFloatPreference("color_A", StlModel.appContext, 255) / 255.0f;

            ByteBuffer matBuffer = ByteBuffer.allocateDirect(StlModel.materialDiffuse.length * 4);
            matBuffer.order(ByteOrder.nativeOrder());
            StlModel.materialBuffer = matBuffer.asFloatBuffer();
            StlModel.materialBuffer.put(StlModel.materialDiffuse);
            StlModel.materialBuffer.position(0);

            gl.glViewport(0, 0, width, height);
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            // With a largest dimension d, the clip range runs from d to 15d. The translate below
            // places the model 5d from the camera, inside that range.
            GLU.gluPerspective(gl, StlModel.fovDegrees, (float) width / (float) height, StlModel.panOffsetX, StlModel.panOffsetX * 15);

            // Same aspect-ratio padding rule as in setClearColor.
            if (width > height) {
                StlModel.paddingH = (float) width / (float) height;
            } else {
                StlModel.paddingH = 1.0f;
            }

            // Called while the matrix mode is still GL_PROJECTION, so its translate acts on the
            // projection matrix.
            applyViewPreset(gl);

            // Move the model away / camera
            gl.glTranslatef(0.0f, 0.0f, 0.0f - StlModel.panOffsetX * 5);

            // Common model setup
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
        }

        /**
         * One-time GL setup. It stores the GL handle, enables depth testing and two lights placed
         * relative to the model size, builds the bounding-box outline buffers and sets the
         * material. StlModel's bounds must already be loaded, because every size-derived value is
         * computed here from them.
         */
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Save current GL context
            StlModel.gl = gl;

            // Background color
            gl.glClearColor(StlModel.bgBlue, StlModel.bgGreen, StlModel.bgRed, 1.0f);

            // Depth buffer clear value
            gl.glClearDepthf(1.0f);

            // Test to use for depth buffer computations
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glDepthFunc(GL10.GL_LEQUAL);

            // Common shade model
            gl.glShadeModel(GL10.GL_SMOOTH);

            // Set viewport
            StlModel.viewportWidth = StlViewerBase.this.surfaceView.getWidth();
            // The view may still report its size as zero at this point. onSurfaceChanged
            // overwrites both values with the real size.
            StlModel.viewportHeight = StlViewerBase.this.surfaceView.getHeight();

            // Nicest perspective correction
            gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

            StlModel.lastMouseX = 0.0f;
            StlModel.lastMouseY = 0.0f;

            // Model dimensions
            StlModel.sizeX = (StlModel.maxX + (0 - StlModel.minX));
            // Extents are max minus min per axis. For example, minX = -20 and maxX = 20 give sizeX
            // = 40.
            StlModel.sizeY = (StlModel.maxY + (0 - StlModel.minY));
            StlModel.sizeZ = (StlModel.maxZ + (0 - StlModel.minZ));

            // panOffsetX becomes the largest of the three extents. For sizes 40, 80 and 20 it is
            // 80, giving a near plane of 80, a far plane of 1200 and a camera distance of 400.
            StlModel.panOffsetX = StlModel.sizeX;
            if (StlModel.sizeY > StlModel.panOffsetX)
                StlModel.panOffsetX = StlModel.sizeY;
            if (StlModel.sizeZ > StlModel.panOffsetX)
                StlModel.panOffsetX = StlModel.sizeZ;

            // Enable lighting and set up light 0
            gl.glEnable(GL10.GL_LIGHTING);
            // The last component is 0, so in OpenGL this is a directional light from the (+,+,+)
            // direction. Its distance does not matter.
            float[] light0Pos = new float[]{ StlModel.panOffsetX * 10 , StlModel.panOffsetX * 10, StlModel.panOffsetX * 10, 0.0f };

            // Each light parameter is four floats (RGBA or XYZW) in a direct native-order buffer.
            // The StlModel field names do not match their roles; the glLightfv calls below show
            // which buffer sets which parameter.
            ByteBuffer byteBuf0 = ByteBuffer.allocateDirect(4 * 4);
            byteBuf0.order(ByteOrder.nativeOrder());
            StlModel.edgeVertexBuffer = byteBuf0.asFloatBuffer();
            StlModel.edgeVertexBuffer.put(new float[] { 0.0F, 0.0F, 0.0F, 1.0f });
            StlModel.edgeVertexBuffer.position(0);

            ByteBuffer byteBuf1 = ByteBuffer.allocateDirect(4 * 4);
            byteBuf1.order(ByteOrder.nativeOrder());
            StlModel.materialColorBuffer = byteBuf1.asFloatBuffer();
            StlModel.materialColorBuffer.put(new float[] { 0.3f, 0.3f, 0.3f, 1.0f });
            StlModel.materialColorBuffer.position(0);

            ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(4 * 4);
            byteBuf2.order(ByteOrder.nativeOrder());
            StlModel.normalXBuffer = byteBuf2.asFloatBuffer();
            StlModel.normalXBuffer.put(new float[] { 0.6F, 0.6F , 0.6F, 1.0f });
            StlModel.normalXBuffer.position(0);

            ByteBuffer byteBuf3 = ByteBuffer.allocateDirect(light0Pos.length * 4);
            byteBuf3.order(ByteOrder.nativeOrder());
            StlModel.faceBuffer = byteBuf3.asFloatBuffer();
            StlModel.faceBuffer.put(light0Pos);
            StlModel.faceBuffer.position(0);

            // Light 0 gets specular 0.3, no ambient and diffuse 0.6.
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_SPECULAR, StlModel.materialColorBuffer);
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, StlModel.edgeVertexBuffer);
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, StlModel.normalXBuffer);
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, StlModel.faceBuffer);

            gl.glEnable(GL10.GL_LIGHT0);

            // Light 1 is also directional, coming from the left and slightly above, with a 0.5
            // diffuse term and no ambient.
            float[] light1Pos = new float[]{ -StlModel.panOffsetX * 10, StlModel.panOffsetX * 3, StlModel.panOffsetX * 10, 0.0f };

            ByteBuffer bbAMBIENT = ByteBuffer.allocateDirect(4 * 4);
            bbAMBIENT.order(ByteOrder.nativeOrder());
            StlModel.axisXBuffer = bbAMBIENT.asFloatBuffer();
            StlModel.axisXBuffer.put(new float[] { 0.0F , 0.0F, 0.0F, 1.0F});
            StlModel.axisXBuffer.position(0);

            ByteBuffer bbDIFFUSE = ByteBuffer.allocateDirect(4 * 4);
            bbDIFFUSE.order(ByteOrder.nativeOrder());
            StlModel.pointBuffer = bbDIFFUSE.asFloatBuffer();
            StlModel.pointBuffer.put(new float[] { 0.5f, 0.5f, 0.5f, 1.0f });
            StlModel.pointBuffer.position(0);

            ByteBuffer byteBuf4 = ByteBuffer.allocateDirect(light1Pos.length * 4);
            byteBuf4.order(ByteOrder.nativeOrder());
            StlModel.sideNormalBuffer = byteBuf4.asFloatBuffer();
            StlModel.sideNormalBuffer.put(light1Pos);
            StlModel.sideNormalBuffer.position(0);

            gl.glLightfv(GL10.GL_LIGHT1, GL10.GL_AMBIENT, StlModel.axisXBuffer);
            gl.glLightfv(GL10.GL_LIGHT1, GL10.GL_DIFFUSE, StlModel.pointBuffer);
            gl.glLightfv(GL10.GL_LIGHT1, GL10.GL_POSITION, StlModel.sideNormalBuffer);

            // Enable the light
            gl.glEnable(GL10.GL_LIGHT1);

            // Flat shading
            gl.glShadeModel(GL10.GL_FLAT);

            // If both facets and vertices are turned off, facets are switched back on, so that a
            // default frame draws something.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(StlModel.appContext);
            SharedPreferences.Editor prefsEditor = preferences.edit();

            // At least one of facets or vertices must be shown
            if (!preferences.getBoolean("showfacets", true) &&
                    !preferences.getBoolean("showvertices", false))
            {
                prefsEditor.putBoolean("showfacets", true);
                prefsEditor.apply();
            }

            // Load and apply any custom color choice
            StlModel.materialDiffuse[0] = StlViewerBase.this.getFloatPreference("color_R", StlModel.appContext, 0) / 255.0f;
            StlModel.materialDiffuse[1] = StlViewerBase.this.getFloatPreference("color_G", StlModel.appContext, 127.5f) / 255.0f;
            StlModel.materialDiffuse[2] = StlViewerBase.this.getFloatPreference("color_B", StlModel.appContext, 255.0f) / 255.0f;
            StlModel.materialDiffuse[3] = StlViewerBase.this.getFloatPreference("color_A", StlModel.appContext, 255) / 255.0f;

            ByteBuffer matBuffer = ByteBuffer.allocateDirect(StlModel.materialDiffuse.length * 4);
            matBuffer.order(ByteOrder.nativeOrder());
            StlModel.materialBuffer = matBuffer.asFloatBuffer();
            StlModel.materialBuffer.put(StlModel.materialDiffuse);
            StlModel.materialBuffer.position(0);

            // The eight corners of an axis-aligned box centred on the origin with the model's
            // extents. Whether this matches the mesh position depends on how the mesh is centred.
            final float BOX_VERTICES[] = {
                    // Bounding box corners
                    -StlModel.sizeX / 2, StlModel.sizeY / 2, StlModel.sizeZ / 2,  //v0
                    StlModel.sizeX / 2, StlModel.sizeY / 2, StlModel.sizeZ / 2,  //v1
                    StlModel.sizeX / 2, -StlModel.sizeY / 2, StlModel.sizeZ / 2,  //v2
                    -StlModel.sizeX / 2, -StlModel.sizeY / 2, StlModel.sizeZ / 2,  //v3
                    -StlModel.sizeX / 2, StlModel.sizeY / 2, -StlModel.sizeZ / 2,  //v4
                    StlModel.sizeX / 2, StlModel.sizeY / 2, -StlModel.sizeZ / 2,  //v5
                    StlModel.sizeX / 2, -StlModel.sizeY / 2, -StlModel.sizeZ / 2,  //v6
                    -StlModel.sizeX / 2, -StlModel.sizeY / 2, -StlModel.sizeZ / 2    //v7
            };

            // Edges of the bounding box as index pairs
            final short[] VertexIndexArray = {
                    0, 1, 1, 2, 2, 3, 3, 0,
                    0, 4, 4, 5, 5, 1, 5, 6,
                    6, 2, 6, 7, 7, 3, 7, 4
            };

            // Twelve edges use 24 short indices, two bytes each, with consecutive pairs forming
            // one line.
            ByteBuffer byteBuf5 = ByteBuffer.allocateDirect(VertexIndexArray.length * 2);
            byteBuf5.order(ByteOrder.nativeOrder());
            StlModel.outlineIndexBuffer = byteBuf5.asShortBuffer();
            StlModel.outlineIndexBuffer.put(VertexIndexArray);
            StlModel.outlineIndexBuffer.position(0);

            // Eight corners times three coordinates give 24 floats of four bytes each.
            ByteBuffer byteBuf6 = ByteBuffer.allocateDirect(BOX_VERTICES.length * 4);
            byteBuf6.order(ByteOrder.nativeOrder());
            StlModel.outlineVertexBuffer = byteBuf6.asFloatBuffer();
            StlModel.outlineVertexBuffer.put(BOX_VERTICES);
            StlModel.outlineVertexBuffer.position(0);

            // Initialize the color buffer
            float outColor[] = new float[]{ 0.5f, 0.5f, 0.5f, 1.0f };
            ByteBuffer byteBuf7 = ByteBuffer.allocateDirect(outColor.length * 4);
            byteBuf7.order(ByteOrder.nativeOrder());
            StlModel.colorBuffer = byteBuf7.asFloatBuffer();
            StlModel.colorBuffer.put(outColor);
            StlModel.colorBuffer.position(0);

            // The specular material reuses the diffuse colour buffer. Shininess 128 is the maximum
            // value OpenGL ES 1.x accepts.
            StlModel.materialBuffer.position(0);
            gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_SPECULAR, StlModel.materialBuffer);
            gl.glMaterialf(GL10.GL_FRONT_AND_BACK, GL10.GL_SHININESS, 128);
        }
    }

    /**
     * Reads a float from the default shared preferences of the given context, returning
     * defaultValue when the key is absent.
     */
    public float getFloatPreference(String key, Context c, float defaultValue)
    {
        return PreferenceManager.getDefaultSharedPreferences(c).getFloat(key, defaultValue);
    }

    /**
     * Writes into the same default preferences that getFloatPreference reads.
     */
    public void putFloatPreference(String key, float value)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(StlViewerBase.this);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat(key, value);
        // apply() saves asynchronously, so the call returns before the value reaches disk.
        prefsEditor.apply();
    }

    /**
     * On rotation, the surface view is set as the content again and the preset view is applied.
     * StlModel.gl is dereferenced, so onSurfaceCreated must already have run.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Change view/zoom on screen rotation
        setContentView(surfaceView);
        applyViewPreset(StlModel.gl);
    }


    /**
     * Window setup only. Subclasses still have to create surfaceView and the buttons.
     */
    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);

        // Installs a VM policy built with no checks enabled, replacing any VM policy set earlier
        // in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Full screen without a title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must be called before any content view is set, so this has to stay
        // ahead of the subclass's setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Handles trackball rotation, pinch zoom and two-finger panning */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // errorCount works as the gesture mode. It takes the value of loadedCount on lift,
        // pointMode for one-finger rotation and smoothLevel while a second finger is down. The
        // whole handler is skipped while a preset animation runs.
        if (!StlModel.isVisible)
        {
            // rotationSpeed/zoomFactor hold the previous drag point and
            // cameraDistance/modelOffsetZ the current one. Both start at the touch-down point, so
            // the first move rotates only by the distance moved.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                StlModel.rotationSpeed = event.getX();
                StlModel.zoomFactor = event.getY();
                StlModel.cameraDistance = event.getX();
                StlModel.modelOffsetZ = event.getY();
                // Rotation is enabled only when coming from the lifted mode, and the mode is left
                // alone in any other state.
                if (StlModel.errorCount == StlModel.loadedCount) {
                    StlModel.errorCount = StlModel.pointMode;
                }
            }

            // Compares only the masked action, so this matches a second finger going down
            // whichever pointer index it has.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
                if (-1 < event.findPointerIndex(1) && -1 < event.findPointerIndex(0)) {
                    // The pointer indices for ids 0 and 1 are stored in StlModel before being used
                    // to read the coordinates.
                    touch0X = event.getX(StlModel.currentVertex = event.findPointerIndex(0));
                    touch0Y = event.getY(StlModel.currentVertex);
                    touch1X = event.getX(StlModel.normalIndex = event.findPointerIndex(1));
                    touch1Y = event.getY(StlModel.normalIndex);

                    // Get current distance
                    StlModel.offsetX = StlModel.offsetY = StlModel.distance2D(touch0X, touch0Y, touch1X, touch1Y);
                    // Both offsetX and offsetY start with the same finger distance, so the first
                    // pinch ratio is 1. Both the current and reference midpoints start at the same
                    // point, so the first pan delta is 0.
                    StlModel.panOffsetY = touch0X + (touch1X - touch0X) / 2;
                    StlModel.panOffsetZ = touch0Y + (touch1Y - touch0Y) / 2;
                    StlModel.rotateAngleX = touch0X + (touch1X - touch0X) / 2;
                    StlModel.rotateAngleY = touch0Y + (touch1Y - touch0Y) / 2;
                    // The smoothLevel mode stops the one-finger rotation branch, which requires
                    // pointMode.
                    StlModel.errorCount = StlModel.smoothLevel;
                }
            }

            // If any pointer is lifted, put the state to "last stable position"
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // -1000000 marks that no pan reference exists. The next two-finger move sets a new
                // reference instead of jumping from an old midpoint.
                StlModel.rotationSpeed = event.getX();
                StlModel.zoomFactor = event.getY();
                StlModel.errorCount = StlModel.loadedCount;
                StlModel.rotateAngleZ = 0;
                StlModel.lightIntensity = 0;
                // Clearing the pending deltas drops any pan not yet used by onDrawFrame.
                StlModel.rotateAngleX = StlModel.rotateAngleY = StlModel.panOffsetZ = StlModel.panOffsetY = -1000000;
            }

            // When one of two fingers lifts, the mode returns to rotation. The reference point is
            // reset to the event's first-pointer position so the rotation continues from there.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
                StlModel.rotationSpeed = event.getX();
                StlModel.zoomFactor = event.getY();
                StlModel.errorCount = StlModel.pointMode;
                StlModel.rotateAngleZ = 0;
                StlModel.lightIntensity = 0;

                StlModel.rotateAngleX = StlModel.rotateAngleY = StlModel.panOffsetZ = StlModel.panOffsetY = -1000000;
            }

            // A move with both pointer ids present zooms and pans. Otherwise, in pointMode, it
            // rotates like a trackball.
            if (MotionEvent.ACTION_MOVE == event.getAction()) {
                if (2 <= event.getPointerCount() && -1 < event.findPointerIndex(1) && -1 < event.findPointerIndex(0)) //iki parmakla dokunulunca tetiğkk oluyor
                {
                    touch0X = event.getX(StlModel.currentVertex = event.findPointerIndex(0));
                    touch0Y = event.getY(StlModel.currentVertex);
                    touch1X = event.getX(StlModel.normalIndex = event.findPointerIndex(1));
                    touch1Y = event.getY(StlModel.normalIndex);

                    // Get current distance
                    StlModel.offsetX = StlModel.distance2D(touch0X, touch0Y, touch1X, touch1Y);

                    // Get pinch direction to determine whether close or distant from model
                    pinchRatio = StlModel.offsetX / StlModel.offsetY;
                    // Ratios above 1.5 are treated as no change, so a large jump between events
                    // does not zoom. A zero previous distance gives Infinity, which is clamped
                    // here. 0/0 gives NaN, which matches neither branch below.
                    if (pinchRatio > 1.5)
                        pinchRatio = 1.0f;

                    // Zoom in or out depending on the pinch direction
                    if (pinchRatio > 1.0f)
                    {
                        // Each event changes the scale by a fixed 1% whatever the pinch speed. For
                        // example, distances of 200 then 210 give 1.05 and one 1.01 step.
                        StlModel.modelScale *= 1.01f;
                    } else if (pinchRatio < 1.0f)
                    {
                        StlModel.modelScale *= 0.99f;
                    }

                    // Compute current touch midpoint
                    StlModel.panOffsetY = touch0X + (touch1X - touch0X) / 2;
                    // panOffsetY/Z hold the current finger midpoint in pixels, despite their
                    // names.
                    StlModel.panOffsetZ = touch0Y + (touch1Y - touch0Y) / 2;

                    // Start a new pan reference if none is set
                    if (StlModel.rotateAngleX == -1000000) {
                        // With no reference yet, the reference is the current midpoint, so this
                        // event adds no pan.
                        StlModel.rotateAngleX = touch0X + (touch1X - touch0X) / 2;
                        StlModel.rotateAngleY = touch0Y + (touch1Y - touch0Y) / 2;
                    }

                    // Midpoint movement in pixels since the last frame, summed per event and
                    // consumed once in onDrawFrame.
                    synchronized (StlModel.class) {
                        // Adds the midpoint movement to the pending pan that onDrawFrame converts
                        // and clears. Several events between frames therefore add up.
                        StlModel.rotateAngleZ += StlModel.panOffsetY - StlModel.rotateAngleX;
                        StlModel.lightIntensity += StlModel.panOffsetZ - StlModel.rotateAngleY;
                    }

                    // Remember the current state for the next move event
                    StlModel.offsetY = StlModel.offsetX;
                    // Each move event uses the previous one as its reference, so both distance and
                    // midpoint changes are incremental.
                    StlModel.rotateAngleX = StlModel.panOffsetY;
                    StlModel.rotateAngleY = StlModel.panOffsetZ;

                    //Restrict the model scaling to
                    //the bounds of your maximum and minimum allowed scales.
                    if (StlModel.modelScale * StlModel.paddingH > StlModel.scaleUpperLimit) {
                        // The limits apply to the effective scale modelScale × paddingH. For
                        // example, paddingH = 1.5 and an upper limit of 6 cap modelScale at 4.
                        StlModel.modelScale = StlModel.scaleUpperLimit / StlModel.paddingH;
                    }

                    if (StlModel.modelScale * StlModel.paddingH < StlModel.scaleLowerLimit) {
                        StlModel.modelScale = StlModel.scaleLowerLimit / StlModel.paddingH;
                    }

                } else if (StlModel.errorCount == StlModel.pointMode) {
                    // Set rotation quaternions
                    StlModel.cameraDistance = event.getX();
                    // Current finger position. The rotation below is from the stored previous
                    // point to this point.
                    StlModel.modelOffsetZ = event.getY();

                    // Nothing is computed unless the finger actually moved, which also avoids a
                    // zero-length rotation axis.
                    if (StlModel.cameraDistance != StlModel.rotationSpeed || StlModel.modelOffsetZ != StlModel.zoomFactor) {
                        // Points are made relative to the viewport centre with Y pointing up,
                        // matching the GL axes.
                        dragStartX = StlModel.rotationSpeed - StlModel.viewportWidth / 2.0f;
                        dragStartY = StlModel.viewportHeight / 2.0f - StlModel.zoomFactor;
                        dragEndX = StlModel.cameraDistance - StlModel.viewportWidth / 2.0f;
                        dragEndY = StlModel.viewportHeight / 2.0f - StlModel.modelOffsetZ;

                        // These are only the distances in the screen plane. The Z component of
                        // each vector is lifted onto a sphere below.
                        startDepth = StlModel.distance2D(dragStartX, dragStartY, 0.0f, 0.0f);
                        endDepth = StlModel.distance2D(dragEndX, dragEndY, 0.0f, 0.0f);
                        // Virtual trackball radius
                        sphereRadius = (float) Math.sqrt(StlModel.viewportWidth * StlModel.viewportWidth + StlModel.viewportHeight * StlModel.viewportHeight) / 1.9f;

                        // The radius is the diagonal divided by 1.9, which is just over half the
                        // diagonal. Every on-screen point therefore lies inside it and the square
                        // root stays real; for example, 1080×1920 gives a radius of about 1159
                        // against a maximum distance of about 1101.
                        startVector[0] = dragStartX;
                        startVector[1] = dragStartY;
                        startVector[2] = (float)Math.sqrt(sphereRadius * sphereRadius - startDepth * startDepth);

                        endVector[0] = dragEndX;
                        endVector[1] = dragEndY;
                        endVector[2] = (float) Math.sqrt(sphereRadius * sphereRadius - endDepth * endDepth);

                        // Normalize and obtain the rotation quaternion
                        StlModel.normalize3(startVector);
                        // Both vectors are normalised so that their dot product below is the
                        // cosine of the angle between them.
                        StlModel.normalize3(endVector);
                        // The result is read back from crossResult.
                        StlModel.crossProduct(endVector, startVector);
                        // The rotation axis is normalised so that scaling it by sin(θ/2) gives a
                        // unit quaternion.
                        StlModel.normalize3(StlModel.crossResult);
                        // Dot product of the two unit vectors, giving the cosine of the drag
                        // angle.
                        cosAngle = StlModel.dot3(startVector, endVector);
                        // Multiplies the drag angle by 2.5 to make rotation faster than the
                        // finger. For example, a dot product of 0.99 gives 0.1415 rad, amplified
                        // to 0.354 rad with a cosine of 0.938.
                        cosAngle = (float) Math.cos((float) Math.acos(cosAngle) * 2.5);
                        // Half-angle identities: sin(θ/2) = √((1−cosθ)/2) and cos(θ/2) =
                        // √((1+cosθ)/2). For cosθ = 0.938 these give 0.176 and 0.984.
                        float sinHalfAngle = (float) Math.sqrt((1.0 - cosAngle) * 0.5);
                        float cosHalfAngle = (float) Math.sqrt((cosAngle + 1.0) * 0.5);
                        // The quaternion is (axis × sin(θ/2), cos(θ/2)), stored in tmpVec and
                        // normalised again to absorb rounding.
                        StlModel.tmpVec[0] = StlModel.crossResult[0] * sinHalfAngle;
                        StlModel.tmpVec[1] = StlModel.crossResult[1] * sinHalfAngle;
                        StlModel.tmpVec[2] = StlModel.crossResult[2] * sinHalfAngle;
                        StlModel.tmpVec[3] = cosHalfAngle;
                        StlModel.normalize4(StlModel.tmpVec);

                        // Apply the rotation quaternion to the current rotation matrix
                        StlModel.multiplyQuat(StlModel.quatResult, StlModel.tmpVec);
                        // The drag rotation is combined into quatResult, and the matrix is rebuilt
                        // from it for the next frame.
                        StlModel.quatToMatrix(StlModel.quatResult);

                        // Set new reference point
                        StlModel.rotationSpeed = StlModel.cameraDistance;
                        StlModel.zoomFactor = StlModel.modelOffsetZ;

                        // Any manual rotation resets these three buttons to their normal images.
                        leftButton.setBackgroundResource(R.drawable.sol_gor);
                        frontButton.setBackgroundResource(R.drawable.on_gor);
                        topButton.setBackgroundResource(R.drawable.ust_gor);
                    }
                }
            }

        }
        // Every path returns false, whether or not the event changed the view.
        return false;
    }

}
