/*
 * A menu screen whose click handlers open NapodMainActivity, LiveCamsActivity, or htmlviewer_land
 * loaded with two Mars weather strings, and show a short toast for tools marked not ready.
 * onCreate builds a MotionRunner2 view and queues its attachment to a placeholder layout. The
 * activity's pause and resume are forwarded to that view.
 */
package com.bratelix.onur.Asistanim.NasaTools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.bratelix.onur.Asistanim.NasaTools.Ui.MotionRunner2;
import com.bratelix.onur.Asistanim.NasaTools.napod.ui.NapodMainActivity;
import com.bratelix.onur.Asistanim.htmlviewer_land;

public class NasaToolsMain extends AppCompatActivity {

    /**
     * Created in onCreate, before onResume first runs, so the forwarded pause and resume calls
     * find it non-null.
     */
    MotionRunner2 motionView;

    public void Apod(View view)
    {
        Intent i = new Intent(this, NapodMainActivity.class);
        startActivity(i);
    }
    public void LiveCamISS(View view)
    {
        Intent i = new Intent(this, LiveCamsActivity.class);
        startActivity(i);
    }

    /**
     * Delegates to onBackPressed, which is not overridden here, so the default back handling
     * closes the screen.
     */
    public void geri(View view)
    { onBackPressed();}

    public void mars_weather(View view) {
        Intent myintent=new Intent(NasaToolsMain.this, htmlviewer_land.class);
        // Passes two string resources as extras under KEY and KEY2; the receiving screen must read
        // them under those exact names.
        myintent.putExtra("KEY",getString(R.string.mars_weather_html));
        myintent.putExtra("KEY2",getString(R.string.mars_weather));
        startActivity(myintent);
    }

    public void notReady(View view)
    { Toast.makeText(NasaToolsMain.this, getResources().getString(R.string.not_ready), Toast.LENGTH_SHORT).show();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nasa_tools_main);

    setupMotionView();
    }

    // Adds the motion view to the placeholder layout once it has been laid out
    private void setupMotionView() {
        //make MotionView Object
        motionView = new MotionRunner2(this);

        // MATCH_PARENT on both axes makes the view fill the RelativeLayout placeholder it is later
        // added to.
        motionView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final RelativeLayout frameMotion = findViewById(R.id.include);
        frameMotion.post(() -> attachMotionView(frameMotion));
    }

    private void attachMotionView(RelativeLayout dummy){
        dummy.addView(motionView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle change is forwarded after the superclass call, keeping motionView's pause
        // and resume paired with the screen's own.
        motionView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        motionView.resume();
    }
}
