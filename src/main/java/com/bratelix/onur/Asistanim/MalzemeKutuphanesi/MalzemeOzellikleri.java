/*
 * Shows a reference table of physical properties for 74 materials in an activity whose spinner
 * lists the material names. The values live in data as display strings, with one row per material
 * and one column per property. namesOfPropertyValues and units give the localized label and the
 * unit for each of the 15 columns, and materials gives the localized name for each row; the arrays
 * are matched by index only. onCreate fills the label and name arrays from string resources, hands
 * the names to the spinner and attaches a MaterialSelectionListener built with this activity,
 * through which these public arrays can be reached. The on-screen back view and the system back
 * key both finish the activity.
 */
package com.bratelix.onur.Asistanim.MalzemeKutuphanesi;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements OnClickListener itself, so one onClick handles the back view registered in onCreate.
 */
public class MalzemeOzellikleri extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        // Finishes this activity directly instead of delegating to super, so back always closes
        // this screen.
        MalzemeOzellikleri.this.finish();
    }

    /**
     * Fifteen localized property labels, one for each column of data and each entry of units. The
     * field is null until onCreate runs, because string resources are read there.
     */
    public String[] namesOfPropertyValues;
    /**
     * Localized material names in the same order as the rows of data, so materials[i] names
     * data[i]. They are also the spinner's items, so a spinner position is a row index. The field
     * is null until onCreate runs.
     */
    public String[] materials;
    /**
     * Unit suffix for each property column, in the same order as namesOfPropertyValues. The
     * Poisson ratio column has no unit, so its entry is empty. Density is given in thousands of
     * kg/m3, e.g. 2.71 in the first row means 2710 kg/m3.
     */
    public final String[] units = {"(GPa)", "(GPa)", "", "(MPa)", "(Mpa)", "(%)", "(x1000 kg/m3)", "(°C)", "(°C)", "(×1e-6/°C)", "(W/m·K)", "(×1e-9 ohm-m)", "(m/s)", "(m/s)", "(m/s)"};
    /**
     * 74 rows by 15 columns of display strings, which are never parsed here. A dash marks a value
     * that is not given, a range is written "low - high", and some cells hold two figures
     * separated by " / ". Both a point and a comma appear as decimal separator, e.g. "0.33" and
     * "0,33". Adding a material means inserting a row here and a name at the same index in
     * materials; otherwise every later row lines up with the wrong name.
     */
    public final String[][] data = {
            //ELASTİCİTE MODÜLÜ, KAYMA MODÜLÜ, POISSON ORANI, AKMA DAYANIMI, ÇEKME DAYANIMI, UZAMA (kırılmada, materyal boyunun yüzdesi), yoğunluk, erime noktası, kaynama noktası, termal genleşme, termal iletkenlik, elektrik direnci, boyuna dalga hızı, kesme (transversal) dalga hızı, bar dalga hızı
            {"70","26","0.33","20","70","60","2.71","660.3","2519","23.0","237","27","6420","3040","5000"},
            {"70 - 79","26 - 30","0.33","35 - 500","100 - 550","1 - 45","2.64 - 2.8","565.0 - 660.0","-","23.0","-","50","-","-","-"},
            {"73","27","0,33","410","480","13","2,8","-","-","23","-","-","-","-","-"},
            {"70","26","0,33","275","310","17","2,7","-","-","23,6","-","-","-","-","-"},
            {"77,91","-","-","-","-","-","6,69","903","-","9","18,5","418","-","-","-"},
            {"289,6","-","0,027","-","-","-","1,85","1558","-","12","218","40","-","-","-"},
            {"31,72","-","0,33","-","-","-","9,75","544","-","13","8,4","1150","-","-","-"},
            {"96 - 110","36 - 41","0.34","70 - 550","200 - 620","4 - 60","8.4 - 8.75","930.0","-","19.1 - 21.2","-","20 - 61","4700","2110","3480"},
            {"100","39","0.34","170 - 410","410 - 590","15 - 50","8.4","-","-","21.1","-","-","-","-","-"},
            {"100","39","0.34","90 - 470","300 - 590","4 - 50","8.75","1000","-","19.1","-","-","-","-","-"},
            {"10 - 24","-","-","-","7.0 - 70","-","1.8 - 2.4","-","-","5.00 - 7.00","-","-","-","-","3650"},
            {"96 - 120","36 - 44","0.34","82 - 690","200 - 830","5 - 60","7.8 - 8.8","1050","-","18.0 - 21.0","-","-","-","-","-"},
            {"100","39","0.34","170 - 450","450 - 620","10 - 35","8.3","-","-","20.0","-","-","-","-","-"},
            {"55,16","-","-","-","-","-","8,65","594","-","30","92","74","-","-","-"},
            {"248,2","-","-","-","-","-","7,2","2133","-","6","91","130","-","-","-"},
            {"206,8","-","-","-","-","-","8,9","1768","-","12","69","90","-","-","-"},
            {"6.9","-","-","-","-","-","2.25","3642","4492","-","-","1.4 E4","-","-","-"},
            {"300 - 400","-","-","-","-","-","2 - 3","3870","-","-","-","-","-","-","-"},
            {"18 - 30","-","0.1 - 0.2","-","10 - 70","-","2.3 - 2.4","-","-","7.00 - 14.0","-","-","-","-","-"},
            {"110 - 120","40 - 47","0.33 - 0.36","55 - 330","230 - 380","10 - 50","8.94","1085","2562","16.6 - 17.6","410","17","4760 / 5010","2325 / 2270","3810 / 3750"},
            {"120","47","-","760","830","4","8.23","925.0","-","17.0","-","17 - 490","-","-","-"},
            {"-","-","0","-","-","-","0.15 - 0.2","-","-","-","-","-","-","-","500.0"},
            {"48 - 83","19 - 34","0.2 - 0.27","-","30 - 1000","-","2.4 - 2.8","-","-","5.00 - 11.0","-","-","3980 - 5640","2380 - 3280","3720 - 5170"},
            {"83","-","0.44","-","-","-","19.32","1064","2856","-","317","24","3240","1200","2030"},
            {"517,1","-","-","-","-","-","22,42","2723","-","6","147","53","-","-","-"},
            {"-","-","-","-","-","-","7.87","1538","2861","-","80.2","97","5950 / 5960","3240 / 3240","5120 / 5200"},
            {"83 - 170","32 - 69","0.2 - 0.3","120 - 290","69 - 480","0 - 1","7 - 7.4","-","-","9.90 - 12.0","-","-","-","-","-"},
            {"190","75","0.3","210","340","35","7.4 - 7.8","-","-","12.0","-","-","-","-","-"},
            {"-","-","-","-","-","-","11.3","327.5","1749","-","35.3","210","2160 / 1960","700.0 / 690.0","1190 / 1210"},
            {"41","15","0.35","20 - 70","100 - 170","5 - 15","1.74","650.0","1090","25.2","156","45","5770","3050","4940"},
            {"45","17","0.35","80 - 280","140 - 340","2 - 20","1.77","1246","2061","26.1 - 28.8","-","-","-","-","-"},
            {"158,6","-","-","-","-","-","7,34","1517","-","22","-","1850","-","-","-"},
            {"-","-","-","-","-","-","13,546","-38,86","-","-","8,39","984","-","-","-"},
            {"275,8","-","0,32","-","-","-","10,22","2893","-","5","138","52","-","-","-"},
            {"170","66","0.32","170 - 1100","450 - 1200","2 - 50","8.84","1330","-","14.0","-","-","5350","5720","4400"},
            {"210","80","0.31","140 - 620","310 - 760","2 - 50","8.89","1455","2913","13.0","90.7","70","6040","3000","4900"},
            {"103,4","-","-","-","-","-","8,57","2740","-","7","53","130","-","-","-"},
            {"2.1 - 2.8","-","0.4","-","40 - 70","50","1.1","-","-","75.0 - 100","-","-","2620","1070","1800"},
            {"551,6","-","-","-","-","-","22,57","3298","-","5","61","90","-","-","-"},
            {"145","-","0.38","-","-","-","21.4","1768","3825","-","71.6","110","3260","1730","2800"},
            {"96,53","-","0,18","-","-","-","19,84","913","-","54","8","1414","-","-","-"},
            {"-","-","0,39","-","-","-","0,86","63,35","-","83","99","70,1","-","-","-"},
            {"289,6","-","-","-","-","-","12,41","2238","-","8","150","46","-","-","-"},
            {"7.0 E-4 - 4.0 E-3","2.0 E-4 - 1.0 E-3","0.45 - 0.5","1.0 - 7.0","7.0 - 20","100 - 800","0.96 - 1.3","-","-","130 - 200","-","-","1550 - 1830","-","-"},
            {"57,92","-","-","-","-","-","4,8","490","-","37","0,5","120","-","-","-"},
            {"-","-","-","-","-","-","2.33","1382","-","-","148","100","-","-","-"},
            {"76","-","-","-","-","-","10.49","961.8","2162","-","429","16","3650","1610","2680"},
            {"-","-","-","-","-","-","0,97","97,83","-","70","134","42","-","-","-"},
            {"18 - 35","-","-","-","12 - 54","55 - 30","8.17 - 11.34","215.0","-","-","30.0 - 49.8","130 - 210","-","-","-"},
            {"190 - 210","75 - 80","0.27 - 0.3","280 - 1600","340 - 1900","3 - 40","7.85","1425","-","10.0 - 18.0","-","120 - 1700","5960","3235","5200"},
            {"190 - 210","-","0.27 - 0.30","353,4","518,8","30","7,845","-","-","13,6","-","171","-","-","-"},
            {"190 - 210","-","0.27 - 0.30","505","585","12","7.7-8.03","-","-","15,1","-","-","-","-","-"},
            {"190 - 210","-","0.27 - 0.30","417,1","655","25,7","7.7-8.03","-","-","12,3","42,7","222","-","-","-"},
            {"190 - 210","-","0.27 - 0.30","472,3","744,6","22","7.7-8.03","-","-","11,5","-","248","-","-","-"},
            {"193","-","0.27 - 0.30","205","515","40","8","-","-","17,2","16,2","720","-","-","-"},
            {"193","-","0.27 - 0.30","205","515","40","8","-","-","15,9","16,2","740","-","-","-"},
            {"-","-","-","-","-","-","-","-","-","-","-","-","-","-","3810"},
            {"40 - 70","-","0.2 - 0.3","-","70 - 280","-","2.6","-","-","-","-","-","-","-","-"},
            {"20 - 70","-","0.2 - 0.3","-","20 - 200","-","2 - 2.9","-","-","-","-","-","-","-","-"},
            {"50 - 100","-","0.2 - 0.3","-","50 - 180","-","2.6 - 2.9","-","-","-","-","-","-","-","-"},
            {"-","-","-","-","-","-","2.6","-","-","-","-","-","-","-","-"},
            {"186,2","-","0,35","-","340-930","-","16,6","3253","-","6,5","57,5","124","-","-","-"},
            {"58,61","-","0,27","-","-","-","11,7","2023","-","12","41","180","-","-","-"},
            {"41","-","0.36","-","-","-","7.3","231.9","2602","-","66.6","110","3320","1670","2730"},
            {"110","40 - 40","0.33","-","500","25","4.54","1668","3287","-","21.9","430","6070","3125","5080"},
            {"110 - 120","39 - 44","0.33","-","900 - 970","10","4.51","-","-","8.00 - 10.0","-","-","-","-","-"},
            {"-","-","-","-","1400 - 4000","0 - 4","19.3","3422","5555","4.30","174","56","5220 / 5410","2890 / 2640","4620 / 4320"},
            {"165,5","-","0,21","-","-","-","18,8","1405","-","13,4","25","300","-","-","-"},
            {"131","-","-","-","-","-","6,1","2173","-","8","60","250","-","-","-"},
            {"10 - 11","-","-","40 - 70","50 - 100","-","0.56 - 0.64","-","-","-","-","-","-","-","4670 / 1260"},
            {"11 - 13","-","-","30 - 50","50 - 80","-","0.48 - 0.56","-","-","-","-","-","-","-","3850"},
            {"11 - 12","-","-","40 - 60","50 - 100","-","0.64 - 0.72","-","-","-","-","-","-","-","-"},
            {"11 - 14","-","-","40 - 60","50 - 100","-","0.55 - 0.64","-","-","-","-","-","-","-","-"},
            {"-","-","0.25","-","-","-","7.14","419.5","907.0","30.2","116","59","4210","2440","3850"},
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the spinner_material and back views that are looked up below.
        setContentView(R.layout.malzemeozellikleri);

        // Built here rather than in a field initializer because string resources are read only
        // once the activity is created. The order must match data's columns as listed in its
        // comment, from modulus of elasticity to bar wave speed. Only the first label carries a
        // leading line break.
        namesOfPropertyValues = new String[]{"\n" + getString(R.string.e_modul), getString(R.string.kayma_mod),
                getString(R.string.poisson_o), getString(R.string.akma_d), getString(R.string.nihai_s),
                getString(R.string.uzama), getString(R.string.yogunluk), getString(R.string.e_nok),
                getString(R.string.k_nok), getString(R.string.termal_gk), getString(R.string.termal_i),
                getString(R.string.e_dir), getString(R.string.boyuna_dh), getString(R.string.kesme_dh),
                getString(R.string.bar_h)};

        // Order is the only link to data: the fourth name labels the fourth row. Entries cannot be
        // reordered, added or dropped here without the same change in data.
        materials = new String[]{getString(R.string.alimin), getString(R.string.ali_alas), getString(R.string.ali_2014), getString(R.string.ali_6061),
                getString(R.string.antimon),getString(R.string.berilyum), getString(R.string.bizmut), getString(R.string.pirinc),
                getString(R.string.pir_naval), getString(R.string.pir_kirmizi), getString(R.string.tugla_sk), getString(R.string.bronz_n),
                getString(R.string.bronz_m), getString(R.string.kadmiyum), getString(R.string.krom),
                getString(R.string.kobalt), getString(R.string.karbon), getString(R.string.seramik),
                getString(R.string.beton), getString(R.string.bakir), getString(R.string.bakir_al),
                getString(R.string.mantar), getString(R.string.cam), getString(R.string.altin),
                getString(R.string.iridyum), getString(R.string.demir), getString(R.string.demir_dok), getString(R.string.demir_dov),
                getString(R.string.kursun), getString(R.string.magnz), getString(R.string.mag_al),
                getString(R.string.manga), getString(R.string.merkur), getString(R.string.molibden),
                getString(R.string.monel), getString(R.string.nikel), getString(R.string.niobyum),
                getString(R.string.naylon_p), getString(R.string.osmi), getString(R.string.platin),
                getString(R.string.pluton), getString(R.string.potas), getString(R.string.rodyum),
                getString(R.string.kaucuk), getString(R.string.selenyum), getString(R.string.silikon),
                getString(R.string.gumus), getString(R.string.sodyum), getString(R.string.lehim_k),
                getString(R.string.celik), getString(R.string.celik1040), getString(R.string.celik1045),
                getString(R.string.celik4140), getString(R.string.c4340), getString(R.string.c304),
                getString(R.string.c316), getString(R.string.tas_m), getString(R.string.tas_g),
                getString(R.string.tas_k), getString(R.string.tas_ms), getString(R.string.tas_ku),
                getString(R.string.tantal), getString(R.string.toryum), getString(R.string.kalay),
                getString(R.string.titanyum), getString(R.string.tit_al), getString(R.string.tungs),
                getString(R.string.urany), getString(R.string.vanadyum), getString(R.string.odun_dis),
                getString(R.string.odun_kok), getString(R.string.odun_mes), getString(R.string.odun_cam),
                getString(R.string.cinko_zn)
        };

        Spinner materialSpinner = findViewById(R.id.spinner_material);
        // Copied into an ArrayList because Arrays.asList returns a fixed-size view, and
        // ArrayAdapter's add and remove need a resizable list.
        List<String> array = new ArrayList<>();
        array.addAll(Arrays.asList(materials));
        // The same custom row layout is used for the closed spinner and for its drop-down list.
        ArrayAdapter<String> materialAdapter = new ArrayAdapter<>(this, R.layout.layout_custom_simple_spinner, array);
        materialAdapter.setDropDownViewResource(R.layout.layout_custom_simple_spinner);
        materialSpinner.setAdapter(materialAdapter);
        // Spinner positions equal indices into materials and rows of data. The listener receives
        // this activity, through which those public arrays are reachable.
        materialSpinner.setOnItemSelectedListener(new MaterialSelectionListener(this));
        // Only the back view is routed to onClick.
        findViewById(R.id.back).setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after teardown; this is only a request and may
        // be ignored.
        Runtime.getRuntime().gc();
    }

    /**
     * The hooks below only delegate to super; the arrays are rebuilt in onCreate, so nothing is
     * saved or restored here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {//Belirli idyi temsil eden öğelerin tıklanmasını kontrol eden yöntem burada
        // Views other than back fall through without any action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
