/*
 * Runs the app's main menu screen. onCreate builds the home view (a clock ticking once a second, a
 * day-of-week greeting, a day/night image and entrance animations), clears a model folder, shows a
 * one-time language hint and counts launches for a rating prompt. A background socket probe in
 * ConnectivityCheckTask reports on the UI thread. A successful probe starts a database version
 * lookup, and its result goes to applyUpdateState, which sets the status icons, may show an update
 * popup and writes the "locked" preference. The probe repeats through connectivityRunnable, which
 * onStart creates, onResume posts and onPause removes. Each popup is built by a create method that
 * also stores it in a field, so that its button handlers can dismiss it later.
 */
package com.bratelix.onur.Asistanim;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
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
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.asistan.AsistanPro.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.bratelix.onur.Asistanim.Araclar.Araclar;
import com.bratelix.onur.Asistanim.DigerHesaplar.DigerHesaplar;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikHesaplar;
import com.bratelix.onur.Asistanim.MakinaElemanlari.Makel;
import com.bratelix.onur.Asistanim.MalzemeKutuphanesi.MalzemeKutuphanesi;
import com.bratelix.onur.Asistanim.MekanikKutuphane.KutuphaneMain;
import com.bratelix.onur.Asistanim.NasaTools.NasaToolsMain;
import com.bratelix.onur.Asistanim.ProjeHesaplari.ProjeHesaplar;
import com.bratelix.onur.Asistanim.TeorikHesaplar.Hesaplar;
import com.bratelix.onur.Asistanim.Toleranslar.Toleranslar;
import com.bratelix.onur.Asistanim.Uretim.Uretim;

import app.attrs.ActivityThemeHelper;
import app.attrs.PermissionHelper;

import firebase.DataError;
import firebase.DataListener;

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

import pl.droidsonroids.gif.GifDrawable;

/**
 * The public methods that take a View open other screens or popups; most of them play a short
 * press animation first.
 */
public class Hizmetlerim extends AppCompatActivity {

    /**
     * Holds the "locked" preference as read once in onCreate. applyUpdateState writes 1 when the
     * server version is newer and 0 when it is equal, so a value written here only shows up in
     * this field on the next launch.
     */
    int lockState;
    /**
     * Loaded from assets in onCreate. If one load throws IOException, that GIF and every one after
     * it stays null.
     */
    public GifDrawable gifOnline, gifOffline, gifUpdate, gifNoConnection;
    /**
     * Static, so one value is shared by every instance and outlives it: 1 after the last probe
     * succeeded, 0 after it failed, and 0 before any probe finishes. sin_1, sin_2 and
     * createUpdatePopup read it.
     */
    public static int connectionState;
    /**
     * Becomes true the first time a probe finishes while lockState is 1, and then stays true for
     * this instance.
     */
    boolean lockNotified;
    public ImageView connectionIcon1, connectionIcon2;
    public ImageView robotImage, dayImage;
    public LinearLayout bottomMenu;
    TextView greetingText, dayText;
    /**
     * Both take the hour of day (0–23) in onCreate. One picks the greeting text and the other
     * picks the day/night image, and their ranges differ at hour 18.
     */
    public int greetingHour,imageHour;
    /**
     * Holds the right and left columns in that order; they stay at alpha 0 until
     * startEntryAnimation runs.
     */
    public LinearLayout[] slideLayouts;
    public RelativeLayout topMenuRight, topMenuLeft, gunzamanLayout;
    public RelativeLayout menuLayout1, menuLayout2, menuLayout3, menuLayout4, menuLayout5, menuShadow1, menuShadow2, menuShadow3, menuShadow4, menuShadow5, shareLayout, writeLayout, socialLayout, resultLayout, closeLayout;
    private SharedPreferences prefs;
    public RelativeLayout messageLayout, sinLayout1, sinLayout2;
    public TextView messageText;
    public String languageKey;
    private SharedPreferences.Editor prefsEditor;
    /**
     * The package versionName parsed as a double, for example "3.2" becomes 3.2. It is compared
     * numerically with serverVersion.
     */
    private double appVersion;
    private String updateNote;
    /**
     * Stays 0 until the database reply is parsed. applyUpdateState treats 0 as "no reply yet" and
     * leaves the second icon alone in that case.
     */
    private double serverVersion;
    /**
     * 0 until the update popup has been shown once. After that it is 1, so later probes in this
     * instance do not show the popup again.
     */
    public int updateShown = 0;
    private PopupWindow ratePopup;
    /**
     * Both createInfoPopup and createExitPopup write this field, so it always holds whichever of
     * the two was built last.
     */
    private PopupWindow infoPopup;
    private PopupWindow updatePopup;
    Locale currentLocale;
    LinearLayout languageLayout;
    String[] languageNames, languageCodes;
    ImageView languageFlag;
    TextView languageLabel;
    public static boolean initialized;
    /**
     * Passed to trackLaunch.
     */
    final Context context = this;
    public View rootView;
    private boolean pending = false;
    /**
     * Created while the activity is being constructed on the main thread, so anything posted to it
     * runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds between probes, that is 10 seconds, counted from each post.
     */
    int checkInterval = 10000;
    /**
     * Its current instance must stay in this field, because onPause removes pending posts by this
     * reference.
     */
    Runnable connectivityRunnable;
    /**
     * Fires every 1000 ms to refresh the clock text; onDestroy cancels it.
     */
    private Timer clockTimer;

    @Override

    //MAIN CODE//
    protected void onCreate(Bundle savedInstanceState) {
        // Back does not finish the activity; it opens the exit confirmation popup through cikis.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                cikis(rootView);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hizmetlerim);

        LinearLayout LinearLayoutRight = findViewById(R.id.sag);
        LinearLayout LinearLayoutLeft = findViewById(R.id.sol);
        int SDK_INT = Build.VERSION.SDK_INT;

        // From API 33 posting notifications needs a runtime grant, so the request (code 1) is only
        // made when the grant is missing.
        if (SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)!= PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.POST_NOTIFICATIONS},1);
            }
        }

        PackageInfo pInfo = null;
        try {pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);} catch (PackageManager.NameNotFoundException ignored) {}

        // versionName must be numeric text such as "3.2"; any other text makes parseDouble throw
        // here.
        appVersion = Double.parseDouble(pInfo.versionName); //uygulama ver.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to 0 when the key has never been written.
        lockState = getIntPreference("locked", this);

        // The window's root view; the exit, update and rate popups are anchored to it.
        rootView = findViewById(android.R.id.content).getRootView();

        languageLayout = findViewById(R.id.rl_dil);
        languageFlag = findViewById(R.id.dil_iv);
        languageLabel = findViewById(R.id.dilsec_tv);
        languageNames = getResources().getStringArray(R.array.diller);
        // Parallel to the diller string array: the name at index i maps to the code at index i in
        // onLanguageSelected. The resource array must therefore list languages in this order and
        // have no more than six entries.
        languageCodes = new String[]{"EN", "TR", "DE", "RU", "FR", "UK"};

        // TimerTask runs on the timer's own thread, so the text change is passed to runOnUiThread.
        // The first tick runs at once and then one runs every second.
        clockTimer = new Timer();
        clockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // A new formatter is made on each tick. The text is year-month-day, a slash,
                    // then 24-hour time with seconds.
                    String dateTime = new SimpleDateFormat("yyyy-MM-dd / HH:mm:ss", Locale.getDefault()).format(new Date());
                    ((TextView) findViewById(R.id.textView708)).setText(dateTime);
                });
            }
        },0,1000);

        String dirPath;
        // From Android 10 the path is under the app-specific external directory; below that it is
        // under the shared external storage root. The model_yol string is appended directly, so it
        // has to start with a path separator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalAppDir = getExternalFilesDir(null);
            dirPath = Objects.requireNonNull(externalAppDir).getAbsolutePath() + getString(R.string.model_yol);
        } else {
            dirPath = Environment.getExternalStorageDirectory().toString() + getString(R.string.model_yol);
        }
        // The model folder is wiped on every launch. deleteRecursively does nothing if
        // PermissionHelper does not allow it.
        deleteRecursively(new File(dirPath));

        // Only flips the flag to false on the first launch; no other first-run work happens here.
        if (prefs.getBoolean("first_time", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("first_time", false);
            editor.apply();

        }

        this.messageLayout = findViewById(R.id.rl_msg);
        this.sinLayout1 = findViewById(R.id.sin1);
        this.sinLayout2 = findViewById(R.id.sin2);
        this.messageText = findViewById(R.id.msg);
        // The message panel stays hidden until showMessage animates it.
        messageLayout.setVisibility(View.INVISIBLE);
        robotImage = findViewById(R.id.robot);
        initialized = true;

        this.menuLayout1 = findViewById(R.id.rl1);
        this.menuLayout2 = findViewById(R.id.rl2);
        this.menuLayout3 = findViewById(R.id.rl3);
        this.menuLayout4 = findViewById(R.id.rl4);
        this.menuLayout5 = findViewById(R.id.rl5);
        this.menuShadow1 = findViewById(R.id.rl1_s);
        this.menuShadow2 = findViewById(R.id.rl2_s);
        this.menuShadow3 = findViewById(R.id.rl3_s);
        this.menuShadow4 = findViewById(R.id.rl4_s);
        this.menuShadow5 = findViewById(R.id.rl5_s);

        this.bottomMenu = findViewById(R.id.altmenu);
        this.shareLayout = findViewById(R.id.paylas);
        this.writeLayout = findViewById(R.id.bizeyaz);
        this.socialLayout = findViewById(R.id.sosyal);
        this.resultLayout = findViewById(R.id.sonuc);
        this.closeLayout = findViewById(R.id.kapat);

        // Controls and pressed drawables are paired by index: 0 share, 1 write to us, 2 results, 3
        // close. The same index later selects the action in onMenuClicked.
        RelativeLayout[] allControls = {shareLayout, writeLayout, resultLayout, closeLayout};
        int[] allDrawable = {R.drawable.dugme1, R.drawable.dugme2, R.drawable.dugme3, R.drawable.dugme4};

        for (int i = 0; i < allControls.length; i++) {
            // An effectively final copy of i, so the lambda captures this iteration's value.
            int index = i;
            allControls[i].setOnTouchListener((view, event) -> onMenuTouch(allDrawable, index, view, event));
        }

        this.topMenuRight = findViewById(R.id.ustmenu_sag);
        this.topMenuLeft = findViewById(R.id.ustmenu_sol);
        this.gunzamanLayout = findViewById(R.id.rl_gunzaman);
        this.slideLayouts = new LinearLayout[]{LinearLayoutRight,LinearLayoutLeft};

        dayImage = findViewById(R.id.gunzaman);
        dayText = findViewById(R.id.gun);
        greetingText = findViewById(R.id.karsilama);
        String dayName = "";
        // Calendar numbers the days 1 = Sunday up to 7 = Saturday; each number maps to its
        // localized name.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        switch (day) {
            case 1:
                dayName = getResources().getString(R.string.Sunday);
                break;
            case 2:
                dayName = getResources().getString(R.string.Monday);
                break;
            case 3:
                dayName = getResources().getString(R.string.Tuesday);
                break;
            case 4:
                dayName = getResources().getString(R.string.Wednesday);
                break;
            case 5:
                dayName = getResources().getString(R.string.Thursday);
                break;
            case 6:
                dayName = getResources().getString(R.string.Friday);
                break;
            case 7:
                dayName = getResources().getString(R.string.Saturday);
                break;
        }

        // The bugun prefix and the day name are joined with no separator added, so any space has
        // to be inside the resource.
        dayText.setText(String.format("%s%s", getString(R.string.bugun), dayName));
        greetingHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        imageHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // A 4.5-second decelerating fade. AnimationSet(false) lets each child keep its own
        // interpolator.
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(4500L);

        AnimationSet entry = new AnimationSet(false);
        entry.addAnimation(fadeIn);

        // cr starts one parent width to the right (1.0) and slides to its place (0.0); cl starts
        // one width to the left (-1.0). Both take 2 s, and fillAfter holds the end position.
        Animation cr = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        cr.setDuration(2000);
        cr.setFillAfter(true);
        Animation cl = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        cl.setDuration(2000);
        cl.setFillAfter(true);

        // The columns stay invisible during the 300 ms delay, so they do not flash in place before
        // sliding.
        for (LinearLayout layout : slideLayouts) {
            layout.setAlpha(0f);
        }

        new Handler().postDelayed(() -> startEntryAnimation(LinearLayoutRight, LinearLayoutLeft, entry, cr, cl), 300);
        // Offsets are in pixels: the date block drops from 300 px above in 1.65 s, and the right
        // and left top menus come in from 1000 px right and left in 1 s each.
        TranslateAnimation gunzAnim = new TranslateAnimation(0, 0, -300, 0);
        TranslateAnimation gD = new TranslateAnimation(1000, 0, 0, 0);
        TranslateAnimation gS = new TranslateAnimation(-1000, 0, 0, 0);
        gunzAnim.setDuration(1650);
        gD.setDuration(1000);
        gS.setDuration(1000);

        // The animation and layout arrays pair by index: date block, right menu, left menu.
        TranslateAnimation[] allAnim = {gunzAnim, gD, gS};
        RelativeLayout[] allLayout = {gunzamanLayout, topMenuRight, topMenuLeft};

        for (int i = 0; i < allAnim.length; i++) {
            allAnim[i].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Each of the three animations re-applies the current layout params of all
                    // three views when it ends, which asks for a new layout pass, so this runs
                    // three times.
                    RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) gunzamanLayout.getLayoutParams();
                    gunzamanLayout.setLayoutParams(lp1);
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) topMenuRight.getLayoutParams();
                    topMenuRight.setLayoutParams(lp2);
                    RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) topMenuLeft.getLayoutParams();
                    topMenuLeft.setLayoutParams(lp3);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            allLayout[i].startAnimation(allAnim[i]);
        }

        // Hours 6–11 give gunaydin, 12–16 iyiogleler, 17–23 iyiaksamlar and 0–5 iyigeceler. For
        // example, hour 16 gives iyiogleler and hour 17 gives iyiaksamlar. Together the ranges
        // cover 0–23, so greeting is always set.
        String greeting = null;
        if (greetingHour >= 6 && greetingHour <= 11) {
            greeting = getString(R.string.gunaydin);
        } else if (greetingHour > 11 && greetingHour <= 16) {
            greeting = getString(R.string.iyiogleler);
        } else if (greetingHour > 16 && greetingHour <= 23) {
            greeting = getString(R.string.iyiaksamlar);
        } else if (greetingHour >= 0 && greetingHour < 6) {
            greeting = getString(R.string.iyigeceler);
        }

        // Hours 6–17 give gunduz, hour 18 alone gives gunbatim, and 19–23 or 0–5 give gece.
        if (imageHour >= 6 && imageHour <= 17) {
            dayImage.setImageResource(R.drawable.gunduz);
        } else if (imageHour == 18) {
            dayImage.setImageResource(R.drawable.gunbatim);
        } else if ((imageHour > 18 && imageHour <= 23) || (imageHour >= 0 && imageHour < 6)) {
            dayImage.setImageResource(R.drawable.gece);
        }
        greetingText.setText(greeting);
        connectionIcon1 = findViewById(R.id.gif1);
        connectionIcon2 = findViewById(R.id.gif2);
        gifOnline = null;
        gifOffline = null;
        gifUpdate = null;
        gifNoConnection = null;
        try {
            gifOnline = new GifDrawable(getAssets(), "gif_y.gif");
            gifOffline = new GifDrawable(getAssets(), "gif_k.gif");
            gifUpdate = new GifDrawable(getAssets(), "gif_y_sbt.gif");
            gifNoConnection = new GifDrawable(getAssets(), "gif_off.gif");
        } catch (IOException ignored) {
        }
        // Both icons start in their offline form until the first probe reports.
        connectionIcon1.setImageDrawable(gifOffline);
        connectionIcon2.setImageDrawable(gifNoConnection);
        // First probe runs now; onResume schedules the repeats.
        new ConnectivityCheckTask().execute();

        // Returning true consumes the long press, so the click listener below does not also fire.
        robotImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {hakkinda(v);return true;}
        });

        robotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDelayed(getString(R.string.liar));
            }
        });

        // dil_kod is the language of the loaded resources. For DE, RU, FR and UK a hint popup
        // appears on each launch until its key is set to 1 by the popup's "no" button in
        // saveLanguageNotice, so the keys here must match the ones there.
        if(getResources().getString(R.string.dil_kod).equals("DE")) {
            int bilgi_ver = getIntPreference("german_bilgi_gosterme", this);
            if (bilgi_ver == 0) { showLanguageHint("DE"); }
        }

        if(getResources().getString(R.string.dil_kod).equals("RU")) {
            int bilgi_ver = getIntPreference("rus_bilgi_gosterme", this);
            if (bilgi_ver == 0) { showLanguageHint("RU"); }
        }

        if(getResources().getString(R.string.dil_kod).equals("FR")) {
            int bilgi_ver = getIntPreference("fr_bilgi_gosterme", this);
            if (bilgi_ver == 0) { showLanguageHint("FR"); }
        }

        if(getResources().getString(R.string.dil_kod).equals("UK")) {
            int bilgi_ver = getIntPreference("uk_bilgi_gosterme", this);
            if (bilgi_ver == 0) { showLanguageHint("UK"); }
        }

        // Runs last, after rootView is set, because it may anchor the rate popup to that view.
        trackLaunch(context);
    }
    //MAIN CODE END//

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer update this activity's views after it is destroyed.
        if (clockTimer != null) {
            clockTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Removes only the pending repeat. A probe already running still finishes and updates the
        // icons. onResume posts it again.
        handler.removeCallbacks(connectivityRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first repeat comes 10 s after resume; the probe started in onCreate covers the
        // opening state.
        handler.postDelayed(connectivityRunnable, checkInterval);
    }

    @Override
    protected void onStart() {
        // Re-check the connection periodically while the screen is shown
        connectivityRunnable = new Runnable() {
            @Override
            public void run() {
                // Starts a probe only while the gif1 view can be found in the current layout.
                if (findViewById(R.id.gif1) != null) {
                    new ConnectivityCheckTask().execute();
                }
                // Keeps the field pointing to the instance that is actually queued, so that
                // removeCallbacks in onPause matches it.
                connectivityRunnable = this;
                handler.postDelayed(this, checkInterval);
            }
        };
        super.onStart();
    }

    private void startEntryAnimation(LinearLayout right, LinearLayout left, AnimationSet entry, Animation cr, Animation cl) {
        // Alpha goes back to 1 just before the slide, undoing the hiding done in onCreate.
        right.setAlpha(1);
        left.setAlpha(1);

        for (LinearLayout layout : slideLayouts) {
            layout.setAnimation(entry);
        }

        right.startAnimation(cr);
        left.startAnimation(cl);
    }

    /**
     * The network probe runs in doInBackground, off the UI thread. onPostExecute then passes the
     * Boolean to onInternetChecked on the UI thread, where the views and fields are updated.
     */
    public class ConnectivityCheckTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... args) {
            return checkInternet(args);
        }

        protected Boolean checkInternet(Void... args) {
            try {
                // try-with-resources closes the socket either way. Success means a TCP connect to
                // a fixed address and port within 10000 ms; a timeout or any other IOException
                // returns false.
                try (Socket socket = new Socket()) {
                    SocketAddress address = new InetSocketAddress("8.8.8.8", 53);
                    socket.connect(address, 10000);
                }
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onInternetChecked(result);
        }

        /**
         * On success this sets the state to 1, starts the version lookup and shows the online
         * icon, and leaves the second icon to applyUpdateState. On failure both icons switch to
         * their offline GIFs. Any exception is caught and printed, so a failed UI update does not
         * crash the callback.
         */
        protected void onInternetChecked(Boolean isConnected) {
            try {
                if (isConnected) {
                    connectionState = 1;
                    checkForUpdate();
                    connectionIcon1.setImageDrawable(gifOnline);
                } else {
                    connectionIcon1.setImageDrawable(gifOffline);
                    connectionIcon2.setImageDrawable(gifNoConnection);
                    connectionState = 0;
                }

                if (lockState == 1 && !lockNotified) {
                    lockNotified = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens this app's store page with a VIEW intent. The UpdateAnimationListener builds the same
     * link on its own.
     */
    private void openPlayStore(View v) {
        String url = "https://play.google.com/store/apps/details?id=com.asistan.AsistanPro";
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    private void dismissUpdatePopup(View v) {
        updatePopup.dismiss();
    }

    private void dismissUpdateOutside(View v) {
        updatePopup.dismiss();
    }

    private void dismissInfoPopup(View v) {
        infoPopup.dismiss();
    }

    /**
     * Each language writes its own "do not show" key, and these keys match the ones onCreate
     * reads. Any other code writes nothing but still closes the popup.
     */
    private void saveLanguageNotice(String language, View v) {
        SharedPreferences.Editor editor = prefs.edit();

        if(language.equals("DE")) {editor.putInt("german_bilgi_gosterme", 1);}
        if(language.equals("RU")) {editor.putInt("rus_bilgi_gosterme", 1);}
        if(language.equals("FR")) {editor.putInt("fr_bilgi_gosterme", 1);}
        if(language.equals("UK")) {editor.putInt("uk_bilgi_gosterme", 1);}

        editor.apply();
        infoPopup.dismiss();
    }

    /**
     * Deletes the model folder at the path onCreate uses (app-specific from Android 10, the shared
     * external storage root below). The task goes to the background before this activity finishes.
     */
    private void clearDataAndExit(View v) {
        infoPopup.dismiss();

        // Builds the same path as onCreate, so the same folder is deleted again here.
        String dirPath = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Objects.requireNonNull(getExternalFilesDir(null)).getAbsolutePath()
                : Environment.getExternalStorageDirectory().toString()) + getString(R.string.model_yol);
        File dir = new File(dirPath);
        deleteRecursively(dir);

        // Sends the whole task to the background, then finishes this activity.
        moveTaskToBack(true);
        finish();
    }

    private void dismissExitPopup(View v) {
        infoPopup.dismiss();
    }

    /**
     * Setting dontshowagain in the apprater preferences makes trackLaunch return at its first
     * check on every later launch.
     */
    private void dismissRatePopup(SharedPreferences.Editor editor, View v) {
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.apply();
        }
        ratePopup.dismiss();
    }

    /**
     * Opens the store page first, then closes the popup and sets the same flag as the "no" button.
     */
    private void rateAndDismiss(SharedPreferences.Editor editor, View v) {
        openStorePage();
        ratePopup.dismiss();
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.apply();
        }
    }

    /**
     * Resets the counter to 0 and the first-launch time to now. The prompt can come back on the
     * third launch after this, and only once 24 hours have passed since the press.
     */
    private void remindLater(SharedPreferences.Editor editor, View v) {
        long currentTime = System.currentTimeMillis();
        editor.putLong("launch_count", 0L);
        editor.putLong("date_firstlaunch", currentTime);
        editor.apply();
        ratePopup.dismiss();

    }

    private static void showPopupAtCenter(PopupWindow popupWindow, View v) {
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Anchored to the container view, not to a passed-in view.
     */
    private void showWindow(PopupWindow popupWindow) {
        popupWindow.showAtLocation(findViewById(R.id.container), Gravity.CENTER, 0, 0);
    }

    /**
     * ACTION_DOWN shows the pressed drawable for this control. ACTION_UP runs the action 100 ms
     * later. Returning true consumes every event on the control.
     */
    private boolean onMenuTouch(int[] allDrawable, int index, View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            bottomMenu.setBackgroundResource(allDrawable[index]);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            new Handler().postDelayed(() -> onMenuClicked(index), 100);
        }
        return true;
    }

    private void onMenuClicked(int index) {
        // Puts the default background back before dispatching on the index, so the pressed look
        // ends whichever action runs.
        bottomMenu.setBackgroundResource(R.drawable.anamenu_alt);

        if (index == 0) {
            openSharingActivity();
        }

        if (index == 1) {
            openMailActivity();
        }

        if (index == 2) {
            openResults();
        }

        if (index == 3) {
            cikis(rootView);
        }
    }

    /**
     * Compares the tapped title with the current localized names; the index of the match picks the
     * code from languageCodes.
     */
    private boolean onLanguageSelected(MenuItem menuItem) {
        for (int i = 0; i < languageNames.length; i++) {
            if (menuItem.getTitle().toString().equals(languageNames[i])) {
                changeLanguage(languageCodes[i], i);
            }
        }
        return true;
    }

    /**
     * The text is set at once while the panel fades. When the fade ends, UpdateAnimationListener
     * checks the text to decide whether to open the store.
     */
    private void showMessage(String message) {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_view);
        messageLayout.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new UpdateAnimationListener(this,message));
        messageText.setText(message);
    }

    /* --------- Dil Değiştirme --------- */
    private void changeLanguage(String languageCode, int index) {
        // The chosen code is saved under "dil_kod" before the configuration changes.
        prefsEditor = prefs.edit();
        prefsEditor.putString("dil_kod", languageCode);
        prefsEditor.apply();

        currentLocale = new Locale(languageCode);
        ActivityThemeHelper.languageCode = languageCode;
        Locale.setDefault(currentLocale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // On API 24 and above, the configuration is pushed into the base context's resources;
        // below that, into this activity's own resources.
        if (Build.VERSION.SDK_INT >= 24){
            configuration.setLocale(currentLocale);
            resources = getBaseContext().getResources();
        } else {
            configuration.setLocale(currentLocale);
        }

        resources.updateConfiguration(configuration, displayMetrics);
        languageNames = getResources().getStringArray(R.array.diller);
        // Finishing and restarting the activity inflates its layouts again, so the new locale's
        // strings are shown.
        finish();
        startActivity(new Intent(this, Hizmetlerim.class));
    }
    /* --------- Dil Değiştirme --------- */

    public void deleteRecursively(File dir) {
        // The permission is checked again at every level of recursion.
        if (!PermissionHelper.isAllowed(this))
            return;

        // A path that is not a directory, or does not exist, goes straight to File.delete.
        if (!dir.isDirectory()) {
            dir.delete();
            return;
        }

        // listFiles returns null when the listing fails, and requireNonNull turns that into an
        // exception.
        for (File file : Objects.requireNonNull(dir.listFiles())) {
            deleteRecursively(file);
        }

        if (dir.exists()) {
            dir.delete();
        }
    }

    /**
     * Missing keys read as 0, which the callers treat as "not set".
     */
    public int getIntPreference(String key, Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getInt(key, 0);
    }

    /* --------- Uygulama güncelle --------- */
    public void checkForUpdate() {
        // The listener's onDataChange receives the "versiyon" node; onCancelled does nothing.
        FirebaseDatabase.getInstance().getReference().child("versiyon").b(new DataListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    if (Objects.nonNull(dataSnapshot.getValue()))
                        try {
                            languageKey = getString(R.string.dil_kod);
                            // The "no" child must be numeric text, for example "3.4"; a non-string
                            // value fails the cast and is caught below.
                            serverVersion = Double.parseDouble((String) Objects.requireNonNull(dataSnapshot.child("no").getValue()));

                            if (serverVersion > appVersion) {
                                //Güncelleme Notları
                                if (languageKey.equals("TR")) {
                                    updateNote = (String) dataSnapshot.child("gnot_tr").getValue();
                                }
                                if (languageKey.equals("EN")) {
                                    updateNote = (String) dataSnapshot.child("gnot_en").getValue();
                                }
                                if (languageKey.equals("DE")) {
                                    updateNote = (String) dataSnapshot.child("gnot_de").getValue();
                                }
                                if (languageKey.equals("RU")) {
                                    updateNote = (String) dataSnapshot.child("gnot_ru").getValue();
                                }
                                if (languageKey.equals("FR")) {
                                    updateNote = (String) dataSnapshot.child("gnot_fr").getValue();
                                }
                                if (languageKey.equals("UK")) {
                                    updateNote = (String) dataSnapshot.child("gnot_uk").getValue();
                                }
                            }
                            // Called whatever the comparison, so an equal version also reaches
                            // applyUpdateState and clears the lock.
                            applyUpdateState(updateNote);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    else {
                        Log.e("TAG", " it's null.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DataError databaseError) {
            }

        });
    }

    public void showUpdatePopup(View anchorView, String message) {
        updatePopup = createUpdatePopup(message);
        updatePopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * Example with app 3.1: a server value of 3.2 shows the popup once per instance, writes
     * locked=1 and sets the second icon to gifOffline. A server value of 3.1 writes locked=0,
     * shows gifUpdate and dismisses any update popup. A server value of 3.0 sets gifOffline as
     * well. A value of 0 changes no icon.
     */
    public void applyUpdateState(String message) {
        if (serverVersion > appVersion) {
            if (updateShown == 0) {
                // Any update popup already showing is closed before a new one is created and
                // shown.
                if (updatePopup != null && updatePopup.isShowing()) {
                    updatePopup.dismiss();
                }

                showUpdatePopup(rootView, message);
                prefsEditor = prefs.edit();
                prefsEditor.putInt("locked", 1).apply();
            }

            updateShown = 1;
        }

        if (serverVersion == appVersion) {
            prefsEditor = prefs.edit();
            prefsEditor.putInt("locked", 0).apply();
            connectionIcon2.setImageDrawable(gifUpdate);

            if (updatePopup != null) {
                updatePopup.dismiss();
            }

        } else if (serverVersion != 0) {
            connectionIcon2.setImageDrawable(gifOffline);
        }
    }

    /* MENÜ TIKLAMA OLAYLARI */
    public void openMailActivity() {
        Intent intent = new Intent(this, mailyaz.class);
        startActivity(intent);
    }

    /**
     * The 100 ms delay lets the press on the tapped view finish before the message animation
     * starts.
     */
    public void showMessageDelayed(String message) {
        new Handler().postDelayed(() -> showMessage(message), 100);
    }

    public void openSharingActivity() {
        Intent intent = new Intent(this, yazilimpaylas.class);
        startActivity(intent);
    }
    /* MENÜ TIKLAMA OLAYLARI */

    /* --------- Uygulama güncelle --------- */
    public void TranslatorRegistry(View view) {
        Intent intent = new Intent(Hizmetlerim.this, TranslatorRegistry.class);
        startActivity(intent);
    }

    public void araclar(View view) {
        playPressAnimation(view, 0.9f, 1f);
        Intent intent = new Intent(Hizmetlerim.this, Araclar.class);
        startActivity(intent);
    }

    public void cikis(View view) {
        PopupWindow popupWindow = createExitPopup();
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void digerhesaplar(View view) {
        playPressAnimation(view, 0.9f, 1f);
        Intent intent = new Intent(Hizmetlerim.this, DigerHesaplar.class);
        startActivity(intent);
    }

    public void dilsec(View view) {
        PopupMenu popupMenu = new PopupMenu(Hizmetlerim.this, view);
        languageNames = getResources().getStringArray(R.array.diller);

        for (String name : languageNames) {
            popupMenu.getMenu().add(name);
        }

        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this::onLanguageSelected);
    }

    public void gunzamani(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, Gunzaman.class);
        startActivity(i);
    }

    public void hakkinda(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, Hakkimda.class);
        startActivity(i);
    }

    public void hidrolik(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, HidrolikHesaplar.class);
        startActivity(i);
    }

    public void kutuphane(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, KutuphaneMain.class);
        startActivity(i);
    }

    public void makel(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, Makel.class);
        startActivity(i);
    }

    public void malzeme_kutuphanesi(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, MalzemeKutuphanesi.class);
        startActivity(i);
    }

    public void nasaTools(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, NasaToolsMain.class);
        startActivity(i);
    }

    public void proje_hesap(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, ProjeHesaplar.class);
        startActivity(i);
    }

    public void uretim(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, Uretim.class);
        startActivity(i);
    }

    public void rateNow(View view) {
        PopupWindow popupWindow = createRatePopup();
        // Posted to the view's queue, so the popup is shown only after the current UI work has
        // run.
        view.post(() -> showPopupAtCenter(popupWindow, view));
    }

    public void sin_1(View x) {
        String msg;

        // Based on the last probe result, not a fresh check.
        if (connectionState == 1) {
            msg = getString(R.string.msg_int_ok);
        } else {
            msg = getString(R.string.msg_int_err);
        }

        showMessageDelayed(msg);
    }

    /**
     * Offline gives gunc_nonet. Online with a newer server shows msj_gunc1, whose fade-out opens
     * the store page. Online with equal versions gives msj_gunc2. Online with any other version,
     * including 0 before the database replies, shows no message.
     */
    public void sin_2(View x) {
        String msg1 = null;

        if (connectionState == 1) {

            if (serverVersion > appVersion) {
                msg1 = getString(R.string.msj_gunc1);
                showMessageDelayed(msg1);
            }

            if (serverVersion != appVersion) {
                return;
            }

            msg1 = getString(R.string.msj_gunc2);

        } else {
            msg1 = getString(R.string.gunc_nonet);
        }

        showMessageDelayed(msg1);
    }

    public void teorikhesaplar(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, Hesaplar.class);
        startActivity(i);
    }

    public void toleranslar(View v) {
        playPressAnimation(v, 0.9f, 1f);
        Intent i = new Intent(Hizmetlerim.this, Toleranslar.class);
        startActivity(i);
    }

    public void playPressAnimation(View view, float fromY, float toY) {
        // X always scales from 0.9 to 1.0 and Y from fromY to toY, around a pivot at 70% of the
        // view's width and height, over 100 ms; fillAfter keeps the end scale.
        Animation animation = new ScaleAnimation(0.9f, 1.0f, fromY, toY, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        view.startAnimation(animation);
    }

    /**
     * The popup is full-screen and focusable. "yes" only closes it, so the hint appears again on
     * the next launch; "no" stores that language's key so it is not shown again.
     */
    public PopupWindow createInfoPopup(String lang_bilgi) {
        infoPopup = new PopupWindow(this);
        LayoutInflater layoutInflater = Objects.requireNonNull((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
        View popupView = layoutInflater.inflate(R.layout.bilgilendirme, null);
        RelativeLayout relativeLayout = popupView.findViewById(R.id.cikis_rl);

        // The panel slides in from 1000 px to the right over 200 ms.
        Animation slide = new TranslateAnimation(1000, 0, 0, 0);
        slide.setDuration(200);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                relativeLayout.setLayoutParams(lp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        relativeLayout.startAnimation(slide);
        RelativeLayout yes_button = popupView.findViewById(R.id.yes);
        RelativeLayout no_button = popupView.findViewById(R.id.no);

        infoPopup.setFocusable(true);
        infoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        infoPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        infoPopup.setContentView(popupView);
        yes_button.setOnClickListener(v -> dismissInfoPopup(v));
        no_button.setOnClickListener(v -> saveLanguageNotice(lang_bilgi, v));
        return infoPopup;
    }

    public PopupWindow createUpdatePopup(String sbt_not) {
        Animation slideUp;
        updatePopup = new PopupWindow(this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.guncelleyici, null);
        TextView tv_gnot = popupView.findViewById(R.id.tv_gnot);
        // Each "*" in the note becomes a blank line; for example "a*b" becomes "a", a blank line,
        // then "b".
        tv_gnot.setText(sbt_not.replace("*", "\n\n"));
        RelativeLayout relativeLayout = popupView.findViewById(R.id.guncel_rl);

        RelativeLayout noConnectionLayout = popupView.findViewById(R.id.noConnection);
        RelativeLayout outsideLayout = popupView.findViewById(R.id.outside);
        noConnectionLayout.setVisibility(View.INVISIBLE);

        // The no-connection banner is visible only when the last probe failed.
        if (connectionState == 0) {noConnectionLayout.setVisibility(View.VISIBLE);}
        if (connectionState == 1) {noConnectionLayout.setVisibility(View.INVISIBLE);}

        // The panel drops from 1000 px above over 1.2 s.
        slideUp = new TranslateAnimation(0, 0, -1000, 0);
        slideUp.setDuration(1200);

        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                relativeLayout.setLayoutParams(lp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        relativeLayout.startAnimation(slideUp);

        RelativeLayout yes_button = popupView.findViewById(R.id.yes);
        RelativeLayout no_button = popupView.findViewById(R.id.no);
        updatePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        updatePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        updatePopup.setContentView(popupView);
        updatePopup.setFocusable(true);
        // The popup can be closed by tapping outside it or by the outside layout; "yes" opens the
        // store without closing it.
        updatePopup.setOutsideTouchable(true);
        yes_button.setOnClickListener(v -> openPlayStore(v));
        no_button.setOnClickListener(v -> dismissUpdatePopup(v));
        outsideLayout.setOnClickListener(v -> dismissUpdateOutside(v));
        return updatePopup;
    }

    public PopupWindow createExitPopup() {
        // Writes infoPopup just as createInfoPopup does, so the dismiss handlers close whichever
        // of the two popups was built last.
        infoPopup = new PopupWindow(this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.cikis, null);
        RelativeLayout relativeLayout = popupView.findViewById(R.id.cikis_rl);
        Animation slide = new TranslateAnimation(1000, 0, 0, 0);
        slide.setDuration(200);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                relativeLayout.setLayoutParams(lp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        relativeLayout.startAnimation(slide);

        RelativeLayout yes_button = popupView.findViewById(R.id.yes);
        RelativeLayout no_button = popupView.findViewById(R.id.no);
        infoPopup.setFocusable(true);
        infoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        infoPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        infoPopup.setContentView(popupView);
        // "yes" deletes the model folder and leaves the app; "no" only closes the popup.
        yes_button.setOnClickListener(v -> clearDataAndExit(v));
        no_button.setOnClickListener(v -> dismissExitPopup(v));
        return infoPopup;
    }

    public PopupWindow createRatePopup() {
        // A single editor on the "apprater" preferences is shared by all three buttons.
        SharedPreferences sharedPref = getSharedPreferences("apprater", 0);
        final SharedPreferences.Editor editor = sharedPref.edit();
        ratePopup = new PopupWindow(this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.ratepanel, null);
        RelativeLayout relativeLayout = popupView.findViewById(R.id.rate_rl);
        Animation slide = new TranslateAnimation(1000, 0, 0, 0);
        slide.setDuration(200);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                relativeLayout.setLayoutParams(lp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        relativeLayout.startAnimation(slide);
        RelativeLayout rate_button = popupView.findViewById(R.id.rate);
        RelativeLayout remind_button = popupView.findViewById(R.id.remind);
        RelativeLayout no_button = popupView.findViewById(R.id.no);
        ratePopup.setFocusable(true);
        ratePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ratePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ratePopup.setContentView(popupView);
        rate_button.setOnClickListener(v -> rateAndDismiss(editor, v));
        remind_button.setOnClickListener(v -> remindLater(editor, v));
        no_button.setOnClickListener(v -> dismissRatePopup(editor, v));
        return ratePopup;
    }

    public void openResults() {
        Intent intent = new Intent(this, Sonuclar_on.class);
        startActivity(intent);
    }

    public void showLanguageHint(String lang_bilgi) {
        PopupWindow popupWindow = createInfoPopup(lang_bilgi);
        // Posted to the container, so the popup is shown once the view can serve as its anchor.
        findViewById(R.id.container).post(() -> showWindow(popupWindow));
    }

    public void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.asistan.AsistanPro"));
        startActivity(intent);
    }

    /**
     * Every launch adds 1 to launch_count unless dontshowagain is set, and the first-launch time
     * is recorded only once. The prompt shows when the count is at least 3 and 86400000 ms (24 h)
     * have passed. For example, three launches on the first day give no prompt, and a fourth
     * launch a day later does. Each later launch prompts again until one of the popup's buttons is
     * pressed.
     */
    public void trackLaunch(Context mContext) {
        SharedPreferences sharedPref = mContext.getSharedPreferences("apprater", 0);

        if (sharedPref.getBoolean("dontshowagain", false)) return;

        prefsEditor = sharedPref.edit();
        long launch_count = sharedPref.getLong("launch_count", 0) + 1;
        prefsEditor.putLong("launch_count", launch_count);
        long date_firstLaunch = sharedPref.getLong("date_firstlaunch", 0);

        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            prefsEditor.putLong("date_firstlaunch", date_firstLaunch);
        }

        if (launch_count >= 3) {
            if (System.currentTimeMillis() >= date_firstLaunch + 86400000) {
                rateNow(rootView);
            }
        }
        // Applied whether or not the prompt showed, so the new count is always saved.
        prefsEditor.apply();
    }
}
