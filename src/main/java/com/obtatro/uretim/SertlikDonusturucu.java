/*
 * Converts a hardness value between 22 scales, using HV as the common scale in between. The user
 * types a value and picks its scale from a popup menu. recalculate checks the value against that
 * scale's range in shcIdRange, shcIndexMethodSC turns it into HV with the scale's forward
 * coefficients, and arrayFiller turns that HV into every scale with the matching Hv coefficients.
 * Each index from 0 to 21 means the same scale in shcIdNameArray, both range tables, resultArray
 * and the shc0..shc21 result views, so all of them must keep the same order. Shown rows can be
 * copied one at a time to the clipboard.
 */
package com.obtatro.uretim;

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

import androidx.core.content.ContextCompat;

import com.obtatro.BaseActivity;
import com.obtatro.ColorIds;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Objects;

public class SertlikDonusturucu extends BaseActivity {

    public TextView rangeView, unitView;
    public EditText userInputView;

    /**
     * Result rows, indexed like shcIdNameArray; onCreate fills them from the views whose ids are
     * named in shcIdNames.
     */
    public final TextView[] shcIds = new TextView[22];
    /**
     * Id names "shc0" to "shc21", built in onCreate and used to look up the result views by name.
     */
    public final String[] shcIdNames = new String[22];

    /**
     * Coefficients come in pairs for each scale: the plain name converts that scale's reading to
     * HV, and the Hv name converts HV back. Polynomial arrays list the highest power first.
     * Three-element arrays passed to rockSuperficialHvStoSAB_Method hold a, b and c of a*x^b+c.
     */
    public final double[] rockwellDHvCoeffs = {-1335.577800534855, -0.538164678120442, 109.7002099048535,};
    public final double[] rockwellECoeffs = {0.0005709681631904794, -0.115450148733612, 8.581298775397357, -149.8158277385202,};
    public final double[] rockwellEHvCoeffs = {-0.010582102973557, 2.844339426574135, -90.84325069844553,};
    public final double[] rockwellFCoeffs = {2.633187759947904e-05, -0.007289251430535, 0.760324781363935, -34.484485752235265, 637.7338148569148,};
    public final double[] rockwellFHvCoeffs = {5.248370420821815e-05, -0.02547376524031, 4.17352545010096, -128.9957925184,};
    public final double[] rockwellGCoeffs = {3.545263868474273e-06, -0.000433696743255138, 0.035570522673102, -0.08845899306963, 100.9482482815721,};
    public final double[] rockwellGHvCoeffs = {-1.366261596009065e-07, 0.0001230677598566788, -0.041676701177461, 6.560938379767118, -343.3168733111834,};
    public final double[] rockwellHCoeffs = {0.005795904640178, 0.317159332139701, -1.561825698554815};
    public final double[] rockwellHHvCoeffs = {0.706792491432664, 37.77525446268731};
    public final double[] rockwellKCoeffs = {8.322658789313831e-06, -0.001484434864082, 0.099395593920851, -2.297536144187946, 87.65107342523713,};
    public final double[] rockwellKHvCoeffs = {-3.540082822905545e-07, 0.00025835746824668, -0.07066708935478, 8.775531867683611, -328.7520196348882,};

    /**
     * Unlike the other forward arrays, these six values are not polynomial coefficients but two
     * Gaussian terms (height, centre, width, twice) read by rockSuperficialStoEED_Method.
     */
    public final double[] superficial15NCoeffs = {894.7844520956219, 97.36864353691594, 2.969029757406094, 1.175170309176586E17, 1280.668127745748, 207.9382356725716,};
    public final double[] superficial15NHvCoeffs = {1.391802228291316e-14, -8.553630771525208e-11, 2.126071730981717e-07, -0.0002727421411483352, 0.187200864065207, 38.11447073257883};
    public final double[] superficial30NCoeffs = {3.075646820385285e-05, -0.009059252293913, 1.057027935834618, -60.86400709784533, 1734.63137175564, -19394.70267492298,};
    public final double[] superficial30NHvCoeffs = {-1.902231323769258e-11, 1.081814734577129e-07, -0.0002302191502440725, 0.225704851401541, 0.229317142582369};
    public final double[] superficial45NCoeffs = {0.0003002254177941019, -0.051845944439849, 3.316025975967178, -83.94655811920816, 974.3385909114938,};
    public final double[] superficial45NHvCoeffs = {-2.740252691494489e-11, 1.510470097505525e-07, -0.0003116367029582682, 0.298814824780289, -34.63646624147412};
    public final double[] superficial15TCoeffs = {0.0004303713995822396, -0.120440879103715, 12.642450356885805, -588.1358908538159, 10283.93420842622,};
    public final double[] superficial15THvCoeffs = {-1.145460094085702e-07, 8.649093472514924e-05, -0.024369243619582, 3.10486666698419, -64.3895674399205,};
    public final double[] superficial30TCoeffs = {4.252295912842283e-07, -7.23139098586334e-05, 0.00495401704617097, -0.16284252425022, 3.22124255409761, 44.9619107918583,};
    public final double[] superficial30THvCoeffs = {-301298.784472963, -1.95535655738843, 87.1722431746087};
    public final double[] superficial45TCoeffs = {5.95214138161186e-06, -5.70470835109706e-05, -0.00317694573116572, 0.708857675155547, 83.3590724524661,};
    public final double[] superficial45THvCoeffs = {-3.54035896969958e-07, 0.00026968413869918, -0.0765578930435954, 9.79654811079372, -424.550810550986};
    public final double[] brinell500Coeffs = {-8.4171650728759e-07, 0.000397619608246525, -0.062542790130511, 4.94327906435295, -68.0366386591922,};
    public final double[] brinell500HvCoeffs = {1.77036770056999e-07, -9.60114319419054e-05, 0.015819292090357, 0.0815850541315015, -3.7577695621019,};
    public final double[] brinell3000Coeffs = {1.09330960484095, -10.4027321853398};
    public final double[] brinell3000HvCoeffs = {0.913890492297192, 9.74733795369839};
    public final double[] hscCoeffs = {0.00115778155168088, -0.127751762999353, 12.1299864105939, -71.1670271542922};
    public final double[] hscHvCoeffs = {1.28539997305741e-08, -8.80235239147319e-05, 0.176878291941824, -3.02564815134004};
    public final double[] hkCoeffs = {1.35312359070152e-06, -0.00206040451956981, 1.91922685327255, -135.997640207804,};
    public final double[] hkHvCoeffs = {-1.06577476845105e-06, 0.00155748383588105, 0.352311323367292, 92.1270777181738,};
    public final double[] kpsiCoeffs = {2.20297996039364, -6.3592337677476};
    public final double[] kpsiHvCoeffs = {0.453776454075142, 2.9391027729461};
    public final double[] mpaCoeffs = {0.319521079193365, -6.37458764677606};
    public final double[] mpaHvCoeffs = {3.12863420153614, 20.3076712256541};
    /**
     * Accepted input range for each scale, in that scale's own units and inclusive at both ends;
     * recalculate checks it and shows it as the range label, and selectScale uses it as the hint.
     */
    public final double[][] shcIdRange = {
            {78, 1865,},
            {0, 80,},
            {53, 201,},
            {99, 739,},
            {20, 92,},
            {0, 120,},
            {40, 87,},
            {57, 100,},
            {57, 100,},
            {3, 91,},
            {87, 100,},
            {21, 100,},
            {69, 97,},
            {42, 92,},
            {20, 87,},
            {61, 93,},
            {15, 82,},
            {1, 72,},
            {24, 101,},
            {251, 920,},
            {73, 320,},
            {503, 2206,},
    };
    // HV range in which the conversion to each scale is valid
    public final double[][] validInputRanges = {
            {78, 1865,},
            {156, 1865,},
            {70, 254,},
            {104, 832,},
            {78, 1865,},
            {70, 595,},
            {238, 1865,},
            {70, 127,},
            {70, 137,},
            {100, 310,},
            {70, 88,},
            {70, 204,},
            {238, 1865,},
            {238, 1865,},
            {238, 1865,},
            {70, 254,},
            {70, 254,},
            {85, 254,},
            {156, 1076,},
            {238, 940,},
            {152, 697,},
            {152, 697,},
    };
    /**
     * Display names in index order. sec builds the menu from them, and selectScale finds the index
     * again by exact title match, so each name must be unique.
     */
    public final String[] shcIdNameArray = {"HV (Vickers)", "HRC (Rockwell C)", "Brinell 500 kg", "Brinell 3000 kg", "HRA (Rockwell A)", "HRB (Rockwell B)", "HRD (Rockwell D)", "HRE (Rockwell E)", "HRF (Rockwell F)", "HRG (Rockwell G)", "HRH (Rockwell H)", "HRK (Rockwell K)", "HR 15N (Rockw. Sprfcl.)", "HR 30N (Rockw. Sprfcl.)", "HR 45N (Rockw. Sprfcl.)", "HR 15T (Rockw. Sprfcl.)", "HR 30T (Rockw. Sprfcl.)", "HR 45T (Rockw. Sprfcl.)", "HSC ( Shore Scleroscope)", "HK (Knoop)", "kPsi", "MPa",};
    /**
     * Identity polynomial 1*x + 0, so index 0 passes HV through unchanged in both directions.
     */
    public final double[] vickersCoeffs = {1, 0};
    /**
     * Degree-7 polynomial: eight coefficients, highest power first.
     */
    public final double[] rockwellACoeffs = {5.785955965610198e-09, -1.934425948255787e-06, 0.0002691514983855639, -0.020132252139694, 0.874151206361374, -21.9794607058555, 296.7456708855008, -1583.784350073027,};
    public final double[] rockwellAHvCoeffs = {-936.7978474987084, -0.561563475166291, 104.7584977210251};
    public final double[] rockwellBCoeffs = {3.243875527875568e-09, -9.921169312856594e-07, 0.000117874078541382, -0.00645266457135, 0.163277835936769, -1.11077684807723, 73.69158661921912,};
    public final double[] rockwellBHvCoeffs = {-57060.95569026742, -1.448050864486094, 121.0996049862741,};
    public final double[] rockwellCCoeffs = {2.611912219640032e-06, -0.0003408567708460015, 0.016409138437939, -0.253534733573083, 4.89516232343501, 156.8940184495759,};
    public final double[] rockwellCHvCoeffs = {-1412.706083040754, -0.494005770406017, 114.6037760885615,};
    public final double[] rockwellDCoeffs = {0.0006730426131535122, -0.137727151590707, 10.633082631212062, -355.5404400356828, 4534.414493556152,};
    /**
     * Last values shown for each scale; -1 marks a scale whose valid range does not contain the
     * current HV.
     */
    public final double[] resultArray = new double[22];
    /**
     * Index of the scale the typed value belongs to; it is 0 at start and after temizle.
     */
    public int shcIdIndex = 0;
    public double userInputDouble = 0;
    /**
     * HV equivalent of the current input, written by shcIndexMethodSC and read by arrayFiller.
     */
    public double hvCalculatedData = 0;
    public String resultText;
    /**
     * The accepted input as typed, which arrayFiller shows unchanged in the selected scale's row
     * instead of a converted-back value.
     */
    public double rockSuperficialStoCCurrentValue = 0;
    /**
     * Pattern "0" prints range bounds with no decimals, so 1865.0 prints as 1865.
     */
    private DecimalFormat decimalFormatWhLength;

    // Evaluates a polynomial whose coefficients are given from the highest degree down
    public double sHC_Horner_Method(double[] polynomialCoeff, double hardnessValue) {

        double result = 0;

        // Term i raises the input to the power n-i-1 with Math.pow, where n is the array length.
        // Example: brinell3000Coeffs at 200 gives 1.0933*200 - 10.4027, about 208.26.
        for (int i = 0; i < polynomialCoeff.length; i++) {
            result += (polynomialCoeff[i] * (Math.pow(hardnessValue, polynomialCoeff.length - i - 1)));
        }

        return result;
    }

    // Converts the value of the selected scale to HV
    public void shcIndexMethodSC(int index, double userInputDouble) {

        // An index outside 0..21 matches no case and leaves hvCalculatedData at its previous
        // value.
        switch (index) {

            case 0:
                hvCalculatedData = sHC_Horner_Method(vickersCoeffs, userInputDouble);
                break;

            case 1:
                hvCalculatedData = sHC_Horner_Method(rockwellCCoeffs, userInputDouble);
                break;

            case 2:
                hvCalculatedData = sHC_Horner_Method(brinell500Coeffs, userInputDouble);
                break;

            case 3:
                hvCalculatedData = sHC_Horner_Method(brinell3000Coeffs, userInputDouble);
                break;

            case 4:
                hvCalculatedData = sHC_Horner_Method(rockwellACoeffs, userInputDouble);
                break;

            case 5:
                hvCalculatedData = sHC_Horner_Method(rockwellBCoeffs, userInputDouble);
                break;

            case 6:
                hvCalculatedData = sHC_Horner_Method(rockwellDCoeffs, userInputDouble);
                break;

            case 7:
                hvCalculatedData = sHC_Horner_Method(rockwellECoeffs, userInputDouble);
                break;

            case 8:
                hvCalculatedData = sHC_Horner_Method(rockwellFCoeffs, userInputDouble);
                break;

            case 9:
                hvCalculatedData = sHC_Horner_Method(rockwellGCoeffs, userInputDouble);
                break;

            case 10:
                hvCalculatedData = sHC_Horner_Method(rockwellHCoeffs, userInputDouble);
                break;

            case 11:
                hvCalculatedData = sHC_Horner_Method(rockwellKCoeffs, userInputDouble);
                break;

            case 12:
                // Index 12 is the only forward conversion that uses the two-Gaussian form instead
                // of a polynomial.
                hvCalculatedData = rockSuperficialStoEED_Method(superficial15NCoeffs, userInputDouble);

                break;
            case 13:
                hvCalculatedData = sHC_Horner_Method(superficial30NCoeffs, userInputDouble);

                break;
            case 14:
                hvCalculatedData = sHC_Horner_Method(superficial45NCoeffs, userInputDouble);
                break;
            case 15:
                hvCalculatedData = sHC_Horner_Method(superficial15TCoeffs, userInputDouble);

                break;
            case 16:
                hvCalculatedData = sHC_Horner_Method(superficial30TCoeffs, userInputDouble);

                break;
            case 17:
                hvCalculatedData = sHC_Horner_Method(superficial45TCoeffs, userInputDouble);
                break;
            case 18:
                hvCalculatedData = sHC_Horner_Method(hscCoeffs, userInputDouble);
                break;
            case 19:
                hvCalculatedData = sHC_Horner_Method(hkCoeffs, userInputDouble);
                break;
            case 20:
                hvCalculatedData = sHC_Horner_Method(kpsiCoeffs, userInputDouble);
                break;
            case 21:
                hvCalculatedData = sHC_Horner_Method(mpaCoeffs, userInputDouble);
                break;
        }
    }

    // Sum of two Gaussian terms
    public double rockSuperficialStoEED_Method(double[] input, double valueForRockSuperficial) {

        double result;

        // Computes a0*exp(-((x-a1)/a2)^2) + a3*exp(-((x-a4)/a5)^2), so input must hold at least
        // six elements.
        result = (input[0] * Math.exp(-1.0 * Math.pow((valueForRockSuperficial - input[1]) / input[2], 2))
                + (input[3] * Math.exp(-1.0 * Math.pow((valueForRockSuperficial - input[4]) / input[5], 2))));

        return result;
    }

    // Power law: a * x^b + c
    public double rockSuperficialHvStoSAB_Method(double[] inputHv, double hvInputDouble) {

        // Example with rockwellCHvCoeffs at HV 500: 500^-0.494 is about 0.0464, times -1412.7
        // gives about -65.6, plus 114.6 gives about 49.0.
        return inputHv[0] * Math.pow(hvInputDouble, inputHv[1]) + inputHv[2];
    }

    // Converts the HV value to every scale and shows the results
    public void arrayFiller() {

        // Every scale is converted before any range check; values outside a scale's valid range
        // are computed and then dropped below.
        double[] autoArray = new double[22];

        // Index 0 is HV itself, through the identity polynomial.
        autoArray[0] = sHC_Horner_Method(vickersCoeffs, hvCalculatedData);
        // Rows 1, 4, 5, 6 and 16 use the power-law form; all other rows use polynomials.
        autoArray[1] = rockSuperficialHvStoSAB_Method(rockwellCHvCoeffs, hvCalculatedData);
        autoArray[2] = sHC_Horner_Method(brinell500HvCoeffs, hvCalculatedData);
        autoArray[3] = sHC_Horner_Method(brinell3000HvCoeffs, hvCalculatedData);
        autoArray[4] = rockSuperficialHvStoSAB_Method(rockwellAHvCoeffs, hvCalculatedData);
        autoArray[5] = rockSuperficialHvStoSAB_Method(rockwellBHvCoeffs, hvCalculatedData);
        autoArray[6] = rockSuperficialHvStoSAB_Method(rockwellDHvCoeffs, hvCalculatedData);
        autoArray[7] = sHC_Horner_Method(rockwellEHvCoeffs, hvCalculatedData);
        autoArray[8] = sHC_Horner_Method(rockwellFHvCoeffs, hvCalculatedData);
        autoArray[9] = sHC_Horner_Method(rockwellGHvCoeffs, hvCalculatedData);
        autoArray[10] = sHC_Horner_Method(rockwellHHvCoeffs, hvCalculatedData);
        autoArray[11] = sHC_Horner_Method(rockwellKHvCoeffs, hvCalculatedData);
        autoArray[12] = sHC_Horner_Method(superficial15NHvCoeffs, hvCalculatedData);
        autoArray[13] = sHC_Horner_Method(superficial30NHvCoeffs, hvCalculatedData);
        autoArray[14] = sHC_Horner_Method(superficial45NHvCoeffs, hvCalculatedData);
        autoArray[15] = sHC_Horner_Method(superficial15THvCoeffs, hvCalculatedData);
        autoArray[16] = rockSuperficialHvStoSAB_Method(superficial30THvCoeffs, hvCalculatedData);
        autoArray[17] = sHC_Horner_Method(superficial45THvCoeffs, hvCalculatedData);
        autoArray[18] = sHC_Horner_Method(hscHvCoeffs, hvCalculatedData);
        autoArray[19] = sHC_Horner_Method(hkHvCoeffs, hvCalculatedData);
        autoArray[20] = sHC_Horner_Method(kpsiHvCoeffs, hvCalculatedData);
        autoArray[21] = sHC_Horner_Method(mpaHvCoeffs, hvCalculatedData);

        for (int i = 0; i < 22; i++) {

            // The selected scale's row shows the accepted input itself, so it is never marked out
            // of range, even when its HV lies outside validInputRanges.
            if (shcIdIndex == i) {

                resultArray[i] = rockSuperficialStoCCurrentValue;

                // Pattern "#.#" keeps at most one decimal and drops a trailing zero, with the
                // default locale's separator; for example, 49.03 shows as 49.
                resultText = new DecimalFormat("#.#").format(rockSuperficialStoCCurrentValue);

            } else if (hvCalculatedData < validInputRanges[i][0] || hvCalculatedData > validInputRanges[i][1]) {

                // Example: HV 100 is below HRC's lower bound of 156, so row 1 shows the notInRange
                // text and stores -1.
                resultArray[i] = -1;
                resultText = getString(StringRes.notInRange);

            } else {

                resultArray[i] = autoArray[i];
                resultText = new DecimalFormat("#.#").format(autoArray[i]);
            }

            shcIds[i].setText(resultText);
        }
    }

    public void recalculate() {

        // Blank or whitespace-only text clears the range label and leaves the result rows
        // unchanged.
        if (userInputView.getText().toString().trim().isEmpty()) {
            rangeView.setText("");
            return;
        }

        // Double.parseDouble reads only '.' as the decimal point, whatever the device locale.
        userInputDouble = Double.parseDouble(userInputView.getText().toString());
        // Shows the selected scale's accepted range, for example "(0-80)" for HRC, before the
        // check below colours it.
        rangeView.setText(MessageFormat.format("({0}-{1})", decimalFormatWhLength.format(shcIdRange[shcIdIndex][0]), decimalFormatWhLength.format(shcIdRange[shcIdIndex][1])));

        // Both bounds are inclusive: a value equal to either end is accepted.
        if (userInputDouble < shcIdRange[shcIdIndex][0] || userInputDouble > shcIdRange[shcIdIndex][1]) {

            rangeView.setTextColor(ContextCompat.getColor(this, ColorIds.out_of_range));
            // Out-of-range input sets every row to "-", which kopyala_bc reads as nothing to copy.
            for (int i = 0; i < 22; i++) {
                shcIds[i].setText("-");
            }
        } else {

            rangeView.setTextColor(ContextCompat.getColor(this, ColorIds.in_range));
            rockSuperficialStoCCurrentValue = userInputDouble;

            double result = userInputDouble;

            // Order matters: shcIndexMethodSC must set hvCalculatedData before arrayFiller reads
            // it.
            shcIndexMethodSC(shcIdIndex, result);
            arrayFiller();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.uretim_sertlik);

        rangeView = findViewById(IdRes.rangeView);
        userInputView = findViewById(IdRes.userInputView);
        unitView = findViewById(IdRes.unitView);
        decimalFormatWhLength = new DecimalFormat("0");

        // Fills shcIdNames and shcIds in step for all 22 scales.
        for (int i = 0; i < 22; i++) {

            shcIdNames[i] = "shc" + i;
            // Each row view is looked up by its id name, so the layout must define ids shc0 to
            // shc21; every row is written by index later.
            int shcResId = getResources().getIdentifier(shcIdNames[i], "id", getPackageName());
            shcIds[i] = findViewById(shcResId);
        }

        ImageButton barGeriButon = findViewById(IdRes.closeButton);
        barGeriButon.setOnClickListener(this::closeScreen);

        userInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips an empty field and a lone ".", which Double.parseDouble cannot read; any
                // other text goes to recalculate on every change.
                if (s.length() != 0 && !userInputView.getText().toString().isEmpty() && !userInputView.getText().toString().equals(".")) {

                    recalculate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void temizle(View view) {

        // Clearing the text fires the watcher, but its empty check stops any recalculation.
        userInputView.setText("");
        // The scale returns to the first one, as the label below shows.
        shcIdIndex = 0;
        // Removes the range hint that selectScale set.
        userInputView.setHint(null);

        // Sets every row to "-", so kopyala_bc then finds nothing to copy.
        for (int i = 0; i < 22; i++) {

            shcIds[i].setText("-");
            unitView.setText(shcIdNameArray[0]);
            rangeView.setText("");
        }
    }

    // scale menu
    public void sec(View v) {

        PopupMenu popup = new PopupMenu(this, v);
        Menu thisMenu = popup.getMenu();

        for (int i = 0; i < 22; i++) {
            // Titles are taken directly from shcIdNameArray, and selectScale maps a click back to
            // an index by comparing the title.
            thisMenu.add(shcIdNameArray[i]);
        }

        popup.show();
        popup.setOnMenuItemClickListener(this::selectScale);
    }

    /**
     * Finds the clicked scale by its title, shows that scale's range as the input hint, makes it
     * the selected scale and recomputes from the current text. Returns true to mark the click as
     * handled.
     */
    private boolean selectScale(MenuItem item) {
        unitView.setText(item.toString());

        for (int i = 0; i < 22; i++) {

            if (item.getTitle().toString().equals(shcIdNameArray[i])) {

                userInputView.setHint("(" + decimalFormatWhLength.format(shcIdRange[i][0]) + "-" + decimalFormatWhLength.format(shcIdRange[i][1]) + ")");
                shcIdIndex = i;
                recalculate();
            }
        }

        return true;
    }

    // end of scale menu

    // copy menu

    public void kopyala_bc(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        Menu thisMenu = popup.getMenu();

        // Row 0 holds "-" after temizle or after out-of-range input, so its text decides whether
        // there is anything to copy. The popup is shown either way, and has no items in that case.
        if (shcIds[0].getText().toString().equals("-")) {
            Toast.makeText(getApplicationContext(), StringRes.nothing_to_copy, Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < 22; i++) {
                // Rows marked notInRange are left out; each item reads "name : value".
                if (!shcIds[i].getText().toString().equals(getString(StringRes.notInRange))) {
                    thisMenu.add(shcIdNameArray[i] + " : " + shcIds[i].getText().toString());

                }
            }
        }

        popup.show();
        popup.setOnMenuItemClickListener(item -> copyToClipboard(item));
    }

    private boolean copyToClipboard(MenuItem item) {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String menuItemData = Objects.requireNonNull(item.getTitle()).toString();
        // Keeps only the text after the last ':', which still starts with the space from the " : "
        // separator. Example: "HRC (Rockwell C) : 49,5" copies " 49.5", because ',' becomes '.' in
        // the clip, while the toast shows " 49,5".
        String resultData = menuItemData.substring(menuItemData.lastIndexOf(":") + 1);
        ClipData clip = ClipData.newPlainText("", resultData.replace(",", "."));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), getString(StringRes.copied) + resultData, Toast.LENGTH_LONG).show();
        return true;
    }

    // end of copy menu

    private void closeScreen(View view) {
        // Bound to the close button in onCreate.
        finish();
    }

}
