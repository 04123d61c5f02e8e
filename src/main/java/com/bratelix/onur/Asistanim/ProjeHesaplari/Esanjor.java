/*
 * Shows capacity, volume and surface figures for a boiler picked from the boyler string array. The
 * names are loaded once in onCreate. kisi builds a popup from them and, on a selection, finds the
 * chosen name's index. It then reads that position from three parallel 21-entry tables to fill the
 * result views.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import java.text.DecimalFormat;

public class Esanjor extends androidx.appcompat.app.AppCompatActivity {


    public DecimalFormat format3;
    /**
     * Index b here must line up with index b of the three tables in kisi, and the array must hold
     * at least 21 names or the lookup loop runs past its end.
     */
    public String[] boilerNames;
    public TextView kcalView;
    public TextView litreView;
    public TextView areaView;
    public TextView selectedNameView;



    public void geri(View v) {
        Esanjor.this.finish();
    }

    public void kisi(View v) {

        PopupMenu popup = new PopupMenu(Esanjor.this, v);
        for (String boilerName : boilerNames) {
            popup.getMenu().add(boilerName);
        }
        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // These belong to the listener of one popup, start at 0 each time kisi runs and keep
            // the latest selection's values between clicks.
            double kcal = 0;
            double litre = 0;
            double area = 0;

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                selectedNameView.setText(item.getTitle().toString());
                double[] fw = {5.75, 8.6, 13, 16.8, 20, 23.5, 28.2, 33, 37.8,
                        40, 47.5, 54, 66, 80, 93, 116, 140, 162, 195, 250, 300};
                double[] litre0 = {161, 240.8, 364, 470.4, 560, 658,
                        789.6, 924, 1058.4, 1120, 1330, 1512, 1848, 2240,
                        2604, 3248, 3920, 4536, 5460, 7000, 8400};
                double[] area0 = {0.54, 0.8, 1.21, 1.57, 1.87, 2.19,
                        2.63, 3.08, 3.53, 3.73, 4.43, 5.04, 6.16, 7.47,
                        8.68, 10.83, 13.07, 15.12, 18.2, 23.33, 28};

                // Scans all 21 positions without stopping early, so if names repeat, the last
                // matching position wins.
                for (int b = 0; b < 21; b++) {
                    if (item.getTitle()
                            .toString().equals(boilerNames[b])) {
                        kcal = fw[b] * 1203.782608695652;
                        litre = litre0[b];
                        area = area0[b];

                    }
                }

                // For the first entry, 5.75 × 1203.782608695652 = 6921.75, shown as "6921.750
                // kcal/h", and dividing by 0.86042065 gives about 8044.6 watt.
                kcalView.setText(format3.format(kcal)
                        + " kcal/h" + "\n\n"
                        + format3.format(kcal / 0.86042065)
                        + " watt");
                // Litre and area are concatenated as raw doubles, so 161 shows as "161.0" and is
                // not passed through format3.
                litreView.setText(litre + " " + getString(R.string.litre));
                areaView.setText(area + " m²");
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        Esanjor.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boyleresanjor);
        selectedNameView = findViewById(R.id.ks);
        kcalView = findViewById(R.id.s1);
        litreView = findViewById(R.id.s2);
        areaView = findViewById(R.id.s3);
        format3 = new DecimalFormat("0.000");

        boilerNames = getResources().getStringArray(R.array.boyler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

}
