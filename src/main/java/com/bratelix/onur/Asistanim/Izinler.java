/*
 * Permission screen that asks for storage read and write access and closes itself once both are
 * granted. The public methods that take a View serve as click handlers: one opens the app's system
 * settings page, one requests the permissions and one goes back. The permission callback ignores
 * which request answered and re-checks both permissions through PermissionHelper. Back, whether
 * from the key or the button, asks for confirmation before closing.
 */
package com.bratelix.onur.Asistanim;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.asistan.AsistanPro.R;

import com.obtatro.PermissionHelper;

public class Izinler extends androidx.appcompat.app.AppCompatActivity
{
	/**
	 * Opens the system details page for this package, where permissions can be granted by hand,
	 * for example after they have been denied.
	 */
	public void ayarlar(View view) 
	{
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", this.getPackageName(), null);
		intent.setData(uri);
		startActivity(intent);
	}
	
	

	/**
	 * Sends the on-screen back button through the same confirmation dialog as the system back key.
	 */
	public void geri(View view) 
	{
		onBackPressed();
    }


	@Override
	public void onBackPressed()
	{

		// The buttons get null listeners here and are replaced after show(), because getButton
		// returns null until the dialog is shown.
		androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
				.setTitle(R.string.kapatiliyor)
				.setMessage(R.string.cikis_onay)
				.setPositiveButton(R.string.evet, null)
				.setNegativeButton(R.string.hayir, null);
		final androidx.appcompat.app.AlertDialog alert=dialog.create();
		alert.show();
		// With setCancelable(false), outside taps and the back key no longer dismiss the dialog,
		// so only the two buttons can close it.
		alert.setCancelable(false);
		Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View pView)
				{
					finish();
				}});
		Button negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
		negativeButton.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View pView)
				{
					alert.dismiss();
				}});
	}

	
	/**
	 * Issues two separate requests with codes 1 and 2; both answers arrive at
	 * onRequestPermissionsResult.
	 */
	@SuppressLint("NewApi")
	public void iziniste(View view)
	{
		androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
		
	}

	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// requestCode and grantResults are not consulted; the screen closes only when both
		// permissions hold, whichever request answered last.
		if(PermissionHelper.hasWritePermission(this) && PermissionHelper.hasReadPermission(this))
		{
			finish();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.izinler);

    }
		
}
