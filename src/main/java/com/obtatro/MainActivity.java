/*
 * Home screen activity that ties the dashboard together. On creation it binds views, starts a
 * one-second clock, tries to delete a data directory under external storage, plays entrance
 * animations, picks a greeting and a time-of-day icon from the hour, shows a per-language hint
 * popup until it is accepted, asks the Play in-app update library for an immediate update, and
 * counts launches toward a rating prompt. Connectivity is probed on a background thread by a TCP
 * connect: once from onCreate, then every 10 s through a Handler runnable that onStart builds,
 * onResume posts and onPause removes, with the result handed back to the UI thread to swap the
 * network GIF. The probe result in networkStatus and the update result in updateAvailable are read
 * by the tap handlers sin_1 and sin_2, which report through a delayed subtitle. The exit popup and
 * the language popup share the single popupWindow field, so their buttons dismiss whichever popup
 * was created last.
 */
package com.obtatro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;
import androidx.preference.PreferenceManager;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.obtatro.ai.AISplash;
import com.obtatro.araclar.Araclar;
import com.obtatro.digerhesaplar.DigerHesaplar;
import com.obtatro.favourites.Favourites;
import com.obtatro.hidrolikpnomatik.HidrolikHesaplar;
import com.obtatro.makinaelemanlari.Makel;
import com.obtatro.malzemekutuphanesi.MalzemeKutuphanesi;
import com.obtatro.mekanikkutuphane.KutuphaneMain;
import com.obtatro.nasatools.NasaToolsMain;
import com.obtatro.projehesaplari.ProjeHesaplar;
import com.obtatro.teorikhesaplar.Hesaplar;
import com.obtatro.toleranslar.Toleranslar;
import com.obtatro.uretim.Uretim;
import com.bratelix.onur.Asistanim.mailyaz;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import lifecycle.hooks.ResumeHook;
import pl.droidsonroids.gif.GifDrawable;

public class MainActivity extends BaseActivity {
	
	// Çevrimiçi durumu
	private boolean online = false;
	/**
	 * Mirrors online as 1 or 0 and is written only by updateNetworkIcon on the UI thread; being
	 * static, it keeps the last value across instances of this activity, and sin_1 and sin_2
	 * decide from it.
	 */
	public static int networkStatus = 0;// 0-çevrimdışı | 1-çevrimiçi

			// Açılır menü
			private boolean menuOpen = false;
			/**
			 * Shown and hidden only by toggleMenu; menuOpen starts false to match the GONE
			 * visibility that onCreate sets on this panel.
			 */
			private LinearLayout menuPanel;
			public RelativeLayout menuButton, infoButton, aboutButton;
			
			/**
			 * touchTile1 to touchTile4 map by index 0 to 3 onto openSection, that is mail,
			 * favourites, results and about; slideTile1 to slideTile3 receive the entrance slides
			 * in onCreate.
			 */
			public RelativeLayout touchTile1 , touchTile2, touchTile3, touchTile4,
	menuTile1, menuTile2, menuTile3, menuTile4, menuTile5, menuTile6, menuTile7, menuTile8,
	menuTile9, menuTile10, slideTile1, slideTile2, slideTile3;
			/**
			 * messageLayer is the layer that showSubtitle animates; subtitleText inside it
			 * receives the subtitle string.
			 */
			public RelativeLayout messageLayer, panelLayerV, panelLayerW,
			rootLayout;
			LinearLayout bottomBar;
			TextView headerText, dayText, greetingText;
			ImageView splashImage;
	
	final Context context = this;
	
	/**
	 * Parallel arrays: the name at index i of the languages resource pairs with the tag at index
	 * i, so onLanguageSelected applies languageCodes[1], "TR", when the second name is tapped.
	 */
	String[] languageNames, languageCodes;
	/**
	 * Loaded from assets in onCreate; if loading throws, the failing GIF and every one after it
	 * stay null, and setImageDrawable(null) then leaves the icon empty.
	 */
	public GifDrawable onlineGif, offlineGif;
	public GifDrawable updateGif, idleGif;
		
	// Güncelleme için:
	private boolean updateAvailable = false;
	// onCreate içinde true yapılır
	public static boolean initialized = false;

	// çevrimiçi durumunu kontrol eden iş parçacığını her 10 saniyede bir başlat
	final Handler handler = new Handler();	
	/**
	 * Built in onStart, posted in onResume and removed in onPause; the handler field is created on
	 * the main thread, so run() executes there and hands the blocking network work to a new
	 * thread.
	 */
	Runnable pollRunnable;
	/**
	 * Delay in milliseconds between the end of one poll run and the next; 10000 gives one probe
	 * every 10 s.
	 */
	final int pollIntervalMs = 10000;
	/**
	 * Anchor view for the exit popup when it is opened by the back press callback rather than by a
	 * tap.
	 */
	public View rootView;
	
	// AI splash
	public ImageView aiButton;
	/**
	 * Its background is set to the touched tile's drawable on ACTION_DOWN and reset to the dark
	 * pink tile in openSection.
	 */
	public LinearLayout highlightLayout;
	
	public TextView subtitleText;
	/**
	 * Holds the bar text and bar time layouts, which onCreate hides with alpha 0 and
	 * startEntranceAnimations reveals after a 1 s delay.
	 */
	public LinearLayout[] animatedLayouts;
	public ImageView timeOfDayIcon;
    /**
     * Replaced by a fresh manager on each requestAppUpdate; listenForUpdates in onResume relies on
     * it being set, which holds because onCreate calls requestAppUpdate before the first onResume.
     */
    private AppUpdateManager updateManager;

    public ImageView networkIcon, updateIcon;
		
	/**
	 * Both are read once in onCreate from the current 0-23 hour: startHour picks the greeting,
	 * currentHour picks the icon, and neither changes while the activity stays open.
	 */
	public int currentHour;
	public int startHour;

	// SharedPrefs dosyasını açın
	private SharedPreferences prefs;
	/**
	 * Editor on the default preferences, used in onCreate only to clear the first_time flag.
	 */
	private SharedPreferences.Editor prefsEditor;
	
	/**
	 * Shared by the exit and language popups; each create call overwrites it, so dismissPopup,
	 * closePopup and markLanguageHintShown close the most recently built popup.
	 */
	private PopupWindow popupWindow;

	/**
	 * Drives the clock text every second; cancelled in onDestroy so its thread stops with the
	 * activity.
	 */
	private Timer timer;

	/**
	 * Touches views, so it must run on the UI thread; checkConnectivity reaches it through
	 * runOnUiThread after each probe.
	 */
	private void updateNetworkIcon() {
        if(online) {
		    networkStatus = 1;
            networkIcon.setImageDrawable( onlineGif );
        } else {
            networkIcon.setImageDrawable( offlineGif );
            networkStatus = 0;
        }
	}

	/**
	 * Static entry used by pollRunnable; each call starts its own background thread for one probe.
	 */
	static void startConnectivityCheck(MainActivity activity) {
        activity.startConnectivityThread();
    }

	/**
	 * This runs off the UI thread (see startConnectivityThread), since Android throws on network
	 * use from the main thread. A TCP connect within 10 s to the probe host and port of the
	 * settings ("probe_host", "probe_port"; by default port 53 of a public DNS server) counts as
	 * online. Any IOException, including a timeout, counts as offline.
	 */
	private void checkConnectivity() {
		try (Socket sock = new Socket()) {
			// Host and port come from the default shared preferences, so prefs must already be
			// assigned, which onCreate does before it starts the first probe thread.
			SocketAddress socketAddress = new InetSocketAddress(prefs.getString("probe_host", "8.8.8.8"), prefs.getInt("probe_port", 53));

			// Blocks this background thread for up to 10000 ms; a timeout throws an IOException
			// and lands in the catch below.
			sock.connect(socketAddress, 10000);
			online = true;
			sock.close();
		} catch (IOException e) {
			online = false;
		}
		// Views may only be changed on the UI thread, so the icon swap is posted there instead of
		// being done on the probe thread.
		runOnUiThread(this::updateNetworkIcon);
	}

	// --- Uygulama güncelleme kontrolü için fonksiyonlar ---
    static void startUpdateCheck(MainActivity activity) {
        // Reached from SubtitleAnimationListener once the subtitle showing the apply_update text
        // has finished animating.
        activity.requestAppUpdate();
    }

	private void startConnectivityThread() {
        // A new thread per probe keeps the blocking connect off the UI thread, where Android
        // rejects network use.
        new Thread(this::checkConnectivity).start();
    }

    private void requestAppUpdate() {
        // The success listener of the Play update task runs on the main thread, which lets
        // handleUpdateState change the update icon directly.
        updateManager = AppUpdateManagerFactory.create(this);
        updateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateState(appUpdateInfo));
    }

    private void handleUpdateState(AppUpdateInfo appUpdateInfo) {
        // Only an available update that also allows the IMMEDIATE type starts the flow; any other
        // state, such as no update or a flexible-only update, takes the else branch and clears
        // updateAvailable.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            updateAvailable = true;
            updateIcon.setImageDrawable( offlineGif );
            try {
                // Request code 11 is the one onActivityResult checks; the full-screen update flow
                // runs in its own activity.
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 11);
            } catch (IntentSender.SendIntentException e) {
                Log.e("Updater", "onActivityResult: app download failed");
            }
        } else {
            updateIcon.setImageDrawable( updateGif );
            updateAvailable = false;
        }
    }

    /**
     * Reports the last probe as a subtitle; before the first probe finishes, networkStatus is
     * still 0, so the offline text is shown.
     */
    public void sin_1(View view) {
		if(networkStatus == 1) {
			showSubtitleDelayed(getString(R.string.online));
		} else {
			showSubtitleDelayed(getString(R.string.offline));
		}
	}

	// Uygulama güncelleme yardımcı işlevleri
    public void sin_2(View view) {
        // Offline taps do nothing; when online, a previously found update starts the flow again,
        // otherwise the upupdate string is shown.
        if(networkStatus == 1) {
			if(updateAvailable) {
				requestAppUpdate();
			} else {
				showSubtitleDelayed(getString(R.string.upupdate));
			}
		}
	}

	public void animateScaleIn(View view, float start, float end) {
		// Pivot is at the left edge and the bottom of the view, so with start 0 and end 1 the view
		// grows from its bottom-left corner over 200 ms; fillAfter keeps the end scale once done.
		Animation scale = new ScaleAnimation(
				start, end, start, end, Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_SELF, 1f);
		scale.setFillAfter(true);
		scale.setDuration(200);
		view.startAnimation(scale);
	}

	// Dokunulan görünüm için kısa basma animasyonu
	public void animatePressScale(View view, float startY, float endY) {
		// X always runs from 0.9 to 1 and Y from startY to endY about a pivot 70% across and 70%
		// down; every section handler passes 0.9 and 1, giving a 100 ms bounce.
		Animation scale = new ScaleAnimation(
				0.9f, 1f, startY, endY, Animation.RELATIVE_TO_SELF,
				0.7f, Animation.RELATIVE_TO_SELF, 0.7f);
		scale.setFillAfter(true);
		scale.setDuration(100);
		view.startAnimation(scale);
	}

	private void animateInfoButton() {
		// The view's own scale is reset to 1 first because toggleMenu sets it to 0 on close, and a
		// zero view scale would hide the animation's 0-to-1 scale.
		infoButton.setScaleX(1);
		infoButton.setScaleY(1);
		animateScaleIn(infoButton, 0, 1);
	}

	private void animateAboutButton() {
		aboutButton.setScaleX(1);
		aboutButton.setScaleY(1);
		animateScaleIn(aboutButton, 0, 1);
	}

	private void enableAiButton() {
		// Re-enables the AI button that toggleMenu disables while the menu buttons are animating
		// in.
		aiButton.setClickable(true);
	}

	private void applyAppLocale(String languageTag) {
		LocaleListCompat appLocale = LocaleListCompat.forLanguageTags(languageTag);
		// Applies the locale list to the whole app; AppCompat then recreates running activities so
		// they load the new resources.
		AppCompatDelegate.setApplicationLocales(appLocale);
	}

	private void listenForUpdates() {
        // Run on each resume to pick up an immediate update that was started before and is still
        // in progress, such as after the user left the update screen.
        updateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateDownload(appUpdateInfo));
    }

	private void handleUpdateDownload(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // Reopens the same immediate flow with request code 11; a failure to send the
                // intent is ignored here.
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 11);
            } catch (IntentSender.SendIntentException ignored) {}
        }
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the update request is handled; a result other than RESULT_OK just logs, and the
		// activity stays usable.
		if ((requestCode == 11)) {
			if (resultCode != RESULT_OK) {
				Log.e("Updater", "onActivityResult: app download failed");
			}
		}
	}

	// Mesaj katmanını canlandırır ve altyazı metnini gösterir
	private void showSubtitle(final String subtitleTxt) {
		// The hide animation plays on messageLayer while the new text is set at once; the listener
		// only acts when the animation ends.
		Animation animationMsg = AnimationUtils.loadAnimation(MainActivity.this,
				R.anim.subtitle_anim_hide);
		messageLayer.startAnimation(animationMsg);
		animationMsg.setAnimationListener(new SubtitleAnimationListener(this, subtitleTxt));

		subtitleText.setText(subtitleTxt);
	}

	public void showSubtitleDelayed(final String body) {
		// Shows the subtitle 100 ms later; the Handler is created on the calling thread, which for
		// the click handlers here is the main thread.
		new Handler().postDelayed(() -> showSubtitle(body), 100);
	}

	// Sekme dokunmada highlighter animasyonu ve ilgili bir eylemin başlatılması
	private boolean onTileTouch(int[] colors, int idx, View view, MotionEvent motionEvent) {
		// Returning true consumes every event so the tile keeps getting the gesture: ACTION_DOWN
		// sets the tile's highlight and ACTION_UP opens the section 100 ms later. Example:
		// touchTile3 has index 2, so DOWN shows info_tile_default and UP calls openResults.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			highlightLayout.setBackgroundResource(colors[idx]);
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			new Handler().postDelayed(() -> openSection(idx), 100);
		}
		return true;
	}

	private void startEntranceAnimations(LinearLayout barText, LinearLayout barTime,
										 AnimationSet fadeIn, Animation slideTop, Animation slideBottom) {
		// Alpha goes back to 1 because onCreate set it to 0 to keep both bars hidden during the 1
		// s wait before this runs.
		barText.setAlpha(1f);
		barTime.setAlpha(1f);
		LinearLayout[] anims = animatedLayouts;
		for (LinearLayout l : anims) {
			l.setAnimation(fadeIn);
		}
		barText.startAnimation(slideTop);
		barTime.startAnimation(slideBottom);
	}

	public void openMailWriter() {
		Intent intent = new Intent(MainActivity.this, mailyaz.class);
		startActivity(intent);
	}

	private void onComingSoonClick(View view) {
		// The info button only announces the coming_soon string and opens nothing.
		Toast.makeText(MainActivity.this, getResources().getString(R.string.coming_soon),
				Toast.LENGTH_SHORT).show();
	}

	private void onAboutClick(View view) {
		openAboutScreen();
	}

	private void onMenuToggleClick(View view) {
		// Every press of the menu button both toggles the panel and opens the AI splash.
		toggleMenu();
		openAiSplash();
	}

	private void onAiClick(View view) {
		openAiSplash();
	}

	// --- Yardımcı metodlar ---

	private void toggleMenu() {
		// Closing hides the panel and zeroes all three buttons' scale; opening shows the panel and
		// grows the buttons in turn at 0, 50 and 100 ms, with the AI button locked until 300 ms.
		if (menuOpen) {
			menuPanel.setVisibility(View.GONE);
			menuButton.setScaleX(0);
			menuButton.setScaleY(0);
			infoButton.setScaleX(0);
			infoButton.setScaleY(0);
			aboutButton.setScaleX(0);
			aboutButton.setScaleY(0);
		} else {
			aiButton.setClickable(false);
			menuPanel.setVisibility(View.VISIBLE);
			menuButton.setScaleX(1);
			menuButton.setScaleY(1);
			animateScaleIn(menuButton, 0, 1);
			new Handler().postDelayed(this::animateInfoButton, 50);
			new Handler().postDelayed(this::animateAboutButton, 100);
			new Handler().postDelayed(this::enableAiButton, 300);
		}
		// Flipped after either branch, so the next call takes the other branch.
		menuOpen = !menuOpen;
	}

	private void openSection(int idx) {
		// The highlight is reset before navigating so the tile looks idle when the user returns;
		// an index outside 0 to 3 only resets it.
		highlightLayout.setBackgroundResource(R.drawable.dark_pink_rounded_tile);
		if (idx == 0) { // Mail
			openMailWriter();
		}
		if (idx == 1) {
			openFavourites();
		}
		if (idx == 2) {
			openResults();
		}
		if (idx == 3) {
			openAboutScreen();
		}
	}

	public void openFavourites() {
        startActivity(new Intent(MainActivity.this, Favourites.class));
    }

	public void openResults() {
        startActivity(new Intent(MainActivity.this, Sonuclar_on.class));
    }

	public void openAboutScreen() {
        startActivity(new Intent(MainActivity.this, Hakkimda.class));
	}

	private void openAiSplash() {
		Intent intent = new Intent(MainActivity.this, AISplash.class);
		startActivity(intent);
	}

	// Sağdan kayarak giriş animasyonu
	private static TranslateAnimation createSlideInAnimation(final RelativeLayout layout) {
		// Starts 1000 px to the right of its place and slides in over 200 ms.
		TranslateAnimation slideInAnimation = new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
		slideInAnimation.setDuration(200);
		slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// layout'un yeni konumunu kaydet
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
				// Setting the same params object again asks the layout to run a new layout pass
				// once the slide has ended.
				layout.setLayoutParams(params);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		return slideInAnimation;
	}

	// Dil bilgilendirme penceresi
	public PopupWindow createLanguageHintPopup(final String langCode) {
		// Overwrites the shared popupWindow field, so the buttons below and dismissPopup act on
		// this popup until another popup is created.
		popupWindow = new PopupWindow(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		Objects.requireNonNull(inflater);
		// Inflated without a parent, so the size comes from the MATCH_PARENT width and height set
		// below, making the popup cover the screen.
		View popupView = inflater.inflate(R.layout.langpopup_, null);

		RelativeLayout body = popupView.findViewById(R.id.rlBody);
		final TranslateAnimation slideInAnimation = createSlideInAnimation(body);
		body.startAnimation(slideInAnimation);

		// Butonlar
		RelativeLayout btn_positive = popupView.findViewById(R.id.ll_btn_positive);
		RelativeLayout btn_negative = popupView.findViewById(R.id.ll_btn_negative);

		// A focusable popup receives touches and back presses itself while shown.
		popupWindow.setFocusable(true);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // boyutunu belirtin
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // boyutunu belirtin
		popupWindow.setContentView(popupView);

		// Göstermeyi Reddet -> İptal et
		btn_negative.setOnClickListener(this::dismissPopup);

		// Göstermeyi Kabul Et -> Tamam
		btn_positive.setOnClickListener(view -> markLanguageHintShown(langCode, view));

		return popupWindow;
	}

	private void dismissPopup(View v) {
		popupWindow.dismiss();
	}

	private void markLanguageHintShown(String langCode, View view) {
		// Writes 1 under the chosen language's key, which onCreate checks through getPrefInt
		// before showing the hint again; a code outside the nine listed writes nothing but still
		// closes the popup.
		SharedPreferences.Editor editor = prefs.edit();

		if (langCode.equals("DE")) {
			editor.putInt("german_bilgi_gosterme", 1);
		}
		if (langCode.equals("RU")) {
			editor.putInt("rus_bilgi_gosterme", 1);
		}
		if (langCode.equals("FR")) {
			editor.putInt("fr_bilgi_gosterme", 1);
		}
		if (langCode.equals("UK")) {
			editor.putInt("uk_bilgi_gosterme", 1);
		}
		if (langCode.equals("ES")) {
			editor.putInt("es_bilgi_gosterme", 1);
		}
		if (langCode.equals("IN")) {
			editor.putInt("in_bilgi_gosterme", 1);
		}
		if (langCode.equals("IT")) {
			editor.putInt("it_bilgi_gosterme", 1);
		}
		if (langCode.equals("TAI")) {
			editor.putInt("tai_bilgi_gosterme", 1);
		}
		if (langCode.equals("PT")) {
			editor.putInt("pt_bilgi_gosterme", 1);
		}

		// apply commits in memory at once and writes to disk in the background.
		editor.apply();

		popupWindow.dismiss();
	}

	private boolean onLanguageSelected(MenuItem menuItem) {
		// Each name is compared with the tapped item's title, and the code at the matching index
		// is applied; with duplicate names each match is applied in turn and the last one wins.
		for (int i = 0; i < languageNames.length; i++) {
			// Items added by dilsec always carry a title, so this check holds for menus built
			// there.
			Objects.requireNonNull(menuItem.getTitle());
			if (menuItem.getTitle().toString().equals(languageNames[i])) {
				applyAppLocale(languageCodes[i]);
			}
		}
		return true;
	}

	private void deleteCacheAndExit(View view) {
		popupWindow.dismiss();
		// Same directory as the one cleared in onCreate: the app-specific external files directory
		// from Android Q on, the shared external storage root before it, each followed by the
		// dataDir string.
		String cacheDir = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
				? Objects.requireNonNull(getExternalFilesDir(null)).getAbsolutePath()
				: Environment.getExternalStorageDirectory().toString())
				+ getString(R.string.dataDir);
		deleteRecursively(new File(cacheDir));
		// The task goes to the background before finish, so the app leaves the screen instead of
		// returning to a previous activity.
		moveTaskToBack(true);
		finish();
	}

	// Bu, çıkış popup'undan gelen "İptal" butonunun yönlendirmesi sağlar
	private void closePopup(View view) {
		popupWindow.dismiss();
	}

	public void cikis(View v) {
		// createExitPopup also stores this popup in the shared field, which closePopup and
		// deleteCacheAndExit dismiss.
		PopupWindow popupWindow = createExitPopup();
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	public PopupWindow createExitPopup() {
		popupWindow = new PopupWindow(this);
		LayoutInflater inflater =
				(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.exitpopup_, null);

		RelativeLayout body = popupView.findViewById(R.id.rlBody);
		final TranslateAnimation slideInAnimation = createSlideInAnimation(body);
		body.startAnimation(slideInAnimation);

		// Butonlar
		RelativeLayout btn_positive = popupView.findViewById(R.id.ll_btn_positive);
		// In the exit layout the view with id ll_btn_negative clears the data directory and exits,
		// while ll_btn_positive only closes the popup.
		RelativeLayout btn_negative = popupView.findViewById(R.id.ll_btn_negative);

		popupWindow.setFocusable(true);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // boyutunu belirtin
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // boyutunu belirtin
		popupWindow.setContentView(popupView);

		// Temizle ve Çık
		btn_negative.setOnClickListener(this::deleteCacheAndExit);

		// İptal Et
		btn_positive.setOnClickListener(this::closePopup);

		return popupWindow;
	}

	// Aşağıdaki fonksiyonlar, bir dokunma olayı halinde ilgili aktiviteyi başlatmak için onclick() metodlarıdır
	public void proje_hesap(View v) {
		// Every section handler below plays the same 0.9-to-1 press bounce on the tapped view and
		// then starts its activity.
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, ProjeHesaplar.class);
		startActivity(intent);
	}

	public void kutuphane(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, KutuphaneMain.class);
		startActivity(intent);
	}

	public void malzeme_kutuphanesi(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, MalzemeKutuphanesi.class);
		startActivity(intent);
	}

	public void digerhesaplar(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, DigerHesaplar.class);
		startActivity(intent);
	}

	public void hidrolik(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, HidrolikHesaplar.class);
		startActivity(intent);
	}

	public void teorikhesaplar(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, Hesaplar.class);
		startActivity(intent);
	}

	public void gunzamani(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, Gunzaman.class);
		startActivity(intent);
	}

	public void uretim(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, Uretim.class);
		startActivity(intent);
	}

	public void toleranslar(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, Toleranslar.class);
		startActivity(intent);
	}

	public void makel(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, Makel.class);
		startActivity(intent);
	}

	public void nasaTools(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, NasaToolsMain.class);
		startActivity(intent);
	}

	public void araclar(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, Araclar.class);
		startActivity(intent);
	}

	public void hakkinda(View v) {
		animatePressScale(v, 0.9f, 1f);
		Intent intent = new Intent(MainActivity.this, Hakkimda.class);
		startActivity(intent);
	}

	// Uygulama derecelendirme diyalog işlevi
	public void showRatePrompt() {
		// Rating state lives in a separate apprater file, apart from the default preferences.
		SharedPreferences.Editor rprefsEditor = getSharedPreferences("apprater", MODE_PRIVATE).edit();
		RelativeLayout rl = findViewById(R.id.rl_MainActivity);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.rateapp_, null);
		// The rating layout is added full size on top of the main layout instead of a dialog, so
		// it stays attached and is only hidden by its buttons.
		rl.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		RelativeLayout rateButton = view.findViewById(R.id.r_button_rate);
		RelativeLayout remindButton = view.findViewById(R.id.r_button_remind);
		// Inside the rating layout the id ll_btn_positive is the button that turns the prompt off
		// for good.
		RelativeLayout denyButton = view.findViewById(R.id.ll_btn_positive);
		rateButton.setOnClickListener(v -> {
			rateAppAndHide(view, rprefsEditor, v);
		});
		remindButton.setOnClickListener(v -> {
			hideView(view, v);
		});
		denyButton.setOnClickListener(v -> {
			hideAndSaveDismiss(rprefsEditor, view, v);
		});
		// Resetting the count makes countLaunchAndRate show the prompt again on the third launch
		// after this one, unless dontshowagain has been set by then.
		rprefsEditor.putLong("launch_count", 0L);
		rprefsEditor.apply();
	}

	private void rateAppAndHide(View view, SharedPreferences.Editor rprefsEditor, View v) {
		openPlayStoreListing();
		// Hides the overlay and sets dontshowagain, which makes countLaunchAndRate return early on
		// every later launch.
		view.setVisibility(View.GONE);
		if (rprefsEditor != null) {
			rprefsEditor.putBoolean("dontshowagain", true);
			rprefsEditor.apply();
		}
	}

	@Override
	public void onResume() {
		// ResumeHook is called before super.onResume.
		ResumeHook.onResume(this);
		super.onResume();
		// The first poll fires 10 s after resume; pollRunnable is set because onStart always runs
		// before onResume.
		handler.postDelayed(pollRunnable, pollIntervalMs);
		// Uses updateManager, which onCreate set through requestAppUpdate.
		listenForUpdates();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Back presses open the exit popup instead of closing the activity; the callback is tied
		// to this activity's lifecycle, so it is removed when the activity is destroyed.
		OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				MainActivity.this.cikis(rootView);
			}
		};
		getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		rootLayout = findViewById(R.id.rl_MainActivity);

		LinearLayout layer1 = findViewById(R.id.ll_barText);
		LinearLayout layer2 = findViewById(R.id.ll_barTime);

		// Eğer SDK sürümü 33 veya daha yüksekse bildirim izni iste
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// The runtime notification permission exists only from API 33, so it is requested only
			// there and only when not yet granted.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.POST_NOTIFICATIONS}, 1);
			}
		}

		try {
			getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}

		// Must be assigned before startConnectivityThread and the language hint code below read
		// it.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();

		rootView = findViewById(android.R.id.content).getRootView();

		bottomBar = findViewById(R.id.bottom_bar_LinearLayout);
		headerText = findViewById(R.id.header1);
		splashImage = findViewById(R.id.iv_header1);

		languageNames = getResources().getStringArray(R.array.languages);
		// Order must match the languages string array entry for entry, since onLanguageSelected
		// pairs the two by index.
		String[] languageTags = new String[] {"EN", "TR", "DE", "RU", "FR", "UK", "ES", "IN", "IT",
				"TAI", "PT"};
		languageCodes = languageTags;

		// Tarih ve saati her saniye güncelle
		timer = new Timer();
		// Runs every 1000 ms starting at once on the Timer's own thread, so the text change is
		// posted to the UI thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// UI iş parçacığında güncelle
				runOnUiThread(this::updateClock);
			}

			private void updateClock() {
				// Formats the current time as year-month-day, a slash, then 24-hour hours, minutes
				// and seconds.
				final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd / HH:mm:ss",
						Locale.getDefault());
				String dateTime = sdf.format(new Date());
				TextView timeTextView = findViewById(R.id.stimeonscreen);
				timeTextView.setText(dateTime);
			}

		}, 0, 1000);

		String cacheDir;
		// The data directory is cleared on every create and again in deleteCacheAndExit; without
		// storage permission deleteRecursively returns without deleting anything.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			File externalFilesDir = getExternalFilesDir(null);
			Objects.requireNonNull(externalFilesDir);
			String externalPath = externalFilesDir.getAbsolutePath();
			cacheDir = externalPath + getString(R.string.dataDir);

		} else {
			cacheDir =
					Environment.getExternalStorageDirectory().toString() + getString(R.string.dataDir);
		}
		deleteRecursively(new File(cacheDir));

		if (prefs.getBoolean("first_time", true)) {
			prefsEditor.putBoolean("first_time", false);
			prefsEditor.apply();
		}

		messageLayer = findViewById(R.id.backAnimSubPan5);
		panelLayerV = findViewById(R.id.backAnimSubPan6);
		panelLayerW = findViewById(R.id.backAnimSubPan7);
		subtitleText = findViewById(R.id.backAnimSub4);
		messageLayer.setVisibility(View.INVISIBLE);
		// İlk oluşturma
		initialized = true;

		// Menü öğeleri
		menuTile1 = findViewById(R.id.rl_MenuItem_0);
		// Ids are assigned even numbers first: menuTile1 to menuTile5 take items 0, 2, 4, 6 and 8,
		// and menuTile6 to menuTile10 take items 1, 3, 5, 7 and 9.
		menuTile2 = findViewById(R.id.rl_MenuItem_2);
		menuTile3 = findViewById(R.id.rl_MenuItem_4);
		menuTile4 = findViewById(R.id.rl_MenuItem_6);
		menuTile5 = findViewById(R.id.rl_MenuItem_8);
		menuTile6 = findViewById(R.id.rl_MenuItem_1);
		menuTile7 = findViewById(R.id.rl_MenuItem_3);
		menuTile8 = findViewById(R.id.rl_MenuItem_5);
		menuTile9 = findViewById(R.id.rl_MenuItem_7);
		menuTile10 = findViewById(R.id.rl_MenuItem_9);
		highlightLayout = findViewById(R.id.flashHighlighter);

		touchTile1 = findViewById(R.id.touchableTile1);
		touchTile2 = findViewById(R.id.touchableTile2);
		aiButton = findViewById(R.id.ai_icon);
		ImageView warningIcon = findViewById(R.id.warningIcon);

		// Uyarı simgesi yanıp sönme animasyonu
		AlphaAnimation fadeSlow = new AlphaAnimation(1.0f, 0.0f);
		// Fades from opaque to clear over 1250 ms, then REVERSE plays it back, repeating forever,
		// so one full blink takes 2500 ms.
		fadeSlow.setDuration(1250);
		fadeSlow.setInterpolator(new LinearInterpolator());
		fadeSlow.setRepeatCount(Animation.INFINITE);
		fadeSlow.setRepeatMode(Animation.REVERSE);
		warningIcon.startAnimation(fadeSlow);

		menuButton = findViewById(R.id.btnExpand);
		infoButton = findViewById(R.id.btnInfo);
		infoButton.setOnClickListener(this::onComingSoonClick);
		aboutButton = findViewById(R.id.btnAbout);
		aboutButton.setOnClickListener(this::onAboutClick);
		// The menu buttons start at scale 0 and stay invisible until toggleMenu opens the menu.
		menuButton.setScaleX(0);
		menuButton.setScaleY(0);
		menuButton.setOnClickListener(this::onMenuToggleClick);
		infoButton.setScaleX(0);
		infoButton.setScaleY(0);
		aboutButton.setScaleX(0);
		aboutButton.setScaleY(0);
		menuPanel = findViewById(R.id.buttonPanel);
		// Starts hidden, matching menuOpen being false.
		menuPanel.setVisibility(View.GONE);

		aiButton.setOnClickListener(this::onAiClick);

		touchTile3 = findViewById(R.id.touchableTile3);
		touchTile4 = findViewById(R.id.touchableTile4);


		RelativeLayout[] touchTiles = {touchTile1, touchTile2, touchTile3, touchTile4};
		// Index i of touchTiles, of this array and of openSection all refer to the same tile.
		int[] highlightResIds = {
				R.drawable.profile_tile_default,
				R.drawable.refresh_tile_default,
				R.drawable.info_tile_default,
				R.drawable.exit_tile_default
		};

		for (int i = 0; i < touchTiles.length; i++) {
			// A final copy of the loop index is needed for the lambda to capture.
			final int index = i;
			touchTiles[i].setOnTouchListener((v, ev) -> onTileTouch(highlightResIds, index, v, ev));
		}

		slideTile1 = findViewById(R.id.toGetInitCont2);
		// slideTile1 takes toGetInitCont2 and slideTile2 takes toGetInitCont1, crossed relative to
		// their numbers.
		slideTile2 = findViewById(R.id.toGetInitCont1);
		slideTile3 = findViewById(R.id.backAnimSubPan4);

		animatedLayouts = new LinearLayout[] {layer1, layer2};

		// Entry animasyonu
		timeOfDayIcon = findViewById(R.id.timeOfDayImageView);
		dayText = findViewById(R.id.whatDay);
		greetingText = findViewById(R.id.initCLock);

		Calendar cal_ = Calendar.getInstance();
		// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), and each value has its own case below.
		int todayIndex = cal_.get(Calendar.DAY_OF_WEEK);

		String dayName = switch (todayIndex) {
			case Calendar.SUNDAY -> getResources().getString(R.string.sunday);
			case Calendar.MONDAY -> getResources().getString(R.string.monday);
			case Calendar.TUESDAY -> getResources().getString(R.string.tuesday);
			case Calendar.WEDNESDAY -> getResources().getString(R.string.wednesday);
			case Calendar.THURSDAY -> getResources().getString(R.string.thursday);
			case Calendar.FRIDAY -> getResources().getString(R.string.friday);
			case Calendar.SATURDAY -> getResources().getString(R.string.saturday);
			default -> "";
		};

		// The day name is appended straight after the todayIs string with no separator added.
		dayText.setText(String.format("%s%s", getString(R.string.todayIs), dayName));

		// Both read the 0-23 hour at launch and never update while the activity stays open.
		startHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		// Belirme animasyonu
		Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnimation.setInterpolator(new DecelerateInterpolator());
		// The fade-in lasts 4500 ms and slows toward the end.
		fadeInAnimation.setDuration(4500);

		// With false, each animation in the set keeps its own interpolator instead of a shared
		// one.
		AnimationSet animation = new AnimationSet(false);
		animation.addAnimation(fadeInAnimation);

		// Kaydırma animasyonları
		Animation animationR =
				new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		// animationR starts one full view width to the right and animationL one width to the left;
		// both end at the view's own place over 1000 ms and keep that end state.
		animationR.setDuration(1000);
		animationR.setFillAfter(true);

		Animation animationL =
				new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animationL.setDuration(1000);
		animationL.setFillAfter(true);
		
		// Hidden until startEntranceAnimations restores alpha 1 after the delay below.
		for (LinearLayout l : animatedLayouts) {
			l.setAlpha(0);
		}
		
		// The bar animations wait 1 s so they begin after the tile slides below have started.
		new Handler().postDelayed(() -> startEntranceAnimations(layer1, layer2, animation, animationR, animationL), 1000);

		TranslateAnimation slideDown =
				new TranslateAnimation(0.0f, 0.0f, -300.0f, 0.0f);
		TranslateAnimation slideRight =
				new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
		TranslateAnimation slideLeft =
				new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);

		// The slide down starts 300 px above and lasts 1650 ms; the side slides start 1000 px off
		// screen and last 1000 ms.
		slideDown.setDuration(1650);
		slideRight.setDuration(1000);
		slideLeft.setDuration(1000);

		TranslateAnimation[] animations = {slideDown, slideRight, slideLeft};
		// Index-aligned with animations: slideTile3 slides down, slideTile1 comes in from the
		// right and slideTile2 from the left.
		RelativeLayout[] layouts = {slideTile3, slideTile1, slideTile2};

		for (int i = 0; i < animations.length; i++) {
			// Each of the three listeners re-sets the params of all three tiles, so the layout is
			// requested once per animation end, three times in all.
			animations[i].setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// layout'ların yeni konumunu kaydet
					RelativeLayout.LayoutParams params =
							(RelativeLayout.LayoutParams) slideTile3.getLayoutParams();
					slideTile3.setLayoutParams(params);
					RelativeLayout.LayoutParams params2 =
							(RelativeLayout.LayoutParams) slideTile1.getLayoutParams();
					slideTile1.setLayoutParams(params2);
					RelativeLayout.LayoutParams params3 =
							(RelativeLayout.LayoutParams) slideTile2.getLayoutParams();
					slideTile2.setLayoutParams(params3);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			layouts[i].startAnimation(animations[i]);
		}

		// Gün karşılamaları

		String greeting = null;
		// Greeting ranges are 6-11 morning, 12-16 noon, 17-23 afternoon and 0-5 night; every hour
		// from 0 to 23 hits one branch, so greeting is always set. Example: hour 17 gives
		// hello_afternoon.
		if (startHour >= 6 && startHour <= 11) {
			greeting = getString(R.string.hello_morning);
		} else if (startHour > 11 && startHour <= 16) {
			greeting = getString(R.string.hello_noon);
		} else if (startHour > 16 && startHour <= 23) {
			greeting = getString(R.string.hello_afternoon);
		} else if (startHour >= 0 && startHour < 6) {
			greeting = getString(R.string.hello_night);
		}

		// Güne göre zaman simgesi
		if (currentHour >= 6 && currentHour <= 17) {
			// Icon ranges differ from the greeting ranges: sun for 6-17, sunset only at 18, night
			// for 19-23 and 0-5. Example: hour 17 shows the sun beside the afternoon greeting.
			timeOfDayIcon.setImageResource(R.drawable.ic_sun);
		} else if (currentHour == 18) {
			timeOfDayIcon.setImageResource(R.drawable.ic_set);
		} else if (currentHour > 18 && currentHour <= 23) {
			timeOfDayIcon.setImageResource(R.drawable.ic_night);
		} else if (currentHour >= 0 && currentHour < 6) {
			timeOfDayIcon.setImageResource(R.drawable.ic_night);
		}
		
		greetingText.setText(greeting);

		// Başlat
		networkIcon = findViewById(R.id.sin_gif_1);
		updateIcon = findViewById(R.id.sin_gif_2);

        onlineGif = null;
        offlineGif = null;
		updateGif = null;
		idleGif = null;
        try {
            // Files are read from the assets folder in this order; an IOException stops loading at
            // the failing file.
            onlineGif = new GifDrawable(getAssets(), "gif_y.gif");
            offlineGif = new GifDrawable(getAssets(), "gif_k.gif");
			updateGif = new GifDrawable(getAssets(), "gif_y_sbt.gif");
			idleGif = new GifDrawable(getAssets(), "gif_off.gif");
        } catch (IOException ignored) {}

        // Both icons show the idle GIF until the first probe and the first update check replace
        // it.
        networkIcon.setImageDrawable( idleGif );
		updateIcon.setImageDrawable( idleGif );

		// This gives an immediate first check, since the periodic one from onResume waits 10 s.
		startConnectivityThread();

		// diller için tüst kontrol
			String langontrol = getResources().getString(R.string.language);
			// The language string resource tells which translation is in use; its hint popup is
			// shown while the matching key still reads 0, that is until the user accepts it in
			// markLanguageHintShown.
			if (langontrol.equals("DE")) {
				if (getPrefInt("german_bilgi_gosterme") == 0) {
					showLanguageHint("DE");
				}
			}
			// RU
			if (langontrol.equals("RU")) {
				if (getPrefInt("rus_bilgi_gosterme") == 0) {
					showLanguageHint("RU");
				}
			}
			// FR
			if (langontrol.equals("FR")) {
				if (getPrefInt("fr_bilgi_gosterme") == 0) {
					showLanguageHint("FR");
				}
			}
			// UK
			if (langontrol.equals("UK")) {
				if (getPrefInt("uk_bilgi_gosterme") == 0) {
					showLanguageHint("UK");
				}
			}
			// ES
			if (langontrol.equals("ES")) {
				if (getPrefInt("es_bilgi_gosterme") == 0) {
					showLanguageHint("ES");
				}
			}
			// IN
			if (langontrol.equals("IN")) {
				if (getPrefInt("in_bilgi_gosterme") == 0) {
					showLanguageHint("IN");
				}
			}
			// IT
			if (langontrol.equals("IT")) {
				if (getPrefInt("it_bilgi_gosterme") == 0) {
					showLanguageHint("IT");
				}
			}
			// TAI
			if (langontrol.equals("TAI")) {
				if (getPrefInt("tai_bilgi_gosterme") == 0) {
					showLanguageHint("TAI");
				}
			}
			// PT
			if (langontrol.equals("PT")) {
				if (getPrefInt("pt_bilgi_gosterme") == 0) {
					showLanguageHint("PT");
				}
			}

		// The update check runs on every create; its result sets updateIcon and updateAvailable.
		requestAppUpdate();

		countLaunchAndRate(context);
	}
	
	public void countLaunchAndRate(Context context) {
		// Example: with a stored count of 2 this launch stores 3 and shows the prompt, which
		// resets the count to 0; once dontshowagain is true nothing is counted any more.
		SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();

		// Başlatma sayısını artır
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		editor.apply();

		// The prompt appears on the third launch and on every launch after that until
		// showRatePrompt resets the count.
		if (launch_count >= 3) {
			showRatePrompt();
		}
	}

	@Override
	protected void onStart() {
		// Çevrimiçi durumunu her 10 saniyede bir kontrol et
		pollRunnable = new Runnable() {
			// The first check runs 10 s after onResume, and each run reposts itself 10 s later.
			// onPause removes the runnable stored here.
			public void run() {
				// A probe runs only while the network icon view is found in the current layout;
				// the runnable reposts itself either way.
				ImageView imageCheck = findViewById(R.id.sin_gif_1);
				if(imageCheck != null) {
					startConnectivityCheck(MainActivity.this);
				}
				pollRunnable = this;
				handler.postDelayed( this, pollIntervalMs );
			}
		};
		super.onStart();
	}

	// Periyodik kontrolü durdur
	@Override
	protected void onPause() {
		// Without removal the runnable would keep reposting itself and probing while the activity
		// is paused.
		handler.removeCallbacks(pollRunnable);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the clock thread; its queued UI updates would otherwise keep firing after the
		// activity is gone.
		timer.cancel();
		super.onDestroy();
	}

	public void dilsec(View v) {
		PopupMenu languageMenu = new PopupMenu(this, v);
		// Names are reloaded from resources each time, so after a locale change the menu shows the
		// new translation and onLanguageSelected compares against that same array.
		languageNames = getResources().getStringArray(R.array.languages);

		for (String languageName : languageNames) {
			languageMenu.getMenu().add(languageName);
		}

		languageMenu.show();
		languageMenu.setOnMenuItemClickListener(this::onLanguageSelected);
	}

	private static void hideView(View parentView, View view) {
		// Hides the whole rating overlay; it stays attached to the main layout while gone.
		parentView.setVisibility(View.GONE);
	}

	// Kullanıcı "Tekrar Gösterme" butonuna tıkladığında dokunuyorsa
	private static void hideAndSaveDismiss(SharedPreferences.Editor editor, View parentView, View view) {
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.apply();
		}
		hideView(parentView, view);
	}

	public int getPrefInt(String key) {
		// Reads the default preferences and returns 0 for a key never written.
		return PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
				.getInt(key, 0);
	}

	// Eğer izinler verilmemişse hiçbir işlem yapilmayacaktır (ve önbelleklemler aygıttan silinmeyecektir)
	public void deleteRecursively(File file) {
		// The permission check repeats on each recursive call, children included.
		if (!PermissionHelper.hasStoragePermission(this)) {
			return;
		}
		// Children are deleted before their directory, since a directory must be empty before
		// delete can remove it.
		if (file.isDirectory()) {
			for (File child : Objects.requireNonNull(file.listFiles()))
				deleteRecursively(child);
		}
		if (file.exists()) {
			file.delete();
		}
	}

	public void openPlayStoreListing() {
		// Opens the app's store listing in whatever app handles the view intent.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(
				Uri.parse("https://play.google.com/store/apps/details?id=com.asistan.AsistanPro"));
		startActivity(intent);
	}

	public void showLanguageHint(final String langCode) {
		final PopupWindow infoPopup = createLanguageHintPopup(langCode);
		// Showing is posted because a PopupWindow needs its anchor attached to a window, which is
		// not yet true while onCreate runs.
		rootLayout.post(() -> {
			infoPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
		});
	}
}
