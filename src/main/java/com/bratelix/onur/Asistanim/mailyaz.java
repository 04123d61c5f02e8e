/*
 * Feedback form with a subject field and a message field. The send button first checks in the
 * background that a network host can be reached. If it can, and one of the fields has text, it
 * hands the prefilled message to a mail app through a mailto intent. Otherwise, or if no mail app
 * starts, it shows a short message.
 */
package com.bratelix.onur.Asistanim;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.asistan.AsistanPro.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class mailyaz extends AppCompatActivity
{
    private EditText mailyazi;
	private EditText mailkonu;
    /**
     * Close-button handler that ends the activity.
     */
    public void cikis3(View v) 
	{
		 finish();
	}
	@Override
	public void onBackPressed(){
		finish();
	}
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mailyaz);
		mailyazi=findViewById(R.id.mail_yazi);
		mailkonu=findViewById(R.id.mail_konu);
		RelativeLayout gonder=findViewById(R.id.gonder);
		gonder.setOnClickListener(new View.OnClickListener(){
				public void onClick(View p1)
				{
					// A new task per press, since an AsyncTask instance can run only once.
					SendMailTask mailTask = new SendMailTask();
					mailTask.execute();
				}
		});
	}	
	public class SendMailTask extends AsyncTask<Void, Void, Boolean> {
		// Checks connectivity by opening a socket to the probe host of the settings, by default a
		// public DNS server
		@Override
		protected Boolean doInBackground(Void... params)
		{
			try (Socket s=new Socket()) {
				android.content.SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mailyaz.this);
				// The host and port come from the default preferences "probe_host" and
				// "probe_port", and the attempt waits at most 1500 ms. Any IOException, including
				// a timeout or a refused connection, makes the result false.
				s.connect(new InetSocketAddress(settings.getString("probe_host", "8.8.8.8"), settings.getInt("probe_port", 53)), 1500);
				s.close();
                return true;
            } catch(IOException e){
                return false;
            }
		}
		@Override
		protected void onPostExecute(Boolean result)
		{
			if (result)
			{
	        	// Sending proceeds when either field has text; only both empty is refused.
	        	if (!mailkonu.getText().toString().equals("") || !mailyazi.getText().toString().equals(""))
				{
				try {
					Environment.getExternalStorageDirectory();
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, mailkonu.getText().toString());
					intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
					// The message body is followed by a footer with the viaapp text between two
					// dashed lines.
					intent.putExtra(Intent.EXTRA_TEXT, mailyazi.getText().toString() + "\n\n-----------------\n"+getResources().getString(R.string.viaapp)+"\n-----------------");
					// Passing a null type clears the text/plain set above, so only apps that
					// handle the mailto scheme match.
					intent.setDataAndType(Uri.parse("mailto:"), null);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Any failure to start, such as having no mail app, shows a short
					// message.
					startActivity(intent);
					}
					catch (Exception e) {
						Toast.makeText(mailyaz.this, R.string.mail_gonderilemedi, Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(mailyaz.this, R.string.konu_bos, Toast.LENGTH_LONG).show();
				}
			}
			else
			{
					Toast.makeText(mailyaz.this, R.string.net_yok, Toast.LENGTH_LONG).show();
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
}
