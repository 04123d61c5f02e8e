/*
 * A menu screen that opens the NASA-related screens. onCreate sets the layout and builds a
 * LifecycleView that fills IdRes.backgroundContainer. onPause and onResume pass the activity's
 * lifecycle on to that view. Each public method taking a View starts one target activity or shows
 * a toast, and has the signature used by layout click handlers.
 */
package com.obtatro.nasatools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.bratelix.onur.Asistanim.NasaTools.LiveCamsActivity;
import com.obtatro.StringRes;
import com.obtatro.nasatools.napod.ui.NapodMainActivity;
import com.obtatro.projehesaplari.Klavuz;

import views.LifecycleView;

public class NasaToolsMain extends BaseActivity {

    /**
     * Created in onCreate via initBackgroundView, so it is already set when onResume and onPause
     * first run.
     */
    LifecycleView backgroundView;

    public void onPause() {
        super.onPause();
        // Forwards the pause to the background view so it follows the activity's lifecycle.
        backgroundView.pause();

    }

    public void onResume() {
        super.onResume();
        backgroundView.resume();
    }

    /**
     * Only shows a short toast with the StringRes.notReady text; nothing is opened.
     */
    public void notReady(View v) {
        Toast.makeText(this, getResources().getString(StringRes.notReady), Toast.LENGTH_SHORT).show();
    }


    /**
     * Runs from the posted Runnable, so the view is attached only after the container has handled
     * its pending work.
     */
    private void addViewToLayout(RelativeLayout rl) {
        rl.addView(this.backgroundView);
    }

    private void initBackgroundView() {
        this.backgroundView = new LifecycleView(this);
        // The background fills the layout in both directions.
        this.backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        final RelativeLayout rl = findViewById(IdRes.backgroundContainer);
        // Posting defers the addView call to the container's message queue instead of adding the
        // view during onCreate.
        rl.post(new Runnable() {
            public void run() {
                addViewToLayout(rl);
            }
        });
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_nasa_tools_main);
        initBackgroundView();

    }



    /**
     * Opens NapodMainActivity with no extras.
     */
    public void Apod(View view) {
        final Intent intent = new Intent(this, NapodMainActivity.class);
        startActivity(intent);
    }



    public void mars_weather(View view) {
        final Intent intent = new Intent(this, Klavuz.class);
        // Klavuz receives the page address under "KEY" and the localized title under "KEY2"; the
        // receiver must read the same keys.
        intent.putExtra("KEY", "https://mars.nasa.gov/layout/embed/image/mslweather/");
        intent.putExtra("KEY2", getString(StringRes.marsWeather));
        startActivity(intent);
    }


    /**
     * Opens LiveCamsActivity with no extras.
     */
    public void LiveCamISS(View v){
        final Intent intent=new Intent(this,LiveCamsActivity.class);
        startActivity(intent);
    }

}
