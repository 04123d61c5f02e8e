/*
 * Shows a splash for 1.5 seconds. It keeps an optional question extra, animates the progress ring
 * from 0 to 100 over 1000 ms, starts the robot background animation at 750 ms, then opens
 * GeminiMain with the question and finishes.
 */
package com.obtatro.ai;

import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import at.grabner.circleprogress.CircleProgressView;

import com.asistan.AsistanPro.R;
import com.obtatro.ai.gemini.sample.GeminiMain;

import com.obtatro.BaseActivity;

public class AISplash extends BaseActivity {

    /**
     * Null when no question extra came in; then none is forwarded.
     */
    private String question;
    /**
     * Carries only the launch callback so onDestroy can cancel it; the 750 ms animation start uses
     * a separate Handler.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_splash);


        Intent intent = getIntent();
        if (intent != null) {
            question = intent.getStringExtra("question");
        }

        RelativeLayout emojiImageView = findViewById(R.id.robot);
        emojiImageView.setBackgroundResource(R.drawable.rob_anim);

        // The cast needs rob_anim to inflate as an AnimatedVectorDrawable, otherwise it throws
        // ClassCastException.
        AnimatedVectorDrawable animVectorDrawable = (AnimatedVectorDrawable) emojiImageView.getBackground();

        CircleProgressView circleProgressView2;
        circleProgressView2 = findViewById(R.id.circleView);

        circleProgressView2.setValueAnimated(0, 100, 1000);


        new Handler().postDelayed(animVectorDrawable::start, 750);


        handler.postDelayed(() -> openGeminiMain(this), 1500);
    }

    @Override
    protected void onDestroy() {
        // A splash left or recreated before the delay opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static void openGeminiMain(AISplash value) {
        value.launchGeminiMain();
    }

    private void launchGeminiMain() {
        Intent intent = new Intent(this, GeminiMain.class);
        if (question != null) {
            intent.putExtra("question", question);
        }
        startActivity(intent);
        // Finishing drops the splash from the back stack, so Back from GeminiMain skips it.
        finish();
    }
}
