/*
 * Plays live camera streams in an embedded YouTube player, starting with one stream and letting
 * two buttons switch between two video ids. The player arrives asynchronously: until the ready
 * callback stores it, the button handlers only update videoId, and the delayed load then plays
 * whatever videoId holds. The player view is released when the activity is destroyed.
 */
package com.bratelix.onur.Asistanim.NasaTools;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class LiveCamsActivity extends AppCompatActivity {

    YouTubePlayerView playerView;
    YouTubePlayer player;
    String videoId;

    public void EarthView(View view) {
        {
            videoId="itdpuGHAcpg";
            // player stays null until the ready callback runs, so a tap before then only records
            // the id for the delayed load.
            if(player!=null)
                player.loadVideo(videoId, 0);
        }
    }

    public void ISSView(View view) {
        {
            videoId="xAieE-QtOeM";
            if(player!=null)
                player.loadVideo(videoId, 0);
        }
    }

    public void geri(View view)
    { onBackPressed();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_cams);

        playerView =findViewById(R.id.youtube_player_view);
        videoId="xAieE-QtOeM";
        playerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
            @Override
            public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                LiveCamsActivity.this.player= youTubePlayer;
                // Stores the player first so button taps work at once, then loads after 500 ms.
                // videoId is read when the delay ends, so a button choice made in between is what
                // plays.
                new Handler().postDelayed(() -> loadCurrentVideo(youTubePlayer), 500);
            }

            private void loadCurrentVideo(YouTubePlayer youTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the player view before the superclass teardown.
        playerView.release();
        super.onDestroy();
    }
}
