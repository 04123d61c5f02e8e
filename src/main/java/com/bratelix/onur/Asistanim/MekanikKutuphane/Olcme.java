/*
 * Shows the measuring-tools screen and opens MekanikEleman for the tool the user taps. onCreate
 * loads the category and item names from string resources into static fields, then builds
 * categoryList in a fixed order. Each click handler gives MekanikEleman the shared list, loads the
 * chosen category through loadModel, and sets currentIndex to that category's position in the list
 * before starting the activity. The handlers therefore depend on onCreate having filled the names
 * and the list first.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.mekanikkutuphane.MekanikEleman;

import java.util.ArrayList;

public class Olcme extends AppCompatActivity {
    /**
     * Holds the category names in the order they are added in onCreate, and the hard-coded indexes
     * in the click handlers count from that order.
     */
    public ArrayList categoryList;
    //names of the measuring tool categories and items
    public static String kumpasViewLabel, kumpasCategory, micrometerCategory, micrometerItem, optikCamItem,
            optikCamCategory, gonyeCategory, gonyeItem, mastarCategory, mastarItem, komparatorCategory,
            komparatorItem, mihengirCategory, mihengirItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.olcmealetleri);

        // A new list is built on each onCreate. A list previously given to MekanikEleman.elemanKeys
        // is left as it was.
        categoryList = new ArrayList();

        //names of the tool categories
        kumpasCategory = getString(R.string.kumpaslar);
        kumpasViewLabel = getString(R.string.ver_kum);
        micrometerCategory = getString(R.string.mikrometreler);
        micrometerItem = getString(R.string.mikrometre);
        optikCamCategory = getString(R.string.optik_camlar);
        optikCamItem = getString(R.string.optikcam);
        gonyeCategory = getString(R.string.gonyeler);
        gonyeItem = getString(R.string.gonye);
        mastarCategory = getString(R.string.mastarlar);
        mastarItem = getString(R.string.mastar);
        komparatorCategory = getString(R.string.kompratorler);
        komparatorItem = getString(R.string.komprator);
        mihengirCategory = getString(R.string.mihengirler);
        mihengirItem = getString(R.string.mihengir);

        //add category names to category list
        categoryList.add(kumpasCategory);
        // The order here is fixed: calipers 0, micrometers 1, mihengir 2, optical glass 3, squares
        // 4, comparators 5, gauges 6, and any reordering must also change every currentIndex value
        // below.
        categoryList.add(micrometerCategory);
        categoryList.add(mihengirCategory);
        categoryList.add(optikCamCategory);
        categoryList.add(gonyeCategory);
        categoryList.add(komparatorCategory);
        categoryList.add(mastarCategory);

    }

    @Override
    public void onBackPressed() {
        // Closes this screen with finish instead of calling super.onBackPressed.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runtime.gc only asks the virtual machine to collect garbage and does not force a
        // collection.
        Runtime.getRuntime().gc();
    }


    public void optikcam(View view) {

        MekanikEleman.elemanKeys = categoryList;
        // The category name is passed together with this activity as the context.
        MekanikEleman.loadModel(optikCamCategory, this);
        // Optical glass was added fourth in onCreate, so its index is 3.
        MekanikEleman.currentIndex = 3;
        startActivity(new Intent(this, MekanikEleman.class));

    }

    public void Geri(View view) {
        finish();
    }

    public void gonyeler(View view) {

        MekanikEleman.elemanKeys = categoryList;
        MekanikEleman.loadModel(gonyeCategory, this);
        MekanikEleman.currentIndex = 4;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void komprator(View view) {

        MekanikEleman.elemanKeys = categoryList;
        MekanikEleman.loadModel(komparatorCategory, this);
        // The comparator category was added after squares (4) and before gauges (6), so its index
        // is 5.
        MekanikEleman.currentIndex = 5;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void kumpaslar(View view) {

        MekanikEleman.elemanKeys = categoryList;
        MekanikEleman.loadModel(kumpasCategory, this);
        MekanikEleman.currentIndex = 0;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void mastarlar(View view) {

        MekanikEleman.elemanKeys = categoryList;
        MekanikEleman.loadModel(mastarCategory, this);
        MekanikEleman.currentIndex = 6;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void mihengir(View view) {

        MekanikEleman.elemanKeys = categoryList;
        MekanikEleman.loadModel(mihengirCategory, this);
        // The mihengir category is added third in onCreate, before optical glass, so its index is
        // 2 and not its place among the buttons.
        MekanikEleman.currentIndex = 2;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    public void mikrometre(View view) {

        MekanikEleman.elemanKeys = categoryList;
        MekanikEleman.loadModel(micrometerCategory, this);
        MekanikEleman.currentIndex = 1;
        startActivity(new Intent(this, MekanikEleman.class));
    }
}
