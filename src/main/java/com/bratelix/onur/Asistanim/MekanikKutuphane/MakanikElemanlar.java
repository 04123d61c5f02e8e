package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

/**
 * Menu of mechanical element categories. Screws and fans open their own screens; the other five
 * categories open the shared MekanikElemanlarGridView with the category name passed as an extra.
 */
public class MakanikElemanlar extends AppCompatActivity {
    public String extraKey; //sending variable to the other activity : gridview
    public TextView headerText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mekanik_elemanlar); //setting layout

        headerText = findViewById(R.id.red);
        // This must stay equal to the "KEY" name that MekanikElemanlarGridView reads in onCreate.
        // If they differ, the grid screen gets a null category and loads no list for it.
        extraKey = "KEY";
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runtime.gc() only suggests a collection. Static fields in the grid and element screens
        // stay reachable regardless.
        Runtime.getRuntime().gc();
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    public void Geri(View view) {
        finish();
    }
    //CHANGING ACTIVITIES
    public void Kutuphane_icerik_Vidalar(View view) {

        Intent intent = new Intent(this, Vidacivata.class);
        startActivity(intent); //start intent activity
    }
    public void Kutuphane_icerik_Fanlar(View view) {

        Intent intent = new Intent(this, Fanlar.class);
        startActivity(intent); //start intent activity
    }
    public void Kutuphane_icerik_Disliler(View view) {
        Intent myIntent = new Intent(this, MekanikElemanlarGridView.class);
        // The grid screen overwrites this static from the "KEY" extra in its onCreate, so the
        // extra decides the list shown. Both must use the same string resource as the matching
        // category field there.
        MekanikElemanlarGridView.category =  getString(R.string.disliler);
        //Optional parameters -> name of the key and the value, pass KEY value
        myIntent.putExtra(extraKey, getString(R.string.disliler));
        startActivity(myIntent); //start intent activity
    }
    public void Kutuphane_icerik_Reduktor(View view) {
        Intent myIntent = new Intent(this, MekanikElemanlarGridView.class);
        MekanikElemanlarGridView.category = getString(R.string.reduktorler);
        //Optional parameters -> name of the key and the value, pass KEY value
        myIntent.putExtra(extraKey, getString(R.string.reduktorler));
        startActivity(myIntent); //start intent activity
    }
    public void Kutuphane_icerik_Rulman(View view) {
        Intent myIntent = new Intent(this, MekanikElemanlarGridView.class);
        MekanikElemanlarGridView.category = getString(R.string.rulmanlar);
        //Optional parameters -> name of the key and the value, pass KEY value
        myIntent.putExtra(extraKey, getString(R.string.rulmanlar));
        startActivity(myIntent); //start intent activity
    }
    public void Kutuphane_icerik_Kasnaklar(View view) {
        Intent myIntent = new Intent(this, MekanikElemanlarGridView.class);
        MekanikElemanlarGridView.category = getString(R.string.kasnaklar);
        //Optional parameters -> name of the key and the value, pass KEY value
        myIntent.putExtra(extraKey, getString(R.string.kasnaklar));
        startActivity(myIntent); //start intent activity
    }
    public void Kutuphane_icerik_Yataklar(View view) {
        Intent myIntent = new Intent(this, MekanikElemanlarGridView.class);
        MekanikElemanlarGridView.category = getString(R.string.yataklar);
        //Optional parameters -> name of the key and the value, pass KEY value
        myIntent.putExtra(extraKey, getString(R.string.yataklar));
        startActivity(myIntent); //start intent activity
    }
}
