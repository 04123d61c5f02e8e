/*
 * Computes per-bolt loads and stresses for a plate joint of up to 20 bolts loaded by a force at a
 * lever distance. Three popup pickers set the bolt count, the thread size (turned into a core
 * diameter and its circular area) and the strength class (turned into a yield value). Force times
 * distance is shown in the moment field. Every input watcher ends in recalculate, either directly
 * or through the moment field's own watcher. recalculate reads only the rows the count picker
 * shows, writes all 20 result rows and marks each yes or no against the yield value.
 */
package com.bratelix.onur.Asistanim.MakinaElemanlari;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.attrs.ActivityThemeHelper;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;
import com.obtatro.projehesaplari.Klavuz;

import java.text.DecimalFormat;

public class Plakacivata extends androidx.appcompat.app.AppCompatActivity
{
    private TextView sec1, sec2, sec3, moment;
    /**
     * items2 lines up index by index with doubles5, and items3 with values; reordering one list
     * without its partner makes the pickers look up the wrong number.
     */
    private String[] items, items2, items3;
    private Double[] doubles4, doubles5;

    /**
     * abc is the circular area from coreDiameter; recalculate divides by it, so while it is still
     * 0 the results come out as infinity or NaN rather than throwing.
     */
    private double selectedYieldStrength = 0, abc=0, coreDiameter=0;     //seçilen akma mukavemeti, çapa göre alan, seçilen çap
    private DecimalFormat formatter;

    //------dizi oluşturuluyor---------
    private EditText[] ken = new EditText[20];
    private String[] kens = new String[20];
    private EditText[] mesafen = new EditText[20];
    private String[] mesafens = new String[20];
    private TextView[] netbolt = new TextView[20];
    private String[] netbolts = new String[20];
    private TextView[] gerilim = new TextView[20];
    private String[] gerilims =  new String[20];
    private TextView[] gerilimsa = new TextView[20];
    private String[] gerilimsas =  new String[20];
    private TextView[] kayma = new TextView[20];
    private String[] kaymas =  new String[20];
    private TextView[] kaymasa = new TextView[20];
    private String[] kaymasas =  new String[20];
    private LinearLayout[] bg = new LinearLayout [20];
    private String[] bgs = new String[20];
    private EditText kuvvet, mesafe, kk;

    private double values[]; //akma mukav


    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.plakacivata);
        ActivityThemeHelper.apply(this, R.layout.plakacivata);
        sec1 =  findViewById(R.id.sec1);
        sec2 =  findViewById(R.id.sec2);
        sec3 =  findViewById(R.id.sec3);
        kuvvet = findViewById(R.id.kuvvet);
        mesafe =  findViewById(R.id.mesafe);
        moment =  findViewById(R.id.moment);
        kk = findViewById(R.id.gk);

        // DecimalFormat uses the device locale's decimal separator, so the moment text may contain
        // a comma; recalculate replaces it before parsing.
        formatter = new DecimalFormat("0.0000");
        // sec1
        items = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14","15", "16", "17", "18", "19", "20"};
        // sec2
        items2 = new String[]{"1", "1.2", "1.4", "1.7", "2", "2.3", "2.6", "3", "3.5", "4", "4.5", "5", "5.5", "6", "7", "8", "9", "10", "11",
                "12", "14", "16", "18", "20", "22", "24", "27", "30", "33", "36", "39", "42", "45", "48", "52", "56", "60", "64",
                "68", "72", "76", "80", "84", "89", "94", "99"};

        items3 = new String[]{"3.6", "4.6", "4.8", "5.6", "5.8", "6.6", "6.8", "6.9", "8.8", "10.9", "12.9", "14.9"};
        values = new double[]{180, 240, 320, 300, 400, 360, 480, 540, 640, 900, 1080, 1260};

        //-----değişkenler devam----
        Double[] asddd ={1.0,1.2, 1.4, 1.7, 2.0, 2.3, 2.6, 3.0, 3.5, 4.0, 4.5, 5.0, 5.5, 6.0, 7.0, 8.0, 9.0, 10.0, 11.0,
                12.0, 14.0, 16.0, 18.0, 20.0, 22.0, 24.0, 27.0, 30.0, 33.0, 36.0, 39.0, 42.0, 45.0, 48.0, 52.0, 56.0, 60.0, 64.0,
                68.0, 72.0, 76.0, 80.0, 84.0, 89.0, 94.0, 99.0};
        doubles4 = asddd;

        Double[] ssss = {0.676, 0.876, 0.9, 1.246, 1.48, 1.78, 2.016, 2.35, 2.72, 3.01, 3.46, 3.96, 4.25, 4.7, 5.61, 6.376, 7.26, 8.052, 8.92, 9.726, 11.402, 13.402, 14.752, 16.752, 18.752,
                20.102, 23.102, 25.454, 28.454, 30.804, 33.804, 36.154, 39.154, 41.504, 45.504, 48.856, 52.856, 56.206, 60.206, 63.67, 67.67, 71.67, 75.67, 80.67, 85.67, 90.67};
        doubles5=ssss;

        // Binds the 20 rows of each kind by building id names such as k0..k19 and l0..l19.
        for (int a = 0; a < 20; a++)
        {
            //k
            kens[a] = "k" + a;
            // getIdentifier returns 0 for a name the layout lacks, findViewById then returns null,
            // and the listener calls below would throw; the layout must define every one of the 20
            // ids for each prefix.
            int resID = getResources().getIdentifier(kens[a], "id", getPackageName());
            ken[a]  = (EditText) findViewById(resID);
            //mesafe
            mesafens[a] = "m" + a;
            int resID2 = getResources().getIdentifier(mesafens[a], "id", getPackageName());
            mesafen[a]  = (EditText) findViewById(resID2);
            //n
            netbolts[a] = "n" + a;
            int resID3 = getResources().getIdentifier(netbolts[a], "id", getPackageName());
            netbolt[a]  = (TextView) findViewById(resID3);
            //gerilim
            gerilims[a] = "g" + a;
            int resID4 = getResources().getIdentifier(gerilims[a], "id", getPackageName());
            gerilim[a]  = (TextView) findViewById(resID4);
            //gerilim OK
            gerilimsas[a] = "s" + a;
            int resID5 = getResources().getIdentifier(gerilimsas[a], "id", getPackageName());
            gerilimsa[a]  = (TextView) findViewById(resID5);
            //kayma
            kaymas[a] = "kg" + a;
            int resID6 = getResources().getIdentifier(kaymas[a], "id", getPackageName());
            kayma[a]  = (TextView) findViewById(resID6);
            //kaymasa OK
            kaymasas[a] = "ks" + a;
            int resID7 = getResources().getIdentifier(kaymasas[a], "id", getPackageName());
            kaymasa[a]  = (TextView) findViewById(resID7);
            //bg
            bgs[a] = "l" + a;
            int resID8 = getResources().getIdentifier(bgs[a], "id", getPackageName());
            bg[a]  = (LinearLayout) findViewById(resID8);
            // All rows start hidden until sec1 picks a count.
            bg[a].setVisibility(View.INVISIBLE);

            // Only non-empty text triggers recalculate, so clearing a row leaves its old results
            // on screen until another input changes.
            ken[a].addTextChangedListener(new TextWatcher()
            {
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (s.length() != 0)
                    {
                        recalculate();
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                public void afterTextChanged(Editable s)
                {
                }
            });
            mesafen[a].addTextChangedListener(new TextWatcher()
            {
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (s.length() != 0)
                    {
                        recalculate();
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                public void afterTextChanged(Editable s)
                {
                }
            });

        }
        kuvvet.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // A lone "." is skipped because Double.valueOf cannot parse it; the moment is only
                // written once both force and distance parse.
                if (s.length() != 0 && !kuvvet.getText().toString().equals("."))
                {
                    if (mesafe.getText().toString().length() > 0 && !mesafe.getText().toString().equals(".")) {
                        double kuvvet1 = Double.valueOf(kuvvet.getText().toString());
                        double mesafe1 = Double.valueOf(mesafe.getText().toString());
                        double oman = kuvvet1 * mesafe1;
                        moment.setText(formatter.format(oman));
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void afterTextChanged(Editable s)
            {
            }
        });

        // Mirror of the force watcher, so editing either field refreshes the moment.
        mesafe.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (s.length() != 0 && !mesafe.getText().toString().equals("."))
                {
                    if (kuvvet.getText().toString().length() > 0 && !kuvvet.getText().toString().equals(".")) {
                        double kuvvet1 = Double.valueOf(kuvvet.getText().toString());
                        double mesafe1 = Double.valueOf(mesafe.getText().toString());
                        double oman = kuvvet1 * mesafe1;
                        moment.setText(formatter.format(oman));
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void afterTextChanged(Editable s)
            {
            }
        });

        // Has no guard of its own: every moment update, including those made by the two watchers
        // above, runs recalculate. This is how force and distance edits reach the bolt results.
        moment.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                recalculate();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void afterTextChanged(Editable s)
            {
            }
        });
        kk.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (s.length() != 0)
                {
                    if (!kk.getText().toString().equals("."))
                    {
                        recalculate();
                    }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            public void afterTextChanged(Editable s)
            {
            }
        });
    } //----------OnCreate bitt
    /**
     * Runs only when force, distance and factor are non-empty and none of the three pickers still
     * shows the placeholder string, so Integer.parseInt on sec1 always sees a picked count.
     */
    public void recalculate()
    {
        if (kuvvet.getText().toString().length() > 0 && mesafe.getText().toString().length() > 0 && kk.getText().toString().length() > 0 && !sec1.getText().toString().equals(getResources().getString(R.string.seciniz)) &&  !sec2.getText().toString().equals(getResources().getString(R.string.seciniz)) && !sec3.getText().toString().equals(getResources().getString(R.string.seciniz)))
        {

            // Parses the formatted moment rather than recomputing force times distance, after
            // mapping a locale comma back to a dot.
            double moment2 = Double.valueOf(moment.getText().toString().replace(",", "."));

            double[] ma = new double[20];
            double[] mm = new double[20];
            double[] fnr = new double[20]; // mm * ma^2


            double rbn,gerilim3, kesme, kesme2;


            // da2 is the raw force and bnm the factor from kk; each stays 0 while its field holds
            // only ".".
            double da2 = 0;
            if (kuvvet.getText().toString().length() > 0 && !kuvvet.getText().toString().equals(".")) {
                da2 = Double.valueOf(kuvvet.getText().toString());
            }
            double bnm = 0;
            if (kk.getText().toString().length() > 0 && !kk.getText().toString().equals(".")) {
                bnm = Double.valueOf(kk.getText().toString()); //gk değeri
            }


                    // Only the count chosen in sec1 is read; hidden rows stay 0. All 20 rows are written.
                    for (int sz = 0; sz < Integer.parseInt(sec1.getText().toString()); sz++) {

                        if (ken[sz].getText().toString().length() <= 0) {
                            ma[sz] = 0;
                        }
                        if (mesafen[sz].getText().toString().length() <= 0) {
                            mm[sz] = 0;
                        }
                        if (ken[sz].getText().toString().length() > 0 && !ken[sz].getText().toString().equals(".")) {
                            ma[sz] = Double.valueOf(ken[sz].getText().toString());
                        }
                        if (mesafen[sz].getText().toString().length() > 0 && !mesafen[sz].getText().toString().equals(".")) {
                            mm[sz] = Double.valueOf(mesafen[sz].getText().toString());
                        }
                        fnr[sz] = mm[sz]*(Math.pow(ma[sz], 2)); //Fnro
                    }

                    // Rows beyond the picked count have k and m of 0, so their load divides 0 by 0
                    // and shows NaN in the hidden rows.
                    for (int sz2 = 0; sz2 < 20; sz2++) {
                        // Σ m·k² over all 20 rows, hidden rows being 0. It is the same value on every pass.
                        double abcd = fnr[0]+fnr[1]+fnr[2]+fnr[3]+fnr[4]+fnr[5]+fnr[6]+fnr[7]+fnr[8]+fnr[9]+fnr[10]+fnr[11]
                                +fnr[12]+fnr[13]+fnr[14]+fnr[15]+fnr[16]+fnr[17]+fnr[18]+fnr[19];
                      // Bolt load is k·M/Σ(m·k²) divided by the row's m. Example: two rows with k
                      // = 100 and m = 1, and M = 1000·200 = 200000, give Σ = 20000, so each load
                      // is 100·200000/20000/1 = 1000.
                      double fno = (ma[sz2]*moment2/abcd)/ mm[sz2];      //Fno [sz2]
                      // Continuing the example with thread size 10, whose area is about 50.92,
                      // gives rbn ≈ 19.64.
                      rbn = fno / abc; //kayma gerilimi
                      double amd = mm[0]+mm[1]+mm[2]+mm[3]+mm[4]+mm[5]+mm[6]+mm[7]+mm[8]+mm[9]+mm[10]+mm[11]
                              +mm[12]+mm[13]+mm[14]+mm[15]+mm[16]+mm[17]+mm[18]+mm[19];

                        // The force is spread over abc times the sum of the m fields of the rows
                        // shown by sec1.
                        kesme2 = Math.pow(da2 / abc / amd, 2);
                        // With force 1000, area 50.92 and amd = 2, kesme2 ≈ 9.82² ≈ 96.4, so kesme
                        // ≈ 289.2.
                        kesme = kesme2*3;
                        // Combines the two terms as sqrt(rbn² + 3·(force share)²); the example
                        // gives sqrt(385.7 + 289.2) ≈ 25.98.
                        gerilim3 = Math.sqrt(Math.pow(rbn, 2) + kesme);
                        netbolt[sz2].setText(formatter.format(fno));
                        gerilim[sz2].setText(formatter.format(rbn));
                        kayma[sz2].setText(formatter.format(gerilim3));

                        // The check uses a strict less-than, so factor × stress equal to the yield
                        // value shows "no". With factor 2 and class 8.8 (640), 2·19.64 = 39.28
                        // shows "yes". Nothing is written while the factor or yield value is 0, so
                        // earlier marks stay.
                        if (bnm != 0 && selectedYieldStrength != 0)
                        {
                            if ((bnm*rbn)<selectedYieldStrength)
                                gerilimsa[sz2].setText(getResources().getString(R.string.evet));
                            else
                                gerilimsa[sz2].setText(getResources().getString(R.string.hayir));

                        }
                        if (bnm != 0 && selectedYieldStrength != 0)
                        {
                            if ((bnm* gerilim3)<selectedYieldStrength)
                                kaymasa[sz2].setText(getResources().getString(R.string.evet));
                            else
                                kaymasa[sz2].setText(getResources().getString(R.string.hayir));

                        }
                    }//(for un üst paranteziii
            };
        }


    /**
     * Opens the Klavuz screen with two string resources passed under the keys "KEY" and "KEY2".
     */
    public void teknikbilgi(View v) {
        Intent x = new Intent(this, Klavuz.class);
        x.putExtra("KEY", getString(R.string.civatasec_html));
        x.putExtra("KEY2", getString(R.string.civata_bagsec));
        startActivity(x);
    }

    public void birimcevirici(View v)
    {
        Intent i = new Intent(this, BirimCevirici.class);
        startActivity(i);
    }

    /**
     * Offers counts 1 to 20; choosing one shows that many rows and reruns the calculation.
     */
    public void sec1(View v)
    {

        PopupMenu popupMenu = new PopupMenu(this, v);
        for (String str : items) {
            popupMenu.getMenu().add(str);
        }
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                sec1.setText(item.toString());

                // Shows rows 0..n−1 and hides the rest. Picking 20 skips the hiding loop. A count
                // change triggers recalculate.
                for (int i = 0; i < Integer.parseInt(item.toString()); i++)
                {
                    bg[i].setVisibility(View.VISIBLE);
                }
                // Rows from n to 19 are hidden, but their result texts are still written by
                // recalculate.
                if (Integer.parseInt(item.toString()) != 20)
                {
                    for (int i = Integer.parseInt(item.toString()); i < 20; i++)
                    {
                        bg[i].setVisibility(View.INVISIBLE);
                    }
                }

                recalculate();

                return true;
            }
        });
    }

    /**
     * Thread-size picker: the chosen label is matched against items2 to find its core diameter and
     * area.
     */
    public void sec2(View v)
    {  //Dişler

        PopupMenu popupMenu = new PopupMenu(this, v);
        for (String str:items2) {
            popupMenu.getMenu().add(str);
        }
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                sec2.setText(item.toString());

                // Scans all 46 labels; a label with no match leaves the previous diameter and area
                // in place.
                for ( int i = 0; i < 46 ; i++)
                {
                    if(item.getTitle().toString().equals(items2[i]) )
                    {
                        coreDiameter = doubles5[i];
                        // Area of a circle from the core diameter. For "10", the matched index is
                        // 17, giving diameter 8.052 and area 8.052²·π/4 ≈ 50.92.
                        abc = Math.pow(coreDiameter, 2) * Math.PI / 4;// kesme alanı
                    }

                }

                recalculate();

                return true;
            }
        });
    }


    /**
     * Strength-class picker: the chosen label's index in items3 selects its yield value from
     * values.
     */
    public void sec3(View v)
    {  //Mukavemetler

        PopupMenu popupMenu = new PopupMenu(this, v);
        for (String str:items3) {
            popupMenu.getMenu().add(str);
        }
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                sec3.setText(item.toString());

                for ( int i = 0; i < 12 ; i++)
                {
                    if(item.getTitle().toString().equals(items3[i]) )
                    {
                        // For example, "8.8" sits at index 8 and gives 640.
                        selectedYieldStrength = values[i];
                    }

                }
                recalculate();
                return true;
            }
        });
    }

    // ---------- EKRAN DÖNDÜRME ------------------
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    /**
     * Click handler that closes the screen.
     */
    public void geri(View v)
    {
        finish();
    }
    /**
     * Back closes this activity directly with finish.
     */
    @Override
    public void onBackPressed()
    {
        finish();
    }
    @Override
    protected void onResume()
    {
        super.onResume();

    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Asks the runtime for a garbage collection when the screen is destroyed; the call is only
        // a request.
        Runtime.getRuntime().gc();
    }
}
