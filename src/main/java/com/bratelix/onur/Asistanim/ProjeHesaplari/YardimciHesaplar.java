/*
 * Menu screen whose button methods each open one calculator activity through an explicit Intent to
 * its class. onCreate shows or hides a layout section depending on a string resource. The back
 * ImageButton and the system back key both just finish this activity.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

public class YardimciHesaplar extends AppCompatActivity {


    // method call for pompa hesabi button
    public void pompa(View view) {
        Intent intent = new Intent(this, SirkulasyonPompasi.class);
        startActivity(intent);
    }


    public void pistemiz(View view) {
        Intent intent = new Intent(this, Pistemiz_on.class);
        startActivity(intent);
    }

    public void hidrofor(View view) {
        Intent intent = new Intent(this, Hidrofor.class);
        startActivity(intent);
    }

    public void esanjor(View view) {
        Intent intent = new Intent(this, Esanjor.class);
        startActivity(intent);
    }

    // method call for Baca Hesabi button
    public void baca(View view) {
        Intent intent = new Intent(this, BacaHesabi.class);
        startActivity(intent);
    }

    //Brulor hesap
    public void brulor(View view) {
        Intent intent = new Intent(this, BrulorHesabi.class);
        startActivity(intent);
    }

    public void kazan(View view) {
        Intent intent = new Intent(this, KazanSecim.class);
        startActivity(intent);
    }

    public void tanksec(View view) {
        Intent intent = new Intent(this, gentanksec.class);
        startActivity(intent);
    }

    public void dengeKabi(View view) {
        Intent intent = new Intent(this, Dengekabi.class);
        startActivity(intent);
    }

    public void boru_cap(View view) {
        Intent intent = new Intent(this, BoruCapi.class);
        startActivity(intent);
    }

        @Override
    public void onBackPressed(){
          finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yardimci_hesap);


        ImageButton home = findViewById(R.id.back);

        // Read from resources, so the value can differ between locale resource sets; it chooses
        // the section's visibility below.
        String dil = getString(R.string.fan_formul);

        RelativeLayout tr = findViewById(R.id.turkce);

        // "1" shows the section and "0" hides it while keeping its space (INVISIBLE, not GONE).
        // Any other value leaves the visibility set in the layout.
        if(dil.equals("1")) {
        tr.setVisibility(View.VISIBLE);

        }
        if(dil.equals("0")) {
        tr.setVisibility(View.INVISIBLE);
        }

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is registered only on the back button, so the R.id.back case is the
                // only one that runs.
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection, which the runtime may ignore.
        Runtime.getRuntime().gc();
    }
}
