/*
 * Converts one number into every unit of a category and lists the results. The category comes from
 * the static unitIndex and unitTitle, which are set before launch. onCreate loads the unit names
 * and symbols from string arrays named after that index and trims them to unitCounts[unitIndex].
 * convert() reads the input, computes one result per unit (from the ratio table, or from
 * temperature formulas for index 2), formats each into values[] and calls refreshResults(), which
 * rebuilds the result adapter. The format, decimal and copy popups pass clicks to
 * ConverterMenuClickHandler with modes 1, 0 and 2.
 */
package com.obtatro.unitconverter;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.ConversionRow;
import unnamed.ConversionRowAdapter;
import unnamed.ConverterMenuClickHandler;
import unnamed.InputChecks;
import unnamed.InputTextWatcher;
import unnamed.UnitItemClickListener;
import unnamed.ViewTexts;

public class BC_icerik extends BaseActivity {
    public String decimalLabel2;
    public String decimalLabel3;
    public String decimalLabel4;
    public String format1Label;
    public String format2Label;
    public String format3Label;
    public EditText inputField;
    public ListView resultList;
    public ListView unitList;
    public TextView titleView;
    public TextView formatView;
    public TextView decimalView;
    public String[] unitNames;
    public String[] unitSymbols;
    /**
     * Shown as the title. It is written by the launching screen before this one starts, because
     * onCreate reads it.
     */
    public static String unitTitle = "";
    /**
     * Selects the category's entry in unitCounts and its row in the factor table, so it must be in
     * 0..25, the range of unitCounts.
     */
    public static int unitIndex = 0;

    /**
     * Holds the formatted result for each unit; the 20 slots match the largest entry in unitCounts
     * (index 12). Slots are null until first filled, and slots past the category's count are never
     * read.
     */
    public final String[] values = new String[20];
    /**
     * Index of the unit the input is given in. convert() divides by that unit's factor or, for
     * temperatures, picks the matching formula.
     */
    public int selectedFormat = 0;
    /**
     * Units per category, indexed by unitIndex. Each entry must equal the length of that
     * category's table row (8 formulas for index 2) and must not exceed the lengths of the name
     * and symbol arrays.
     */
    public final int[] unitCounts = {5, 10, 8, 11, 6, 5, 10, 10, 10, 12, 15, 14, 20, 15, 7, 8, 7, 12, 4, 5, 12, 6, 14, 6, 14, 3};
    /**
     * Pattern used by F2 and F3: digits grouped in threes, two decimals.
     */
    public String numberPattern = "#,##0.00";
    /**
     * Built in onCreate with the pattern 0.0000 and used for F1.
     */
    public DecimalFormat defaultFormat;

    /**
     * Opens the three format labels; the chosen label is handled by ConverterMenuClickHandler mode
     * 1.
     */
    public void formatt(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add(format1Label);
        popupMenu.getMenu().add(format2Label);
        popupMenu.getMenu().add(format3Label);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new ConverterMenuClickHandler(this, 1));
    }

    /**
     * Fills values[k] for each unit k of the category from the input field, then redraws the list
     * through refreshResults().
     */
    public final void convert() {
        double[][] bcCe_selected_double;
        double d;
        // Text that is empty or only a sign or separator, such as "-" or "-,", would make
        // Double.parseDouble throw. In that case the list is only redrawn and values[] keeps its
        // previous results. Any other text must parse once commas are replaced by dots.
        if (inputField.getText().toString().isEmpty() || InputChecks.matchesText(inputField, ".") || InputChecks.matchesText(inputField, "-") || InputChecks.matchesText(inputField, "-.") || InputChecks.matchesText(inputField, "+") || InputChecks.matchesText(inputField, ",") || InputChecks.matchesText(inputField, "-,")) {
            refreshResults();
            return;
        }

        for (int k = 0; k < unitCounts[unitIndex]; k++) {


            if (unitIndex == 2) {
                // Sıcaklık ölçekleri doğrusal oranla çevrilemez, ortak bir ölçek üzerinden hesaplanır
                final double temperature = Double.parseDouble(inputField.getText().toString().replace(",","."));

                // Entry i maps the input, read as being in scale i, to a common value; only the
                // entry at selectedFormat is used.
                final double[] temperaturesCelsius = {

                        (temperature - 0.0 - 273.15) / 99.9838,

                        (temperature - 0.0) / 99.9839,

                        (temperature - 32.0 - 0.0) / 179.97102,

                        (temperature - 491.67 - 0.0) / 179.97102,

                        (temperature - 0.0) / 33.0,

                        (temperature - 150.0) / -150,

                        (temperature - 0.0) / 80.0,

                        (temperature - 7.5) / 52.5
                };

                // Multiplying and dividing by the same constant leaves the common value unchanged.
                final double celsius = temperaturesCelsius[selectedFormat] * 99.9839 / 99.9839;
                final double Farenhayt = 179.97102 * celsius;
                // Entry k converts the common value back into scale k. Example: with
                // selectedFormat 2 and input 212, (212 - 32) / 179.97102 ≈ 1.00016. Entry 1 is
                // then ≈ 1.00016 × 99.9839 ≈ 100.0, and entry 2 gives back 179.97102 × 1.00016 +
                // 32 ≈ 212.
                final double[] temperaturesTargetUnit = { // Hedef Birim

                        (celsius * 99.9838) + 273.15,

                        temperaturesCelsius[selectedFormat] * 99.9839,

                        (Farenhayt) + 32.0,

                        (Farenhayt) + 491.67,

                        celsius * 33.0,

                        (celsius * (-150.0)) + 150.0,

                        celsius * 80.0,

                        (celsius * 52.5) + 7.5
                };

                // Requires unitCounts[2] to be 8, the number of formulas above.
                d = temperaturesTargetUnit[k];

            } else {
                // One row per category, where entry k is the amount of unit k equal to one of the
                // row's unit 0. Any two units therefore convert through the ratio of their
                // entries.
                bcCe_selected_double = new double[][]{
                        {1.0, 1000.0, 1E06, 2.20462262, 0.001},
                        {1.0, 1E06, 10000.0, 1e-06, 0.0002471053808674788, 0.0001, 1550.0030999937997,
                                10.76391044943201, 1.195999004993689, 3.8610215824750085e-07},
                        {2.73, 0.0, 0.17777777777777778, 2.727777777777778, 0.0, -1.0, 0.0, 0.14285714285714285},
                        {1.0, 3600.0, 0.001, 3.6, 3.28084, 11811.02364, 0.000621, 2.236936, 1.943844,
                                0.002937755102040815, 3.3356409519815207e-09},
                        {1.0, 0.001, 1e-06, 1e-09, 1e-12, 9.999999999999999e-16},
                        {1.0, 0.062427961, 1.685554936, 0.008345404, 0.010022413},
                        {1.0, 0.001, 0.23884589662749595, 0.00023884589662749592, 3.72506136111094e-07,
                                0.0009478171226670134, 2.7777777777777776e-07, 0.009869232667160128, 0.002607175448883774,
                                0.0021709276910840147},
                        {1.0, 100000.0, 7.23301385, 101.9716213, 0.10197162, 3.59694309, 0.224808943, 0.000112404472,
                                0.224808943, 8.238722241E08},
                        {1.0, 1000.0, 999999.9999999999, 57.295779499999995, 0.6366197722222222, 1.2732395444444444,
                                63.66197722222222, 3437.7467699999997, 206264.8062, 0.31830988611111133},
                        {1.0, 3600.0, 1.296E07, 2.0, 7200.0, 2.592E07, 6.283185307, 22619.4671052, 8.143008157872E07,
                                360.0, 1.296E06, 4.6656E09},
                        {1.0, 60.0, 3600.0, 219.9692483, 13198.1548979, 791889.293878, 264.1720524, 15850.3231415,
                                951019.388489, 1000.0, 60000.0, 3.6E06, 35.314667, 2118.880013, 127132.80078},
                        {1.0, 1.0, 0.01, 10.0, 1000.0, 10000.0, 1E07, 1E10, 10.0, 0.67196897514, 1000.0,
                                2419.0883105022, 10.0, 0.10197162129779},
                        {1.0, 0.125, 0.0792202195, 285.1927903263, 2.5E06, 7.9220219535072e-05, 0.2851927903, 2500.0,
                                7.9220219535072e-08, 0.0002851928, 2.5, 7.9220219535072e-11, 2.8519279032626e-07, 0.0025,
                                7.9220219535072e-09, 2.8519279032626e-05, 0.25, 7.9220219535072e-11, 2.8519279032626e-07,
                                0.0025},
                        {1.0, 0.001, 9.999999999999999e-05, 1e-06, 1e-07, 9.999999999999999e-06, 1e-09, 3.937007874e-05,
                                3.2808399e-06, 1.0936132999999998e-06, 1.9883878151594685e-07, 6.213711922373338e-10,
                                5.399568034557236e-10, 6.684587122670599e-18, 1.0570008340246154e-22},
                        {1.0, 1E09, 1E06, 61023.74409399998, 35.314666882523476, 1.3079506252786468, 1000.0},
                        {1.0, 0.001, 1e-05, 0.01, 9.869232667160129e-06, 0.000145037738, 0.020885434300000002,
                                0.007500615050000001},
                        {1.0, 0.10197162129779283, 100.0, 39.3700787, 3.2808399, 0.0006213711922373339, 2.23693629},
                        {1.0, 0.001, 1.0000000000000002e-06, 1e-09, 1e-12, 1.6666666666666667e-14,
                                2.777777777777778e-16, 1.1574074074074074e-17, 1.6534391534391534e-18, 3.8580246913580253e-19,
                                3.8025705376834745e-19, 3.168808781402895e-20},
                        {1.0, 1e-06, 1e-09, 1e-12},
                        {1.0, 0.001, 0.001341021858656296, 3.41214245, 0.238845897},
                        {1.0, 0.1, 10.0, 100.0, 0.001, 0.7375621, 141.6119, 8.8507455, 101.97162129779282,
                                0.10197162129779283, 10.197162129779283, 1E07},
                        {1.0, 60.0, 0.1591549430204534, 9.549296581227205, 57.295779487363234, 3437.746769241794},
                        {1.0, 10000.0, 0.7375621419, 3417.1718982094, 8.850745703, 0.7375621419, 1E06, 1E07, 1E09,
                                0.1019716213, 10.19716213, 54674.74983, 141.6119312, 23.730360404232},
                        {1.0, 0.8326741844227087, 0.7230880175220036, 0.2199692476544918, 0.19101964459647638,
                                0.3540061903504879},
                        {1.0, 3600.0, 0.01, 10.0, 10000.0, 1E06, 1E07, 1E10, 1E13, 10000.0, 1E06, 10.7639104167,
                                38750.077500155, 1550.00312000062},
                        {1.0, 0.1, 0.1151277918}
                };

                // Example for index 0 with selectedFormat 1 and input 2000. For k = 0 the result
                // is (1.0 / 1000.0) × 2000 = 2; for k = 1 the ratio is 1 and 2000 comes back
                // unchanged.
                double ONE = bcCe_selected_double[unitIndex][k];
                double TWO = bcCe_selected_double[unitIndex][selectedFormat];
                double result = ONE / TWO;
                // Uses the same comma-to-dot rule as the temperature branch, so 2,5 parses as 2.5.
                d = (result) * Double.parseDouble(inputField.getText().toString().replace(",", "."));
            }

            // Format

            if (ViewTexts.textEquals(formatView, "F2")) {
                // F2 uses German separators with numberPattern, so 1234.5 becomes 1.234,50.
                DecimalFormat f = (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
                f.applyPattern(numberPattern);
                final String newValue = f.format(d);
                values[k] = newValue;
            }
            // F1 uses the four-decimal defaultFormat, so 2000 becomes 2000.0000. If formatView
            // matches none of F1, F2 or F3, values[k] keeps its old text.
            if (ViewTexts.textEquals(formatView, "F1")) {
                String newValue = defaultFormat.format(d);
                values[k] = newValue;
            }
            if (ViewTexts.textEquals(formatView, "F3")) {
                // F3 uses US separators. Raising the minimum fraction digits also raises the
                // maximum, so 1234.5 with the 4-digit label prints 1,234.5000; with no matching
                // label it keeps the pattern's two decimals.
                DecimalFormat f = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                f.applyPattern(numberPattern);
                String newValue;
                if (decimalView.getText().toString().equals(decimalLabel2)) {
                    f.setMinimumFractionDigits(2);
                }
                if (decimalView.getText().toString().equals(decimalLabel3)) {
                    f.setMinimumFractionDigits(4);
                }
                if (decimalView.getText().toString().equals(decimalLabel4)) {
                    f.setMinimumFractionDigits(6);
                }
                newValue = f.format(d);
                values[k] = newValue;
            }
        }
        // Redraws once, after every unit has been filled.
        refreshResults();
    }

    /**
     * Builds a fresh adapter with one ConversionRow per unit from the names, symbols and values.
     * unitNames and unitSymbols must hold at least unitCounts[unitIndex] entries, or the loop runs
     * past their end. Values may still be null before the first conversion.
     */
    public final void refreshResults() {
        ArrayList<ConversionRow> rows = new ArrayList<>();
        for (int k = 0; k < unitCounts[unitIndex]; k++) {
            rows.add(new ConversionRow(unitNames[k], unitSymbols[k], values[k]));
        }
        ConversionRowAdapter itemAdapter = new ConversionRowAdapter(this, R.layout.bc_list1, rows);
        resultList.setAdapter(itemAdapter);
        resultList.setDivider(null);
        resultList.invalidate();
    }

    /**
     * Copy popup. If the first result is empty or null, it shows a toast and the popup has no
     * items; otherwise it lists one "symbol : value" entry per unit. The selection is handled by
     * ConverterMenuClickHandler mode 2.
     */
    public void kopyala_bc(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        String[] results = values;
        if (Objects.equals(results[0], "") || Objects.equals(results[0], null)) {
            Toast.makeText(getApplicationContext(), getString(R.string.once_cevrim), Toast.LENGTH_SHORT).show();
        } else {
            for (int k = 0; k < unitCounts[unitIndex]; k++) {
                menu.add(unitSymbols[k] + " : " + results[k]);
            }
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new ConverterMenuClickHandler(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bc_icerik);

        titleView = findViewById(R.id.baslik);
        titleView = findViewById(R.id.baslik);
        formatView = findViewById(R.id.format);
        inputField = findViewById(R.id.bc_deger);

        // For unitIndex 3 these names resolve to the arrays bcb3 (names) and bcb3_3 (symbols).
        String unitNamesId = "bcb" + unitIndex;
        String unitSymbolsId = "bcb" + unitIndex + "_" + unitIndex;
        // getIdentifier returns 0 for a missing name, and getStringArray(0) then throws, so both
        // arrays must exist for every index from 0 to 25.
        int iRes3 = getResources().getIdentifier(unitNamesId, "array", getPackageName());
        int iRes4 = getResources().getIdentifier(unitSymbolsId, "array", getPackageName());

        unitNames = getResources().getStringArray(iRes3);
        unitSymbols = getResources().getStringArray(iRes4);

        int unitCount = unitCounts[unitIndex];

        // Trimming keeps both lists in step with unitCounts; shorter arrays are left as they are.
        if (unitNames.length > unitCount) {
            unitNames = Arrays.copyOf(unitNames, unitCount);
        }
        if (unitSymbols.length > unitCount) {
            unitSymbols = Arrays.copyOf(unitSymbols, unitCount);
        }

        decimalLabel2 = getString(R.string.ondalik_2);
        decimalLabel3 = getString(R.string.ondalik_3);
        decimalLabel4 = getString(R.string.ondalik_4);

        format1Label = getString(R.string.bc_f1);
        format2Label = getString(R.string.bc_f2);
        format3Label = getString(R.string.bc_f3);

        decimalView = findViewById(R.id.ondalik);
        TextView bcAView = findViewById(R.id.bc_a);

        // Uses the default locale's symbols, so the F1 decimal separator follows the device.
        defaultFormat = new DecimalFormat("0.0000");

        unitList = findViewById(R.id.liste_bc);
        resultList = findViewById(R.id.liste_bc1);
        // Needs resultList to be found first; the list shows the units with no results until input
        // arrives.
        refreshResults();
        unitList.setSelector(R.drawable.selector_blue);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                R.layout.bc_list,
                R.id.list_content,
                unitNames);
        unitList.setAdapter(adapter);
        unitList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        unitList.setOnItemClickListener(new UnitItemClickListener(this, 0));
        titleView.setText(unitTitle);
        inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputField.addTextChangedListener(new InputTextWatcher(0, this));
    }

    /**
     * Popup of the three decimal labels that convert() compares against decimalView; the choice is
     * handled by ConverterMenuClickHandler mode 0.
     */
    public void ondalik(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add(decimalLabel2);
        popupMenu.getMenu().add(decimalLabel3);
        popupMenu.getMenu().add(decimalLabel4);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new ConverterMenuClickHandler(this, 0));
    }

    /**
     * Each pass clears one result slot, empties the input field and redraws the list, so after the
     * last pass every shown result is blank. Slots past the category's count are not touched.
     */
    public void temizle_bc(View view) {
        for (int k = 0; k < unitCounts[unitIndex]; k++) {
            values[k] = "";
            inputField.setText("");
            refreshResults();
        }
    }
}
