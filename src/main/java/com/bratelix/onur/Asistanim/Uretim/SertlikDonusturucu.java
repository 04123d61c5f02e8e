/*
 * Converts a hardness reading on one of 22 scales into every other scale and shows the results on
 * an Android screen. The entered value is checked against the selected scale's own range.
 * convertFromScale then maps it through a per-scale fitted curve to a common base value, which is
 * the Vickers value because scale 0's mapping is the identity. updateResults maps the base back
 * out to each scale and shows a value only where the base lies inside that scale's valid base
 * range. All per-scale arrays share the index order of scaleNames, and selectedIndex ties the
 * input to one entry; sec picks the scale, the text watcher triggers recalculate, kopyala_bc
 * copies a result and temizle resets the screen.
 */
package com.bratelix.onur.Asistanim.Uretim;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import androidx.core.content.ContextCompat;

import com.asistan.AsistanPro.R;

import java.text.DecimalFormat;

/**
 * All conversion state lives in fields shared by the methods: recalculate writes enteredValue,
 * sourceValue and convertedValue, and updateResults reads them, so they match each other only
 * right after a successful recalculate.
 */
public class SertlikDonusturucu extends AppCompatActivity {
    /**
     * enteredValue is the last parsed input, sourceValue the same number once it passed the range
     * check, and convertedValue its base (Vickers) equivalent.
     */
    public double enteredValue, convertedValue, sourceValue;
    /**
     * Formats range bounds with pattern "0", so a bound of 78.0 prints as "78".
     */
    private DecimalFormat integerFormat;
    public TextView rangeLabel;
    public EditText valueInput;
    /**
     * Last display string written by updateResults; it is reassigned for every scale, so after the
     * loop it holds the text of scale 21.
     */
    public String formattedResult;
    public TextView scaleLabel;
    /**
     * Index into scaleNames and every per-scale array; 0 (Vickers) until sec changes it.
     */
    public int selectedIndex;
    /**
     * One view and one id name per scale, filled in onCreate from ids "shc0" to "shc21".
     */
    public TextView[] resultViews = new TextView[22];
    public String[] resultIds = new String[22];
    /**
     * Arrays named XToBase map a reading on scale X to the base value, and baseToX arrays map a
     * base value back. A three-element array is read either as a quadratic (evalPolynomial) or as
     * a·x^b + c (evalPower), depending only on which evaluator updateResults or convertFromScale
     * passes it to, not on its length.
     */
    public final double[] baseToRockwellDCoefficients = {-1335.577800534855, -0.538164678120442, 109.7002099048535};
    public final double[] rockwellEToBaseCoefficients = {0.0005709681631904794, -0.115450148733612, 8.581298775397357, -149.8158277385202};
    public final double[] baseToRockwellECoefficients = {-0.010582102973557, 2.844339426574135, -90.84325069844553};
    public final double[] rockwellFToBaseCoefficients = {2.633187759947904E-5, -0.007289251430535, 0.760324781363935, -34.484485752235265, 637.7338148569148};
    public final double[] baseToRockwellFCoefficients = {5.248370420821815E-5, -0.02547376524031, 4.17352545010096, -128.9957925184};
    public final double[] rockwellGToBaseCoefficients = {3.545263868474273E-6, -4.33696743255138E-4, 0.035570522673102, -0.08845899306963, 100.9482482815721};
    public final double[] baseToRockwellGCoefficients = {-1.366261596009065E-7, 1.230677598566788E-4, -0.041676701177461, 6.560938379767118, -343.3168733111834};
    public final double[] rockwellHToBaseCoefficients = {0.005795904640178, 0.317159332139701, -1.561825698554815};
    public final double[] baseToRockwellHCoefficients = {0.706792491432664, 37.77525446268731};
    public final double[] brinell500ToBaseCoefficients = {-8.4171650728759E-7, 3.97619608246525E-4, -0.062542790130511, 4.94327906435295, -68.0366386591922};
    public final double[] baseToBrinell500Coefficients = {1.77036770056999E-7, -9.60114319419054E-5, 0.015819292090357, 0.0815850541315015, -3.7577695621019};
    /**
     * Brinell 3000 kg is linear both ways: HB = 0.9139·base + 9.747, so a base of 200 gives 182.78
     * + 9.75 = 192.53.
     */
    public final double[] brinell3000ToBaseCoefficients = {1.09330960484095, -10.4027321853398}, baseToBrinell3000Coefficients = {0.913890492297192, 9.74733795369839};
    public final double[] rockwellKToBaseCoefficients = {8.322658789313831E-6, -0.001484434864082, 0.099395593920851, -2.297536144187946, 87.65107342523713};
    public final double[] baseToRockwellKCoefficients = {-3.540082822905545E-7, 2.5835746824668E-4, -0.07066708935478, 8.775531867683611, -328.7520196348882};
    /**
     * Six values read by evalGaussian as two terms of (amplitude, centre, width); this is the only
     * scale converted to base with that form.
     */
    public final double[] rockwell15NToBaseCoefficients = {894.7844520956219, 97.36864353691594, 2.969029757406094, 1.175170309176586E17, 1280.668127745748, 207.9382356725716};
    public final double[] baseToRockwell15NCoefficients = {1.391802228291316E-14, -8.553630771525208E-11, 2.126071730981717E-7, -2.727421411483352E-4, 0.187200864065207, 38.11447073257883};
    public final double[] rockwell30NToBaseCoefficients = {3.075646820385285E-5, -0.009059252293913, 1.057027935834618, -60.86400709784533, 1734.63137175564, -19394.70267492298};
    public final double[] baseToRockwell30NCoefficients = {-1.902231323769258E-11, 1.081814734577129E-7, -2.302191502440725E-4, 0.225704851401541, 0.229317142582369};
    public final double[] rockwell45NToBaseCoefficients = {3.002254177941019E-4, -0.051845944439849, 3.316025975967178, -83.94655811920816, 974.3385909114938};
    public final double[] baseToRockwell45NCoefficients = {-2.740252691494489E-11, 1.510470097505525E-7, -3.116367029582682E-4, 0.298814824780289, -34.63646624147412};
    public final double[] rockwell15TToBaseCoefficients = {4.303713995822396E-4, -0.120440879103715, 12.642450356885805, -588.1358908538159, 10283.93420842622};
    public final double[] baseToRockwell15TCoefficients = {-1.145460094085702E-7, 8.649093472514924E-5, -0.024369243619582, 3.10486666698419, -64.3895674399205};
    public final double[] rockwell30TToBaseCoefficients = {4.252295912842283E-7, -7.23139098586334E-5, 0.00495401704617097, -0.16284252425022, 3.22124255409761, 44.9619107918583};
    public final double[] baseToRockwell30TCoefficients = {-301298.784472963, -1.95535655738843, 87.1722431746087};
    public final double[] rockwell45TToBaseCoefficients = {5.95214138161186E-6, -5.70470835109706E-5, -0.00317694573116572, 0.708857675155547, 83.3590724524661};
    public final double[] baseToRockwell45TCoefficients = {-3.54035896969958E-7, 2.6968413869918E-4, -0.0765578930435954, 9.79654811079372, -424.550810550986};
    public final double[] shoreToBaseCoefficients = {0.00115778155168088, -0.127751762999353, 12.1299864105939, -71.1670271542922};
    public final double[] baseToShoreCoefficients = {1.28539997305741E-8, -8.80235239147319E-5, 0.176878291941824, -3.02564815134004};
    public final double[] knoopToBaseCoefficients = {1.35312359070152E-6, -0.00206040451956981, 1.91922685327255, -135.997640207804};
    public final double[] baseToKnoopCoefficients = {-1.06577476845105E-6, 0.00155748383588105, 0.352311323367292, 92.1270777181738};
    /**
     * kPsi and MPa, like Brinell 3000, use straight lines in both directions.
     */
    public final double[] kPsiToBaseCoefficients = {2.20297996039364, -6.3592337677476}, baseToKPsiCoefficients = {0.453776454075142, 2.9391027729461};
    public final double[] mpaToBaseCoefficients = {0.319521079193365, -6.37458764677606};
    public final double[] baseToMpaCoefficients = {3.12863420153614, 20.3076712256541};
    /**
     * Numeric result per scale in scaleNames order, with -1.0 marking a scale whose base range
     * excludes the current base value.
     */
    public double[] convertedResults = new double[22];
    /**
     * Accepted input range per scale, in that scale's own units and with inclusive bounds;
     * recalculate rejects entries outside it and shows it as "(lo-hi)".
     */
    public final double[][] inputRanges = {{78.0, 1865.0}, {0.0, 80.0}, {53.0, 201.0}, {99.0, 739.0}, {20.0, 92.0}, {0.0, 120.0}, {40.0, 87.0},
            {57.0, 100.0}, {57.0, 100.0}, {3.0, 91.0}, {87.0, 100.0}, {21.0, 100.0}, {69.0, 97.0}, {42.0, 92.0}, {20.0, 87.0}, {61.0, 93.0}, {15.0, 82.0},
            {1.0, 72.0}, {24.0, 101.0}, {251.0, 920.0}, {73.0, 320.0}, {503.0, 2206.0}};
    /**
     * Base values, in Vickers units, for which each baseToX curve is shown. For HRC a base below
     * 156 counts as out of range even when the typed input itself was valid.
     */
    public final double[][] baseRanges = {{78.0, 1865.0}, {156.0, 1865.0}, {70.0, 254.0}, {104.0, 832.0}, {78.0, 1865.0}, {70.0, 595.0}, {238.0, 1865.0},
            {70.0, 127.0}, {70.0, 137.0}, {100.0, 310.0}, {70.0, 88.0}, {70.0, 204.0}, {238.0, 1865.0}, {238.0, 1865.0}, {238.0, 1865.0}, {70.0, 254.0},
            {70.0, 254.0}, {85.0, 254.0}, {156.0, 1076.0}, {238.0, 940.0}, {152.0, 697.0}, {152.0, 697.0}};
    /**
     * Menu titles and copy labels; sec matches a tapped item to its index by comparing against
     * these strings, so they must stay distinct.
     */
    public final String[] scaleNames = {"HV (Vickers)", "HRC (Rockwell C)", "Brinell 500 kg", "Brinell 3000 kg", "HRA (Rockwell A)", "HRB (Rockwell B)",
            "HRD (Rockwell D)", "HRE (Rockwell E)", "HRF (Rockwell F)", "HRG (Rockwell G)", "HRH (Rockwell H)", "HRK (Rockwell K)", "HR 15N (Rockw. Sprfcl.)",
            "HR 30N (Rockw. Sprfcl.)", "HR 45N (Rockw. Sprfcl.)", "HR 15T (Rockw. Sprfcl.)", "HR 30T (Rockw. Sprfcl.)", "HR 45T (Rockw. Sprfcl.)",
            "HSC ( Shore Scleroscope)", "HK (Knoop)", "kPsi", "MPa"};
    public final double[] hvCoefficients = {1.0, 0.0};
    /**
     * Eight coefficients give a seventh-degree polynomial, highest power first.
     */
    public final double[] rockwellAToBaseCoefficients = {5.785955965610198E-9, -1.934425948255787E-6, 2.691514983855639E-4, -0.020132252139694, 0.874151206361374,
            -21.9794607058555, 296.7456708855008, -1583.784350073027};
    public final double[] baseToRockwellACoefficients = {-936.7978474987084, -0.561563475166291, 104.7584977210251};
    public final double[] rockwellBToBaseCoefficients = {3.243875527875568E-9, -9.921169312856594E-7, 1.178740785413820E-4, -0.00645266457135, 0.163277835936769,
            -1.11077684807723, 73.69158661921912};
    public final double[] baseToRockwellBCoefficients = {-57060.95569026742, -1.448050864486094, 121.0996049862741};
    public final double[] rockwellCToBaseCoefficients = {2.611912219640032E-6, -3.408567708460015E-4, 0.016409138437939, -0.253534733573083, 4.89516232343501,
            156.8940184495759};
    public final double[] baseToRockwellCCoefficients = {-1412.706083040754, -0.494005770406017, 114.6037760885615};
    public final double[] rockwellDToBaseCoefficients = {6.730426131535122E-4, -0.137727151590707, 10.633082631212062, -355.5404400356828, 4534.414493556152};

    /**
     * Coefficients run from highest to lowest power, so index i multiplies x^(n-i-1): {a, b} is
     * a·x + b and {a, b, c} is a·x² + b·x + c. An empty array gives 0.
     */
    public double evalPolynomial(double[] coeffs, double x) {
        int n = coeffs.length;
        double result = 0;
        for (int i = 0; i < coeffs.length; i++) {
            result += coeffs[i] * Math.pow(x, n - i - 1);
        }
        return result;
    }

    /**
     * Power-law fit a·x^b + c with coefficients {a, b, c}; only the first three elements are read.
     * For HRC, a base of 400 gives 114.60 − 1412.7·400^−0.494 ≈ 114.60 − 73.22 = 41.38.
     */
    public double evalPower(double[] coeffs, double x) {
        return coeffs[0] * Math.pow(x, coeffs[1]) + coeffs[2];
    }

    /**
     * Sum of two Gaussians a1·e^(−((x−b1)/c1)²) + a2·e^(−((x−b2)/c2)²), with coefficients ordered
     * {a1, b1, c1, a2, b2, c2}.
     */
    public double evalGaussian(double[] coeffs, double x) {
        return coeffs[0] * Math.exp(-1.0 * Math.pow((x - coeffs[1]) / coeffs[2], 2.0)) + coeffs[3] * Math.exp(-1.0 * Math.pow((x - coeffs[4]) / coeffs[5], 2.0));
    }

    /**
     * Computes every scale from the single base value, then decides per scale what to show. It
     * must run after convertFromScale has set convertedValue, and the array order must match
     * scaleNames and resultViews.
     */
    public void updateResults() {
        // All 22 curves are evaluated even when the base lies outside some of their ranges; the
        // check below decides which results are shown.
        double[] resultValues = new double[]{evalPolynomial(hvCoefficients, convertedValue), evalPower(baseToRockwellCCoefficients, convertedValue),
                evalPolynomial(baseToBrinell500Coefficients, convertedValue), evalPolynomial(baseToBrinell3000Coefficients, convertedValue),
                evalPower(baseToRockwellACoefficients, convertedValue), evalPower(baseToRockwellBCoefficients, convertedValue),
                evalPower(baseToRockwellDCoefficients, convertedValue), evalPolynomial(baseToRockwellECoefficients, convertedValue),
                evalPolynomial(baseToRockwellFCoefficients, convertedValue), evalPolynomial(baseToRockwellGCoefficients, convertedValue),
                evalPolynomial(baseToRockwellHCoefficients, convertedValue), evalPolynomial(baseToRockwellKCoefficients, convertedValue),
                evalPolynomial(baseToRockwell15NCoefficients, convertedValue), evalPolynomial(baseToRockwell30NCoefficients, convertedValue),
                evalPolynomial(baseToRockwell45NCoefficients, convertedValue), evalPolynomial(baseToRockwell15TCoefficients, convertedValue),
                evalPower(baseToRockwell30TCoefficients, convertedValue), evalPolynomial(baseToRockwell45TCoefficients, convertedValue),
                evalPolynomial(baseToShoreCoefficients, convertedValue), evalPolynomial(baseToKnoopCoefficients, convertedValue),
                evalPolynomial(baseToKPsiCoefficients, convertedValue), evalPolynomial(baseToMpaCoefficients, convertedValue)};

        for (int i = 0; i < 22; i++) {
            String displayValue;
            // The selected scale shows the user's own number rather than its round trip through
            // the two fits, which would not reproduce it exactly.
            if (selectedIndex == i) {
                convertedResults[i] = sourceValue;
                // "#.#" keeps at most one decimal and drops a trailing zero, so 41.38 becomes
                // "41.4" and 60.0 becomes "60"; the decimal separator follows the default locale.
                displayValue = (new DecimalFormat("#.#")).format(sourceValue);
            } else if (!(convertedValue < baseRanges[i][0]) && !(convertedValue > baseRanges[i][1])) {
                convertedResults[i] = resultValues[i];
                displayValue = (new DecimalFormat("#.#")).format(resultValues[i]);
            } else {
                // -1.0 marks the scale as out of range in the numeric results.
                convertedResults[i] = -1.0;
                // kopyala_bc leaves out views showing exactly this string.
                displayValue = getString(R.string.notin_range);
            }
            formattedResult = displayValue;
            resultViews[i].setText(formattedResult);
        }
    }

    /**
     * Parses the input and either blanks every result or runs convertFromScale and then
     * updateResults for the selected scale.
     */
    public void recalculate() {
        // Empty or whitespace-only text only clears the range label and leaves the results as they
        // were.
        if (valueInput.getText().toString().trim().equals("")) {
            rangeLabel.setText("");
        } else {
            enteredValue = Double.valueOf(valueInput.getText().toString());
            // For HRC the label reads "(0-80)"; entering 90 colours it with uygun_degil and sets
            // every result to "-", which kopyala_bc treats as no conversion yet.
            rangeLabel.setText("(" + integerFormat.format(inputRanges[selectedIndex][0]) + "-" + integerFormat.format(inputRanges[selectedIndex][1]) + ")");
            if (enteredValue < inputRanges[selectedIndex][0] || enteredValue > inputRanges[selectedIndex][1]) {
                rangeLabel.setTextColor(ContextCompat.getColor(this, R.color.uygun_degil));
                for (int i = 0; i < 22; i++) {
                    resultViews[i].setText("-");
                }
            } else {
                rangeLabel.setTextColor(ContextCompat.getColor(this, R.color.uygun));
                // sourceValue changes only here, so it always holds an entry that passed the range
                // check.
                sourceValue = enteredValue;
                convertFromScale(selectedIndex, sourceValue);
                updateResults();
            }
        }
    }

    /**
     * Sets convertedValue to the base value for a reading on the given scale, using that index's
     * XToBase curve. Only 15N uses the Gaussian form; the others use a polynomial. An index
     * outside 0–21 leaves convertedValue unchanged.
     */
    public void convertFromScale(int scaleIndex, double value) {
        switch (scaleIndex) {
            case 0:
                // A Vickers reading is already the base value.
                this.convertedValue = this.evalPolynomial(this.hvCoefficients, value);
                return;
            case 1:
                this.convertedValue = this.evalPolynomial(this.rockwellCToBaseCoefficients, value);
                return;
            case 2:
                this.convertedValue = this.evalPolynomial(this.brinell500ToBaseCoefficients, value);
                return;
            case 3:
                // HB 192.5 gives 1.0933·192.5 − 10.40 ≈ 200.06, close to the 200 that the reverse
                // line in baseToBrinell3000Coefficients maps to 192.53.
                this.convertedValue = this.evalPolynomial(this.brinell3000ToBaseCoefficients, value);
                return;
            case 4:
                this.convertedValue = this.evalPolynomial(this.rockwellAToBaseCoefficients, value);
                return;
            case 5:
                this.convertedValue = this.evalPolynomial(this.rockwellBToBaseCoefficients, value);
                return;
            case 6:
                this.convertedValue = this.evalPolynomial(this.rockwellDToBaseCoefficients, value);
                return;
            case 7:
                this.convertedValue = this.evalPolynomial(this.rockwellEToBaseCoefficients, value);
                return;
            case 8:
                this.convertedValue = this.evalPolynomial(this.rockwellFToBaseCoefficients, value);
                return;
            case 9:
                this.convertedValue = this.evalPolynomial(this.rockwellGToBaseCoefficients, value);
                return;
            case 10:
                this.convertedValue = this.evalPolynomial(this.rockwellHToBaseCoefficients, value);
                return;
            case 11:
                this.convertedValue = this.evalPolynomial(this.rockwellKToBaseCoefficients, value);
                return;
            case 12:
                this.convertedValue = this.evalGaussian(this.rockwell15NToBaseCoefficients, value);
                return;
            case 13:
                this.convertedValue = this.evalPolynomial(this.rockwell30NToBaseCoefficients, value);
                return;
            case 14:
                this.convertedValue = this.evalPolynomial(this.rockwell45NToBaseCoefficients, value);
                return;
            case 15:
                this.convertedValue = this.evalPolynomial(this.rockwell15TToBaseCoefficients, value);
                return;
            case 16:
                this.convertedValue = this.evalPolynomial(this.rockwell30TToBaseCoefficients, value);
                return;
            case 17:
                this.convertedValue = this.evalPolynomial(this.rockwell45TToBaseCoefficients, value);
                return;
            case 18:
                this.convertedValue = this.evalPolynomial(this.shoreToBaseCoefficients, value);
                return;
            case 19:
                this.convertedValue = this.evalPolynomial(this.knoopToBaseCoefficients, value);
                return;
            case 20:
                this.convertedValue = this.evalPolynomial(this.kPsiToBaseCoefficients, value);
                return;
            case 21:
                this.convertedValue = this.evalPolynomial(this.mpaToBaseCoefficients, value);
            default:
        }
    }

    /**
     * Lists every displayed result in a popup and copies the tapped one to the clipboard.
     */
    public void kopyala_bc(View view) {

        PopupMenu menu = new PopupMenu(this, view);
        Menu menu2 = menu.getMenu();

        // Result 0 reads "-" only when no conversion is on screen, that is after temizle or a
        // rejected input; in that case a hint toast appears and the menu is shown with no items.
        if (!resultViews[0].getText().toString().equals("-")) {
            for (int i = 0; i < 22; i++) {
                // Scales outside their base range are skipped, so the menu may hold fewer than 22
                // items.
                if (!resultViews[i].getText().toString().equals(getString(R.string.notin_range))) {
                    // The "name : value" title format is what the click handler splits on.
                    menu2.add(scaleNames[i] + " : " + resultViews[i].getText().toString());
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.once_cevrim, Toast.LENGTH_SHORT).show();
        }
        menu.show();
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                String text = item.getTitle().toString();
                // Takes the text after the last colon, so "HRC (Rockwell C) : 41,4" gives " 41,4",
                // with the leading space kept.
                String kopya = text.substring(text.lastIndexOf(":") + 1);
                // decimal comma is copied as a dot
                myClipboard.setPrimaryClip(ClipData.newPlainText("", kopya.replace(",", ".")));
                // The toast shows the value before the comma is replaced.
                Toast.makeText(getApplicationContext(), getString(R.string.panoya_kop) + kopya, Toast.LENGTH_LONG).show();
                return true;
            }
        });

    }

    /**
     * Shows all scale names; tapping one makes it the input scale and recomputes with the current
     * text.
     */
    public void sec(View view) {
        PopupMenu menu = new PopupMenu(this, view);
        Menu menu2 = menu.getMenu();
        for (int i = 0; i < 22; i++) {
            menu2.add(scaleNames[i]);
        }
        menu.show();
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                scaleLabel.setText(item.toString());
                for (int i = 0; i < 22; i++) {
                    // Finds the index by title; the scaleNames entries are distinct, so exactly
                    // one matches.
                    if (item.getTitle().toString().equals(scaleNames[i])) {
                        // The hint shows the new scale's input range in the same format as the
                        // range label.
                        valueInput.setHint("(" + integerFormat.format(inputRanges[i][0]) + "-" + integerFormat.format(inputRanges[i][1]) + ")");
                        selectedIndex = i;
                        // Recalculating here reinterprets the number already typed in the new
                        // scale's units.
                        recalculate();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Returns to the starting state: empty input, Vickers selected, no hint, all results "-" and
     * the range label cleared.
     */
    public void temizle(View view) {
        // Setting empty text fires the text watcher, which skips recalculate for empty text.
        valueInput.setText("");
        selectedIndex = 0;
        valueInput.setHint(null);
        for (int i = 0; i < 22; i++) {
            resultViews[i].setText("-");
            scaleLabel.setText("HV (Vickers)");
            rangeLabel.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, the same as the header back button.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after the activity is torn down; the JVM may
        // ignore the request.
        Runtime.getRuntime().gc();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // View lookups must follow setContentView, since findViewById searches the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uretim_sertlik);
        rangeLabel = (TextView) findViewById(R.id.tv_aralik);
        valueInput = (EditText) findViewById(R.id.deger);
        scaleLabel = (TextView) findViewById(R.id.sec);
        integerFormat = new DecimalFormat("0");

        // Result views are found by building the id names "shc0" to "shc21" and resolving them
        // with getIdentifier, so the layout must define one such id per scale, in scaleNames
        // order.
        for (int i = 0; i < 22; i++) {
            resultIds[i] = "shc" + i;
            int id = getResources().getIdentifier(resultIds[i], "id", getPackageName());
            resultViews[i] = (TextView) findViewById(id);
        }
        ((ImageButton) findViewById(R.id.bck)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // Recalculates on every edit; only onTextChanged does any work.
        valueInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Skips empty text and a lone ".", which Double.valueOf cannot parse; any other
                // text goes to recalculate as typed.
                if (charSequence.length() != 0 && valueInput.getText().toString().length() > 0
                        && !valueInput.getText().toString().equals(".")) {
                    recalculate();
                }
            }
        });
    }
}
