/*
 * Shows a splash screen: the progress circle fills from 0 to 100 over two seconds, and the robot
 * background's animated vector drawable starts as the circle completes. After three seconds the
 * screen opens MList. The navigation is posted on the handler field so that onDestroy can cancel
 * it.
 */
package com.bratelix.onur.Asistanim.AI;

import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import at.grabner.circleprogress.CircleProgressView;

import com.asistan.AsistanPro.R;

public class AISplash extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_splash);
      RelativeLayout view = (RelativeLayout)findViewById(R.id.robot);
        view.setBackgroundResource(R.drawable.rob_anim);
        // The cast holds only if rob_anim inflates to an AnimatedVectorDrawable, since
        // getBackground returns the drawable set just above.
        AnimatedVectorDrawable animation = (AnimatedVectorDrawable) view.getBackground();
        CircleProgressView circleProgressView = findViewById(R.id.circleView);
        circleProgressView.setValueAnimated(0, 100, 2000);
        new Handler().postDelayed(animation::start, 2000);

        handler.postDelayed(this::openMainList, 3000);// 3 saniye sonra AIliste sayfasına geç
    }

    @Override
    protected void onDestroy() {
        // A splash left or recreated before the delay opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Finishing after startActivity removes the splash from the back stack, so pressing back in
     * the list does not return here.
     */
    private void openMainList() {
        Intent i = new Intent(AISplash.this, MList.class);
        startActivity(i);
        finish();
    }
}
