/*
 * Activity that takes maximum, minimum and precharge pressures, a desired volume, a gas volume and
 * an exponent picked from a spinner. From them it computes three volume results with one button
 * and two oil results with another. Each calculation reads the fields' current text, treats empty
 * text or a lone "." as zero, and writes results rounded to one decimal into TextViews. A text
 * watcher checks the maximum pressure on every edit, while the minimum and precharge checks run
 * only when the first calculation starts. Once both calculations have filled their views, the PDF
 * handler copies inputs and results into static fields of Pdf_yarat and starts that activity.
 */
package com.bratelix.onur.Asistanim.HidrolikPnomatik;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.hidrolikpnomatik.Pdf_yarat;
import com.obtatro.birimcevirici.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HidrolikAkumulator extends AppCompatActivity {

    /**
     * Kept so the dialog builder in showAlert gets this activity as its context.
     */
    private final Context context = this;
    private TextView isothermicView;
    private TextView adiabaticView;
    private TextView isothermicAdiabaticView;
    private TextView oilFlowView;
    private TextView oilVolumeView;
    private EditText minPressureInput;
    private EditText prechargePressureInput;
    private EditText desiredVolumeInput;
    private EditText gasVolumeInput;
    private EditText maxPressureInput;
    private Spinner adiabaticSpinner;
    /**
     * Holds the most recently built alert so the OK button's lambda can reach the dialog and
     * cancel it.
     */
    private AlertDialog alertDialog;

    /**
     * Runs from the text watcher after each edit of the maximum-pressure field. Typing past 400
     * (for example "4001") therefore raises a new alert on every keystroke that leaves the value
     * above the limit, and clearing the field reads as 0 and turns the text black again.
     */
    private void validateMaxPressure() {
        double maxPressure;
        EditText etMaxPressure = findViewById(R.id.txtMaxPressure);
        String maxPressureText = etMaxPressure.getText().toString();
        // Empty text and a lone "." (what a user has while starting to type a decimal) are read as
        // zero instead of being parsed.
        if (!maxPressureText.equals("") && !maxPressureText.equals(".")) {
            maxPressure = Double.valueOf(maxPressureText);
        } else
            maxPressure = 0;
        if (maxPressure > 400) {
            showAlert(getString(R.string.uyari), getString(R.string.aku_max_400));
            etMaxPressure.setTextColor(Color.RED);
        }
        if (maxPressure <= 400) {
            etMaxPressure.setTextColor(Color.BLACK);
        }
    }

    /**
     * Skipped entirely while the maximum field is empty, so the minimum turns red only once there
     * is a maximum to compare against; an empty minimum counts as 0 and passes.
     */
    private void validateMinPressure() {
        double maxPressure;
        double minPressure;
        EditText etMinPressure = findViewById(R.id.txtMinPressure);
        EditText etMaxPressure = findViewById(R.id.txtMaxPressure);
        String maxPressureText = etMaxPressure.getText().toString();
        String minPressureText = etMinPressure.getText().toString();
        if (!maxPressureText.equals("") && !maxPressureText.equals(".")) {
            maxPressure = Double.valueOf(maxPressureText);
            if (!minPressureText.equals("") && !minPressureText.equals(".")) {
                minPressure = Double.valueOf(minPressureText);
            } else
                minPressure = 0;
            if (minPressure > maxPressure) {
                showAlert(getString(R.string.uyari_1), getString(R.string.aku_minmaxp));
                etMinPressure.setTextColor(Color.RED);
            }
            if (minPressure <= maxPressure) {
                etMinPressure.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Same pattern one level down: precharge is compared with the minimum only when a minimum has
     * been entered, and red text marks a precharge above it.
     */
    private void validatePrechargePressure() {
        double minPressure;
        double prechargePressure;
        String minPressureText;
        EditText etPrechargePressure = findViewById(R.id.txtPrechargePressure);
        EditText etMinPressure = findViewById(R.id.txtMinPressure);
        String prechargePressureText;
        minPressureText = etMinPressure.getText().toString();
        prechargePressureText = etPrechargePressure.getText().toString();
        if (!minPressureText.equals("") && !minPressureText.equals(".")) {
            minPressure = Double.valueOf(minPressureText);
            if (!prechargePressureText.equals("") && !prechargePressureText.equals(".")) {
                prechargePressure = Double.valueOf(prechargePressureText);
            } else
                prechargePressure = 0;
            if (prechargePressure > minPressure) {
                showAlert(getString(R.string.uyari_2), getString(R.string.aku_on_minp));
                etPrechargePressure.setTextColor(Color.RED);
            }
            if (prechargePressure <= minPressure) {
                etPrechargePressure.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Runs the two cross-field checks first so their alerts and colours are current. It then
     * parses the four inputs and stops silently if the maximum is below the minimum or the
     * precharge is above the minimum; when both fields held text, those cases already got an alert
     * from the checks.
     */
    private void calculateAdiabaticValues() {
        double maxPressure;
        double minPressure;
        double prechargePressure;
        double desiredVolume;
        double adiabaticRatio;
        double gasVolume;
        double isothermCalculation;
        String warning = getString(R.string.veri_uyari);
        String maxPressureText = maxPressureInput.getText().toString();
        String minPressureText = minPressureInput.getText().toString();
        String prechargePressureText = prechargePressureInput.getText().toString();
        String desiredVolumeText = desiredVolumeInput.getText().toString();
        validatePrechargePressure();
        validateMinPressure();
        if (!maxPressureText.equals("") && !maxPressureText.equals(".")) {
            maxPressure = Double.valueOf(maxPressureText);
        } else
            maxPressure = 0.0;
        if (!minPressureText.equals("") && !minPressureText.equals(".")) {
            minPressure = Double.valueOf(minPressureText);
        } else
            minPressure = 0.0;
        if (!prechargePressureText.equals("") && !prechargePressureText.equals(".")) {
            prechargePressure = Double.valueOf(prechargePressureText);
        } else
            prechargePressure = 0.0;
        if (!desiredVolumeText.equals("") && !desiredVolumeText.equals(".")) {
            desiredVolume = Double.valueOf(desiredVolumeText);
        } else
            desiredVolume = 0.0;

        if (maxPressure < minPressure) {
            return;
        }
        if (prechargePressure > minPressure) {
            return;
        }

        // The spinner items are parsed as numbers, so every entry in the exponent array must be
        // numeric text.
        adiabaticRatio = Double.valueOf(adiabaticSpinner.getSelectedItem().toString());

        // Zero or negative inputs would divide by zero or give meaningless ratios, and max == min
        // would make the denominators zero, so these cases get the data warning instead of
        // results.
        if (maxPressure <= 0.0 || minPressure <= 0.0 || prechargePressure <= 0.0 || desiredVolume <= 0.0
                || maxPressure == minPressure) {
            showAlert("Uyar\u0131", warning);
        } else {
            // Worked example with max 200, min 100, precharge 90, desired 10 and exponent 1.4:
            // gasVolume = 100/90·10 = 11.11 and a = 0.5, giving 22.2. Then a2 = 0.714 and a3 = 1 −
            // 0.5^0.714 = 0.3905, giving 28.5. The third value is (200/90·10)/(2^0.714 − 1) =
            // 22.22/0.6407 = 34.7.
            gasVolume = (minPressure / prechargePressure) * desiredVolume;
            double a = 1.0 - (minPressure / maxPressure);
            double a2 = (1.0 / adiabaticRatio);
            double a3 = 1 - (Math.pow((minPressure / maxPressure), a2));
            // Unlike the other two results, this one starts from the maximum-to-precharge ratio
            // and divides by the pressure ratio raised to 1/exponent, minus one.
            isothermCalculation = ((maxPressure / prechargePressure) * desiredVolume) / ((Math.pow((maxPressure / minPressure), a2)) - 1.0);
            isothermicView.setText(Double.toString(roundTo(gasVolume / a, 1, 0)));
            adiabaticView.setText(Double.toString(roundTo(gasVolume / a3, 1, 0)));
            isothermicAdiabaticView.setText(Double.toString(roundTo(isothermCalculation, 1, 0)));
        }
        // The keyboard is dismissed through the maximum-pressure field's window token; any field
        // in this window would serve.
        hideKeyboard(maxPressureInput);
    }

    /**
     * Works from the gas-volume field on its own; it does not use the first calculation's results
     * or run the cross-field checks, but reads the exponent from the same spinner.
     */
    private void calculateOilValues() {

        double a;
        double b;
        String warning = getString(R.string.veri_uyari);
        String maxPressureText = maxPressureInput.getText().toString();
        String minPressureText = minPressureInput.getText().toString();
        String prechargePressureText = prechargePressureInput.getText().toString();
        String gasVolumeText = gasVolumeInput.getText().toString();
        double maxPressure;
        double minPressure;
        double prechargePressure;
        double gasVolume;
        double c;

        if (!maxPressureText.equals("") && !maxPressureText.equals(".")) {
            maxPressure = Double.valueOf(maxPressureText);
        } else
            maxPressure = 0.0;
        if (!minPressureText.equals("") && !minPressureText.equals(".")) {
            minPressure = Double.valueOf(minPressureText);
        } else
            minPressure = 0.0;
        if (!prechargePressureText.equals("") && !prechargePressureText.equals(".")) {
            prechargePressure = Double.valueOf(prechargePressureText);
        } else
            prechargePressure = 0.0;
        if (!gasVolumeText.equals("") && !gasVolumeText.equals(".")) {
            gasVolume = Double.valueOf(gasVolumeText);
        } else
            gasVolume = 0.0;
        c = Double.valueOf(adiabaticSpinner.getSelectedItem().toString());

        // Unlike the first calculation, equal maximum and minimum pass here and simply give a zero
        // flow value.
        if (maxPressure <= 0.0 || minPressure <= 0.0 || prechargePressure <= 0.0 || gasVolume <= 0.0) {
            showAlert(getString(R.string.uyari), warning);
        } else {
            // With max 200, min 100, precharge 90, gas volume 20 and exponent 1.4: a = (2^0.714 −
            // 1)·20 / (200/90) = 12.81/2.222 = 5.8, and b = (1 − 90/200)·20 = 11.0.
            a = (Math.pow(maxPressure / minPressure, 1.0 / c) - 1.0) * gasVolume / (maxPressure / prechargePressure);
            b = (1.0 - (prechargePressure / maxPressure)) * gasVolume;
            oilFlowView.setText(Double.toString(roundTo(a, 1, 0)));
            oilVolumeView.setText(Double.toString(roundTo(b, 1, 0)));
        }
        hideKeyboard(gasVolumeInput);
    }

    /**
     * Rounds half-even to precision decimal places. BigDecimal(double) keeps the exact binary
     * value, so an exactly representable tie such as 0.25 goes to the even digit, 0.2.
     */
    public static double roundTo(double value, int precision, int mode) {
        return new BigDecimal(value).setScale(precision, RoundingMode.HALF_EVEN).doubleValue();
    }

    public void hideKeyboard(EditText input) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * Each call builds a new dialog and overwrites alertDialog before showing it; the OK lambda
     * reads the field when clicked, not when built.
     */
    public void showAlert(String title, String message) {
        alertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", (dialog, which) ->
                alertDialog.cancel()).create();
        alertDialog.show();
    }

    /**
     * The View parameter gives this the signature Android needs for a handler named in a layout
     * onClick attribute. Clearing the maximum field fires its text watcher, which reads 0 and
     * resets the colour.
     */
    public void ResetFields(View v) {
        maxPressureInput.setText("");
        minPressureInput.setText("");
        prechargePressureInput.setText("");
        desiredVolumeInput.setText("");
        gasVolumeInput.setText("");
        isothermicView.setText("");
        adiabaticView.setText("");
        isothermicAdiabaticView.setText("");
        oilFlowView.setText("");
        oilVolumeView.setText("");
        // Position 8 matches the default chosen in onCreate, so a reset restores the initial
        // exponent.
        adiabaticSpinner.setSelection(8);
    }

    /**
     * Opens the unit converter screen on top of this one, leaving this activity on the back stack.
     */
    public void birimcevirici(View v) {
        Intent birimcevirici = new Intent(HidrolikAkumulator.this, BirimCevirici.class);
        startActivity(birimcevirici);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidrolik_akumulator);
        // Keeps the soft keyboard closed when the screen opens, so it appears only when a field is
        // tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        minPressureInput = findViewById(R.id.txtMinPressure);
        prechargePressureInput = findViewById(R.id.txtPrechargePressure);
        desiredVolumeInput = findViewById(R.id.txtDesiredVolume);
        gasVolumeInput = findViewById(R.id.txtGasVolume);
        maxPressureInput = findViewById(R.id.txtMaxPressure);
        adiabaticView = findViewById(R.id.txtAdiabatic);
        isothermicAdiabaticView = findViewById(R.id.txtIsotermicAdiabatic);
        oilFlowView = findViewById(R.id.txtOilFlow);
        oilVolumeView = findViewById(R.id.txtOilVolume);
        isothermicView = findViewById(R.id.txtIsotermic);

        ((EditText) findViewById(R.id.txtMaxPressure)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateMaxPressure();
            }

        });
        ((Button) findViewById(R.id.btnCalculate1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateAdiabaticValues();
            }
        });
        ((Button) findViewById(R.id.btnCalculate2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateOilValues();
            }
        });

        // Wiring the spinner after the button listeners is harmless, because clicks cannot arrive
        // before onCreate returns.
        adiabaticSpinner = findViewById(R.id.AdiabaticSpinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.AdiabaticArray,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adiabaticSpinner.setAdapter(adapter);
        adiabaticSpinner.setSelection(8);

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();//HEAP yı temizle
    }

    //Sonucu PDF yapan Intenti başlat
    public void pdf_yarat_hidrolik(View v) {
        if (isothermicView.getText().toString().equals("") || oilFlowView.getText().toString().equals("")) {
            Toast.makeText(this, R.string.iki_hesapyap, Toast.LENGTH_LONG).show();
        } else {
            // Pdf_yarat takes its input through static fields and the intent carries no extras, so
            // every field must be set before startActivity. Setting all of them here, including
            // the blank headers and unused result columns, overwrites values left by another
            // screen.
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            Pdf_yarat.folderPath = Environment.getExternalStorageDirectory().toString() + "/" +
                    getString(R.string.hidpno_sonucyol); //sonuç klasörünün konumu
            Pdf_yarat.FileName = getString(R.string.aku_otoi);
            Pdf_yarat.title = getString(R.string.aku_pdf_baslik);
            Pdf_yarat.paramNames = getString(R.string.aku_params_pdf); //Hesaplama Girdileri
            Pdf_yarat.resultNames = getString(R.string.aku_sonucparams_pdf);
            // Separated by blank lines like paramValues, so the six units pair by position with
            // the six inputs; the fifth is empty for the unitless exponent.
            Pdf_yarat.paramUnits = "bar\n\nbar\n\nbar\n\nL\n\n\n\nL";
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            Pdf_yarat.resultUnits = "L\n\nL\n\nL\n\nL\n\nL";

            Pdf_yarat.paramValues = maxPressureInput.getText().toString()
                    + "\n\n" + minPressureInput.getText().toString()
                    + "\n\n" + prechargePressureInput.getText().toString()
                    + "\n\n" + desiredVolumeInput.getText().toString()
                    + "\n\n" + adiabaticSpinner.getSelectedItem().toString()
                    + "\n\n" + gasVolumeInput.getText().toString(); // Girilen değerler
            // Five results in screen order, one per "\n\n" block, matching the five L units above.
            Pdf_yarat.resultValue1 = isothermicView.getText().toString()
                    + "\n\n" + adiabaticView.getText().toString()
                    + "\n\n" + isothermicAdiabaticView.getText().toString()
                    + "\n\n" + oilFlowView.getText().toString()
                    + "\n\n" + oilVolumeView.getText().toString();

            Pdf_yarat.resultValue2 = "";
            Pdf_yarat.resultValue3 = "";
            Pdf_yarat.resultsRowY = 630;//630px;
            Pdf_yarat.unitColumnX = 500;//500px;
            Intent initial1 = new Intent(HidrolikAkumulator.this, Pdf_yarat.class);
            startActivity(initial1);
        }
    }
}
