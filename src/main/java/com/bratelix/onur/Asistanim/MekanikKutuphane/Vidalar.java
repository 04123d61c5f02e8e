/*
 * Shows a menu of five screw types and opens the MekanikEleman screen for the one tapped. onCreate
 * builds screwNames in a fixed order, and each button handler passes that list and the chosen name
 * to MekanikEleman's static members before starting it.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import java.util.ArrayList;

public class Vidalar extends AppCompatActivity {
    /**
     * Order matters: each handler's currentIndex is this list's position of its own name, so
     * reordering these entries requires changing those indices too.
     */
    public ArrayList screwNames;

    public void karev(View view) {
        // The list and selection are set before startActivity so MekanikEleman finds them when it
        // starts.
        MekanikEleman.partList = screwNames;
        MekanikEleman.selectPart(getString(R.string.kare_vp), this);
        MekanikEleman.currentIndex = 1;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void metrikv(View view) {
        MekanikEleman.partList = screwNames;
        MekanikEleman.selectPart(getString(R.string.ucgen_v), this);
        MekanikEleman.currentIndex = 0;
        startActivity(new Intent(this, MekanikEleman.class));
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vidalar);
        ImageButton backButton = findViewById(R.id.back);
        // Built only in onCreate; positions are ucgen_v 0, kare_vp 1, trapez_vp 2, testere_vp 3,
        // yuvarlak_vp 4.
        screwNames = new ArrayList();
        screwNames.add(getString(R.string.ucgen_v));
        screwNames.add(getString(R.string.kare_vp));
        screwNames.add(getString(R.string.trapez_vp));
        screwNames.add(getString(R.string.testere_vp));
        screwNames.add(getString(R.string.yuvarlak_vp));
        backButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the activity is torn down.
        Runtime.getRuntime().gc();
    }

    public void testerev(View view) {
        MekanikEleman.partList = screwNames;
        MekanikEleman.selectPart(getString(R.string.testere_vp), this);
        MekanikEleman.currentIndex = 3;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void trapezv(View view) {
        MekanikEleman.partList = screwNames;
        MekanikEleman.selectPart(getString(R.string.trapez_vp), this);
        MekanikEleman.currentIndex = 2;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void yuvarlakv(View view) {
        MekanikEleman.partList = screwNames;
        MekanikEleman.selectPart(getString(R.string.yuvarlak_vp), this);
        MekanikEleman.currentIndex = 4;
        startActivity(new Intent(this, MekanikEleman.class));
    }
}
