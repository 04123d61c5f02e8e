/*
 * Shows a part through an OpenGL ES 2.0 surface with an AsciiRenderer and wires the on-screen
 * buttons for zoom, view selection, a renderer option, screenshot and sharing. State is shared
 * through statics: zoomScale on LessonSevenGLSurfaceView, optionEnabled on AsciiRenderer, and this
 * class's screenshotRequested, partName, imageFile and storageDir. onCreate must run before
 * saveScreenshot, because it fills storageDir. saveScreenshot calls glReadPixels, so it only works
 * on a thread whose GL context is current. imageFile must also be set before a screenshot or
 * share, because both read it without a null check.
 */
package com.bratelix.onur.Asistanim.ascii.lesson7;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;

import app.files.FileSharer;

import render.AsciiRenderer;

public class AsciiActivity extends AppCompatActivity {

	private LessonSevenGLSurfaceView glView;

	public static boolean screenshotRequested = false;
	public static String partName;
	static String storageDir = "";
	public TextView partNameView;
	public static File imageFile;
	
	private ImageButton onGor, yanGor, usGor, zoomIn, zoomButton, zoomOut;
	
	private static void zoomIn(View v) {
		// Each tap adds 10% of the current scale, so 1.0 becomes 1.1 and then 1.21. The 4.0 upper
		// limit used by pinch zoom is applied here.
		LessonSevenGLSurfaceView.zoomScale += LessonSevenGLSurfaceView.zoomScale*10/100;
		if (LessonSevenGLSurfaceView.zoomScale > 4.0f) LessonSevenGLSurfaceView.zoomScale = 4.0f;
	}
	
	private static void zoomOut(View v) {
		// Each tap removes 10% of the current scale, so 1.0 becomes 0.9 and then 0.81.
		LessonSevenGLSurfaceView.zoomScale -= LessonSevenGLSurfaceView.zoomScale*10/100;
	}
	
	public static boolean saveScreenshot() {
		// This is a pixel count, not a byte count. For example, 1080x1920 gives 2,073,600 pixels,
		// and the buffer on the next line gets 4 bytes each for RGBA, 8,294,400 bytes in all.
		int screenshotSize = AsciiRenderer.width * AsciiRenderer.height;
		ByteBuffer bb = ByteBuffer.allocateDirect(screenshotSize * 4);
		bb.order(ByteOrder.nativeOrder());
		GLES20.glReadPixels(0, 0, AsciiRenderer.width, AsciiRenderer.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bb);
		int pixelsBuffer[] = new int[screenshotSize];
		// Each int packs one RGBA pixel. In little-endian native order it reads as 0xAABBGGRR,
		// while setPixels treats ints as ARGB, so red and blue end up swapped until the loop
		// below.
		bb.asIntBuffer().get(pixelsBuffer);

		Bitmap bitmap = Bitmap.createBitmap(AsciiRenderer.width, AsciiRenderer.height, Bitmap.Config.RGB_565);
		// GL rows run bottom to top. Starting at the last row's offset with a negative stride
		// flips the image. With width 4 and height 3, rows are read from offsets 8, 4, then 0.
		bitmap.setPixels(pixelsBuffer, screenshotSize-AsciiRenderer.width, -AsciiRenderer.width, 0, 0, AsciiRenderer.width, AsciiRenderer.height);

		short sBuffer[] = new short[screenshotSize];
		ShortBuffer sb = ShortBuffer.wrap(sBuffer);
		bitmap.copyPixelsToBuffer(sb);

		// swap the red and blue channels of each RGB_565 pixel
		for (int i = 0; i < screenshotSize; ++i) {
			short v = sBuffer[i];
			// The low 5 bits move up to the top and the top 5 bits move down, while the 6 green
			// bits stay in place.
			sBuffer[i] = (short) (((v&0x1f) << 11) | (v&0x7e0) | ((v&0xf800) >> 11));
		}

		// copyPixelsToBuffer left the position at the end, and copyPixelsFromBuffer reads from the
		// current position, so the buffer must be rewound first.
		sb.rewind();
		bitmap.copyPixelsFromBuffer(sb);
		
		String endPath ="";
		OutputStream fOut = null;
		String name = "";
		
        int places = 0;
        // The PNG name is the last path segment of imageFile plus ".png". For example,
        // ".../parts/gear.dat" becomes "gear.dat.png" inside storageDir.
        String bas = imageFile.toString();
        places = bas.lastIndexOf("/");
        bas = bas.substring(places+1);
        endPath = storageDir;
        name = bas; 
		File file  = new File(endPath, name+".png"); 
		
		try {

			fOut = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut); // saving the Bitmap to a file compressed
			try {
				fOut.flush();
				fOut.close(); // do not forget to close the stream
				// true is returned only after flush and close both succeed. Any IOException or
				// failure to create the file logs the error and falls through to false.
				return true;
			} catch (IOException e) {
				Log.e("AsciiActivity", "Screenshot could not be written", e);
			} 

		} catch (FileNotFoundException e) {
			Log.e("AsciiActivity", "Screenshot file could not be created", e);
		}
		return false;
	}
	
	private void toggleSideButtons(View v) {
		// yanGor's visibility alone decides the new state, which is then applied to all three side
		// buttons.
		int nextStyle = (yanGor.getVisibility() == View.VISIBLE) ? View.INVISIBLE : View.VISIBLE; 
		onGor.setVisibility(nextStyle);
		yanGor.setVisibility(nextStyle);
		usGor.setVisibility(nextStyle);
	}

	private void toggleZoomButtons(View v) {
		// zoomOut's visibility decides the state. The zoom button's background switches drawable
		// to match whether the zoom controls are shown.
		if (zoomOut.getVisibility() == View.VISIBLE) {
			zoomOut.setVisibility(View.INVISIBLE);
			zoomIn.setVisibility(View.INVISIBLE);
			
			zoomButton.setBackgroundResource(R.drawable.zomm_orta_ia);
		} else {
			zoomOut.setVisibility(View.VISIBLE);
			zoomIn.setVisibility(View.VISIBLE);
			
			zoomButton.setBackgroundResource(R.drawable.zomm_orta_a);
		}
	}

	private void onMailClicked(View v) {
		shareFile();
	}
	
	private void onBackClicked(View v) {
		finish();
	}

	private void selectLeftView(View v) {
		// Only the highlight drawables change here: the chosen button gets its active image and
		// the other two get their plain ones.
		yanGor.setBackgroundResource(R.drawable.sol_gor_aktif);
		onGor.setBackgroundResource(R.drawable.on_gor);
		usGor.setBackgroundResource(R.drawable.ust_gor);
	}

	private void selectFrontView(View v) {
		yanGor.setBackgroundResource(R.drawable.sol_gor);
		onGor.setBackgroundResource(R.drawable.on_gor_aktif);
		usGor.setBackgroundResource(R.drawable.ust_gor);
	}

	private void selectTopView(View v) {
		yanGor.setBackgroundResource(R.drawable.sol_gor);
		onGor.setBackgroundResource(R.drawable.on_gor);
		usGor.setBackgroundResource(R.drawable.ust_gor_aktif);
	}
	
	private void resetViewSelection(View v) {
		yanGor.setBackgroundResource(R.drawable.sol_gor);
		onGor.setBackgroundResource(R.drawable.on_gor);
		usGor.setBackgroundResource(R.drawable.ust_gor);
	}

	private static void toggleOption(View v) {
		// Flips a static flag on the renderer, so the change is shared by every AsciiRenderer
		// instance.
		AsciiRenderer.optionEnabled = !AsciiRenderer.optionEnabled;
	}
	
	private void onCameraClicked(View v) {
		// Only raises the shared flag. The actual capture needs the GL context, so it cannot
		// happen on this UI thread.
		screenshotRequested = true;
    }

	public void shareFile() {
        String imName = imageFile.getName();

 		// The share body adds a dotted separator line, the file name and a string resource. The
 		// plain text is the file name followed by another resource.
 		String addition = "\n"+"...............\n"+imName+getString(R.string.cad_asistan_ile);
 		String plainText = imName+getString(R.string.cad_dos);
 		new FileSharer().share(this,imageFile,plainText,addition);
	}
	
	public String getStorageDirectory(){
		File sdDir;
		// From Android Q on, the app-specific external files directory is used, and requireNonNull
		// throws if that storage is unavailable. Earlier versions use the root of external
		// storage.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			sdDir = Objects.requireNonNull(getExternalFilesDir(null));
		}else sdDir = Environment.getExternalStorageDirectory();
		return sdDir.getAbsolutePath();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asciiview);
		
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		
		glView = findViewById(R.id.gl_surface_view);
		partNameView = findViewById(R.id.parcaismi_ascii);
		if (partName!= null){
			partNameView.setText(getString(R.string.parca_ismi)+partName);
		}
		
		DisplayMetrics metrics = new DisplayMetrics ();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Density is stored before any touch can arrive, because drag offsets are divided by it.
		LessonSevenGLSurfaceView.pixelDensity = metrics.density;
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// 0x20000 encodes GLES version 2.0, with the major version in the upper 16 bits. Without
		// it, no renderer is attached.
		boolean supportsEs2 = Objects.requireNonNull(am).getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
		if (supportsEs2) {
			// Request an OpenGL ES 2.0 compatible context.
			glView.setEGLContextClientVersion(2);


			DisplayMetrics outMetrics = new DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			// Set the renderer to our demo renderer.
			AsciiRenderer renderer = new AsciiRenderer(this, glView);
			glView.attachRenderer(renderer, outMetrics.density);
		}
		
		ImageButton ucGor = findViewById(R.id.uc_gor);
		ucGor.setOnClickListener(v -> toggleSideButtons(v));

		zoomIn = findViewById(R.id.zoom_in);
		
		zoomButton = findViewById(R.id.zoom);
		zoomButton.setOnClickListener(v -> toggleZoomButtons(v));
		
		zoomOut = findViewById(R.id.zoom_out);

		yanGor = findViewById(R.id.sol_gor);
		onGor = findViewById(R.id.on_gor);
		usGor = findViewById(R.id.ust_gor);
		yanGor.setOnClickListener(v -> selectLeftView(v));
		onGor.setOnClickListener(v -> selectFrontView(v));
		usGor.setOnClickListener(v -> selectTopView(v));
		
		RelativeLayout evv = findViewById(R.id.evv);
		evv.setOnClickListener(v -> resetViewSelection(v));
		
		RelativeLayout ayarlar = findViewById(R.id.ayarlar);
		ayarlar.setOnClickListener(v -> toggleOption(v));

		RelativeLayout kamera = findViewById(R.id.kamera);
		kamera.setOnClickListener(v -> onCameraClicked(v));
		
		RelativeLayout mail = findViewById(R.id.mail);
		
		// All optional controls start hidden. ucGor is hidden as well, and an invisible view
		// receives no taps.
		yanGor.setVisibility(View.INVISIBLE);
		onGor.setVisibility(View.INVISIBLE);
		usGor.setVisibility(View.INVISIBLE);
		
		zoomIn.setVisibility(View.INVISIBLE);
		zoomOut.setVisibility(View.INVISIBLE);
		
		ucGor.setVisibility(View.INVISIBLE);
		
		zoomIn.setOnClickListener(v -> zoomIn(v));
		zoomOut.setOnClickListener(v -> zoomOut(v));
		
		mail.setOnClickListener(v -> onMailClicked(v));
		
		ImageButton back = findViewById(R.id.back);
		back.setOnClickListener(v -> onBackClicked(v));
		
		// storageDir is static, so the last activity created decides where saveScreenshot writes.
		storageDir = getStorageDirectory();
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// GLSurfaceView needs its onPause and onResume forwarded from the activity, so the
		// rendering thread can pause and resume.
		glView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}
	
}
