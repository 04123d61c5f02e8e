/*
 * Computes the pressure drop and flow velocity of a pipe for a chosen DIN size and pipe type. Two
 * popup menus set the shared state: the size menu sets twelve fitting multipliers and the diameter
 * label, and the type menu sets the Hazen-Williams coefficient hazenC. Text watchers then chain
 * the results. Each fitting row's value times its multiplier goes into the result fields, and
 * their total goes into sumText. sumText plus the straight length goes into lengthText, and
 * lengthText, flowInput and diameterLabel each recompute the pressure drop or the velocity. Values
 * pass between stages as displayed text that is parsed back, so each stage sees the rounded
 * figure.
 */
package com.obtatro.projehesaplari;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Objects;

/**
 * Menu callbacks and text watchers both run on the Android UI thread, so these fields are read and
 * written without any locking.
 */
public class BoruCapi extends BaseActivity {
    /**
     * Straight pipe length, which is added to the fitting total to form lengthText. While it is
     * empty or a lone ".", neither the sumText watcher nor its own watcher updates lengthText.
     */
    private EditText lengthInput; // Düz boru uzunluğu girişi
    private TextView pressureDropText; // Basınç Kaybı
    /**
     * Shows the straight length plus the fitting total as a number followed by " m". Every
     * pressure drop formula parses its L from this text, so that format must be kept.
     */
    private TextView lengthText; // Borunun Toplam Uzunluğu m
    private TextView velocityText; // Akış Hızı
    /**
     * Flow value Q, used by both the pressure drop and the velocity formulas. Commas are replaced
     * by dots before it is parsed.
     */
    private EditText flowInput; // Akış Debisi
    /**
     * Shows the fitting total as a number followed by " m". Its watcher reads this text back, so
     * the value it uses is already rounded to two decimals.
     */
    private TextView sumText;
    /**
     * Index i in lengthInputs, resultViews, coefs and results refers to the same fitting row,
     * which pairs with coef(i+1) and result(i+1).
     */
    private EditText[] lengthInputs; //L1 - L12
    private TextView[] resultViews; //L1x - L12x
    /**
     * Scratch copy of coef1 to coef12, rebuilt before each use so that it reflects the latest size
     * choice. The named fields hold the lasting values and stay 0 until a size is picked.
     */
    private double[] coefs; //coefficient values
    /**
     * Shows the chosen size title or the placeholder text. The fitting row watchers and the
     * velocity step of the flow watcher run only once this text differs from placeholder.
     */
    private TextView dinSelected; //dropdown menu selected
    /**
     * The lengthText and flowInput watchers compare this with placeholder before using hazenC,
     * which only onPipeTypeSelected assigns.
     */
    private TextView pipeTypeSelected; //dropdown menu selected
    private TextView dinSizeLabel; //DIN SIZE
    /**
     * Holds either "-" or a size such as "80.80 mm". The watchers skip while it reads "-", and
     * otherwise parse the number before " mm" as d. Every setText on it fires its watcher.
     */
    private TextView diameterLabel; //DIN SIZE in mm
    private TextView dnLabel; //DIN SIZE in DN, eg. DN 80 mm
    private TextView roughnessLabel; //Pipe roughness label for the selected pipe type
    /**
     * Assigned only in onPipeTypeSelected, with 100, 120, 130, 140 or 150 depending on the chosen
     * title.
     */
    public double hazenC; //Pipe Roughness Coefficient for Hazen-Williams formula

    /**
     * Uses the default locale, so the decimal separator may be a comma. For that reason every
     * parse of text this format wrote first replaces "," with ".".
     */
    private DecimalFormat shortFormat; // double 0.00 seklinde kisaltan format
    /**
     * Formats the pressure drop with seven decimals. For example, 0.5 becomes "0.5000000" when the
     * locale uses a dot.
     */
    private DecimalFormat longFormat; // double 0.0000000 seklinde uzun format

    /**
     * Parsed value of the fitting row being processed, reused across rows and calls.
     */
    private Double currentValue;

    //Bağlantı elemanı çarpanları için tanımlamalar
    public double coef1;
    /**
     * coef1 to coef12 are the per-row multipliers for the chosen size, and each size branch in
     * onDinSelected assigns all twelve. In every branch, rows 1 and 5 share a value, and so do
     * rows 3 and 7.
     */
    public double coef2;
    public double coef3;
    public double coef4;
    public double coef5;
    public double coef6;
    public double coef7;
    public double coef8;
    public double coef9;
    public double coef10;
    public double coef11;
    public double coef12;

    //Bağlantı elemanı çarpanlarını çarpma işlemlerinin değişkenleri
    public double result1;
    /**
     * result1 to result12 keep each row's last product between calls. That way a change in one row
     * can be added to the other rows' earlier products to form the total.
     */
    public double result2;
    public double result3;
    public double result4;
    public double result5;
    public double result6;
    public double result7;
    public double result8;
    public double result9;
    public double result10;
    public double result11;
    public double result12;
    /**
     * Scratch array filled from result1 to result12. One slot is replaced, and then all twelve are
     * copied back into the named fields.
     */
    private double[] results;

    /**
     * Sum of result1 to result12; this fitting total is written into sumText.
     */
    public double total;

    /**
     * Pressure drop unit text, appended directly after the number with no space.
     */
    public String unit;

    /**
     * Ends this activity; it is wired to the back button at the end of onCreate.
     */
    private void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Applies a size chosen in the sec_borucap menu. It matches the title against the same
     * literals, sets the twelve multipliers and the size, diameter and DN labels, then recomputes
     * every filled fitting row. Each if is tested on its own; the titles are distinct, so at most
     * one branch matches, and an unknown title keeps the previous multipliers. Example for DIN 32
     * with only rows 1 and 6 filled: row 1 holding 2 gives 2 × 1.00 = 2.00 m, row 6 holding 1
     * gives 12.06 m, so the total is 14.06 m.
     */
    private boolean onDinSelected(MenuItem item) {
        // requireNonNull throws on an item without a title; every item added in sec_borucap has
        // one.
        dinSelected.setText(Objects.requireNonNull(item.getTitle()).toString());
        // The branches compare against fixed literals, not translated strings, so they must stay
        // identical to the titles added in sec_borucap.
        if (item.getTitle().toString().equals("DIN 15"))
        {
            coef1 = 0.45;
            coef2 = 0.32;
            coef3 = 0.23;
            coef4 = 0.18;
            coef5 = 0.45;
            coef6 = 5.43;
            coef7 = 0.23;
            coef8 = 0.27;
            coef9 = 0.90;
            coef10 = 1.36;
            coef11 = 1.58;
            coef12 = 1.81;

            // dinSizeLabel takes the translated label for the size, while diameterLabel and
            // dnLabel take fixed literals.
            dinSizeLabel.setText(dinLabel15);
            // Setting diameterLabel fires its watcher at once. Velocity and pressure drop are
            // therefore recomputed with the new diameter but the old total length, and the fitting
            // loop below then brings the length up to date.
            diameterLabel.setText("15.80 mm");
            dnLabel.setText("DN 15 mm");
        }
        if (item.getTitle().toString().equals("DIN 20"))
        {
            coef1 = 0.61;
            coef2 = 0.42;
            coef3 = 0.30;
            coef4 = 0.24;
            coef5 = 0.61;
            coef6 = 7.29;
            coef7 = 0.30;
            coef8 = 0.36;
            coef9 = 1.21;
            coef10 = 1.82;
            coef11 = 2.12;
            coef12 = 2.43;

            dinSizeLabel.setText(dinLabel20);
            diameterLabel.setText("21.30 mm");
            dnLabel.setText("DN 20 mm");
        }
        if (item.getTitle().toString().equals("DIN 25"))
        {
            coef1 = 0.77;
            coef2 = 0.54;
            coef3 = 0.39;
            coef4 = 0.31;
            coef5 = 0.77;
            coef6 = 9.27;
            coef7 = 0.39;
            coef8 = 0.46;
            coef9 = 1.55;
            coef10 = 2.32;
            coef11 = 2.70;
            coef12 = 3.09;

            dinSizeLabel.setText(dinLabel25);
            diameterLabel.setText("27.20 mm");
            dnLabel.setText("DN 25 mm");
        }
        if (item.getTitle().toString().equals("DIN 32"))
        {
            coef1 = 1.00;
            coef2 = 0.70;
            coef3 = 0.50;
            coef4 = 0.40;
            coef5 = 1.00;
            coef6 = 12.06;
            coef7 = 0.50;
            coef8 = 0.60;
            coef9 = 2.01;
            coef10 = 3.01;
            coef11 = 3.52;
            coef12 = 4.02;

            dinSizeLabel.setText(dinLabel32);
            diameterLabel.setText("35.50 mm");
            dnLabel.setText("DN 32 mm");
        }
        if (item.getTitle().toString().equals("DIN 40"))
        {
            coef1 = 1.18;
            coef2 = 0.83;
            coef3 = 0.59;
            coef4 = 0.47;
            coef5 = 1.18;
            coef6 = 14.16;
            coef7 = 0.59;
            coef8 = 0.71;
            coef9 = 2.36;
            coef10 = 3.54;
            coef11 = 4.13;
            coef12 = 4.72;

            dinSizeLabel.setText(dinLabel40);
            diameterLabel.setText("41.80 mm");
            dnLabel.setText("DN 40 mm");
        }
        if (item.getTitle().toString().equals("DIN 50"))
        {
            coef1 = 1.49;
            coef2 = 1.04;
            coef3 = 0.75;
            coef4 = 0.60;
            coef5 = 1.49;
            coef6 = 17.90;
            coef7 = 0.75;
            coef8 = 0.89;
            coef9 = 2.98;
            coef10 = 4.47;
            coef11 = 5.22;
            coef12 = 5.97;

            dinSizeLabel.setText(dinLabel50);
            diameterLabel.setText("53.00 mm");
            dnLabel.setText("DN 50 mm");
        }
        if (item.getTitle().toString().equals("DIN 65"))
        {
            coef1 = 1.93;
            coef2 = 1.35;
            coef3 = 0.96;
            coef4 = 0.77;
            coef5 = 1.93;
            coef6 = 23.14;
            coef7 = 0.96;
            coef8 = 1.16;
            coef9 = 3.86;
            coef10 = 5.79;
            coef11 = 6.75;
            coef12 = 7.71;

            dinSizeLabel.setText(dinLabel65);
            diameterLabel.setText("68.80 mm");
            dnLabel.setText("DN 65 mm");
        }
        if (item.getTitle().toString().equals("DIN 80"))
        {
            coef1 = 2.26;
            coef2 = 1.58;
            coef3 = 1.13;
            coef4 = 0.90;
            coef5 = 2.26;
            coef6 = 27.12;
            coef7 = 1.13;
            coef8 = 1.36;
            coef9 = 4.52;
            coef10 = 6.78;
            coef11 = 7.91;
            coef12 = 9.04;

            dinSizeLabel.setText(dinLabel80);
            diameterLabel.setText("80.80 mm");
            dnLabel.setText("DN 80 mm");
        }
        if (item.getTitle().toString().equals("DIN 100"))
        {
            coef1 = 2.93;
            coef2 = 2.05;
            coef3 = 1.47;
            coef4 = 1.17;
            coef5 = 2.93;
            coef6 = 35.21;
            coef7 = 1.47;
            coef8 = 1.76;
            coef9 = 5.87;
            coef10 = 8.80;
            coef11 = 10.27;
            coef12 = 11.74;

            dinSizeLabel.setText(dinLabel100);
            diameterLabel.setText("105.30 mm");
            dnLabel.setText("DN 100 mm");
        }
        if (item.getTitle().toString().equals("DIN 125"))
        {
            coef1 = 3.74;
            coef2 = 2.62;
            coef3 = 1.87;
            coef4 = 1.50;
            coef5 = 3.74;
            coef6 = 44.88;
            coef7 = 1.87;
            coef8 = 2.24;
            coef9 = 7.48;
            coef10 = 11.22;
            coef11 = 13.09;
            coef12 = 14.96;

            dinSizeLabel.setText(dinLabel125);
            diameterLabel.setText("134.70 mm");
            dnLabel.setText("DN 125 mm");
        }
        if (item.getTitle().toString().equals("DIN 150"))
        {
            coef1 = 4.43;
            coef2 = 3.10;
            coef3 = 2.22;
            coef4 = 1.77;
            coef5 = 4.43;
            coef6 = 53.22;
            coef7 = 2.22;
            coef8 = 2.66;
            coef9 = 8.87;
            coef10 = 13.30;
            coef11 = 15.52;
            coef12 = 17.74;

            dinSizeLabel.setText(dinLabel150);
            diameterLabel.setText("160.10 mm");
            dnLabel.setText("DN 150 mm");
        }
        if (item.getTitle().toString().equals("DIN 200"))
        {
            coef1 = 5.88;
            coef2 = 4.12;
            coef3 = 2.94;
            coef4 = 2.35;
            coef5 = 5.88;
            coef6 = 70.55;
            coef7 = 2.94;
            coef8 = 3.53;
            coef9 = 11.76;
            coef10 = 17.64;
            coef11 = 20.58;
            coef12 = 23.52;

            dinSizeLabel.setText(dinLabel200);
            diameterLabel.setText("213.10 mm");
            dnLabel.setText("DN 200 mm");
        }
        if (item.getTitle().toString().equals("DIN 250"))
        {
            coef1 = 7.33;
            coef2 = 5.13;
            coef3 = 3.67;
            coef4 = 2.93;
            coef5 = 7.33;
            coef6 = 88.01;
            coef7 = 3.67;
            coef8 = 4.40;
            coef9 = 14.67;
            coef10 = 22.00;
            coef11 = 25.67;
            coef12 = 29.34;

            dinSizeLabel.setText(dinLabel250);
            diameterLabel.setText("266.70 mm");
            dnLabel.setText("DN 250 mm");
        }
        if (item.getTitle().toString().equals("DIN 300"))
        {
            coef1 = 8.69;
            coef2 = 6.08;
            coef3 = 4.35;
            coef4 = 3.48;
            coef5 = 8.69;
            coef6 = 104.29;
            coef7 = 4.35;
            coef8 = 5.21;
            coef9 = 17.38;
            coef10 = 26.07;
            coef11 = 30.42;
            coef12 = 34.76;

            dinSizeLabel.setText(dinLabel300);
            diameterLabel.setText("316.80 mm");
            dnLabel.setText("DN 300 mm");
        }

        //verilen değerleri çarpacak döngü
        for(int l = 0; l < lengthInputs.length; l++) {
            // Only rows holding a parseable number are recomputed. An empty row or a lone "."
            // (which Double.valueOf rejects) is skipped, and its result field keeps the value it
            // already held; a cleared row's watcher has set that value to 0.
            if(!lengthInputs[l].getText().toString().isEmpty() && !lengthInputs[l].getText().toString().equals(".")) {
                //çarpan değerleri atamasını için dizi tanımlayalım
                coefs = new double[] {coef1, coef2, coef3, coef4, coef5, coef6, coef7, coef8, coef9, coef10, coef11, coef12};

                //şu anki değer atamasını yapalım
                currentValue = Double.valueOf(lengthInputs[l].getText().toString());
                //sonuç değerlerini ekleyelim de bir grup halinde üzerlerinde çalışabilek
                results = new double[] {result1, result2, result3, result4, result5, result6, result7, result8, result9, result10, result11, result12};
                //sonuçlar = şuanki değer * çarpanlar ( result = value * coefficient) gibi
                results[l] = currentValue * coefs[l];
                //sonuç text olarak ekrana aksın
                resultViews[l].setText(MessageFormat.format("x {0} = {1} m", shortFormat.format(coefs[l]), shortFormat.format(results[l])));

                //mantığı şunlar her bir değeri ayrı ayrı alıp, isimlendirdiyoruz
                result1 = results[0];
                result2 = results[1];
                result3 = results[2];
                result4 = results[3];
                result5 = results[4];
                result6 = results[5];
                result7 = results[6];
                result8 = results[7];
                result9 = results[8];
                result10 = results[9];
                result11 = results[10];
                result12 = results[11];

                //toplamı içini de bunlar
                total = result1 + result2 + result3 + result4 + result5 + result6 + result7 + result8 + result9 + result10 + result11 + result12;
                // Setting sumText fires its watcher, which adds the straight length and writes
                // lengthText. The lengthText watcher then recomputes the pressure drop. The diameter
                // watcher also recomputes it, so a size change reaches it when no fitting row is
                // filled.
                sumText.setText(MessageFormat.format("{0} m", shortFormat.format(total)));
            }
        }
        // Returning true reports the menu click as handled.
        return true;
    }

    //String placeholders for pipe type selection, translations.
    public String pipeType1;
    public String pipeType2;
    public String pipeType3;
    public String pipeType4;
    public String pipeType5;
    public String pipeType6;
    public String pipeType7;
    public String pipeType8;
    public String pipeType9;
    public String pipeType10;
    public String placeholder;

    // DIN selection string values
    public String dinLabel15;
    public String dinLabel20;
    public String dinLabel25;
    public String dinLabel32;
    public String dinLabel40;
    public String dinLabel50;
    public String dinLabel65;
    public String dinLabel80;
    public String dinLabel100;
    public String dinLabel125;
    public String dinLabel150;
    public String dinLabel200;
    public String dinLabel250;
    public String dinLabel300;

    /**
     * Applies a pipe type chosen in the sec_borutip menu. It maps the title to a Hazen-Williams
     * coefficient and a roughness label, then recomputes the pressure drop at once if flow, length
     * and diameter are available. The titles are translated strings and every if is tested, so if
     * two of them were equal, the later branch would win.
     */
    private boolean onPipeTypeSelected(MenuItem item)
    {
        // The branches below test the menu item's title, not the text of this view.
        pipeTypeSelected.setText(Objects.requireNonNull(item.getTitle()).toString());
        // Mapping: types 1 and 2 give 100, types 3 and 4 give 120, types 5, 6 and 9 give 150, type
        // 7 gives 130, and types 8 and 10 give 140.
        if (item.getTitle().toString().equals(pipeType1))
        {
            hazenC = 100;
            roughnessLabel.setText(StringRes.roughness_c100);
        }
        if (item.getTitle().toString().equals(pipeType2))
        {
            hazenC = 100;
            roughnessLabel.setText(StringRes.roughness_c100);
        }
        if (item.getTitle().toString().equals(pipeType3))
        {
            hazenC = 120;
            roughnessLabel.setText(StringRes.roughness_c120);
        }
        if (item.getTitle().toString().equals(pipeType4))
        {
            hazenC = 120;
            roughnessLabel.setText(StringRes.roughness_c120);
        }
        if (item.getTitle().toString().equals(pipeType5))
        {
            hazenC = 150;
            roughnessLabel.setText(StringRes.roughness_c150);
        }
        if (item.getTitle().toString().equals(pipeType6))
        {
            hazenC = 150;
            roughnessLabel.setText(StringRes.roughness_c150);
        }
        if (item.getTitle().toString().equals(pipeType7))
        {
            hazenC = 130;
            roughnessLabel.setText(StringRes.roughness_c130);
        }
        if (item.getTitle().toString().equals(pipeType8))
        {
            hazenC = 140;
            roughnessLabel.setText(StringRes.roughness_c140);
        }
        if (item.getTitle().toString().equals(pipeType9))
        {
            hazenC = 150;
            roughnessLabel.setText(StringRes.roughness_c150);
        }
        if (item.getTitle().toString().equals(pipeType10))
        {
            hazenC = 140;
            roughnessLabel.setText(StringRes.roughness_c140);
        }

        // Hazen-Williams basınç kaybı
        if(!flowInput.getText().toString().isEmpty() && !flowInput.getText().toString().equals(".") && !lengthText.getText().toString().equals("0 m")  && !diameterLabel.getText().toString().equals("-")) {
            // This guard does not compare pipeTypeSelected with placeholder, because it has just
            // been set. Each text is parsed after commas become dots and the unit suffix is
            // removed.
            double L = Double.parseDouble(lengthText.getText().toString().replace(",", ".").replace(" m",""));
            double Q = Double.parseDouble(flowInput.getText().toString().replace(",","."));
            // diameterLabel texts come from the onDinSelected literals, such as "80.80 mm";
            // stripping " mm" leaves 80.80.
            double d = Double.parseDouble(diameterLabel.getText().toString().replace(",", ".").replace(" mm",""));

            // Hazen-Williams pressure drop. The same expression appears in the length, flow and
            // diameter watchers, so change all four together. The result grows linearly with L, rises with
            // Q^1.85, and falls with hazenC^1.85 and d^4.87. Example: Q equal to hazenC, d = 10
            // and L = 1 give 6.05 × 10^5 / 10^4.87 × 102.04 / 9.81 ≈ 84.89. If hazenC is still 0,
            // the division yields Infinity rather than throwing.
            Double pressureDrop = Math.pow(Q, 1.85) * 6.05 / Math.pow(hazenC, 1.85) / Math.pow(d, 4.87) * Math.pow(10, 5) * L * 102.04 / 9.81;
            pressureDropText.setText(MessageFormat.format("{0}{1}", longFormat.format(pressureDrop), unit));
        }
        return true;
    }

    /**
     * Loads the strings, binds the views and registers the watchers that form the calculation
     * chain. All of this runs before the user can open either menu, so the menu handlers find
     * these fields already set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below can return any views.
        setContentView(LayoutIds.activity_boru_capi);

        // These strings are fetched once. View texts are later compared with placeholder and the
        // pipeType strings by exact equality, so they must match what the views and menus show.
        unit = getString(StringRes.pressure_drop_unit);
        placeholder = getString(StringRes.select_placeholder);

        // Labels shown in dinSizeLabel; each size branch in onDinSelected picks one of them.
        dinLabel15 = getString(StringRes.din_15_size);
        dinLabel20 = getString(StringRes.din_20_size);
        dinLabel25 = getString(StringRes.din_25_size);
        dinLabel32 = getString(StringRes.din_32_size);
        dinLabel40 = getString(StringRes.din_40_size);
        dinLabel50 = getString(StringRes.din_50_size);
        dinLabel65 = getString(StringRes.din_65_size);
        dinLabel80 = getString(StringRes.din_80_size);
        dinLabel100 = getString(StringRes.din_100_size);
        dinLabel125 = getString(StringRes.din_125_size);
        dinLabel150 = getString(StringRes.din_150_size);
        dinLabel200 = getString(StringRes.din_200_size);
        dinLabel250 = getString(StringRes.din_250_size);
        dinLabel300 = getString(StringRes.din_300_size);

        // Titles for the pipe type menu; onPipeTypeSelected compares the chosen title with these
        // same strings.
        pipeType1 = getString(StringRes.pipe_type_1);
        pipeType2 = getString(StringRes.pipe_type_2);
        pipeType3 = getString(StringRes.pipe_type_3);
        pipeType4 = getString(StringRes.pipe_type_4);
        pipeType5 = getString(StringRes.pipe_type_5);
        pipeType6 = getString(StringRes.pipe_type_6);
        pipeType7 = getString(StringRes.pipe_type_7);
        pipeType8 = getString(StringRes.pipe_type_8);
        pipeType9 = getString(StringRes.pipe_type_9);
        pipeType10 = getString(StringRes.pipe_type_10);

        //sonuc degerleri baslangic
        result1 = 0; result2 = 0; result3 = 0; result4 = 0; result5 = 0; result6 = 0; result7 = 0; result8 = 0; result9 = 0; result10 = 0; result11 = 0; result12 = 0; total = 0;

        dinSelected = findViewById(IdRes.din_selected); //Selection Menu -> DIN xx
        pipeTypeSelected = findViewById(IdRes.pipe_type_selected); //Selection Menu -> Pipe Type
        dinSizeLabel = findViewById(IdRes.din_size_label); //DIN SIZE Label
        dnLabel = findViewById(IdRes.dn_label); //DN SIZE in DN xx mm
        diameterLabel = findViewById(IdRes.diameter_label); //DIN SIZE in mm
        EditText l1 = findViewById(IdRes.length_input_1);
        EditText l2 = findViewById(IdRes.length_input_2);
        EditText l3 = findViewById(IdRes.length_input_3);
        EditText l4 = findViewById(IdRes.length_input_4);
        EditText l5 = findViewById(IdRes.length_input_5);
        EditText l6 = findViewById(IdRes.length_input_6);
        EditText l7 = findViewById(IdRes.length_input_7);
        EditText l8 = findViewById(IdRes.length_input_8);
        EditText l9 = findViewById(IdRes.length_input_9);
        EditText l10 = findViewById(IdRes.length_input_10);
        EditText l11 = findViewById(IdRes.length_input_11);
        EditText l12 = findViewById(IdRes.length_input_12);
        lengthInput = findViewById(IdRes.length_input); //dinamik boru boyu;
        flowInput = findViewById(IdRes.flow_input); //akış debisi input
        TextView l1x = findViewById(IdRes.result_text_1);
        TextView l2x = findViewById(IdRes.result_text_2);
        TextView l3x = findViewById(IdRes.result_text_3);
        TextView l4x = findViewById(IdRes.result_text_4);
        TextView l5x = findViewById(IdRes.result_text_5);
        TextView l6x = findViewById(IdRes.result_text_6);
        TextView l7x = findViewById(IdRes.result_text_7);
        TextView l8x = findViewById(IdRes.result_text_8);
        TextView l9x = findViewById(IdRes.result_text_9);
        TextView l10x = findViewById(IdRes.result_text_10);
        TextView l11x = findViewById(IdRes.result_text_11);
        TextView l12x = findViewById(IdRes.result_text_12);
        pressureDropText = findViewById(IdRes.pressure_drop_text); // Basınç Kaybı
        velocityText = findViewById(IdRes.velocity_text); //Akış hızı hesaplayan
        shortFormat = new DecimalFormat("0.00"); //double degeri 0.00 formatında getirir
        longFormat = new DecimalFormat("0.0000000"); //double degeri 0.0000000 formatında getirir
        sumText = findViewById(IdRes.sum_text); //Direnc Toplami Sonucu
        lengthText = findViewById(IdRes.total_length_text); //Toplam Boru Uzunlugu TextView

        // The order matters: position i must match coef(i+1) and result(i+1), because the row
        // watchers index both with the same number.
        lengthInputs = new EditText[] {l1, l2, l3, l4, l5, l6, l7, l8, l9, l10, l11, l12}; //input arrays assign
        resultViews = new TextView[] {l1x, l2x, l3x, l4x, l5x, l6x, l7x, l8x, l9x, l10x, l11x, l12x}; //result arrays assign

        // Fires whenever the fitting total is rewritten. It adds the straight length and writes
        // lengthText, which starts the pressure drop recomputation; it does nothing while the
        // straight length is empty or ".". Example: a straight length of 10 and sumText "2.50 m"
        // give "12.50 m".
        sumText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!lengthInput.getText().toString().isEmpty() && !lengthInput.getText().toString().equals(".")) {
                    // This local total hides the field and holds the displayed two-decimal value.
                    // For example, a field total of 1.234 arrives here as 1.23.
                    Double total = Double.valueOf(sumText.getText().toString().replace(",", ".").replace(" m", ""));
                    Double lengthCurrent = Double.valueOf(lengthInput.getText().toString().replace(",", ".")) + total;
                    lengthText.setText(MessageFormat.format("{0} m", shortFormat.format(lengthCurrent)));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        // Recomputes lengthText when the straight length is edited, using the fitting total
        // currently shown in sumText. Clearing the field leaves lengthText at its last value.
        lengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is the new text, so its length test and the isEmpty test agree;
                // either one rejects an empty field.
                if(charSequence.length() != 0 && !lengthInput.getText().toString().equals(".") && !lengthInput.getText().toString().isEmpty()) {
                    // sumText must already hold a number followed by " m", otherwise
                    // Double.valueOf throws NumberFormatException here.
                    Double total = Double.valueOf(sumText.getText().toString().replace(",", ".").replace(" m", ""));
                    Double lengthCurrent = Double.valueOf(lengthInput.getText().toString().replace(",", ".")) + total;
                    lengthText.setText(MessageFormat.format("{0} m", shortFormat.format(lengthCurrent)));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // Recomputes the pressure drop whenever the total length changes. It needs a chosen pipe
        // type, a usable flow value and a diameter. Unlike the flow and diameter watchers, it does
        // not skip a length of "0 m".
        lengthText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!pipeTypeSelected.getText().toString().equals(placeholder) && !flowInput.getText().toString().isEmpty() && !flowInput.getText().toString().equals(".") && !diameterLabel.getText().toString().equals("-")) {
                    double L = Double.parseDouble(lengthText.getText().toString().replace(",", ".").replace(" m", ""));
                    double Q = Double.parseDouble(flowInput.getText().toString().replace(",", "."));
                    double d = Double.parseDouble(diameterLabel.getText().toString().replace(",", ".").replace(" mm", ""));

                    Double pressureDrop = Math.pow(Q, 1.85) * 6.05 / Math.pow(hazenC, 1.85) / Math.pow(d, 4.87) * Math.pow(10, 5) * L * 102.04 / 9.81;
                    pressureDropText.setText(MessageFormat.format("{0}{1}", longFormat.format(pressureDrop), unit));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // Recomputes both outputs when the flow changes. The pressure drop step needs a pipe type,
        // a length and a diameter; the velocity step needs a chosen size and a diameter. The two
        // guards are separate, so one output can update without the other.
        flowInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!pipeTypeSelected.getText().toString().equals(placeholder) && !flowInput.getText().toString().isEmpty() && !flowInput.getText().toString().equals(".") && !lengthText.getText().toString().equals("0 m") && !diameterLabel.getText().toString().equals("-")) {
                    double L = Double.parseDouble(lengthText.getText().toString().replace(",", ".").replace(" m", ""));
                    double Q = Double.parseDouble(flowInput.getText().toString().replace(",", "."));
                    double d = Double.parseDouble(diameterLabel.getText().toString().replace(",", ".").replace(" mm", ""));

                    Double pressureDrop = Math.pow(Q, 1.85) * 6.05 / Math.pow(hazenC, 1.85) / Math.pow(d, 4.87) * Math.pow(10, 5) * L * 102.04 / 9.81;
                    pressureDropText.setText(MessageFormat.format("{0}{1}", longFormat.format(pressureDrop), unit));
                }
                if(!dinSelected.getText().toString().equals(placeholder) && !flowInput.getText().toString().isEmpty() && !flowInput.getText().toString().equals(".") && !diameterLabel.getText().toString().equals("-")) {
                    Double q = Double.parseDouble(flowInput.getText().toString().replace(",", "."));
                    Double d = Double.parseDouble(diameterLabel.getText().toString().replace(",", ".").replace(" mm", ""));

                    // The velocity falls with the square of d. For q = 1 and d = 10 it gives 4 /
                    // (100 × 3.14159 × 0.06) ≈ 0.21, shown as "0.21 m/sn".
                    Double velocity = ((4 * q) / ((Math.pow(d, 2)) * 3.14159 * 600 * Math.pow(10, -4)));
                    velocityText.setText(MessageFormat.format("{0} m/sn", shortFormat.format(velocity)));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // Runs when onDinSelected sets a new diameter. Velocity is recomputed whenever the flow is
        // usable, while the pressure drop also needs a pipe type and a length other than "0 m".
        diameterLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!flowInput.getText().toString().isEmpty() && !flowInput.getText().toString().equals(".") && !diameterLabel.getText().toString().equals("-")) {
                    Double q = Double.parseDouble(flowInput.getText().toString().replace(",", "."));
                    Double d = Double.parseDouble(diameterLabel.getText().toString().replace(",", ".").replace(" mm", ""));

                    Double velocity = ((4 * q) / ((Math.pow(d, 2)) * 3.14159 * 600 * Math.pow(10, -4)));
                    velocityText.setText(MessageFormat.format("{0} m/sn", shortFormat.format(velocity)));
                    if(!pipeTypeSelected.getText().toString().equals(placeholder) && !lengthText.getText().toString().equals("0 m")) {
                        double L = Double.parseDouble(lengthText.getText().toString().replace(",", ".").replace(" m", ""));
                        // Reuses the q and d already parsed for the velocity, so both outputs are
                        // computed from the same inputs.
                        Double pressureDrop = Math.pow(q, 1.85) * 6.05 / Math.pow(hazenC, 1.85) / Math.pow(d, 4.87) * Math.pow(10, 5) * L * 102.04 / 9.81;
                        pressureDropText.setText(MessageFormat.format("{0}{1}", longFormat.format(pressureDrop), unit));
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });

        //bağlantı elemanı girişleri için döngü
        for(int i = 0; i < lengthInputs.length; i++) {
            // finalI copies the loop index so that each anonymous watcher keeps its own row
            // number. The loop variable itself changes on every pass, so the watcher cannot
            // capture it.
            int finalI = i;
            // Per-row watcher: once a size is chosen, it recomputes this row's product, shows it
            // in the row's result view, and writes the new total into sumText, which starts the
            // length and pressure drop chain. Rows typed before any size is picked are skipped
            // here and are later picked up by onDinSelected.
            lengthInputs[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The "." test avoids a NumberFormatException from Double.valueOf while a
                    // decimal number is half typed. An empty row passes this test and counts as 0.
                    if(!dinSelected.getText().toString().equals(placeholder) && !lengthInputs[finalI].getText().toString().equals(".")) {
                        //çarpan değerleri atamasını için dizi tanımlayalım
                        coefs = new double[] {coef1, coef2, coef3, coef4, coef5, coef6, coef7, coef8, coef9, coef10, coef11, coef12};

                        //şu anki değer atamasını yapalım
                        // A cleared row counts as 0, so its old result leaves the total.
                        currentValue = charSequence.length() == 0 ? 0.0 : Double.valueOf(lengthInputs[finalI].getText().toString());
                        //sonuç değerlerini ekleyelim de bir grup halinde üzerlerinde çalışabilek
                        results = new double[] {result1, result2, result3, result4, result5, result6, result7, result8, result9, result10, result11, result12};
                        //sonuçlar = şuanki değer * çarpanlar ( result = value * coefficient) gibi
                        results[finalI] = currentValue * coefs[finalI];
                        //sonuç text olarak ekrana aksın
                        resultViews[finalI].setText(MessageFormat.format("x {0} = {1} m", shortFormat.format(coefs[finalI]), shortFormat.format(results[finalI])));

                        //mantığı şunlar her bir değeri ayrı ayrı alıp, isimlendirdiyoruz
                        result1 = results[0];
                        result2 = results[1];
                        result3 = results[2];
                        result4 = results[3];
                        result5 = results[4];
                        result6 = results[5];
                        result7 = results[6];
                        result8 = results[7];
                        result9 = results[8];
                        result10 = results[9];
                        result11 = results[10];
                        result12 = results[11];

                        //toplamı içini de bunlar
                        total = result1 + result2 + result3 + result4 + result5 + result6 + result7 + result8 + result9 + result10 + result11 + result12;
                        // Writing sumText fires its watcher even when the total is unchanged, so
                        // the length and the pressure drop are refreshed after every edit.
                        sumText.setText(MessageFormat.format("{0} m", shortFormat.format(total)));
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {}
            });
        }
        // Bound last; only onPipeTypeSelected uses it, and that runs from a menu click after
        // onCreate has returned.
        roughnessLabel = findViewById(IdRes.roughness_label);
        // The method reference routes clicks on the back button to onBackButtonClick.
        findViewById(IdRes.back_button).setOnClickListener(this::onBackButtonClick);
    }

    /**
     * Opens the size menu, anchored to the clicked view. onDinSelected compares the titles added
     * here literally, so renaming one requires changing the matching branch as well.
     */
    public void sec_borucap(View view)
    {
        PopupMenu popupMenu = new PopupMenu(BoruCapi.this, view);
        popupMenu.getMenu().add("DIN 15");
        popupMenu.getMenu().add("DIN 20");
        popupMenu.getMenu().add("DIN 25");
        popupMenu.getMenu().add("DIN 32");
        popupMenu.getMenu().add("DIN 40");
        popupMenu.getMenu().add("DIN 50");
        popupMenu.getMenu().add("DIN 65");
        popupMenu.getMenu().add("DIN 80");
        popupMenu.getMenu().add("DIN 100");
        popupMenu.getMenu().add("DIN 125");
        popupMenu.getMenu().add("DIN 150");
        popupMenu.getMenu().add("DIN 200");
        popupMenu.getMenu().add("DIN 250");
        popupMenu.getMenu().add("DIN 300");
        // The listener is attached right after show(). Clicks are only delivered once this method
        // returns on the UI thread, so the listener is already in place when one arrives.
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(item -> onDinSelected(item));
    }

    /**
     * Opens the pipe type menu with the ten translated titles; onPipeTypeSelected matches the
     * chosen title against the same strings.
     */
    public void sec_borutip(View view) {
        PopupMenu popupMenu = new PopupMenu(BoruCapi.this, view);
        popupMenu.getMenu().add(pipeType1);
        popupMenu.getMenu().add(pipeType2);
        popupMenu.getMenu().add(pipeType3);
        popupMenu.getMenu().add(pipeType4);
        popupMenu.getMenu().add(pipeType5);
        popupMenu.getMenu().add(pipeType6);
        popupMenu.getMenu().add(pipeType7);
        popupMenu.getMenu().add(pipeType8);
        popupMenu.getMenu().add(pipeType9);
        popupMenu.getMenu().add(pipeType10);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(item -> onPipeTypeSelected(item));
    }
}
