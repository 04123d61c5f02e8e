/*
 * Work is split by thread. The constructor reads modelPath on the caller's thread and normalises
 * the model into direct float buffers. onSurfaceCreated, onSurfaceChanged and onDrawFrame run on
 * the GL thread: they build the shader program, the projection and each frame's matrices. The
 * offsets, optionEnabled and zoomScale are read on every frame, so changes show on the next draw.
 * width and height are written with the last surface size.
 */
package render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.ascii.lesson7.AsciiActivity;
import com.bratelix.onur.Asistanim.ascii.lesson7.LessonSevenGLSurfaceView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL ES 2 renderer of the ASCII STL viewer. It reads the facets of the text STL at modelPath,
 * centres them and scales them to fit, and draws them lit from the camera, turned by the drag
 * offsets of LessonSevenGLSurfaceView and scaled by its pinch zoom.
 */
public class AsciiRenderer implements GLSurfaceView.Renderer {
    public static String modelPath;
    public static int width;
    public static int height;
    /** Drag totals in dp, used as degrees about the Y and X axes. */
    public static float offsetX;
    public static float offsetY;
    /** Flips which winding counts as the front face, like the settings button of the STL viewer. */
    public static boolean optionEnabled;

    /**
     * Light depends only on how directly the eye-space normal faces the camera. abs(n.z) lights
     * normals that point away as brightly as those that face the camera. The 0.3 floor keeps
     * edge-on faces visible, so vLight runs from 0.3 to 1.0. Because w is 0, translation is
     * ignored, and normalize cancels the zoom scale.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uMVMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec3 aNormal;\n"
            + "varying float vLight;\n"
            + "void main() {\n"
            + "  vec3 n = normalize(vec3(uMVMatrix * vec4(aNormal, 0.0)));\n"
            + "  vLight = 0.3 + 0.7 * abs(n.z);\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying float vLight;\n"
            + "void main() {\n"
            + "  gl_FragColor = vec4(vec3(0.0, 0.5, 1.0) * vLight, 1.0);\n"
            + "}\n";

    private final FloatBuffer positions;
    private final FloatBuffer normals;
    private final int vertexCount;
    private final float[] modelMatrix = new float[16];
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private final float[] mvMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];
    private int program;

    private final AsciiActivity activity;

    public AsciiRenderer(AsciiActivity activity, LessonSevenGLSurfaceView view) {
        this.activity = activity;
        ArrayList<float[]> vertices = new ArrayList<>();
        ArrayList<float[]> vertexNormals = new ArrayList<>();
        // Vertices read before any facet line get this +Z normal. After that, each vertex takes
        // the normal of the last facet line read.
        float[] normal = {0.0f, 0.0f, 1.0f};
        try (BufferedReader reader = new BufferedReader(new FileReader(modelPath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The line is split on runs of whitespace after trimming, so indentation does not
                // shift the fields. A "facet normal nx ny nz" line puts the normal in parts 2 to
                // 4.
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 5 && parts[0].equalsIgnoreCase("facet")) {
                    normal = new float[]{Float.parseFloat(parts[2]), Float.parseFloat(parts[3]), Float.parseFloat(parts[4])};
                } else if (parts.length >= 4 && parts[0].equalsIgnoreCase("vertex")) {
                    vertices.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])});
                    vertexNormals.add(normal);
                }
            }
        } catch (IOException | RuntimeException e) {
            // A missing file, a bad number or a null path all end here. Even vertices parsed
            // before the error are dropped, so the rest of the code runs with vertexCount 0.
            vertices.clear();
            Toast.makeText(activity, R.string.toast_sorryfileio, Toast.LENGTH_SHORT).show();
        }
        // Only whole triangles are drawn.
        vertexCount = vertices.size() - vertices.size() % 3;

        // With no vertices the bounds stay inverted. extent then overflows to negative infinity,
        // fit falls back to 1, and the empty arrays are never indexed.
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = 0; i < vertexCount; i++) {
            for (int axis = 0; axis < 3; axis++) {
                min[axis] = Math.min(min[axis], vertices.get(i)[axis]);
                max[axis] = Math.max(max[axis], vertices.get(i)[axis]);
            }
        }
        float extent = Math.max(max[0] - min[0], Math.max(max[1] - min[1], max[2] - min[2]));
        // The largest extent becomes 2 units, centred on the origin.
        float fit = extent > 0 ? 2.0f / extent : 1.0f;
        float[] positionData = new float[vertexCount * 3];
        float[] normalData = new float[vertexCount * 3];
        for (int i = 0; i < vertexCount; i++) {
            for (int axis = 0; axis < 3; axis++) {
                // For example, x from 10 to 50 with a largest extent of 40 gives fit 0.05 and
                // centre 30, so x = 10 maps to -1 and x = 50 maps to 1.
                positionData[i * 3 + axis] = (vertices.get(i)[axis] - (min[axis] + max[axis]) / 2) * fit;
                normalData[i * 3 + axis] = vertexNormals.get(i)[axis];
            }
        }
        positions = toBuffer(positionData);
        normals = toBuffer(normalData);
    }

    private static FloatBuffer toBuffer(float[] data) {
        // Four bytes per float, in native order and in direct memory, so GL can read the buffer.
        // position(0) rewinds after put so that drawing starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        return buffer;
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glClearColor(0.95f, 0.95f, 0.95f, 1.0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int newWidth, int newHeight) {
        width = newWidth;
        // Height is clamped to 1 so the aspect ratio below never divides by zero.
        height = Math.max(newHeight, 1);
        GLES20.glViewport(0, 0, width, height);
        float ratio = (float) width / height;
        // The camera sits at z = 5. At zoom 1 the fitted model lies within about 1.73 units of the
        // origin, so its depths of roughly 3.3 to 6.7 fall between the near plane at 2 and the far
        // plane at 10.
        Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1.0f, 1.0f, 2.0f, 10.0f);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.setIdentityM(modelMatrix, 0);
        // The resulting matrix scales each vertex, turns it about Y by offsetX, then tilts it
        // about X by offsetY. The vertical drag therefore always tilts the model about the
        // screen's horizontal axis.
        Matrix.rotateM(modelMatrix, 0, offsetY, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(modelMatrix, 0, offsetX, 0.0f, 1.0f, 0.0f);
        float zoom = LessonSevenGLSurfaceView.zoomScale;
        Matrix.scaleM(modelMatrix, 0, zoom, zoom, zoom);
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvMatrix, 0);

        // GL_CCW is the GL default. With optionEnabled, clockwise triangles count as front faces,
        // and culling removes the others instead.
        GLES20.glFrontFace(optionEnabled ? GLES20.GL_CW : GLES20.GL_CCW);
        GLES20.glUseProgram(program);
        int positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        int normalHandle = GLES20.glGetAttribLocation(program, "aNormal");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVMatrix"), 1, false, mvMatrix, 0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(normalHandle, 3, GLES20.GL_FLOAT, false, 0, normals);
        GLES20.glEnableVertexAttribArray(normalHandle);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);

        // The screenshot reads the frame just drawn, on this GL thread.
        if (AsciiActivity.screenshotRequested) {
            // The flag is cleared before saving, so one request gives at most one screenshot even
            // when saving fails.
            AsciiActivity.screenshotRequested = false;
            if (AsciiActivity.saveScreenshot()) {
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.toast_screenshot, Toast.LENGTH_SHORT).show());
            }
        }
    }
}
