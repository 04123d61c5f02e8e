/*
 * Opens the NASA tools menu and the screens it leads to under Robolectric. The picture-of-the-day
 * test points the screen at a local ApodServer through default shared preferences. It polls with
 * await, because answers arrive from background requests and are applied on the main looper. The
 * live-camera test plays the part of the network and of the embedded player page, then reads the
 * commands the player loads into its WebView.
 */
package com.obtatro.nasatools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.NasaTools.LiveCamsActivity;
import com.obtatro.nasatools.napod.ui.NapodMainActivity;
import com.obtatro.projehesaplari.Klavuz;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import nasa.apod.ApodServer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NasaToolsTest {

    private static NasaToolsMain menu() {
        return Robolectric.buildActivity(NasaToolsMain.class).setup().get();
    }

    /** Presses a menu button and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        // The button must start exactly the given screen, which is then built from that intent.
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (background requests answer on it). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, idling the main looper
        // each time so posted results land; the final assert fails if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Bitmap image(Activity activity) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.napod_image)).getDrawable();
        // null means no picture has been set yet, which await checks for.
        return drawable == null ? null : drawable.getBitmap();
    }

    private static void ask(NapodMainActivity apod, String date) {
        ((EditText) apod.findViewById(R.id.napod_date)).setText(date);
        apod.findViewById(R.id.napod_show).performClick();
    }

    @Test
    public void pictureOfTheDayForTodayAndADateAndABadDate() throws Exception {
        try (ApodServer server = new ApodServer()) {
            NasaToolsMain menu = menu();
            // Endpoint and key are committed before the screen opens, so it reads them when it
            // starts.
            PreferenceManager.getDefaultSharedPreferences(menu).edit()
                    .putString("apod_endpoint", server.url()).putString("apod_api_key", "test").commit();
            NapodMainActivity apod = open(menu, R.id.apod, NapodMainActivity.class);
            // The first request asks for today's picture; the expected date is taken from the
            // screen, not the clock.
            await(() -> !text(apod, R.id.napod_title).isEmpty() && image(apod) != null);
            String today = text(apod, R.id.napod_pic_date);
            assertEquals("Sky of " + today, text(apod, R.id.napod_title));

            ask(apod, "2024-02-29");
            // Waiting on the size tells the new picture from the previous one: 40 plus day 29
            // wide, and 20 plus month 2 high.
            await(() -> image(apod) != null && image(apod).getWidth() == 40 + 29);
            assertEquals("2024-02-29", text(apod, R.id.napod_pic_date));
            assertEquals("Sky of 2024-02-29", text(apod, R.id.napod_title));
            // 29 February is day 31 + 29 = 60 of the leap year.
            assertEquals("Day 60 of 2024.", text(apod, R.id.napod_explanation));
            assertEquals(20 + 2, image(apod).getHeight());

            ask(apod, "2024-13-45");
            // An impossible month and day make the request fail; the error toast appears and the
            // shown date is kept.
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(apod.getString(R.string.napod_error), ShadowToast.getTextOfLatestToast());
            assertEquals("2024-02-29", text(apod, R.id.napod_pic_date));
        }
    }

    @Test
    public void marsWeatherOpensItsPageInTheViewer() {
        Klavuz viewer = open(menu(), R.id.mars_weather, Klavuz.class);
        assertEquals(viewer.getString(R.string.mars_weather), text(viewer, R.id.textView241));
        assertEquals("https://mars.nasa.gov/layout/embed/image/mslweather/",
                shadowOf((WebView) viewer.findViewById(R.id.webView2)).getLastLoadedUrl());
    }

    private static WebView webView(View view) {
        // Depth-first search that returns the first WebView at or under the view, or null.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void liveCamsLoadTheIssStreamThenEarth() {
        LiveCamsActivity cams = open(menu(), R.id.live_cams, LiveCamsActivity.class);
        WebView player = webView(cams.findViewById(R.id.youtube_player_view));
        // the player loads its page once the network is up
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) cams.getSystemService(Context.CONNECTIVITY_SERVICE));
        for (ConnectivityManager.NetworkCallback callback : network.getNetworkCallbacks()) {
            // Every registered callback is told of one new network.
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        ShadowLooper.idleMainLooper();
        // the player page's script would report these two once YouTube's API has loaded
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        // API-ready comes first and ready second, with idling after each so the player's handlers
        // run in that order.
        bridge.sendYouTubeIFrameAPIReady();
        ShadowLooper.idleMainLooper();
        bridge.sendReady();
        // Idling 500 ms lets delayed work run; player commands reach the WebView as loaded URLs,
        // so the last URL names the requested video.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(player).getLastLoadedUrl(), shadowOf(player).getLastLoadedUrl().contains("loadVideo('xAieE-QtOeM'"));

        // The earth button switches the same player to another video.
        cams.findViewById(R.id.earth).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(player).getLastLoadedUrl(), shadowOf(player).getLastLoadedUrl().contains("loadVideo('itdpuGHAcpg'"));
    }

    @Test
    public void notReadyShowsItsToast() {
        NasaToolsMain menu = menu();
        menu.findViewById(R.id.nasa_soon).performClick();
        // The nasa_soon button answers with the not_ready toast.
        assertEquals(menu.getString(R.string.not_ready), ShadowToast.getTextOfLatestToast());
    }
}
