/*
 * Loads an STL model into the shared static state of StlModel and then opens TOLAN3DViewer to show
 * it. When sourceType is 1, onCreate first copies the asset at filePath into the model directory.
 * When sourceType is 0, it uses filePath directly. startLoad checks the file, stores its facet
 * count, shows the progress dialog and starts StlLoadTask. The task runs prepareStl, which resets
 * the view transforms and calls loadStl to read the facets into direct float buffers.
 * onPostExecute then either opens the viewer or shows a toast for the error code.
 */
package com.bratelix.onur.Asistanim.STL3D;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public class STLParserActivity extends AppCompatActivity {

    /**
     * Static inputs that must be assigned before the activity is created: onCreate reads
     * sourceType, filePath and fileName, and loadStl opens filePath again itself.
     */
    public static String filePath;
    public static String viewerPath;
    public static String fileName;
    public static int sourceType;
    /**
     * Held statically so the background task's onPostExecute can close this screen through
     * finishActivity.
     */
    public static AppCompatActivity activeActivity;

    public StlLoadTask loadTask;

    /**
     * Runs on the worker thread and relies on startLoad having already stored StlModel.facetCount.
     * It returns false with errorCode set to allocErrorCode when an allocation or buffering step
     * throws, or to readErrorCode when the header can't be skipped.
     */
    public static Boolean loadStl(Context context, StlLoadTask task) {
        StlModel.triangleTotal = 0;
        StlModel.vertexCountLimit = 0;
        StlModel.normalTriangleCount = 0;

        // Bounds start at opposite extremes so the first vertex read replaces both the minimum and
        // the maximum on every axis.
        StlModel.maxX = -10000000.0f;
        StlModel.maxY = -10000000.0f;
        StlModel.maxZ = -10000000.0f;

        StlModel.minX = 10000000.0f;
        StlModel.minY = 10000000.0f;
        StlModel.minZ = 10000000.0f;

        StlModel.inputStream = null;
        AssetManager assetManager = context.getAssets();

        // Open streams
        InputStream inputStream = null;
        // With sourceType 1 this reopens the asset itself rather than the copy that onCreate wrote
        // to storage.
        if (sourceType == 1) {
            try {
                inputStream = assetManager.open(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                inputStream = new BufferedInputStream(new FileInputStream(filePath));
            } catch (FileNotFoundException e) {
                // the stream stays null
            }
        }

        inputStream = new BufferedInputStream(inputStream);
        StlModel.inputStream = new DataInputStream(inputStream);
        try {
            // Skip the 80-byte header and the 4-byte facet count
            StlModel.inputStream.skipBytes(84);
            StlModel.normalTriangleCount = StlModel.facetCount;
            // Replaces the batchSize of 1000 set in startLoad; for example, 3000 facets give
            // batches of 100.
            StlModel.batchSize = StlModel.facetCount / 30;
            // Initialise the dialog

            StlModel.progressDialog.setMax(StlModel.facetCount);

        } catch (IOException e) {
            StlModel.errorCode = StlModel.readErrorCode;
            return false;
        }

        // Declare a float array of that size, times the number of facets
        // and times the size of the 3 float vertices
        try {
            // Nine floats per facet, three vertices of x, y and z, so 1000 facets need 9000
            // floats.
            StlModel.vertexArray = new float[StlModel.facetCount * 9];
            StlModel.achievedIndex = 0;
            StlModel.vertexWriteIndex = 0;

            // Begin reading all the facets
            while (StlModel.achievedIndex < StlModel.facetCount) {
                // Reads one facet per pass; achievedIndex counts passes, and triangleTotal is what
                // later sizes the vertex count.
                StlModel.stepCounter = StlModel.readBinaryFacets(StlModel.inputStream, task);

                if (StlModel.stepCounter == -1) {
                    // Reading the facet failed
                    return false;
                }
                StlModel.achievedIndex++;
            }

            // Calculate the number of vertices
            StlModel.vertexCountLimit = StlModel.triangleTotal * 3;

            // Centering runs before the volume and normals are computed, so both use the centered
            // coordinates.
            StlModel.centerModel();

            StlModel.modelVolume = StlModel.computeVolume();

            StlModel.vertexFloatCount = StlModel.vertexArray.length;

            try {
                StlModel.normalArray = new float[StlModel.normalTriangleCount * 9];
                StlModel.computeNormals();
            } catch (Exception e) {
                StlModel.errorCode = StlModel.allocErrorCode;
                StlModel.vertexArray = null;
                StlModel.normalArray = null;
                return false;
            }

            try {
                // Convert float array into a FloatBuffer
                StlModel.tmpByteBuffer = ByteBuffer.allocateDirect(StlModel.vertexArray.length << 2);
                ByteOrder byteOrder = ByteOrder.nativeOrder();
                // The byte order must be set before asFloatBuffer, because the float view takes
                // the order the buffer has at that moment.
                StlModel.tmpByteBuffer.order(byteOrder);
                StlModel.vertexBuffer = StlModel.tmpByteBuffer.asFloatBuffer();
                StlModel.vertexBuffer.put(StlModel.vertexArray);
                SystemClock.sleep(100);
                // put advanced the position to the end; rewinding to 0 lets readers of
                // vertexBuffer start at the first float.
                StlModel.vertexBuffer.position(0);
                // The heap copy is dropped once the direct buffer holds the data, so two full
                // copies are not kept.
                StlModel.vertexArray = null;

                try {
                    StlModel.byteBuffer = ByteBuffer.allocateDirect(StlModel.normalArray.length << 2);
                    StlModel.byteBuffer.order(byteOrder);
                    StlModel.normalBuffer = StlModel.byteBuffer.asFloatBuffer();
                    StlModel.normalBuffer.put(StlModel.normalArray);
                    StlModel.normalBuffer.position(0);
                    StlModel.normalArray = null;
                    StlModel.useFullCount = false;
                    StlModel.isDirty = false;
                } catch (Exception e) {
                    StlModel.errorCode = StlModel.allocErrorCode;
                    StlModel.tmpByteBuffer = null;
                    StlModel.normalArray = null;
                    return false;
                }

            } catch (Exception e) {
                StlModel.errorCode = StlModel.allocErrorCode;
                StlModel.vertexArray = null;
                StlModel.normalArray = null;
                return false;

            }
        } catch (Exception e) {
            StlModel.errorCode = StlModel.allocErrorCode;
            StlModel.vertexArray = null;
            return false;
        }

        return true;
    }

    /**
     * Resets the scale, zoom and matrices to identity on every load. It calls loadStl only when
     * isParsing is set and useFullCount is not. When startLoad saw a count of 0, both flags are
     * false, so this returns true with pointScale 2 without reading any facets.
     */
    public static boolean prepareStl(Context context, StlLoadTask task) {
        StlModel.modelList.clear();
        StlModel.vertexArray = null;
        StlModel.modelScale = 1.0f;
        StlModel.clockwiseFront = false;
        StlModel.modelMatrix = new float[16];
        StlModel.setIdentity(StlModel.modelMatrix);
        StlModel.rotMatrix = new float[16];
        StlModel.setIdentity(StlModel.rotMatrix);
        StlModel.normalsOut = new float[16];
        StlModel.minZoom = 1.15f;
        StlModel.errorCount = StlModel.loadedCount;

        // {0, 0, 0, 1} is the identity quaternion, with zero rotation and w equal to 1.
        StlModel.tmpVec = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
        StlModel.quatResult = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
        StlModel.quatTemp = new float[4];
        StlModel.crossResult = new float[]{0.0f, 0.0f, 0.0f};
        StlModel.rotationSpeed = 0.0f;
        StlModel.zoomFactor = 0.0f;
        StlModel.cameraDistance = 0.0f;
        StlModel.modelOffsetZ = 0.0f;
        if (!StlModel.isParsing || StlModel.useFullCount) {
            // Reached when parsing is off or useFullCount is on. It fails only if one of those
            // flags is set and the viewer is not in point-cloud mode.
            if ((StlModel.isParsing || StlModel.useFullCount) && !StlViewerBase.getPointCloud()) {
                StlModel.pointScale = 1.0f;
                return false;
            }
        } else if (!loadStl(context, task)) {
            return false;
        }
        StlModel.pointScale = 2.0f;
        return true;
    }

    public static void finishActivity() {
        if (activeActivity != null) {
            activeActivity.finish();
        }
    }

    /**
     * doInBackground runs on a worker thread, while onPostExecute and onCancelled run on the UI
     * thread, where the dialog and toasts are handled.
     */
    public static class StlLoadTask extends AsyncTask<Void, Integer, Context> {
        @Override
        protected Context doInBackground(Void... voids) {
            StlModel.startTimer();
            // Cleared before the work starts so a load that fails leaves the earlier result
            // unused.
            StlModel.loadSucceeded = false;
            StlModel.triangleBase = 0;
            StlModel.loadSucceeded = prepareStl(StlModel.appContext, this);
            return StlModel.appContext;
        }

        @Override
        protected void onPostExecute(Context context) {
            super.onPostExecute(context);
            // Dialog max and progress go back to 0 on both success and failure so the next load
            // starts with an empty bar.
            StlModel.loadStartTime = StlModel.elapsedSinceStart();
            StlModel.progressDialog.dismiss();
            StlModel.progressDialog.setProgress(0);
            StlModel.progressDialog.setMax(0);
            if (StlModel.loadSucceeded) {
                // The viewer reads partName statically, so it must be set before startActivity.
                TOLAN3DViewer.partName = STLParserActivity.viewerPath;
                StlModel.activityContext.startActivity(new Intent(StlModel.activityContext, TOLAN3DViewer.class));
                finishActivity();
                return;
            }
            // Codes 1 to 4 each map to one toast and are then reset to 0 so a later load doesn't
            // show a stale error; any other code shows nothing.
            switch (StlModel.errorCode) {
                case 1:
                    Toast.makeText(StlModel.appContext, R.string.toast_memoryshort, Toast.LENGTH_SHORT).show();
                    StlModel.errorCode = 0;
                    return;
                case 2:
                    Toast.makeText(StlModel.appContext, R.string.toast_sorryfileio, Toast.LENGTH_SHORT).show();
                    StlModel.errorCode = 0;
                    return;
                case 3:
                    Toast.makeText(StlModel.appContext, R.string.toast_sorrybrokenfile, Toast.LENGTH_SHORT).show();
                    StlModel.errorCode = 0;
                    return;
                case 4:
                    Toast.makeText(StlModel.appContext, R.string.toast_sorrydunno, Toast.LENGTH_SHORT).show();
                    StlModel.errorCode = 0;
                    return;
                default:
                    break;
            }
        }

        /**
         * Sets the dialog bar directly, measured against the max of facetCount set in loadStl.
         */
        void updateProgress(int progress) {
            StlModel.progressDialog.setProgress(progress);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            StlModel.progressDialog.dismiss();
            StlModel.progressDialog.setProgress(0);
            StlModel.progressDialog.setMax(0);
        }
    }


    /**
     * Copies in 1024-byte chunks until read returns -1 and writes only the bytesRead of each
     * chunk. It closes neither stream; the caller's try-with-resources does that.
     */
    private void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    public void startLoad(File file) {
        StlModel.progressDialog.setCancelable(false);
        // The contexts and outputFile are stored before the task starts because doInBackground and
        // onPostExecute read them from StlModel.
        StlModel.appContext = getApplicationContext();
        StlModel.activityContext = this;
        StlModel.outputFile = file;


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(StlModel.appContext);
        // The "filter" preference defaults to "1". A stored value that isn't an integer makes
        // parseInt throw.
        StlModel.cullMode = Integer.parseInt(Objects.requireNonNull(preferences.getString("filter", "1")));


        int indexOfDot = file.getName().lastIndexOf(".");
        // lastIndexOf gives -1 when there is no dot, so substring(0) takes the whole name. For
        // example "Part.STL" gives "stl".
        String extension = file.getName().substring(indexOfDot + 1).toLowerCase();
        // Checking whether the file is stl
        // and whether it exists and is readable
        if (file.canRead() && extension.equals("stl")) {
            // -1 aborts with a toast. 0 clears both parse flags. A positive count is kept as the
            // facet count. An unreadable or non-stl file aborts with the same toast.
            int count = StlModel.readTriangleCount(file);

            if (count == -1) {
                Toast.makeText(STLParserActivity.this, R.string.toast_sorryfailed, Toast.LENGTH_SHORT).show();
                return;
            } else if (count == 0) {
                StlModel.isParsing = false;
                StlModel.useFullCount = false;
            } else {
                StlModel.facetCount = count;


                // If we have found some usable data then
                if (count > StlModel.maxTriangles) {
                    // too much
                    Toast.makeText(STLParserActivity.this, R.string.toast_memoryshort, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    StlModel.isParsing = true;
                }
            }
        } else {
            Toast.makeText(STLParserActivity.this, R.string.toast_sorryfailed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Progress counters are reset here because these StlModel fields keep their values across
        // loads.
        StlModel.batchSize = 1000;
        StlModel.triangleBase = 0;
        StlModel.batchCount = 0;

        // Initialise the progress dialog
        StlModel.progressDialog.setMessage(getString(R.string.yukleniyor) + file.toString());
        StlModel.progressDialog.setProgress(0);
        StlModel.progressDialog.show();
        loadTask = new StlLoadTask();
        loadTask.execute();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The newest instance replaces any earlier one, so finishActivity closes only this screen.
        activeActivity = this;
        // The dialog is created before startLoad because startLoad and the task configure and show
        // it.
        StlModel.progressDialog = new ProgressDialog(this);
        StlModel.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        StlModel.progressDialog.setCancelable(false);

        AssetManager assetManager = getAssets();
        String dir;
        // From Android Q on, the app-specific external directory is used; older versions use the
        // shared external storage root. Both get the same model subpath appended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = Objects.requireNonNull(getExternalFilesDir(null)).getAbsolutePath() + getString(R.string.model_yol);
        } else {
            dir = Environment.getExternalStorageDirectory().toString() + getString(R.string.model_yol);
        }
        File dirFile = new File(dir);
        boolean exists = dirFile.exists();
        if (!exists) {
            // The result of mkdirs is ignored; if the directory can't be made, the copy below
            // throws and is handled there.
            dirFile.mkdirs();
        }
        File outputFile;
        if (sourceType == 1) {
            outputFile = new File(dirFile, fileName);
            // Both streams are closed by try-with-resources even when the copy throws.
            try (InputStream in = assetManager.open(filePath);
                 OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                copyStream(in, out);
                out.flush();
            } catch (Exception e) {
                Log.e("STL PARSER", String.valueOf(e.getMessage()));
                Toast.makeText(STLParserActivity.this, R.string.yetersizalan_stl, Toast.LENGTH_LONG).show();
            }
            // Called even after a failed copy; startLoad's canRead check then shows its own toast
            // if the file is missing.
            startLoad(outputFile);
        }
        // Any sourceType other than 0 or 1 starts no load and leaves the screen empty.
        if (sourceType == 0) {
            startLoad(new File(filePath));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks the runtime to collect, which helps free memory left by the large model
        // arrays; the runtime may ignore it.
        Runtime.getRuntime().gc();
    }

}
