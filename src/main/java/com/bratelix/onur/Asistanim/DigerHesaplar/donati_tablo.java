package com.bratelix.onur.Asistanim.DigerHesaplar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import java.util.Locale;

/**
 * Reinforcing-bar table: for each bar diameter Ø6…Ø50 the weight per metre and the cross-section
 * of 1 to 5 bars in cm² (π·d²/400 per bar).
 */
public class donati_tablo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.donati_tablo);
        StringBuilder table = new StringBuilder(String.format(Locale.US, "%-4s%7s%8s%8s%8s%8s%8s%n", "Ø", "kg/m", "1", "2", "3", "4", "5"));
        for (int d = 6; d <= 50; d += 2) {
            double area = Math.PI * d * d / 400.0;
            table.append(String.format(Locale.US, "%-4d%7.3f", d, area * 0.785));
            for (int n = 1; n <= 5; n++) {
                table.append(String.format(Locale.US, "%8.2f", n * area));
            }
            table.append('\n');
        }
        ((TextView) findViewById(R.id.donati_tablo_metin)).setText(table);
    }
}
