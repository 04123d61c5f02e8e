/*
 * Robolectric tests that drive the app's start screen and the screens it opens: greeting and
 * clock, the section and tile targets, the connectivity icon, the language menu and hint, the exit
 * popup, the rating prompt, mail sending and the reports list. Each test starts MainActivity
 * through launch(), which enters it by the launcher intent. Before each test a loopback
 * ServerSocket is opened and its host and port are stored in default preferences, so the app's
 * connectivity probe finds a listener; probeAt(closedPort()) points it at a refused port instead.
 * await pumps the main looper until work posted from background threads has landed.
 */
package com.obtatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.bratelix.onur.Asistanim.Sonuclar;
import com.bratelix.onur.Asistanim.mailyaz;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The start screen, entered the way the launcher enters it; the connectivity probe points at this machine. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The listener that makes the app see itself as online; it lives for one test and is closed in
     * close(). Nothing calls accept, but the probe's connections still complete and wait in the
     * backlog.
     */
    private ServerSocket probe;

    /** Points the probe at a port of this machine: one the test listens on (online) or a closed one (offline). */
    static void probeAt(int port) {
        // commit rather than apply, so the host and port are stored before the call returns and
        // before the next launched activity reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("probe_host", "127.0.0.1").putInt("probe_port", port).commit();
    }

    /**
     * Binds a free loopback port, reads it, and closes the socket through try-with-resources, so
     * nothing listens there afterwards and a connection to it is refused.
     */
    static int closedPort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    @Before
    public void online() throws IOException {
        // A backlog of 50 lets the probes of several launches within one test queue up without
        // being refused.
        probe = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        probeAt(probe.getLocalPort());
        // networkStatus is static and so outlives each test; resetting it stops an earlier test's
        // 1 from satisfying await(networkStatus == 1) before this test's probe has run.
        MainActivity.networkStatus = 0;
    }

    @After
    public void close() throws IOException {
        probe.close();
        // Drops any application locale the language test set, so later tests run in the default
        // locale.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    /**
     * Resolves the launcher intent first and fails unless the manifest makes MainActivity the
     * launcher entry, then creates, starts and resumes it with that intent.
     */
    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo start = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), start.activityInfo.name);
        launcher.setClassName(app, start.activityInfo.name);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Draining the started-activity queue means each later started() call sees only intents
        // the test itself triggered.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the notification-permission request of API 33+
        }
        return home;
    }

    /** Runs the main looper until the condition holds (background threads post into it). */
    static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            SystemClock.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static String text(Activity a, int id) {
        // Throws if the id is missing or does not belong to a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent. It returns null both when nothing was started and when the
     * intent names no component, as an implicit mailto or chooser intent does.
     */
    static Class<?> started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    /**
     * A component class that cannot be loaded becomes an AssertionError, so the test fails with no
     * checked exception to declare.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Walks the tree depth first and prints each TextView that has text and is itself VISIBLE.
     * Only the view's own visibility is checked.
     */
    private static void printScreen(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printScreen(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void homeShowsDayGreetingClockAndOpensEverySection() {
        MainActivity home = launch();
        // Advances the looper 1.5 s so anything the screen posts with a delay has run before the
        // texts are read.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Calendar now = Calendar.getInstance();
        String[] days = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the -1; Wednesday is 4, giving
        // days[3] = "wednesday", which is then looked up as a string resource by that name.
        String day = home.getString(home.getResources().getIdentifier(days[now.get(Calendar.DAY_OF_WEEK) - 1], "string", home.getPackageName()));
        assertEquals(home.getString(R.string.todayIs) + day, text(home, R.id.whatDay));
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Hours 6–11 give hello_morning, 12–16 hello_noon, 17–23 hello_afternoon and 0–5
        // hello_night; hour 17 gives afternoon and hour 3 gives night.
        int greeting = hour >= 6 && hour <= 11 ? R.string.hello_morning : hour >= 12 && hour <= 16 ? R.string.hello_noon
                : hour >= 17 ? R.string.hello_afternoon : R.string.hello_night;
        assertEquals(home.getString(greeting), text(home, R.id.initCLock));
        // The clock text is filled in later, so the test waits until it starts with today's date
        // in yyyy-MM-dd form.
        await(() -> text(home, R.id.stimeonscreen).startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())));

        StringBuilder screen = new StringBuilder();
        printScreen(home.findViewById(R.id.rl_MainActivity), screen);
        // Dumps the visible texts into the test log.
        System.out.println("Home screen:\n" + screen);

        // Each row pairs a menu item id with the activity its click must start.
        Object[][] sections = {
                {R.id.rl_MenuItem_0, com.obtatro.projehesaplari.ProjeHesaplar.class},
                {R.id.rl_MenuItem_1, com.obtatro.mekanikkutuphane.KutuphaneMain.class},
                {R.id.rl_MenuItem_2, com.obtatro.malzemekutuphanesi.MalzemeKutuphanesi.class},
                {R.id.rl_MenuItem_3, com.obtatro.digerhesaplar.DigerHesaplar.class},
                {R.id.rl_MenuItem_4, com.obtatro.hidrolikpnomatik.HidrolikHesaplar.class},
                {R.id.rl_MenuItem_5, com.obtatro.teorikhesaplar.Hesaplar.class},
                {R.id.rl_MenuItem_6, com.obtatro.uretim.Uretim.class},
                {R.id.rl_MenuItem_7, com.obtatro.toleranslar.Toleranslar.class},
                {R.id.rl_MenuItem_8, com.obtatro.makinaelemanlari.Makel.class},
                {R.id.rl_MenuItem_9, com.obtatro.nasatools.NasaToolsMain.class},
        };
        for (Object[] s : sections) {
            // started() pops one intent per click, so each row is checked against its own click
            // only.
            home.findViewById((Integer) s[0]).performClick();
            assertEquals(s[1], started(home));
        }
        // These handlers are called directly; the view passed is simply the first menu item.
        home.gunzamani(home.findViewById(R.id.rl_MenuItem_0));
        assertEquals(Gunzaman.class, started(home));
        home.araclar(home.findViewById(R.id.rl_MenuItem_0));
        assertEquals(com.obtatro.araclar.Araclar.class, started(home));
        home.hakkinda(home.findViewById(R.id.rl_MenuItem_0));
        assertEquals(Hakkimda.class, started(home));
        home.findViewById(R.id.ai_icon).performClick();
        assertEquals(com.obtatro.ai.AISplash.class, started(home));

        // The four tiles react to raw touch events rather than to performClick, so each gets a
        // DOWN and then an UP.
        Class<?>[] tiles = {com.bratelix.onur.Asistanim.mailyaz.class, com.obtatro.favourites.Favourites.class, Sonuclar_on.class, Hakkimda.class};
        int[] tileIds = {R.id.touchableTile1, R.id.touchableTile2, R.id.touchableTile3, R.id.touchableTile4};
        for (int i = 0; i < tiles.length; i++) {
            touch(home.findViewById(tileIds[i]), MotionEvent.ACTION_DOWN);
            touch(home.findViewById(tileIds[i]), MotionEvent.ACTION_UP);
            // Lets whatever the touch handler posts run before started() reads the queue.
            ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertEquals(tiles[i], started(home));
        }
    }

    static void touch(View view, int action) {
        // A fresh event at (1,1), with down time, event time and meta state all 0, is obtained for
        // each call.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    @Test
    public void connectivityIconAndSubtitlesOnlineAndOffline() throws IOException {
        MainActivity home = launch();
        // The probe runs off the main thread, so the test waits for it to report online.
        await(() -> MainActivity.networkStatus == 1);
        // assertSame requires the very drawable instance the activity keeps for online, not an
        // equal one.
        assertSame(home.onlineGif, ((ImageView) home.findViewById(R.id.sin_gif_1)).getDrawable());
        // The handler is called with a null view, so it must not need its argument.
        home.sin_1(null);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(home.getString(R.string.online), text(home, R.id.backAnimSub4));
        home.sin_2(null);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(home.getString(R.string.upupdate), text(home, R.id.backAnimSub4));

        // From here the probe targets a refused port, so the next launch finds no connection.
        probeAt(closedPort());
        MainActivity offline = launch();
        // networkStatus is shared by both activities, so the wait also requires the offline icon
        // on the new activity.
        await(() -> MainActivity.networkStatus == 0
                && ((ImageView) offline.findViewById(R.id.sin_gif_1)).getDrawable() == offline.offlineGif);
        offline.sin_1(null);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(offline.getString(R.string.offline), text(offline, R.id.backAnimSub4));
    }

    @Test
    public void languageMenuAppliesTheChosenLocale() {
        MainActivity home = launch();
        // Opens the language popup anchored to the header.
        home.dilsec(home.findViewById(R.id.header1));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        String[] names = home.getResources().getStringArray(R.array.languages);
        // The menu must hold one item per entry of the languages array.
        assertEquals(names.length, menu.getMenu().size());
        // Calls the listener directly with the third item, which must map to German.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    @Config(qualifiers = "de")
    public void languageHintShowsOnceUntilAccepted() {
        launch();
        ShadowLooper.idleMainLooper();
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(hint);
        assertTrue(hint.isShowing());
        hint.getContentView().findViewById(R.id.ll_btn_positive).performClick();
        assertFalse(hint.isShowing());
        // Accepting stores 1 under german_bilgi_gosterme.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("german_bilgi_gosterme", 0));
        launch();
        ShadowLooper.idleMainLooper();
        // A second launch shows no new popup, so the latest popup window is still the first one.
        assertSame(hint, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void exitPopupCancelsOrClearsAndExits() throws IOException {
        MainActivity home = launch();
        home.getOnBackPressedDispatcher().onBackPressed();
        PopupWindow exit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(exit.isShowing());
        // The positive button here only closes the popup; the activity keeps running.
        exit.getContentView().findViewById(R.id.ll_btn_positive).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.cikis(home.findViewById(R.id.header1));
        // The data folder path is the external files dir followed by the dataDir string.
        File data = new File(home.getExternalFilesDir(null) + home.getString(R.string.dataDir));
        // mkdirs returns false when the folder already exists, hence the isDirectory fallback.
        assertTrue(data.mkdirs() || data.isDirectory());
        // A file inside proves the exit removes the folder's contents as well as the folder.
        new File(data, "model.stl").createNewFile();
        // Storage permissions are granted before the negative button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The negative button clears the data and finishes the activity.
        again.getContentView().findViewById(R.id.ll_btn_negative).performClick();
        assertTrue(home.isFinishing());
        assertFalse(data.exists());
    }

    @Test
    public void ratePromptOnTheThirdLaunchUntilNever() {
        // Preferences persist between launches within a test, so each launch counts; the first two
        // show no rate button.
        assertNull(launch().findViewById(R.id.r_button_rate));
        assertNull(launch().findViewById(R.id.r_button_rate));
        MainActivity third = launch();
        // The remind button must sit in the same view tree as the rate button.
        View never = third.findViewById(R.id.r_button_rate).getRootView().findViewById(R.id.r_button_remind);
        assertNotNull(never);
        ((View) third.findViewById(R.id.r_button_rate).getParent()).findViewById(R.id.ll_btn_positive).performClick();
        // Pressing the positive button stores dontshowagain in the apprater preferences.
        assertTrue(third.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
        // With dontshowagain set, three further launches show no prompt.
        for (int i = 0; i < 3; i++) assertNull(launch().findViewById(R.id.r_button_rate));
    }

    private static String lastToastAfter(Runnable action) {
        // Counting toasts before the action lets a toast posted later from a background thread
        // still be caught.
        int before = ShadowToast.shownToastCount();
        action.run();
        await(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mailSendsOnlineWithASubjectOrBodyAndRefusesOtherwise() throws IOException {
        MainActivity home = launch();
        home.openMailWriter();
        // Builds the mail screen from the intent the home screen started.
        mailyaz mail = Robolectric.buildActivity(mailyaz.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View send = mail.findViewById(R.id.gonder);
        // With subject and body empty, sending only shows the konu_bos toast.
        assertEquals(mail.getString(R.string.konu_bos), lastToastAfter(send::performClick));

        ((EditText) mail.findViewById(R.id.mail_konu)).setText("Soru");
        ((EditText) mail.findViewById(R.id.mail_yazi)).setText("Merhaba");
        send.performClick();
        // peek leaves the intent queued, so the next line can still take it.
        await(() -> shadowOf(mail).peekNextStartedActivity() != null);
        Intent mailto = shadowOf(mail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mailto.getAction());
        // The mailto data carries no address.
        assertEquals("mailto:", mailto.getDataString());
        assertEquals("Soru", mailto.getStringExtra(Intent.EXTRA_SUBJECT));
        // startsWith because the body may have more text after what was typed.
        assertTrue(mailto.getStringExtra(Intent.EXTRA_TEXT).startsWith("Merhaba"));

        probeAt(closedPort());
        // With the probe refused, sending shows the net_yok toast instead.
        assertEquals(mail.getString(R.string.net_yok), lastToastAfter(send::performClick));
    }

    @Test
    public void resultsListOpensRenamesDeletesAndSharesReports() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "HidrolikPnomatik");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        // Two PDFs whose extensions differ in case and a text file; the list must show exactly the
        // two PDFs.
        for (String name : new String[]{"piston.pdf", "pompa.PDF", "not.txt"}) new File(dir, name).createNewFile();
        // FileProvider keeps each authority's roots in a static cache; another test's storage folder
        // may be cached there, so this test's folder is looked up afresh.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MainActivity home = launch();
        home.openResults();
        Sonuclar_on folders = Robolectric.buildActivity(Sonuclar_on.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Opens the list of this folder's reports.
        folders.hesap_sonuc2(null);
        Sonuclar list = Robolectric.buildActivity(Sonuclar.class, shadowOf(folders).getNextStartedActivity()).setup().get();
        ListView files = list.findViewById(R.id.lv_pdf);
        assertEquals(2, files.getAdapter().getCount());
        // The count label is the number followed by the tane_dos string, e.g. "2" plus that text.
        assertEquals("2" + list.getString(R.string.tane_dos), text(list, R.id.stladet));
        assertEquals(list.getString(R.string.hp_sd), text(list, R.id.textView176));
        // The adapter's order is not fixed, so piston.pdf's row is looked up.
        int piston = ((File) files.getAdapter().getItem(0)).getName().equals("piston.pdf") ? 0 : 1;

        shadowOf(files).performItemClick(piston);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        // A tap opens a chooser whose inner intent has the PDF MIME type.
        assertEquals("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        files.getOnItemLongClickListener().onItemLongClick(files, files, piston, piston);
        // ya is the popup's rename entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ya).performClick();
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etComments)).setText("rapor");
        ((androidx.appcompat.app.AlertDialog) rename).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the rename posted before the files are checked.
        ShadowLooper.idleMainLooper();
        // The typed name gets .pdf added and the old file is gone.
        assertTrue(new File(dir, "rapor.pdf").exists());
        assertFalse(new File(dir, "piston.pdf").exists());

        // The rename may have reordered the rows, so pompa.PDF's row is looked up again.
        int pompa = ((File) files.getAdapter().getItem(0)).getName().equals("pompa.PDF") ? 0 : 1;
        files.getOnItemLongClickListener().onItemLongClick(files, files, pompa, pompa);
        // paylas opens a chooser that wraps an ACTION_SEND intent.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.paylas).performClick();
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        files.getOnItemLongClickListener().onItemLongClick(files, files, pompa, pompa);
        // sil deletes the file once the confirmation dialog is accepted.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sil).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(dir, "pompa.PDF").exists());
        // Only rapor.pdf is left.
        assertEquals(1, files.getAdapter().getCount());

        // reports in two subfolders are listed together and renamed where they lie, never onto another
        File boiler = new File(dir, "kazan"), tank = new File(dir, "tank");
        assertTrue(boiler.mkdir() && tank.mkdir());
        for (File f : new File[]{new File(boiler, "k1.pdf"), new File(tank, "t1.pdf"), new File(tank, "t2.pdf")}) f.createNewFile();
        // Reopens the list so the new subfolders are scanned.
        folders.hesap_sonuc2(null);
        Sonuclar all = Robolectric.buildActivity(Sonuclar.class, shadowOf(folders).getNextStartedActivity()).setup().get();
        ListView reports = all.findViewById(R.id.lv_pdf);
        // Four reports: rapor.pdf, k1.pdf, t1.pdf and t2.pdf.
        assertEquals(4, reports.getAdapter().getCount());
        // Renaming t1 to t2 would overwrite an existing file, so the rootsuz2 toast is shown and
        // both files stay.
        renameReport(reports, new File(tank, "t1.pdf"), "t2");
        assertEquals(all.getString(R.string.rootsuz2), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(tank, "t1.pdf").exists() && new File(tank, "t2.pdf").exists());
        // A free name renames the file inside its own folder, tank.
        renameReport(reports, new File(tank, "t1.pdf"), "t3");
        assertTrue(new File(tank, "t3.pdf").exists());
        assertEquals(4, reports.getAdapter().getCount());
    }

    /**
     * Finds the row by File equality; if the report is not listed, the search runs past the
     * adapter's end and throws. The name is given without .pdf.
     */
    private static void renameReport(ListView files, File report, String name) {
        int row = 0;
        while (!report.equals(files.getAdapter().getItem(row))) row++;
        files.getOnItemLongClickListener().onItemLongClick(files, files, row, row);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ya).performClick();
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etComments)).setText(name);
        ((androidx.appcompat.app.AlertDialog) rename).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aboutAndTimeOfDayScreens() {
        MainActivity home = launch();
        home.hakkinda(home.findViewById(R.id.header1));
        Activity about = Robolectric.buildActivity(Hakkimda.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The about screen shows the surum string formatted with version 1.0.
        assertEquals(about.getString(R.string.surum, "1.0"), text(about, R.id.hakkimda_surum));

        home.gunzamani(home.findViewById(R.id.header1));
        Activity day = Robolectric.buildActivity(Gunzaman.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Calendar now = Calendar.getInstance();
        // The day screen shows the day of the year through yilin_gunu.
        assertEquals(day.getString(R.string.yilin_gunu, now.get(Calendar.DAY_OF_YEAR)), text(day, R.id.gz_gun));
        // Days left is the year's length minus today's day; day 60 of a 366-day year gives 306.
        assertEquals(day.getString(R.string.kalan_gun, now.getActualMaximum(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)),
                text(day, R.id.gz_kalan));
    }
}
