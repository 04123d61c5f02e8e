/*
 * Robolectric tests for screens started on their own and for the push message service. Network
 * paths stay on loopback: a preferences entry points the online check at a closed or an open local
 * port, and a local HTTP server supplies the notification picture. Background work is awaited by
 * polling the paused main looper against a real-time deadline, and delayed work is reached by
 * advancing the looper's clock.
 */
package com.bratelix.onur.Asistanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.AI.MList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.obtatro.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

/** The screens of the older version that nothing in the program opens, each started on its own. */
@RunWith(RobolectricTestRunner.class)
public class GirisEkranlariTest {
    private static void probeAt(int port) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("probe_host", "127.0.0.1").putInt("probe_port", port).commit();
    }

    /** Idles the main looper until the background check has posted its result. */
    private static void settle(java.util.function.BooleanSupplier done) {
        // The deadline uses the wall clock, since the background thread runs in real time rather
        // than on the looper's clock.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass advances the looper 50 ms to run posted results, then sleeps 20 ms so the
            // background thread can progress.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            SystemClock.sleep(20);
        }
        // Checked again so a timeout fails here with its message.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void kilitleOpensTheStoreOnlyWhenOnline() throws IOException {
        Kilitle lock = Robolectric.buildActivity(Kilitle.class).setup().get();
        // Port 0 picks a free loopback port; closing the socket at once leaves it with no
        // listener, so connecting there is refused.
        int closed;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        probeAt(closed);
        lock.guncelle(null);
        settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals(lock.getString(R.string.gunc_net), ShadowToast.getTextOfLatestToast());

        // The socket is kept open while the check runs; the kernel completes the connection into
        // the backlog of 1 without any accept call.
        try (ServerSocket open = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            probeAt(open.getLocalPort());
            lock.guncelle(null);
            // peek leaves the intent queued, so getNextStartedActivity below still returns it.
            settle(() -> shadowOf(lock).peekNextStartedActivity() != null);
        }
        Intent store = shadowOf(lock).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link names this app's package in its id parameter.
        assertEquals("com.asistan.AsistanPro", store.getData().getQueryParameter("id"));

        lock.onBackPressed();
        // Back opens a confirmation; its negative button dismisses it and leaves the screen
        // running.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void izinlerClosesOnceBothPermissionsAreGranted() {
        Izinler permissions = Robolectric.buildActivity(Izinler.class).setup().get();
        permissions.iziniste(null);
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        // A granted result alone does not close the screen while the app lacks the permissions, so
        // the grant state itself is checked.
        permissions.onRequestPermissionsResult(2, asked, new int[]{0});
        assertFalse(permissions.isFinishing());
        shadowOf(permissions.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same result, sent once both storage permissions are held, finishes it.
        permissions.onRequestPermissionsResult(2, asked, new int[]{0});
        assertTrue(permissions.isFinishing());

        Izinler again = Robolectric.buildActivity(Izinler.class).setup().get();
        // ayarlar opens the app details settings page; geri asks first, and the positive button
        // finishes the screen.
        again.ayarlar(null);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(again).getNextStartedActivity().getAction());
        again.geri(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void thankyouClosesAfterThreeSecondsAndMListGoesBack() {
        Activity thanks = Robolectric.buildActivity(Thankyou.class).setup().get();
        // The looper clock moves 2900 ms then 200 ms more, placing the delayed finish after 2900
        // ms and by 3100 ms, with no real wait.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(thanks.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(thanks.isFinishing());

        MList list = Robolectric.buildActivity(MList.class).setup().get();
        list.Geri(null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheStart() throws IOException {
        byte[] picture;
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.mipmap.ic_launcher)) {
            picture = in.readAllBytes();
        }
        // A free loopback port serves the launcher icon's bytes as the picture, so the download
        // needs no network.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/resim.png", exchange -> {
            // The exact body length is declared, so the reader gets a complete response.
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        Bundle message = new Bundle();
        // The gcm keys give the RemoteMessage a notification payload with title and body; from
        // names the topic.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", "Yeni sürüm");
        message.putString("gcm.notification.body", "Yeni hesaplar eklendi");
        message.putString("from", "/topics/duyuru");
        message.putString("picture", "http://127.0.0.1:" + server.getAddress().getPort() + "/resim.png");
        try {
            Robolectric.setupService(FirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        } finally {
            // The server is stopped in finally with no delay, so an exception in onMessageReceived
            // does not leave it running.
            server.stop(0);
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both messages are read back under id 0, so the second post replaces the first.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Yeni sürüm", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Yeni hesaplar eklendi", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(posted.extras.containsKey(Notification.EXTRA_PICTURE));
        // The tap opens MainActivity and carries the picture URL as an extra.
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(message.getString("picture"), shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("picture"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_channel_id), posted.getChannelId());

        // a data-only message (no notification payload) replaces it with an untitled one
        Bundle dataOnly = new Bundle();
        dataOnly.putString("from", "/topics/duyuru");
        dataOnly.putString("kind", "update");
        Robolectric.setupService(FirebaseMessagingService.class).onMessageReceived(new RemoteMessage(dataOnly));
        assertNull(shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
