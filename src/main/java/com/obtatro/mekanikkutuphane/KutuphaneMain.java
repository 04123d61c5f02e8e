/*
 * Shows the library menu, where each button handler sets StlModel.isReady to false and then opens
 * another screen. Kutuphane opens the mechanical elements list and Olcme opens the measurement
 * screen. RunViewer starts LoadingTask, which shows a loading dialog, waits on a background thread
 * and then opens STLDosyalari from onPostExecute on the UI thread. The close button ends the
 * activity.
 */
package com.obtatro.mekanikkutuphane;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;
import com.bratelix.onur.Asistanim.MekanikKutuphane.Olcme;
import com.bratelix.onur.Asistanim.STL3D.StlModel;

public class KutuphaneMain extends BaseActivity {
	/**
	 * The field is public and static, so the dialog created in LoadingTask.onPreExecute can be
	 * reached outside this activity. It holds only the most recently shown dialog.
	 */
	public static ProgressDialog progressDialog;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, so this call sits between
		// super.onCreate and the layout call.
		this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(LayoutIds.libraryMain);
		ImageButton closeBtn = findViewById(IdRes.closeButton);
		closeBtn.setOnClickListener(this::onCloseClicked);
	}

	public void Kutuphane(View v)
	{
		// StlModel.isReady is cleared before each navigation out of this screen.
		StlModel.isReady = false;
		Intent i = new Intent(KutuphaneMain.this,  MakanikElemanlar.class);
		startActivity(i);
	}
	
	public void UnityLibrary(View v)
	{
	}
	
	
	public void Olcme(View  v)
	{
		StlModel.isReady = false;
		Intent i = new Intent(KutuphaneMain.this,  Olcme.class);
		startActivity(i);
	}
	public void RunViewer(View v)
	{
		StlModel.isReady = false;
		new LoadingTask().execute();
	}
	class LoadingTask extends AsyncTask<Void, Integer, Void> {
		boolean running ;

	    @Override
	    protected void onPreExecute (){
	    	super.onPreExecute();
	        running= true;

	        // A touch outside the dialog does not close it, but a back press still cancels it and
	        // reaches onDialogCancel.
	        progressDialog = ProgressDialog.show(KutuphaneMain.this, "", getString(StringRes.loading));
	        progressDialog.setCanceledOnTouchOutside(false);
	        progressDialog.setOnCancelListener(this::onDialogCancel);
	    }
	
	    private void onDialogCancel(final DialogInterface dialog) {
			running = false;
		}

		@Override
	    protected Void doInBackground(Void... params) {

		    int count= 0;
	        // With count starting at 0, the loop makes one pass. After a 1 s sleep, count-- == 0
	        // holds, so running becomes false and -1 is published. A cancel can end the loop no
	        // sooner than the current sleep.
	        while (running){
	            try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

	            // stops once the value before decrementing reaches zero
	            if(count-- == 0) running= false;

	            publishProgress( count );
	        }

	        return null;
	    }
	    @Override
	    protected void onProgressUpdate(Integer... progress) {
	    }

	    @Override
	    protected void  onPostExecute(Void result) {
	        super.onPostExecute(result);

	        // This runs even after the dialog was cancelled, because cancelling only clears
	        // running and never cancels the task itself.
	        Intent i = new Intent(KutuphaneMain.this,  STLDosyalari.class);
			startActivity(i);
	    }
    
	}
	private void onCloseClicked(final View v) {
		// The listener is only attached to closeButton, so this check holds for every click it
		// receives.
		if (v.getId() == IdRes.closeButton) {
			this.finish();
		}
	}

}
