/*
 * Live camera screen that plays a YouTube video and switches between two video IDs when buttons
 * are clicked. onCreate registers a ready callback on the player's web view. Until player is
 * assigned, the switch handlers only record the new ID. onDestroy releases the player view before
 * the base teardown.
 */
package com.obtatro.nasatools;

import android.os.Bundle;
import android.view.View;

import com.asistan.AsistanPro.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import unnamed.BaseActivity;
import unnamed.PlayerReadyCallback;
import unnamed.PlayerWebView;
import unnamed.VideoPlayer;
import unnamed.WebVideoPlayer;

public class LiveCamsActivity extends BaseActivity {
    /**
     * Stays null until assigned, so each switch handler checks it before loading a video.
     */
    public VideoPlayer player;
    public String videoId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_cams);

        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Same ID as ISSView, so the screen starts on that video.
        videoId = "xAieE-QtOeM"; // Default video ID

        PlayerReadyCallback readyCallback = new PlayerReadyCallback(this, 0);
        PlayerWebView playerWebView = youTubePlayerView.legacyTubePlayerView.getWebViewYouTubePlayer$core_release();
        // runWhenReady defers the callback until the player bridge is ready.
        playerWebView.playerBridge.runWhenReady(readyCallback);
    }


    public void EarthView(View v) {
        videoId = "yf5cEJULZXk"; // YouTube video URL ID'si
        // loadVideo starts the new video at 0 seconds.
        if (player != null) {
            ((WebVideoPlayer) player).loadVideo(videoId, 0.0F);
        }
    }

    public void ISSView(View v) {
        videoId = "xAieE-QtOeM"; // YouTube video URL ID'si
        if (player != null) {
            ((WebVideoPlayer) player).loadVideo(videoId, 0.0F);
        }
    }

    @Override
    protected void onDestroy() {
        ((YouTubePlayerView) findViewById(R.id.youtube_player_view)).release();
        super.onDestroy();
    }
}
