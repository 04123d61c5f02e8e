package com.obtatro.hidrolikpnomatik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import unnamed.BaseActivity;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.MessageDialog;

/**
 * Hydraulic temperature screen. Its two calculations share one pair of result views, and both
 * results are exported together through Pdf_yarat.
 */
public class HidrolikSicaklik extends BaseActivity {

    public final HidrolikSicaklik self = this;
    public TextView ResulttempIncrease, PowerLossTextView;
    public EditText PressureLossField, OilVolumeField, TempIncreaseField;
    public static final int DEFAULT_MODE = 0;
    public MessageDialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidrolik_sicaklik);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        PressureLossField = findViewById(R.id.txtbasinckaybi);
        PressureLossField.requestFocus();

        ResulttempIncrease = findViewById(R.id.txtResultTemp);
        OilVolumeField = findViewById(R.id.txtOilVolume);
        TempIncreaseField = findViewById(R.id.txtTempIncrease);
        PowerLossTextView = findViewById(R.id.txtCooling);

        //  Calculate temperature increase button
        findViewById(R.id.btnCalculate1).setOnClickListener(v -> {

            // Calculate temperature increase
            if (ResulttempIncrease.getText().toString().isEmpty() && !PressureLossField.getText().toString().isEmpty() && !OilVolumeField.getText().toString().isEmpty()) {

                // Runs only while the temperature result is empty. Both buttons fill both result
                // views, so every further calculation needs ResetFields first.
                double resultValue, powerLoss, PressureLoss, oilVolume;
                PressureLoss = Double.parseDouble(PressureLossField.getText().toString());
                oilVolume = Double.parseDouble(OilVolumeField.getText().toString());
                if (oilVolume == 0) {
                    showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
                    return;
                }
                // Example: pressure loss 30 and oil volume 20 give 0.133 * 30 / 20 = 0.1995, shown
                // as 0.2. An oil volume of 0 is stopped above, as it would give Infinity here and
                // NaN below, and roundTo throws on either.
                resultValue = 0.133 * PressureLoss / oilVolume;
                // Taken from the unrounded result, so this reduces to 0.133 * pressure loss: 3.99
                // in the example above.
                powerLoss = resultValue * oilVolume;

                // Round the result value
                resultValue = HidrolikPompa.roundTo(resultValue, 2);
                ResulttempIncrease.setText(String.valueOf(resultValue));

                // Round the power loss
                powerLoss = HidrolikPompa.roundTo(powerLoss, 2);
                PowerLossTextView.setText(String.valueOf(powerLoss));
            } else {
                showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
            }
        });

        // Calculate power loss button
        findViewById(R.id.btnCalculate2).setOnClickListener(v -> {

            // Calculate power loss
            if (PowerLossTextView.getText().toString().isEmpty() && !PressureLossField.getText().toString().isEmpty() && !TempIncreaseField.getText().toString().isEmpty()) {

                // Blocked once the power loss view holds text, which either calculation leaves
                // behind.
                double resultValue, powerLoss, PressureLoss, tempIncrease;
                PressureLoss = Double.parseDouble(PressureLossField.getText().toString());
                tempIncrease = Double.parseDouble(TempIncreaseField.getText().toString());
                if (tempIncrease == 0) {
                    showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
                    return;
                }
                // Example: pressure loss 30 and temperature increase 5 give 0.1 * 30 / 5 * 1.1 =
                // 0.66. A temperature increase of 0 is stopped above, as it would give Infinity,
                // then NaN, and roundTo rejects both.
                resultValue = 0.1 * PressureLoss / tempIncrease * 1.1;
                // Reduces to 0.11 * pressure loss, 3.3 in the example.
                powerLoss = resultValue * tempIncrease;

                // Round the result value
                resultValue = HidrolikPompa.roundTo(resultValue, 2);
                // This mode also writes the temperature result view, so both calculations share
                // the same two outputs.
                ResulttempIncrease.setText(String.valueOf(resultValue));

                // Round the power loss
                powerLoss = HidrolikPompa.roundTo(powerLoss, 2);
                PowerLossTextView.setText(String.valueOf(powerLoss));

            } else {
                showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
            }
        });
    }

    // Reset button for all fields and current results
    public void ResetFields(View view) {

        // Clear all fields
        ((EditText) findViewById(R.id.txtbasinckaybi)).setText("");
        OilVolumeField.setText("");
        TempIncreaseField.setText("");
        ((TextView) findViewById(R.id.txtResultTemp)).setText("");
        // Clearing both result views is what lets the two calculation buttons run again.
        PowerLossTextView.setText("");
    }

    // Show message dialog
    public final void showMessage(String title, String message) {

        // Create alert dialog builder
        final DialogBuilder builder = new DialogBuilder(self);
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        params.message = message;
        builder.setPositiveButton("OK", (dialogInterface, i) -> {
            // Dismiss the dialog when the "OK" button is clicked
            dialog.dismiss();
        });

        // Show the dialog
        dialog = builder.create();
        // The OK handler dismisses through the dialog field, so it acts on the dialog most
        // recently created here.
        dialog.show();
    }

    // On click event for unit converter button
    public void birimcevirici(View v) {

        // Open the unit converter activity
        startActivity(new Intent(this, BirimCevirici.class));
    }

    // PDF generation in the top menu bar
    public void pdf_yarat_hidrolik(View v) {

        // Check if there is a result to export to PDF
        if (!ResulttempIncrease.getText().toString().equals("") && !PowerLossTextView.getText().toString().equals("")) {

            // Set the file location text and folder
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            // Static report fields are read when Pdf_yarat starts, so all must be set before
            // startActivity.
            Pdf_yarat.folderPath = self.getFilesDir() + "/" + getString(R.string.hidpno_sonucyol);
            // Set the description text of the calculation
            Pdf_yarat.infoText = this.getString(R.string.hs_oi);
            // Set the title of the calculation
            Pdf_yarat.title = this.getString(R.string.hs_b);
            // Set the parameters used in the calculation
            Pdf_yarat.paramNames = getString(R.string.hs_params);
            // Set the result names obtained from the calculation
            Pdf_yarat.resultNames = this.getString(R.string.hs_sp);
            // Set the units of the parameters used in the calculation
            Pdf_yarat.paramUnits = "bar" + "\n\n" + "L" + "\n\n" + "\u00B0C";
            // Set the result column headers
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            // Set the result units of the results obtained from the calculation
            Pdf_yarat.resultUnits = "\u00B0C" + "\n\n" + "kW";

            // Fill parameter values
            StringBuilder ParamValues = new StringBuilder();
            // Order must match the three rows of the parameter names and the bar, L, °C units. The
            // temperature increase row is blank when only the first calculation was used.
            ParamValues.append(PressureLossField.getText().toString()).append("\n\n");
            ParamValues.append(OilVolumeField.getText().toString()).append("\n\n");
            ParamValues.append(TempIncreaseField.getText().toString());
            Pdf_yarat.paramValues = ParamValues.toString();

            // Fill result values
            StringBuilder ResultValues = new StringBuilder();
            ResultValues.append(ResulttempIncrease.getText().toString()).append("\n\n");
            ResultValues.append(PowerLossTextView.getText().toString());
            Pdf_yarat.resultValue1 = ResultValues.toString();

            Pdf_yarat.resultValue2 = "";
            Pdf_yarat.resultValue3 = "";
            // Three parameter rows take less room than the pump screen's five, hence a results row
            // higher than its 530.
            Pdf_yarat.resultsRowY = 430;
            Pdf_yarat.unitColumnX = 500;
            // Open Pdf_yarat activity
            Intent i = new Intent(this, Pdf_yarat.class);
            startActivity(i);

        } else {
            // Both result views are filled together, so this appears only before a calculation or
            // after ResetFields.
            Toast.makeText(HidrolikSicaklik.this, R.string.iki_hesap, Toast.LENGTH_LONG).show();
        }
    }
}
