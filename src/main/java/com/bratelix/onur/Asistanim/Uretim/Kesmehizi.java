/*
 * Computes three machining values (cutting speed, spindle speed and feed rate), each recalculated
 * as its inputs change, formatted to three decimals and followed by a unit string from resources.
 * onCreate binds the views and attaches TextWatchers that call calculateCuttingSpeed, calculateRpm
 * or calculateFeedRate for their group. Each of those methods reads its inputs and writes its
 * label only when all of them are filled in. kopyala offers the non-empty results in a popup and
 * copies the chosen number to the clipboard. temizle empties every field and label, and tablo
 * starts Klavuz with two string resources.
 */
package com.bratelix.onur.Asistanim.Uretim;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;
import com.obtatro.projehesaplari.Klavuz;

import java.text.DecimalFormat;

public class Kesmehizi extends AppCompatActivity {

    /**
     * Result labels, which kopyala reads back; an empty label means nothing has been shown since
     * start or since the last temizle.
     */
    public TextView cuttingSpeedText, rpmText, feedRateText;
    /**
     * Inputs for each calculation: toolDiameter and spindleRpm for cutting speed; cuttingSpeed and
     * diameter for rpm; feedPerTooth, toothCount and rpmInput for feed rate.
     */
    public EditText toolDiameter, spindleRpm, cuttingSpeed, diameter,
            feedPerTooth, toothCount, rpmInput;

    /**
     * The pattern "0.000" gives three decimals in the default locale, so the separator may be a
     * comma; kopyala turns commas into dots before copying.
     */
    public DecimalFormat decimalFormat;

    // Vc = pi * d * n / 1000
    public void calculateCuttingSpeed() {

        // Does nothing if either input is empty or a lone "."; the previous result then stays.
        // Example: diameter 10 and 1000 rpm give 1000*pi*10/1000, shown as 31.416 before the unit
        // string.
        if (!toolDiameter.getText().toString().equals(".") && !spindleRpm.getText().toString().equals(".") && toolDiameter.getText().toString().length() > 0 && spindleRpm.getText().toString().length() > 0) {

            double bb = Double.valueOf(toolDiameter.getText().toString());
            double cc = Double.valueOf(spindleRpm.getText().toString());
            double hizz = cc * Math.PI * bb / 1000.0;
            cuttingSpeedText.setText(decimalFormat.format(hizz) + getString(R.string.m_dk));
        }
    }

    // n = v * 1000 / (d * pi)
    public void calculateRpm() {

        // The value in diameter (view v) is multiplied by 1000 and divided by the value in
        // cuttingSpeed (view d2) and then by pi. Example: 100 in diameter and 20 in cuttingSpeed
        // give 100000/20/pi = 1591.549. A 0 in cuttingSpeed yields an infinite double, which
        // DecimalFormat prints as its infinity sign.
        if (!cuttingSpeed.getText().toString().equals(".") && !diameter.getText().toString().equals(".") && cuttingSpeed.getText().toString().length() > 0 && diameter.getText().toString().length() > 0) {

            double xx = Double.valueOf(cuttingSpeed.getText().toString());
            double yy = Double.valueOf(diameter.getText().toString());
            double ff = yy * 1000.0 / xx / Math.PI;
            rpmText.setText(decimalFormat.format(ff) + getString(R.string.devir_dk));
        }
    }

    // Feed rate = fz * z * n
    public void calculateFeedRate() {

        // All three inputs are required, and the result is their plain product. Example: 0.05 per
        // tooth, 4 teeth and 2000 rpm give 400.000.
        if (!feedPerTooth.getText().toString().equals(".") && !toothCount.getText().toString().equals(".") && !rpmInput.getText().toString().equals(".") && feedPerTooth.getText().toString().length() > 0 && toothCount.getText().toString().length() > 0 && rpmInput.getText().toString().length() > 0) {

            double dd = Double.valueOf(feedPerTooth.getText().toString());
            double ee = Double.valueOf(toothCount.getText().toString());
            double ss = Double.valueOf(rpmInput.getText().toString());
            double xx = dd * ee * ss;

            feedRateText.setText(decimalFormat.format(xx) + getString(R.string.mm_dak));
        }
    }

    public void birimcevirici(View v) {
        Intent intent = new Intent(Kesmehizi.this, BirimCevirici.class);
        startActivity(intent);
    }

    public void kopyala(View view) {


        // The popup is built only if at least one label holds text; otherwise a toast asks for a
        // calculation first.
        if (cuttingSpeedText.getText().toString().length() > 0 || rpmText.getText().toString().length() > 0 || feedRateText.getText().toString().length() > 0) {

            final PopupMenu popup = new PopupMenu(this, view);
            Menu menu = popup.getMenu();

            TextView[] TV = {cuttingSpeedText, rpmText, feedRateText};
            // Prefixes are paired by index with the TextViews, so both arrays must keep the same
            // order and a length of three.
            String[] zz = {"Vc", "n", "L"};
            for (int i = 0; i < 3; i++) {
                if (!TV[i].getText().toString().equals("")) {
                    menu.add(zz[i] + " : " + TV[i].getText().toString());
                }
            }
            // The listener is attached after show(); this still works because the listener is only
            // consulted when an item is tapped.
            popup.show();

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem e) {

                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The character class keeps digits, the signs - and +, commas and dots; the
                    // nested [-+] is a Java class union. Everything else, including the "Vc : "
                    // style prefix, is removed.
                    String regex = "[^0-9[-+],.]";
                    String text1 = e.getTitle().toString().replaceAll(regex, "");
                    // Commas become dots only in the clipboard copy, so "1591,549" is copied as
                    // "1591.549"; the toast shows the filtered text from before that swap.
                    ClipData myClip = ClipData.newPlainText("", text1.replace(",", "."));
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(getApplicationContext(), getString(R.string.panoya_kop) + text1, Toast.LENGTH_LONG).show();

                    // Returning true marks the click as handled.
                    return true;
                }
            });

        } else {
            Toast.makeText(this, R.string.once_hesap, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uretim_torfre);
        // As in the rpm formula, the field diameter is bound to view v and cuttingSpeed to view
        // d2.
        toolDiameter = findViewById(R.id.d1);
        spindleRpm = findViewById(R.id.n);
        cuttingSpeed = findViewById(R.id.d2);
        diameter = findViewById(R.id.v);
        feedPerTooth = findViewById(R.id.fz);
        toothCount = findViewById(R.id.z);
        rpmInput = findViewById(R.id.nz);
        cuttingSpeedText = findViewById(R.id.s1);
        rpmText = findViewById(R.id.s2);
        feedRateText = findViewById(R.id.s3);

        ImageButton btn_back = findViewById(R.id.bck);

        decimalFormat = new DecimalFormat("0.000");

        // Each watcher ignores edits that leave its field empty, so clearing a field keeps the
        // last result visible. Any non-empty edit reruns the whole calculation for its group,
        // whose own guard decides whether to write.
        final EditText[] girdi1 = {toolDiameter, spindleRpm};
        int i;
        for (i = 0; i < 2; ++i) {
            girdi1[i].addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() != 0) {
                        calculateCuttingSpeed();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });

            // Edits to cuttingSpeed or diameter rerun calculateRpm, and edits to the feed inputs
            // below rerun calculateFeedRate; each calculation reads all of its inputs fresh
            // instead of using s.
            final EditText[] girdi2 = {cuttingSpeed, diameter};
            int j;
            for (j = 0; j < 2; ++j) {
                girdi2[j].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() != 0) {
                            calculateRpm();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                });
            }

            final EditText[] girdi3 = {feedPerTooth, toothCount, rpmInput};
            int k;
            for (k = 0; k < 3; ++k) {
                girdi3[k].addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() != 0) {
                            calculateFeedRate();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                });
            }


            btn_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The listener is set only on btn_back, so this id test always passes and the
                    // activity closes.
                    if (v.getId() == R.id.bck) {
                        finish();
                    }

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gc() is a request to the runtime, not a guaranteed collection.
        Runtime.getRuntime().gc();
    }


    public void tablo(View view) {

        Intent intent = new Intent(Kesmehizi.this, Klavuz.class);
        // Extras are stored under the exact keys "KEY" and "KEY2", so any code reading them has to
        // use the same strings.
        intent.putExtra("KEY", getString(R.string.kesmetablo_html));
        intent.putExtra("KEY2", getString(R.string.kesme_tablo));
        startActivity(intent);

    }


    /**
     * Labels are emptied first. Emptying the inputs then fires their watchers with empty text, and
     * those return early, so nothing is recomputed and kopyala afterwards shows only the
     * once_hesap toast.
     */
    public void temizle(View v) {
        cuttingSpeedText.setText("");
        rpmText.setText("");
        feedRateText.setText("");

        final EditText[] Temizle = {toolDiameter, spindleRpm,
                cuttingSpeed, diameter,
                feedPerTooth, toothCount, rpmInput};

        int u;
        // The loop bound 7 must match the array length above, so adding an input means updating
        // both.
        for (u = 0; u < 7; ++u) {

            Temizle[u].setText("");
        }
    }
}
