/*
 * Holds all state for an STL viewer in static fields, so one model at a time is shared between the
 * loader, the renderer and the touch handling. A binary STL file is checked and its triangle count
 * read by readTriangleCount. readBinaryFacets is then called once per facet and fills a flat
 * vertex array while tracking the bounding box. centerModel must run before initBuffers, because
 * it sets the sizeX/sizeY/sizeZ extents that initBuffers reads for the axis length. The GL10 draw
 * methods read the resulting buffers, and quaternion helpers set and blend the view orientation.
 * saveScreenshot writes the current frame as a PNG.
 */
package com.bratelix.onur.Asistanim.STL3D;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public abstract class StlModel {

    static ArrayList modelList;
    private static FloatBuffer faceVertexBuffer;
    private static FloatBuffer axisYBuffer;
    private static FloatBuffer axisZBuffer;
    private static short[] axisIndices;
    private static FloatBuffer colorRedBuffer;
    private static FloatBuffer colorGreenBuffer;
    private static FloatBuffer colorBlueBuffer;
    private static ShortBuffer axisIndexBuffer;
    /**
     * Set by startTimer and read by elapsedSinceStart; nothing else touches it.
     */
    private static long timerStartMillis;
    /**
     * Four-byte scratch buffer holding one raw little-endian float while a facet is read.
     */
    private static byte[] readBuffer;
    public static Context activityContext;
    public static Context appContext;
    public static File outputFile;
    public static int viewportWidth;
    public static int viewportHeight;
    public static boolean isReady;
    public static boolean isFinished;
    public static float[] normalsOut;
    public static int currentVertex;
    public static ProgressDialog progressDialog;
    public static DataInputStream inputStream;
    /**
     * Next free slot in vertexArray; each readBinaryFacets call advances it by nine.
     */
    static int vertexWriteIndex;
    static boolean isParsing;
    static boolean clockwiseFront;
    static boolean useFullCount;
    static GL10 gl;
    static float modelScale;
    static float modelOffsetZ;
    static float cropMargin;
    static boolean isDirty;
    static boolean isSelected;
    static boolean isVisible;
    static int drawCount;
    static float scaleFactor;
    static float bgRed;
    static float bgGreen;
    static float bgBlue;
    static float cameraDistance;
    static float maxScale;
    static float offsetX;
    static float offsetY;
    static float fovDegrees;
    static float paddingH;
    static float zoomFactor;
    static float pointScale;
    static float rotateAngleX;
    static float rotateAngleY;
    static float rotateAngleZ;
    static float panOffsetX;
    static float panOffsetY;
    static float panOffsetZ;
    static float[] quaternion;
    static float[] rotMatrix;
    static float quatX;
    static float quatY;
    static float quatZ;
    static float quatW;
    static float lastMouseX;
    static float lastMouseY;
    static float minZoom;
    static float scaleUpperLimit;
    static float rotationSpeed;
    static float scaleLowerLimit;
    static int readStatus;
    static int lodLevel;
    static int drawMode;
    static int selectedIndex;
    static int cullMode;
    static int frameCount;
    static int maxTriangles;
    static int stepSize;
    static int triangleBase;
    static int batchCount;
    static int batchSize;
    static int pointMode;
    static int loadedCount;
    static int errorCount;
    static int vertexCountLimit;
    static int triangleTotal;
    static int smoothLevel;
    static long loadStartTime;
    static int vertexFloatCount;
    static FloatBuffer vertexBuffer;
    /**
     * Flat triangle list, nine floats per triangle (three vertices of x, y, z), which is the
     * layout computeNormals and computeVolume step through.
     */
    static float[] vertexArray;
    static float[] vertexArrayB;
    static float minX;
    static float maxX;
    static float minY;
    static float maxY;
    static float minZ;
    static float maxZ;
    static float sizeX;
    static float sizeY;
    static float sizeZ;
    static int normalIndex;
    /**
     * Parallel to vertexArray: each vertex slot receives the normal of its own triangle.
     */
    static float[] normalArray;
    static FloatBuffer normalBuffer;
    static float[] crossResult;
    static FloatBuffer materialColorBuffer;
    static float[] materialDiffuse;
    static FloatBuffer materialBuffer;
    static float lightIntensity;
    static FloatBuffer pointBuffer;
    static FloatBuffer normalXBuffer;
    static FloatBuffer sideNormalBuffer;
    static FloatBuffer outlineVertexBuffer;
    static ShortBuffer outlineIndexBuffer;
    static FloatBuffer tmpBuffer;
    static FloatBuffer edgeVertexBuffer;
    static FloatBuffer axisXBuffer;
    static FloatBuffer faceBuffer;
    static FloatBuffer colorBuffer;
    static ByteBuffer tmpByteBuffer;
    static ByteBuffer byteBuffer;
    static float[] quatTemp;
    static float[] quatResult;
    static float[] tmpVec;
    static int stepCounter;
    static float[] modelMatrix;
    static int facetCount;
    static int normalTriangleCount;
    static int achievedIndex;
    static float modelVolume;
    static boolean loadSucceeded;
    // 1 to 4 pick the load-failure toast in STLParserActivity.StlLoadTask.
    static int errorCode;
    /**
     * Named values for two of the errorCode cases described above.
     */
    static final int allocErrorCode = 1;
    static final int readErrorCode = 2;

    /**
     * Blends quaternion a toward b by t. For example, t = 0 gives scaleA = sin(theta)/sin(theta) =
     * 1 and scaleB = 0, so the result is a. When |dot| is within 0.01 of 1, the angle is too small
     * to divide by sin(theta), so plain linear weights are used instead. With mirror set and a
     * negative dot, negating scaleA blends from -a, which is the same rotation as a, along the
     * shorter arc. The result is always renormalized to unit length.
     */
    static float[] slerp(float[] a, float[] b, float t, boolean mirror) {
        float dot = quatDot(a, b);
        float scaleA;
        float scaleB;
        if (1.0 - Math.abs(dot) < 0.01) {
            scaleA = 1.0f - t;
            scaleB = t;
        } else {
            float theta = (float) Math.acos(Math.abs(dot));
            float sinTheta = (float) Math.sin(theta);
            scaleA = (float) (Math.sin((1.0f - t) * theta) / sinTheta);
            scaleB = (float) (Math.sin(t * theta) / sinTheta);
        }
        if (mirror && dot < 0.0) {
            scaleA = -scaleA;
        }
        float[] result = new float[4];
        result[0] = a[0] * scaleA + b[0] * scaleB;
        result[1] = a[1] * scaleA + b[1] * scaleB;
        result[2] = a[2] * scaleA + b[2] * scaleB;
        result[3] = a[3] * scaleA + b[3] * scaleB;
        normalize4(result);
        return result;
    }

    static void startTimer() {
        timerStartMillis = System.currentTimeMillis();
    }

    static long elapsedSinceStart() {
        return System.currentTimeMillis() - timerStartMillis;
    }

    /**
     * Gives each triangle one face normal, the cross product of edges v0-v1 and v1-v2, and copies
     * it to all three of its vertices, so shading is flat. For (0,0,0),(1,0,0),(0,1,0): u =
     * (-1,0,0), v = (1,-1,0), and the cross product is (0,0,1). normalArray must be at least as
     * long as vertexArray, and the length must be a multiple of nine.
     */
    static void computeNormals() {
        currentVertex = 0;
        normalIndex = 0;
        while (currentVertex < vertexArray.length) {
            float vx0 = vertexArray[currentVertex];
            float vy0 = vertexArray[currentVertex + 1];
            float vz0 = vertexArray[currentVertex + 2];
            float vx1 = vertexArray[currentVertex + 3];
            float vy1 = vertexArray[currentVertex + 4];
            float vz1 = vertexArray[currentVertex + 5];
            float vx2 = vertexArray[currentVertex + 6];
            float vy2 = vertexArray[currentVertex + 7];
            float vz2 = vertexArray[currentVertex + 8];

            float ux = vx0 - vx1;
            float uy = vy0 - vy1;
            float uz = vz0 - vz1;
            float vx = vx1 - vx2;
            float vy = vy1 - vy2;
            float vz = vz1 - vz2;

            // the index only advances while normals are being written
            if (normalArray != null) {
                float crossX = uy * vz - uz * vy;
                float crossY = uz * vx - ux * vz;
                float crossZ = ux * vy - uy * vx;
                normalArray[currentVertex] = crossX;
                normalArray[currentVertex + 1] = crossY;
                normalArray[currentVertex + 2] = crossZ;
                normalArray[currentVertex + 3] = crossX;
                normalArray[currentVertex + 4] = crossY;
                normalArray[currentVertex + 5] = crossZ;
                normalArray[currentVertex + 6] = crossX;
                normalArray[currentVertex + 7] = crossY;
                normalArray[currentVertex + 8] = crossZ;

                float len = (float) Math.sqrt(
                        normalArray[currentVertex] * normalArray[currentVertex] +
                        normalArray[currentVertex + 1] * normalArray[currentVertex + 1] +
                        normalArray[currentVertex + 2] * normalArray[currentVertex + 2]);
                // A degenerate triangle with collinear points has a zero cross product; dividing
                // by 1 leaves a zero normal instead of NaN.
                if (len == 0.0f) len = 1.0f;
                normalArray[currentVertex] /= len;
                normalArray[currentVertex + 1] /= len;
                normalArray[currentVertex + 2] /= len;
                normalArray[currentVertex + 3] /= len;
                normalArray[currentVertex + 4] /= len;
                normalArray[currentVertex + 5] /= len;
                normalArray[currentVertex + 6] /= len;
                normalArray[currentVertex + 7] /= len;
                normalArray[currentVertex + 8] /= len;
                currentVertex += 9;
            }
        }
    }

    /**
     * Moves the bounding-box center to the origin using the min/max values gathered by
     * readBinaryFacets. For example, minX = 2 and maxX = 6 give centerX = 4 and dx = -4, so x
     * spans -2 to 2. The sizes stored here are later read by initBuffers.
     */
    static void centerModel() {
        sizeX = maxX - minX;
        sizeY = maxY - minY;
        sizeZ = maxZ - minZ;
        float centerX = minX + sizeX / 2.0f;
        float centerY = minY + sizeY / 2.0f;
        float centerZ = minZ + sizeZ / 2.0f;
        float dx = 0.0f - centerX;
        float dy = 0.0f - centerY;
        float dz = 0.0f - centerZ;

        // Without useFullCount, only the first vertexCountLimit floats are shifted; with the
        // initial value of 0, none are.
        if (useFullCount)
            vertexCountLimit = vertexArray.length;

        currentVertex = 0;
        while (currentVertex < vertexCountLimit) {
            vertexArray[currentVertex] += dx;
            vertexArray[currentVertex + 1] += dy;
            vertexArray[currentVertex + 2] += dz;
            currentVertex += 3;
        }
    }

    /**
     * Stores a × b in the shared crossResult array, which must already hold at least three floats.
     */
    static void crossProduct(float[] a, float[] b) {
        crossResult[0] = a[1] * b[2] - b[1] * a[2];
        crossResult[1] = a[2] * b[0] - b[2] * a[0];
        crossResult[2] = a[0] * b[1] - a[1] * b[0];
    }

    /**
     * Four-component dot product, capped at 1.0 so rounding just above one cannot reach Math.acos
     * in slerp.
     */
    private static float quatDot(float[] a, float[] b) {
        float dot = a[0] * b[0] + a[1] * b[1] + a[2] * b[2] + a[3] * b[3];
        return (dot >= 1.0) ? 1.0f : dot;
    }

    /**
     * Three-component dot product with the same cap at 1.0.
     */
    static float dot3(float[] a, float[] b) {
        float dot = a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
        return (dot >= 1.0) ? 1.0f : dot;
    }

    /**
     * Draws one line per axis: X red, Y green, Z blue. All three reuse the two-entry index buffer
     * {0,1} with a different vertex buffer; faceVertexBuffer holds the X segment. The buffers come
     * from initBuffers, which must run first. The line width grows with modelScale.
     */
    static void drawAxes(GL10 gl) {
        float thickness = modelScale * 5.0f;
        gl.glLineWidth(thickness);
        gl.glEnable(GL10.GL_LINE_SMOOTH);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT_AND_DIFFUSE, colorRedBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, faceVertexBuffer);
        gl.glDrawElements(GL10.GL_LINES, axisIndices.length, GL10.GL_UNSIGNED_SHORT, axisIndexBuffer);
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT_AND_DIFFUSE, colorGreenBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, axisYBuffer);
        gl.glDrawElements(GL10.GL_LINES, axisIndices.length, GL10.GL_UNSIGNED_SHORT, axisIndexBuffer);
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT_AND_DIFFUSE, colorBlueBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, axisZBuffer);
        gl.glDrawElements(GL10.GL_LINES, axisIndices.length, GL10.GL_UNSIGNED_SHORT, axisIndexBuffer);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    /**
     * Draws 24 indices as 12 separate line segments. Lighting is switched off for this draw and
     * back on afterward, so later geometry stays lit.
     */
    static void drawOutline(GL10 gl) {
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT_AND_DIFFUSE, colorBuffer);
        gl.glLineWidth(3.25f);
        gl.glEnable(GL10.GL_LINE_SMOOTH);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, outlineVertexBuffer);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDrawElements(GL10.GL_LINES, 24, GL10.GL_UNSIGNED_SHORT, outlineIndexBuffer);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    /**
     * Draws the mesh as flat-shaded triangles with one color for ambient, diffuse and specular.
     * The vertex count is vertexFloatCount / 3; for example, 900 floats give 300 vertices, or 100
     * triangles.
     */
    static void drawFaces(GL10 gl) {
        materialBuffer.put(materialDiffuse);
        // put leaves the position at 4; rewinding lets GL read from the first value and lets the
        // next frame's put start at 0 instead of overflowing.
        materialBuffer.position(0);
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT_AND_DIFFUSE, materialBuffer);
        // Rewound again so the specular call reads the same four values.
        materialBuffer.position(0);
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_SPECULAR, materialBuffer);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
        // The winding flag decides which side counts as the front, and back faces are culled, so
        // the wrong setting hides the visible side of the mesh.
        if (clockwiseFront)
            gl.glFrontFace(GL10.GL_CW);
        else
            gl.glFrontFace(GL10.GL_CCW);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glCullFace(GL10.GL_BACK);
        // Keeps the unit normals from computeNormals at unit length when the modelview matrix
        // scales uniformly.
        gl.glEnable(GL10.GL_RESCALE_NORMAL);
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, vertexFloatCount / 3);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
        gl.glDisable(GL10.GL_CULL_FACE);
    }

    /**
     * Draws each vertex as an unlit smooth point, sized by modelScale divided by pointScale.
     */
    static void drawPoints(GL10 gl) {
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glEnable(GL10.GL_POINT_SMOOTH);
        gl.glPointSize(modelScale / pointScale);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_POINT_SMOOTH);
        gl.glDrawArrays(GL10.GL_POINTS, 0, vertexFloatCount / 3);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    /**
     * Euclidean distance between two screen points; for example, (0,0) to (3,4) gives 5.
     */
    static float distance2D(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Reads one 50-byte binary facet: a 12-byte normal, nine coordinate floats and a 2-byte
     * attribute count. The normal is dropped because computeNormals rebuilds it. Coordinates are
     * appended at vertexWriteIndex, and the bounding box widens to include each vertex. An
     * IOException is printed and swallowed, and the method returns readStatus either way.
     */
    static int readBinaryFacets(DataInputStream inputStream, STLParserActivity.StlLoadTask task) {
        try {
            // skip the facet normal
            inputStream.skipBytes(12);

            float[] coords = new float[3];
            for (int vertex = 0; vertex < 3; ++vertex) {
                for (int axis = 0; axis < 3; ++axis) {
                    // DataInputStream reads floats big-endian, so the four bytes are assembled by
                    // hand. For example, 00 00 80 3F becomes 0x3F800000, which is 1.0f.
                    inputStream.readFully(readBuffer);

                    // little-endian float
                    int intBits = (readBuffer[3] & 255) << 24
                            | (readBuffer[2] & 255) << 16
                            | (readBuffer[1] & 255) << 8
                            | readBuffer[0] & 255;

                    coords[axis] = Float.intBitsToFloat(intBits);
                }

                vertexArray[vertexWriteIndex] = coords[0];
                vertexWriteIndex = vertexWriteIndex + 1;

                if (minX > coords[0])
                    minX = coords[0];
                if (maxX < coords[0])
                    maxX = coords[0];

                vertexArray[vertexWriteIndex] = coords[1];
                vertexWriteIndex = vertexWriteIndex + 1;

                if (minY > coords[1])
                    minY = coords[1];
                if (maxY < coords[1])
                    maxY = coords[1];

                vertexArray[vertexWriteIndex] = coords[2];
                vertexWriteIndex = vertexWriteIndex + 1;

                if (minZ > coords[2])
                    minZ = coords[2];
                if (maxZ < coords[2])
                    maxZ = coords[2];
                ++triangleTotal;
            }

            // skip the attribute byte count
            inputStream.skipBytes(2);

            // Reports progress once per batchSize facets, passing the count before this batch.
            // With 1000, the 1000th facet reports 0 and the 2000th reports 1000.
            if (++batchCount == batchSize) {
                task.updateProgress(triangleBase);
                triangleBase += batchCount;
                batchCount = 0;
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        return readStatus;
    }

    /**
     * Sums the signed volumes of tetrahedra joining the origin to each triangle. For a closed mesh
     * the parts outside cancel, leaving the enclosed volume; the absolute value makes the result
     * independent of winding direction.
     */
    static float computeVolume() {
        currentVertex = 0;
        float totalVolume = 0.0f;

        while (currentVertex < vertexArray.length) {
            float vx0 = vertexArray[currentVertex];
            float vy0 = vertexArray[currentVertex + 1];
            float vz0 = vertexArray[currentVertex + 2];

            float vx1 = vertexArray[currentVertex + 3];
            float vy1 = vertexArray[currentVertex + 4];
            float vz1 = vertexArray[currentVertex + 5];

            float vx2 = vertexArray[currentVertex + 6];
            float vy2 = vertexArray[currentVertex + 7];
            float vz2 = vertexArray[currentVertex + 8];

            totalVolume = totalVolume + tetraVolume(vx0, vy0, vz0, vx1, vy1, vz1, vx2, vy2, vz2);
            currentVertex += 9;
        }

        return Math.abs(totalVolume);
    }

    // returns 0 for ASCII files, the triangle count for binary files, -1 on error
    static int readTriangleCount(File stlFile) {
        // Set before any check, so it stays true even when -1 is returned.
        isParsing = true;
        RandomAccessFile raf;

        try {
            raf = new RandomAccessFile(stlFile, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        }

        try {
            String firstLine = raf.readLine();
            // readLine reads raw bytes up to a newline, so a binary header that happens to begin
            // with "solid" still reaches the binary path unless the next line also contains
            // "facet".
            String lowerFirst = firstLine == null ? "" : firstLine.toLowerCase();

            // Counts as ASCII only if the first line contains "solid" and the second contains
            // "facet". Anything else, including a missing line, falls through to the binary path.
            if (lowerFirst.contains("solid")) {
                String secondLine = raf.readLine();
                if (secondLine != null && secondLine.toLowerCase().indexOf("facet") >= 0) {
                    raf.close();
                    return 0;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        int triangleCount;

        try {
            // little-endian triangle count after the 80-byte header
            long fileLength = raf.length();
            raf.seek(80L);
            int b0 = raf.readUnsignedByte();
            int b1 = raf.readUnsignedByte();
            int b2 = raf.readUnsignedByte();
            int b3 = raf.readUnsignedByte();
            raf.close();

            // Bytes 80 to 83 form the count, low byte first; for example, 0x10 0x27 0x00 0x00
            // gives 10000.
            long count = ((long) b3 << 24) | ((long) b2 << 16) | ((long) b1 << 8) | (long) b0;

            // each binary facet takes 50 bytes after the 84-byte header
            if (count > Integer.MAX_VALUE / 9 || 84L + count * 50L > fileLength) {
                return -1;
            }

            triangleCount = (int) count;
            return triangleCount;
        } catch (IOException e) {
            try {
                raf.close();
            } catch (IOException ignored) {
            }
            return -1;
        }
    }

    /**
     * Writes a 4x4 identity in OpenGL's column-major order, setting all sixteen entries.
     */
    static void setIdentity(float[] m) {
        m[0] = 1.0f;
        m[4] = 0.0f;
        m[8] = 0.0f;
        m[12] = 0.0f;
        m[1] = 0.0f;
        m[5] = 1.0f;
        m[9] = 0.0f;
        m[13] = 0.0f;
        m[2] = 0.0f;
        m[6] = 0.0f;
        m[10] = 1.0f;
        m[14] = 0.0f;
        m[3] = 0.0f;
        m[7] = 0.0f;
        m[11] = 0.0f;
        m[15] = 1.0f;
    }

    /**
     * Scales to unit length in place; a zero vector yields NaN components.
     */
    static void normalize3(float[] v) {
        float length = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        v[0] = v[0] / length;
        v[1] = v[1] / length;
        v[2] = v[2] / length;
    }

    /**
     * Scales a quaternion to unit length in place; an all-zero input yields NaN.
     */
    static void normalize4(float[] q) {
        float len = (float) Math.sqrt(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3]);
        q[0] = q[0] / len;
        q[1] = q[1] / len;
        q[2] = q[2] / len;
        q[3] = q[3] / len;
    }

    private static void copyQuat(float[] src, float[] dst) {
        dst[0] = src[0];
        dst[1] = src[1];
        dst[2] = src[2];
        dst[3] = src[3];
    }

    /**
     * Preset orientation in x, y, z, w order, matching multiplyQuat; its components have a squared
     * sum of about 1.
     */
    static void setDefaultQuat(float[] q) {
        q[0] = -0.19248399f;
        q[1] = -0.5139286f;
        q[2] = -0.18093471f;
        q[3] = 0.81615144f;
    }

    static void setViewFront(float[] q) {
        q[0] = 0.0f;
        q[1] = -1.0f;
        q[2] = 0.0f;
        q[3] = 1.0f;
    }

    static void setViewTop(float[] q) {
        q[0] = 0.0f;
        q[1] = -1.0f;
        q[2] = 0.0f;
        q[3] = -0.0f;
    }

    static void setViewIso(float[] q) {
        q[0] = -1.0f;
        q[1] = -1.0f;
        q[2] = -1.0f;
        q[3] = 1.0f;
    }

    /**
     * Hamilton product a·b with w stored last; for example, (0,0,0,1)·b gives b. Inputs are copied
     * to locals first and the result is staged in quatTemp before it goes to quatResult, so a or b
     * may be quatResult itself. Both arrays must already exist.
     */
    static void multiplyQuat(float[] a, float[] b) {
        float ax = a[0];
        float ay = a[1];
        float az = a[2];
        float aw = a[3];

        float bx = b[0];
        float by = b[1];
        float bz = b[2];
        float bw = b[3];

        quatTemp[0] = ax * bw + aw * bx + ay * bz - az * by;
        quatTemp[1] = ay * bw + aw * by + az * bx - ax * bz;
        quatTemp[2] = az * bw + aw * bz + ax * by - ay * bx;
        quatTemp[3] = aw * bw - ax * bx - ay * by - az * bz;

        copyQuat(quatTemp, quatResult);
    }

    /**
     * Builds the rotation matrix of q into rotMatrix. Element r*4+c holds the row r, column c term
     * of the usual quaternion rotation, so loaded as a column-major GL matrix it is the transpose.
     * The diagonals use the w²+x²-y²-z² form, and rotMatrix[15] holds the squared norm n. A
     * non-unit q therefore gives n times a pure rotation, which the homogeneous divide cancels.
     * For example, q = (0,0,0,1) gives the identity.
     */
    static void quatToMatrix(float[] q) {
        float x = q[0];
        float y = q[1];
        float z = q[2];
        float w = q[3];

        float x2 = x * x;
        float y2 = y * y;
        float z2 = z * z;
        float w2 = w * w;

        rotMatrix[0] = w2 + x2 - y2 - z2;
        rotMatrix[1] = 2.0f * x * y - 2.0f * w * z;
        rotMatrix[2] = 2.0f * x * z + 2.0f * w * y;
        rotMatrix[3] = 0.0f;

        rotMatrix[4] = 2.0f * x * y + 2.0f * w * z;
        rotMatrix[5] = w2 - x2 + y2 - z2;
        rotMatrix[6] = 2.0f * y * z - 2.0f * w * x;
        rotMatrix[7] = 0.0f;

        rotMatrix[8] = 2.0f * x * z - 2.0f * w * y;
        rotMatrix[9] = 2.0f * y * z + 2.0f * w * x;
        rotMatrix[10] = w2 - x2 - y2 + z2;
        rotMatrix[11] = 0.0f;

        rotMatrix[12] = 0.0f;
        rotMatrix[13] = 0.0f;
        rotMatrix[14] = 0.0f;
        rotMatrix[15] = w2 + x2 + y2 + z2;
    }

    /**
     * Reads the current frame and saves it as a PNG in the external storage root, named after the
     * last path segment of outputFile with ".png" appended; for example, model.stl becomes
     * model.stl.png. Returns false when the file cannot be opened or flushed.
     */
    public static boolean saveScreenshot() {
        int totalPixels = viewportWidth * viewportHeight;
        ByteBuffer buffer = ByteBuffer.allocateDirect(totalPixels * 4);
        buffer.order(ByteOrder.nativeOrder());

        gl.glReadPixels(0, 0, viewportWidth, viewportHeight,
                GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);

        int[] pixels = new int[totalPixels];
        buffer.asIntBuffer().get(pixels);

        // flip vertically while copying, GL rows start at the bottom
        Bitmap bitmap = Bitmap.createBitmap(viewportWidth, viewportHeight,
                Bitmap.Config.RGB_565);
        // Starting at the last GL row with a negative stride copies rows top-down. For example,
        // width 4 and height 3 give 12 pixels, so the copy starts at offset 8.
        int bottomRowOffset = totalPixels - viewportWidth;
        bitmap.setPixels(pixels, bottomRowOffset, -viewportWidth, 0, 0,
                viewportWidth, viewportHeight);

        short[] shortPixels = new short[totalPixels];
        ShortBuffer shortBuffer = ShortBuffer.wrap(shortPixels);
        bitmap.copyPixelsToBuffer(shortBuffer);

        // swap the red and blue channels
        for (int i = 0; i < totalPixels; i++) {
            short p = shortPixels[i];
            // In RGB_565, bits 0 to 4 and 11 to 15 hold the two outer channels; swapping them
            // corrects the channel order of the pixels read as RGBA bytes, while the green bits
            // stay in place.
            shortPixels[i] = (short) ((p & 0x001F) << 11
                    | (p & 0x07E0)
                    | (p & 0xF800) >> 11);
        }

        shortBuffer.rewind();
        bitmap.copyPixelsFromBuffer(shortBuffer);

        String sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        String fullPath = outputFile.toString();
        int lastSlash = fullPath.lastIndexOf("/");
        String fileName = fullPath.substring(lastSlash + 1);
        fileName = fileName + ".png";

        OutputStream out;
        try {
            out = new FileOutputStream(sdRoot + File.separator + fileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException fnf) {
            return false;
        }

        try {
            out.flush();
            out.close();
            return true;
        } catch (IOException io) {
            return false;
        }
    }

    /**
     * Builds the axis geometry and colors that drawAxes uses. Each axis spans ±0.6 times the
     * largest model extent; a 10 by 4 by 2 box gives axes from -6 to 6. The buffers are direct and
     * in native order so GL can read them, and each is rewound so drawing starts at its first
     * element.
     */
    static void initBuffers() {
        float maxDim = sizeX;
        if (maxDim < sizeY) {
            maxDim = sizeY;
        }
        if (maxDim < sizeZ) {
            maxDim = sizeZ;
        }

        float axisLen = maxDim * 0.6f;

        float[] axisVertsX = new float[]{-axisLen, 0.0f, 0.0f, axisLen, 0.0f, 0.0f};
        float[] axisVertsY = new float[]{0.0f, -axisLen, 0.0f, 0.0f, axisLen, 0.0f};
        float[] axisVertsZ = new float[]{0.0f, 0.0f, -axisLen, 0.0f, 0.0f, axisLen};

        float[] redColor = new float[]{1.0f, 0.0f, 0.0f, 1.0f};
        float[] greenColor = new float[]{0.0f, 1.0f, 0.0f, 1.0f};
        float[] blueColor = new float[]{0.0f, 0.0f, 1.0f, 1.0f};

        ByteBuffer indicesBB = ByteBuffer.allocateDirect(axisIndices.length * 2);
        indicesBB.order(ByteOrder.nativeOrder());
        axisIndexBuffer = indicesBB.asShortBuffer();
        axisIndexBuffer.put(axisIndices);
        axisIndexBuffer.position(0);

        ByteBuffer xBB = ByteBuffer.allocateDirect(axisVertsX.length * 4);
        xBB.order(ByteOrder.nativeOrder());
        faceVertexBuffer = xBB.asFloatBuffer();
        faceVertexBuffer.put(axisVertsX);
        faceVertexBuffer.position(0);

        ByteBuffer yBB = ByteBuffer.allocateDirect(axisVertsY.length * 4);
        yBB.order(ByteOrder.nativeOrder());
        axisYBuffer = yBB.asFloatBuffer();
        axisYBuffer.put(axisVertsY);
        axisYBuffer.position(0);

        ByteBuffer zBB = ByteBuffer.allocateDirect(axisVertsZ.length * 4);
        zBB.order(ByteOrder.nativeOrder());
        axisZBuffer = zBB.asFloatBuffer();
        axisZBuffer.put(axisVertsZ);
        axisZBuffer.position(0);

        ByteBuffer redBB = ByteBuffer.allocateDirect(redColor.length * 4);
        redBB.order(ByteOrder.nativeOrder());
        colorRedBuffer = redBB.asFloatBuffer();
        colorRedBuffer.put(redColor);
        colorRedBuffer.position(0);

        ByteBuffer greenBB = ByteBuffer.allocateDirect(greenColor.length * 4);
        greenBB.order(ByteOrder.nativeOrder());
        colorGreenBuffer = greenBB.asFloatBuffer();
        colorGreenBuffer.put(greenColor);
        colorGreenBuffer.position(0);

        ByteBuffer blueBB = ByteBuffer.allocateDirect(blueColor.length * 4);
        blueBB.order(ByteOrder.nativeOrder());
        colorBlueBuffer = blueBB.asFloatBuffer();
        colorBlueBuffer.put(blueColor);
        colorBlueBuffer.position(0);
    }

    /**
     * Signed volume of the tetrahedron from the origin to the three points, v0·(v1×v2)/6. For
     * example, (1,0,0),(0,1,0),(0,0,1) gives 1/6.
     */
    private static float tetraVolume(float vx0, float vy0, float vz0,
                                     float vx1, float vy1, float vz1,
                                     float vx2, float vy2, float vz2) {
        float det = -vx2 * vy1 * vz0 + vx1 * vy2 * vz0
                + vx2 * vy0 * vz1 - vx0 * vy2 * vz1
                - vx1 * vy0 * vz2 + vx0 * vy1 * vz2;
        return det / 6.0f;
    }

    static {
        modelList = new ArrayList<>();
        axisIndices = new short[]{0, 1};
        isReady = false;
        isParsing = false;
        clockwiseFront = false;
        useFullCount = false;
        isDirty = false;
        isSelected = false;
        isVisible = false;
        isFinished = false;
        scaleFactor = 1.0f;
        bgRed = 0.95686275f;
        bgGreen = 0.85882354f;
        bgBlue = 0.78039217f;
        maxScale = 1.15f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        fovDegrees = 25.0f;
        pointScale = 1.0f;
        quaternion = new float[4];
        quatX = 0.0f;
        quatY = 0.0f;
        quatZ = 0.0f;
        quatW = 0.0f;
        lastMouseX = 0.0f;
        lastMouseY = 0.0f;
        minZoom = 1.0f;
        scaleUpperLimit = 10.0f;
        scaleLowerLimit = 0.5f;
        // Sized for exactly one float, matching the readFully calls in readBinaryFacets.
        readBuffer = new byte[4];
        currentVertex = 0;
        readStatus = 0;
        lodLevel = 2;
        drawMode = 1;
        selectedIndex = 0;
        cullMode = 1;
        frameCount = 0;
        maxTriangles = 50000000;
        stepSize = 1;
        triangleBase = 0;
        batchCount = 0;
        // Number of facets between progress reports in readBinaryFacets.
        batchSize = 1000;
        pointMode = 1;
        loadedCount = 0;
        errorCount = 0;
        vertexCountLimit = 0;
        triangleTotal = 0;
        smoothLevel = 2;
        // RGBA values that drawFaces copies into materialBuffer each frame; all zero until set.
        materialDiffuse = new float[4];
    }
}
