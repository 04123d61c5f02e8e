package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import java.util.ArrayList;
import java.util.Objects;

import adapter.ElementGridAdapter;

/**
 * Shows the parts of one category as a grid. Tapping a part opens MekanikEleman, handing over the
 * list, the chosen name and its index through static fields.
 */
public class MekanikElemanlarGridView extends AppCompatActivity {
    public Context context = this;
    public static ArrayList imageIds;
    /**
     * This is shared with MakanikElemanlar, which assigns it before starting this screen. onCreate
     * replaces it with the intent extra.
     */
    public static String category = "";
    //reducers
    public static String reducerSvre,reducerHdre,reducerAdre,reducerPmre,reducerPdre;
    //bearings
    public static String bearingSbre,bearingEbre,bearingKare,bearingIrul,bearingSmru,
            bearingImru,bearingKmru,bearingOmru,bearingHibru,bearingInsaoru;
    //gears
    public static String gearIstdis,gearAmdis,gearCavdis,gearDuzdis,gearHeldis,gearPladis,
            gearTridis,gearZindis;
    //bushings
    public static String bushingEkyat,bushingBkyat,bushingRulmanliyat;
    //pulleys
    public static String pulleyVkas,pulleyTrigerkas,pulleyPolyvskas,pulleyKademelikas;
    //names of the items shown in the grid
    public static ArrayList currentNames;
    public TextView titleView;
    public String reducerCategory, bearingCategory, gearCategory, bushingCategory, pulleyCategory;
    public ElementGridAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mekanik_elemanlar_gridview);//setting layout

        //mechanical element categories
        reducerCategory = getString(R.string.reduktorler);
        bearingCategory = getString(R.string.rulmanlar);
        gearCategory = getString(R.string.disliler);
        bushingCategory = getString(R.string.yataklar);
        pulleyCategory = getString(R.string.kasnaklar);

        //get extra string values from the other activity -> mekanik elemanlar
        Intent intent = getIntent();
        // This is null when the "KEY" extra is absent. Objects.equals then matches no category in
        // loadItems.
        category = intent.getStringExtra("KEY"); //get the string value of the selected mechanical element category

        //reducer values -> strings
        reducerSvre = getString(R.string.svre);
        reducerHdre = getString(R.string.hdre);
        reducerAdre = getString(R.string.adre);
        reducerPmre = getString(R.string.pmre);
        reducerPdre = getString(R.string.pdre);

        //bearing values -> strings
        bearingSbre = getString(R.string.sbre);
        bearingEbre = getString(R.string.ebre);
        bearingKare = getString(R.string.kare);
        bearingIrul = getString(R.string.irul);
        bearingSmru = getString(R.string.smru);
        bearingImru = getString(R.string.imru);
        bearingKmru = getString(R.string.kmru);
        bearingOmru = getString(R.string.omru);
        bearingHibru = getString(R.string.hibru);
        bearingInsaoru = getString(R.string.insaoru);

        //gear values -> strings
        gearIstdis = getString(R.string.istdis);
        gearAmdis = getString(R.string.amdis);
        gearCavdis = getString(R.string.cavdis);
        gearDuzdis = getString(R.string.duzdis);
        gearHeldis = getString(R.string.heldis);
        gearPladis = getString(R.string.pladis);
        gearTridis = getString(R.string.tridis);
        gearZindis = getString(R.string.zindis);

        //bushing values -> string
        bushingEkyat = getString(R.string.ekyat);
        bushingBkyat = getString(R.string.bkyat);
        bushingRulmanliyat = getString(R.string.rulmanliyat);

        //pulley values -> strings
        pulleyVkas = getString(R.string.vkas);
        pulleyTrigerkas = getString(R.string.trigerkas);
        pulleyPolyvskas = getString(R.string.polyvskas);
        pulleyKademelikas = getString(R.string.kademelikas);

        // This must run after the five category strings and all item strings above are read.
        // Otherwise the comparisons see null and the lists would hold nulls.
        loadItems(); //load items

        titleView = (TextView) findViewById(R.id.kategori_baslik); //get title text view from xml
        titleView.setText(category); //set category

        // Names and images are paired by position. Both lists must have the same length and order,
        // e.g. index 0 of the reducer lists is reducerSvre with R.drawable.sonsuz.
        adapter = new ElementGridAdapter(MekanikElemanlarGridView.this, currentNames, imageIds);
        GridView gridView = findViewById(R.id.gridView1); //get gridview id from the xml file
        gridView.setAdapter(adapter); //use adapter on the gridview
        //set an onclick listener
        // Getting selected item name -> open the selected element in the element activity
        gridView.setOnItemClickListener((parent, v, position, id) -> {

            //selected item string
            String selected =  adapter.getItem(position); //get string value at any given position

            // The three statics are all set before startActivity. position indexes currentNames
            // because the adapter was built from that list.
            MekanikEleman.partList = currentNames;
            MekanikEleman.selectPart(selected, context);
            MekanikEleman.currentIndex = position;
            startActivity(new Intent(MekanikElemanlarGridView.this, MekanikEleman.class));

        });
    }
    //load activity items, category:String -> get all mechanical element names and images depending on the element category
    public void loadItems() {

        //load reducer items && reducer image ids
        if(Objects.equals(category, reducerCategory)) {

            // A fresh list is built rather than clearing the old one. That way a list already
            // handed to MekanikEleman.partList is not changed under it.
            currentNames = new ArrayList();
            //add reducer names
            currentNames.add(reducerSvre);
            currentNames.add(reducerHdre);
            currentNames.add(reducerAdre);
            currentNames.add(reducerPmre);
            currentNames.add(reducerPdre);

            imageIds = new ArrayList(); //create image id list
            //add reducer image ids
            imageIds.add(R.drawable.sonsuz);
            imageIds.add(R.drawable.heliseldislired);
            imageIds.add(R.drawable.konik);
            imageIds.add(R.drawable.paralel);
            imageIds.add(R.drawable.planet);
        }

        //load bearing items && bearing image ids
        if(Objects.equals(category, bearingCategory)) {

            currentNames = new ArrayList();

            //add bearing names
            currentNames.add(bearingSbre);
            currentNames.add(bearingEbre);
            currentNames.add(bearingKare);
            currentNames.add(bearingIrul);
            currentNames.add(bearingSmru);
            currentNames.add(bearingImru);
            currentNames.add(bearingKmru);
            currentNames.add(bearingOmru);
            currentNames.add(bearingHibru);
            currentNames.add(bearingInsaoru);

            imageIds = new ArrayList(); //create image id list

            //add bearing image ids
            imageIds.add(R.drawable.sabit);
            imageIds.add(R.drawable.egik);
            imageIds.add(R.drawable.ayarli);
            imageIds.add(R.drawable.itme2);
            imageIds.add(R.drawable.s_makarali);
            imageIds.add(R.drawable.igneli);
            imageIds.add(R.drawable.konikm);
            imageIds.add(R.drawable.oynakm);
            imageIds.add(R.drawable.hibrid);
            imageIds.add(R.drawable.insocoat);
        }
        if(Objects.equals(category, gearCategory)) {

            currentNames = new ArrayList();

            //add gear names
            currentNames.add(gearIstdis);
            currentNames.add(gearAmdis);
            currentNames.add(gearCavdis);
            currentNames.add(gearDuzdis);
            currentNames.add(gearHeldis);
            currentNames.add(gearPladis);
            currentNames.add(gearTridis);
            currentNames.add(gearZindis);

            imageIds = new ArrayList(); //create image id list

            //add gear image ids
            imageIds.add(R.drawable.istavroz);
            imageIds.add(R.drawable.aynamahruti);
            imageIds.add(R.drawable.cavusdisli);
            imageIds.add(R.drawable.duzdisli);
            imageIds.add(R.drawable.helisdisli);
            imageIds.add(R.drawable.planetdisli);
            imageIds.add(R.drawable.trigerdisli);
            imageIds.add(R.drawable.zincirdisli);
        }
        if(Objects.equals(category, bushingCategory)) {
            currentNames = new ArrayList();

            //add bushing names
            currentNames.add(bushingEkyat);
            currentNames.add(bushingBkyat);
            currentNames.add(bushingRulmanliyat);

            imageIds = new ArrayList(); //create image id list

            //add bushing image ids
            imageIds.add(R.drawable.radyalkaymali);
            imageIds.add(R.drawable.eksenelky);
            imageIds.add(R.drawable.radyalry);
        }
        if(Objects.equals(category, pulleyCategory)) {
            currentNames = new ArrayList();

            //add pulley names
            currentNames.add(pulleyVkas);
            currentNames.add(pulleyTrigerkas);
            currentNames.add(pulleyPolyvskas);
            currentNames.add(pulleyKademelikas);

            imageIds = new ArrayList(); //create image id list

            //add pulley image ids
            imageIds.add(R.drawable.vkasnak);
            imageIds.add(R.drawable.trigerkasnak);
            imageIds.add(R.drawable.pollyvkasnak);
            imageIds.add(R.drawable.kademelikasnak);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // gc() is only a request. The static lists and strings of this class stay reachable after
        // destroy.
        Runtime.getRuntime().gc();
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    public void Geri(View view) {
        finish();
    }
}
