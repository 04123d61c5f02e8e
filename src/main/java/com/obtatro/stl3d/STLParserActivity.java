/*
 * Loads a binary STL model into the shared StlState static fields for the viewer. onCreate
 * prepares the model folder, copies an asset into it when sourceMode is 1, and calls parseFile.
 * That method checks the extension and triangle count, shows a progress dialog and runs ParseTask.
 * In the background, prepareModel resets view and rotation state and calls loadModel, which reads
 * triangles into a float array, computes bounds, size and normals, and copies both arrays into
 * direct native-order buffers. showResult then opens the viewer or shows a toast chosen by
 * StlState.errorCode; every load overwrites the same static fields.
 */
package com.obtatro.stl3d;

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
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obtatro.BaseActivity;
import com.obtatro.StringRes;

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
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public class STLParserActivity extends BaseActivity {

    /**
     * Set in onCreate to the running activity, so that finishInstance and the viewer's back
     * handling can close it.
     */
    public static AppCompatActivity instance;
    /**
     * Path of the file to import, or the asset name when sourceMode is 1
     */
    public static String sourcePath;
    /**
     * Source of the file: 0=file path, 1=assets
     */
    public static int sourceMode;
    /**
     * Passed to the viewer through TOLAN3DViewer.pendingTitle when a load succeeds.
     */
    public static String displayTitle;

    /**
     * Filename of the file to save
     */
    public static String fileName;
    public ParseTask parseTask;

    /**
     * Open and read a file
     *
     * @param context Context
     * @param task Task
     * @return Boolean
     * errorCode=1 -> Parse or memory error
     * errorCode=2 -> Read error
     */
    public static Boolean loadModel(Context context, ParseTask task) {
        //Parser preperations
        StlState.parsedTriangles = 0;//Loop
        StlState.dataIndex = 0;//Index for DataArray
        StlState.outputTriangles = 0;//Generated triangles
        // Bounds start at plus and minus ten million, so the first vertex read inside that range
        // replaces both min and max.
        StlState.minX = 10000000.0f;//Min XYZ
        StlState.minY = 10000000.0f;
        StlState.minZ = 10000000.0f;
        StlState.maxX = -10000000.0f;//Max XYZ
        StlState.maxY = -10000000.0f;
        StlState.maxZ = -10000000.0f;
        StlState.dataStream = null;

        // In asset mode sourcePath is an asset name opened through the AssetManager; otherwise it
        // is a filesystem path. A failed open leaves is null.
        InputStream is;
        AssetManager am = context.getAssets();

        //Asset mode
        if(sourceMode == 1){
            try {
                is = am.open(sourcePath);
            } catch (IOException e) {
                is = null;
                e.printStackTrace();
            }
        }
        //File mode (sdcard or internal storage)
        else{
            try{
                is = new BufferedInputStream(new FileInputStream(sourcePath));
            }catch(FileNotFoundException e){
                is = null;
            }
        }
        // If the open failed, is is null and these wrappers still build; the first read then
        // throws IOException, which the next block reports as errorCode 2.
        BufferedInputStream bis = new BufferedInputStream(is);
        StlState.dataStream = new DataInputStream(bis);

        try {
            // Skips the 84-byte binary STL header, which is an 80-byte header plus the 4-byte
            // triangle count; the count is already in triangleTotal from countTriangles in
            // parseFile.
            StlState.dataStream.skipBytes(84);
            StlState.outputTriangles = StlState.triangleTotal;
            // progressStep is one thirtieth of the count: 3,000 triangles give 100. This replaces
            // the 1000 that parseFile set.
            StlState.progressStep = StlState.triangleTotal/30;
            StlState.progressDialog.setMax(StlState.outputTriangles);//Bar maximum
        } catch (IOException e) {
            StlState.errorCode = 2;//Read error
            return false;
        }

        try {
            // Nine floats per triangle, three vertices of x, y and z. At the 50,000,000-triangle
            // cap that is 450,000,000 floats, which still fits in an int.
            StlState.vertexData = new float[StlState.triangleTotal*9];

            StlState.triangleIndex = 0;//Loop
            StlState.progressCounter = 0;//Progress
            // A readTriangle result of -1 aborts the whole load; any other value moves on to the
            // next triangle.
            while (StlState.triangleIndex < StlState.triangleTotal) //Parse all triangles
            {
                StlState.lastResult = StlState.readTriangle(StlState.dataStream, task);
                if (StlState.lastResult==-1){ return false; }//Triangle dismissed/aborted
                else { StlState.triangleIndex++; }
            }

            // Three vertices for each triangle that readTriangle counted in parsedTriangles.
            StlState.dataIndex = StlState.parsedTriangles*3;//Index for DataArray

            //Save maximum values
            StlState.storeBounds();
            StlState.modelSize = StlState.computeSize();

            StlState.vertexDataLength = StlState.vertexData.length;
        } catch (Exception x) {
            StlState.errorCode = 1;//Parse or memory error
            StlState.vertexData = null;
            return false;
        }

        try {
            // outputTriangles was set equal to triangleTotal above, so the normal array has the
            // same length as the vertex array.
            StlState.normalData = new float[StlState.outputTriangles *9];
            StlState.generateNormals();
        } catch (Exception y) {
            StlState.errorCode = 1;//Parse or memory error
            StlState.vertexData = null;
            StlState.normalData = null;
            return false;
        }

        //Create float Buffer for drawing Shapes
        //Vertex
        try {
            // << 2 turns the float count into bytes, 4 per float. At the cap that is 1,800,000,000
            // bytes, still below the int limit.
            StlState.vertexByteBuffer = ByteBuffer.allocateDirect(StlState.vertexData.length << 2);
            // Direct buffers in native byte order are the form OpenGL ES reads vertex arrays from.
            ByteOrder byteOrder = ByteOrder.nativeOrder();
            StlState.vertexByteBuffer.order(byteOrder);
            StlState.vertexBuffer = StlState.vertexByteBuffer.asFloatBuffer();
            StlState.vertexBuffer.put(StlState.vertexData);
            SystemClock.sleep(100);
            ((Buffer) StlState.vertexBuffer).position(0);
            // After the copy only the direct buffer holds the vertices, so the heap array is
            // released.
            StlState.vertexData = null;
            //Normals
            try {
                StlState.normalByteBuffer = ByteBuffer.allocateDirect(StlState.normalData.length << 2);
                StlState.normalByteBuffer.order(byteOrder);
                StlState.normalBuffer = StlState.normalByteBuffer.asFloatBuffer();
                StlState.normalBuffer.put(StlState.normalData);
                ((Buffer) StlState.normalBuffer).position(0);
                StlState.normalData = null;

                // These flags are cleared only when both buffers have been filled.
                StlState.shapePending = false;
                StlState.reloadPending = false;
            } catch (Exception y) {
                StlState.errorCode = 1;//Parse or memory error
                StlState.vertexByteBuffer = null;
                StlState.normalData = null;
                return false;
            }
        }catch (Exception z){
            StlState.errorCode = 1;//Parse or memory error
            StlState.vertexData = null;
            StlState.normalData = null;
            return false;
        }
        return true;
    }

    /**
     * Resets view state before each load, so a new model opens with an identity rotation, zoom
     * 1.15, no pan and auto-rotate off, then calls loadModel.
     */
    public static boolean prepareModel(Context ctx, ParseTask task){
        StlState.modelParts.clear();

        //clear objects values
        StlState.vertexData = null;
        StlState.scaleFactor = 1.0f;
        StlState.autoRotate = false;

        //clear values for rotation and touch control
        StlState.rotationMatrix = new float[16];
        StlState.setIdentity(StlState.rotationMatrix);//identity
        StlState.lastRotationMatrix = new float[16];
        StlState.setIdentity(StlState.lastRotationMatrix);//identity
        StlState.resultMatrix = new float[16];//multiplication result
        StlState.zoom = 1.15f;
        StlState.touchState = 0;
        StlState.rotationQuat = new float[4];
        // (0, 0, 0, 1) with w last is the identity quaternion, meaning no rotation.
        StlState.rotationQuat[0] = 0;
        StlState.rotationQuat[1] = 0;
        StlState.rotationQuat[2] = 0;
        StlState.rotationQuat[3] = 1;
        StlState.lastRotationQuat = new float[4];
        StlState.lastRotationQuat[0] = 0;
        StlState.lastRotationQuat[1] = 0;
        StlState.lastRotationQuat[2] = 0;
        StlState.lastRotationQuat[3] = 1;
        StlState.tempQuat = new float[4];
        StlState.translation = new float[3];
        StlState.translation[0] = 0;//Translate
        StlState.translation[1] = 0;
        StlState.translation[2] = 0;
        StlState.panX = 0;
        StlState.panY = 0;
        StlState.touchX = 0;
        StlState.touchY = 0;

        boolean loaded = STLParserActivity.loadModel(ctx, task);
        if(loaded==false){ return false; }

        // viewDistance is set only after loadModel succeeds.
        StlState.viewDistance = 2;

        return true;
    }
    /**
     * Copy file stream
     *
     * @param is InputStream
     * @param os OutputStream
     * @throws IOException IOException
     */
    private void copyStream(InputStream is, OutputStream os) throws IOException {
        // Copies 1 KB at a time until read returns -1. Each write uses the count actually read, so
        // a final read of 300 bytes writes only 300.
        byte[] buffer = new byte[1024];
        int i = -1;
        while(( i = is.read(buffer)) != -1) {
            os.write(buffer, 0, i);
        }
    }

    public static void finishInstance(){
        // Does nothing if onCreate has never stored an instance.
        if(instance!=null){
            instance.finish();
        }
    }
    /**
     *
     * Start a parse function
     *
     * @param in File to parse
     */
    public void parseFile(File in){
        // Stores this activity, its application context and the file in StlState, where the
        // background task and showResult read them.
        StlState.progressDialog.setCancelable(false);
        StlState.appContext = this.getApplicationContext();
        StlState.parserActivity = this;
        StlState.currentFile = in;

        //Load prefs
        SharedPreferences prefs = settings.SettingsAccess.getPreferences(StlState.appContext);
        // The preference is kept as a string with a default of "1" and parsed into filterMode.
        String filter = prefs.getString("filter", "1");
        Objects.requireNonNull(filter);
        StlState.filterMode = Integer.parseInt(filter);

        // The extension is the text after the last dot, lowercased. A name with no dot gives
        // lastIndexOf -1 + 1 = 0, which is the whole name, so "MODEL.STL" passes and "model"
        // fails.
        String ext = in.getName().substring(in.getName().lastIndexOf(".") + 1).toLowerCase();
        if (in.canRead() && ext.equals("stl")){
            // Per the branches below, -1 means an invalid file, 0 marks the file as non-binary and
            // still lets the parse go ahead, and anything else is the triangle count.
            int trianglecount = StlState.countTriangles(in);
            if(trianglecount==-1){
                Toast.makeText(this, StringRes.invalidStlFile, Toast.LENGTH_SHORT).show();
                return;
            }
            else if(trianglecount==0){
                StlState.binaryFormat = false;
                StlState.shapePending = false;
            }
            //File is too big
            else{
                StlState.triangleTotal = trianglecount;
                // Counts above 50,000,000 are rejected before any array is allocated; exactly
                // 50,000,000 is allowed.
                if(trianglecount>50000000){
                    Toast.makeText(this, StringRes.modelTooLarge, Toast.LENGTH_SHORT).show();
                    return;
                }
                StlState.binaryFormat = true;
            }
        }
        else{
            Toast.makeText(this, StringRes.invalidStlFile, Toast.LENGTH_SHORT).show();
            return;
        }
        StlState.progressStep = 1000;
        StlState.progressValue = 0;
        StlState.progressCount = 0;
        StlState.progressDialog.setMessage(getString(StringRes.loadingFile)+in);
        StlState.progressDialog.setProgress(StlState.progressValue);
        StlState.progressDialog.show();
        parseTask = new ParseTask();
        // AsyncTask runs doInBackground on a worker thread and delivers onPostExecute on the UI
        // thread.
        parseTask.execute(new Void[0]);
    }

    /**
     * OnCreate Method
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        StlState.progressDialog = new ProgressDialog(this);
        StlState.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        StlState.progressDialog.setCancelable(false);//False = no one can press a button while the task is running

        AssetManager am = getAssets();

        //Path for files
        String f= null;
        // From Android 10 (Q) the folder sits under the app-specific external files directory;
        // earlier versions use the shared external storage root. The model folder string is
        // appended in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            f= Objects.requireNonNull(getExternalFilesDir(null)).getAbsolutePath()+getString(StringRes.modelFolder);
        }
        else{
            f= Environment.getExternalStorageDirectory().toString()+getString(StringRes.modelFolder);
        }
        File dir = new File(f);
        // mkdirs also creates any missing parent folders.
        if(!dir.exists()) {
            dir.mkdirs();
        }

        //Copy the asset into the model folder first
        if(sourceMode==1){
            File outFile = new File(dir, fileName);
            try (InputStream is = am.open(sourcePath);
                 OutputStream os =  new BufferedOutputStream(new FileOutputStream(outFile))) {
                copyStream(is, os);
                os.flush();
            } catch (Exception e) {
                Log.e("STL PARSER", String.valueOf(e.getMessage()));
                Toast.makeText(this, StringRes.copyFailed, Toast.LENGTH_LONG).show();
            }
            // parseFile runs even after a failed copy, so its own checks decide what happens to
            // outFile.
            parseFile(outFile);
        }
        if(sourceMode==0){//File
            parseFile(new File(sourcePath));
        }
    }

    /**
     * Raw AsyncTask whose result is the application context. The load outcome travels through
     * StlState.loadSucceeded and errorCode, not through the return value.
     */
    public static class ParseTask extends AsyncTask {

        protected Context runParse(Void... params) {
            StlState.resetState();
            StlState.loadSucceeded = false;
            StlState.progressValue = 0;
            // loadSucceeded stays false until prepareModel returns its result.
            StlState.loadSucceeded = STLParserActivity.prepareModel(StlState.appContext, this);

            Context ctx = StlState.appContext;
            return ctx;
        }

        @Override
        protected Object doInBackground
                (Object[] paramArrayOfParams) {
            // parseFile calls execute with new Void[0], so the array really is a Void[] and this
            // cast holds.
            return runParse(( Void[]) paramArrayOfParams);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            StlState.progressDialog.dismiss();
            StlState.progressDialog.setProgress(0);
            StlState.progressDialog.setMax(0);
        }

        @Override
        protected void onPostExecute(Object paramObject) {
            showResult((Context) paramObject);
        }

        /**
         * The bar's range is the triangle count that loadModel passed to setMax.
         */
        void updateProgress(int i) {
            StlState.progressDialog.setProgress(i);
        }

        protected void showResult(Context ctx) {
            super.onPostExecute(ctx);
            // prepareRender runs whether or not the load succeeded.
            StlState.renderData = StlState.prepareRender();
            StlState.progressDialog.dismiss();
            StlState.progressDialog.setProgress(0);
            StlState.progressDialog.setMax(0);

            if(StlState.loadSucceeded==true) {
                TOLAN3DViewer.pendingTitle = displayTitle;
                StlState.parserActivity.startActivity(new Intent(StlState.parserActivity, TOLAN3DViewer.class));
                STLParserActivity.finishInstance();
            }
            //File is too big, format not recognized or memory error
            else{
                // Codes 1 and 2 come from loadModel, while 3 and 4 are not set there. Each handled
                // code is reset to 0 after its toast; any other code shows nothing. Code 1 covers
                // both parse and memory errors and shows the too-large message.
                if(StlState.errorCode==1){
                    Toast.makeText(StlState.appContext, StringRes.modelTooLarge, Toast.LENGTH_SHORT).show();
                    StlState.errorCode = 0;
                }
                else if(StlState.errorCode==2){
                    Toast.makeText(StlState.appContext, StringRes.modelReadError, Toast.LENGTH_SHORT).show();
                    StlState.errorCode = 0;
                }
                else if(StlState.errorCode==3){
                    Toast.makeText(StlState.appContext, StringRes.modelParseError, Toast.LENGTH_SHORT).show();
                    StlState.errorCode = 0;
                }
                else if(StlState.errorCode==4){
                    Toast.makeText(StlState.appContext, StringRes.modelLoadError, Toast.LENGTH_SHORT).show();
                    StlState.errorCode = 0;
                }
            }
        }
    }

}
