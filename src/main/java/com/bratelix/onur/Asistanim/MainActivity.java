/*
 * Splash screen that applies the saved language, shows an animated GIF from the assets and, after
 * two seconds, opens Hizmetlerim and finishes. The wait runs on its own thread. onDestroy
 * interrupts that thread, so leaving early cancels the navigation while it is still sleeping.
 */
package com.bratelix.onur.Asistanim;

import android.content.Intent;
import android.os.Bundle;

import com.asistan.AsistanPro.R;

import java.io.IOException;

import app.attrs.ActivityThemeHelper;
import pl.droidsonroids.gif.GifDrawable;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity
{

	public android.widget.ImageView splashImage;
	android.content.Context context;
	private Thread waitThread;

	/**
	 * Runs on waitThread; an interrupt during the sleep skips both starting Hizmetlerim and
	 * finish().
	 */
	private void waitAndOpenHome() {
		try {
			Thread.sleep(2000);
			startActivity(new Intent(this.getApplicationContext(), Hizmetlerim.class));
			finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public String readPreference(String name, android.content.Context ctx) {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(ctx).getString(name, "");
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		context = this;
		setContentView(R.layout.activity_main);

		// readPreference returns "" when the key is absent, so without a saved language code the
		// theme helper is not applied.
		String kaydedildi = readPreference("dil_kod", this);
		if (!kaydedildi.equals("")) {
			ActivityThemeHelper.languageCode = kaydedildi;
			ActivityThemeHelper.apply(this, R.layout.activity_main);
		}

		splashImage = findViewById(R.id.imageView14);
		// If the asset cannot be loaded, anim stays null and the image view shows nothing.
		GifDrawable anim = null;
		try {
			anim = new GifDrawable(getAssets(), "robot.gif");
		}
		catch(IOException e)  { 
		}
		splashImage.setImageDrawable(anim);
		waitThread = new Thread(this::waitAndOpenHome);
		waitThread.start();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Interrupting a thread that is still sleeping makes waitAndOpenHome skip the navigation.
		if (waitThread != null) {
			waitThread.interrupt();
		}
		Runtime.getRuntime().gc();
	}
}
