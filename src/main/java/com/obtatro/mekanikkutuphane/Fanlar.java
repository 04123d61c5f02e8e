/*
 * Fan menu screen that opens the fan formula screen or the fan calculator screen when a button is
 * clicked. onCreate builds a list of two fan titles and uses a string resource flag to show or
 * hide the formula button.
 */
package com.obtatro.mekanikkutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.asistan.AsistanPro.R;

import java.util.ArrayList;

import unnamed.BaseActivity;

public class Fanlar extends BaseActivity {
    public ArrayList fanTitles;
    public String formulFlag;
    public Button fanButton;

    /**
     * Click handler that takes the clicked view and starts Fanformul.
     */
    public void fan_hesap(View view) {
        Intent intent = new Intent(Fanlar.this, Fanformul.class);
        startActivity(intent);
    }


    public void fan_hesaplayici(View view) {
        Intent intent = new Intent(this, fan_hesaplayici.class);
        startActivity(intent);
    }

    public void radial_fan(View view) {

    }
    public void aksiyal(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fanlar);

        fanTitles = new ArrayList();
        fanTitles.add(getString(R.string.a_fan2));
        fanTitles.add(getString(R.string.r_fan2));

        // button5 is the formula button whose visibility the flag below controls.
        fanButton = (Button)findViewById(R.id.button5);

        // "1" shows the formula button, "0" hides it
        formulFlag = getString(R.string.fan_formul);

        // Any flag value other than "1" or "0" leaves the button at its layout default visibility.
        if(formulFlag.equals("1")){fanButton.setVisibility(View.VISIBLE);}
        // INVISIBLE hides the button but, unlike GONE, keeps its space in the layout.
        if(formulFlag.equals("0")){fanButton.setVisibility(View.INVISIBLE);}
        }

}
