/*
 * Screen that offers an update action and guards leaving the app with a confirmation. guncelle
 * starts an UpdateChecker, which tests connectivity on a background thread by opening a TCP
 * connection. On the UI thread it then either opens the app's Play Store page or shows a toast
 * saying there is no network. Confirming the back dialog finishes the activity and ends the
 * process.
 */
package com.bratelix.onur.Asistanim;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.asistan.AsistanPro.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class Kilitle extends androidx.appcompat.app.AppCompatActivity
{

	public boolean networkAvailable = true;

	/**
	 * A new task is created on each tap because an AsyncTask instance can be executed only once.
	 */
	public void guncelle(View view) 
	{
		new Kilitle.UpdateChecker().execute();
	}
	

	
	@Override
	public void onBackPressed()
	{
		androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
				.setTitle(R.string.kapatiliyor)
				.setMessage(R.string.cikis_onay)
				.setPositiveButton(R.string.evet, null)
				.setNegativeButton(R.string.hayir, null);
		final androidx.appcompat.app.AlertDialog alert=dialog.create();
		alert.show();
		alert.setCancelable(false);
		Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View pView)
				{
					finish();
					// System.exit ends the whole process with status 1, not just this activity.
					System.exit(1);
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
	
	
	@SuppressLint({"ExportedPreferenceActivity","NewApi"})
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.kilitle);
    }
	
	
	/**
	 * It is an inner, non-static class so it can use Kilitle.this for preferences, the toast and
	 * startActivity.
	 */
	public class UpdateChecker extends AsyncTask<Void, Void, Boolean> 
	{


		@Override
		protected Boolean doInBackground(Void... params) 
		{
			boolean connectedToInternet = true;
			try {
				Socket sock = new Socket();
				// Connectivity probe: a TCP connect to the probe host and port of the settings, by
				// default port 53 of a public DNS server. Any IOException, including the timeout,
				// counts as offline.
				android.content.SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Kilitle.this);
				SocketAddress sockaddr = new InetSocketAddress(settings.getString("probe_host", "8.8.8.8"), settings.getInt("probe_port", 53));
				// connect blocks, which is why it runs in doInBackground; when the host does not
				// answer, the user waits up to ten seconds before seeing any result.
				sock.connect(sockaddr, 10000); // 10 second timeout
				sock.close();
				connectedToInternet = true;
			} catch(IOException e) {
				connectedToInternet = false;
			}

			return connectedToInternet;

		}

		/**
		 * Runs on the UI thread with the probe result: true opens the store page through
		 * ACTION_VIEW, and false shows a short toast.
		 */
		protected void onPostExecute(Boolean result) 
		{
			// If no app can handle the store link, startActivity throws ActivityNotFoundException,
			// which is caught here and only logged.
			try
			{
				if(result)
				{
					Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.asistan.AsistanPro");
					Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
					startActivity(myAppLinkToMarket);
				}
				else
				{

					Toast.makeText(Kilitle.this, R.string.gunc_net, Toast.LENGTH_SHORT).show();
				}

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

	}

}
