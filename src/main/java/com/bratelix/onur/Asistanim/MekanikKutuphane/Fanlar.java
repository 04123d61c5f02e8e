/*
 * Fan menu: two entries load a fan model into MekanikEleman and open it, two others open
 * calculation screens, and a string resource decides whether one button is shown.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.mekanikkutuphane.MekanikEleman;

import java.util.ArrayList;

/**
 * Fan menu. Both fan entries hand the same two-item list to MekanikEleman, pass the chosen name to
 * loadModel, and then open it.
 */
public class Fanlar extends AppCompatActivity {


    /**
     * Raw list built in onCreate. Its order fixes each entry's index, a_fan2 at 0 and r_fan2 at 1,
     * which the two load methods repeat in currentIndex.
     */
    public ArrayList items;
    public String formulFlag;


    public Button formulButton;


    public void aksiyal(View view)
    {

        // elemanKeys is shared static state, so this screen's list replaces it before every
        // loadModel call.
        MekanikEleman.elemanKeys = items;

        MekanikEleman.loadModel(getString(R.string.a_fan2), this);
        // Set after loadModel, so any index that call leaves behind is replaced with 0.
        MekanikEleman.currentIndex = 0;
        Intent intent = new Intent(Fanlar.this , MekanikEleman.class);
        startActivity(intent);
    }
	

    /**
     * Opens a calculation screen directly; neither this nor fan_hesaplayici touches MekanikEleman
     * state.
     */
    public void fan_hesap(View view)
    {
        Intent intent = new Intent(Fanlar.this , Fanformul.class);
        startActivity(intent);
    }

    public void fan_hesaplayici(View view)
    {
        Intent intent = new Intent(Fanlar.this , fan_hesaplayici.class);
        startActivity(intent);
    }

    public void radial_fan(View view)
    {
        MekanikEleman.elemanKeys = items;

        MekanikEleman.loadModel(getString(R.string.r_fan2), this);
        // 1 is r_fan2's position in items, as aksiyal uses 0 for a_fan2.
        MekanikEleman.currentIndex = 1;

        Intent intent = new Intent(Fanlar.this , MekanikEleman.class);
        startActivity(intent);
    }
	
	
	    @Override
    public void onBackPressed(){
        finish();

    }
	    @Override
    public void onDestroy(){
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fanlar);

        items = new ArrayList();

        items.add(getString(R.string.a_fan2));
        items.add(getString(R.string.r_fan2));

        formulButton = findViewById(R.id.button5);
        formulFlag = getString(R.string.fan_formul);

        // Only "1" and "0" are handled; any other value leaves button5 with the visibility from
        // the layout.
        if(formulFlag.equals("1"))
        {
            formulButton.setVisibility(View.VISIBLE);
        }
        if(formulFlag.equals("0"))
        {
            formulButton.setVisibility(View.INVISIBLE);
        }


        ImageButton imageButton = findViewById(R.id.back);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view.getId() == R.id.back){
                    finish();
                }
            }
        });
    }
}
