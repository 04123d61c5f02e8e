package com.obtatro.hidrolikpnomatik;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.BaseActivity;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.MessageDialog;

/**
 * Hydraulic pump screen. It computes flow, motor power and total efficiency from the inputs, then
 * hands the displayed results to Pdf_yarat for export.
 */
public class HidrolikPompa extends BaseActivity {

    public final HidrolikPompa self = this;
    public EditText PressureField, DisplacementField, SpeedField, VolEffField, MecEffField, OilFlowField;
    public TextView OilFlowResultValueTextView, TotEffTextView, ElectricMotorPowerTextView, OilFlowUnitTextView;
    /**
     * DISPLACEMENT_MODE and OIL_FLOW_MODE share the value 1. That is harmless only because each is
     * compared against its own field, displacementMode or oilFlowMode.
     */
    public static final int DEFAULT_MODE = 0, DISPLACEMENT_MODE = 1, OIL_FLOW_MODE = 1;
    public MessageDialog dialog;
    /**
     * Each mode is set by its button and read by pdf_yarat_hidrolik. Each button sets the other
     * mode back to DEFAULT_MODE, so only the latest calculation is exported.
     */
    public int displacementMode = DEFAULT_MODE, oilFlowMode = DEFAULT_MODE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidrolik_pompa);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Input fields
        PressureField = findViewById(R.id.txtPressure);
        DisplacementField = findViewById(R.id.txtDisplacement);
        SpeedField = findViewById(R.id.txtSpeed);
        VolEffField = findViewById(R.id.txtVolEff);
        MecEffField = findViewById(R.id.txtMecEff);

        // Results
        OilFlowResultValueTextView = findViewById(R.id.txtResultValue);
        TotEffTextView = findViewById(R.id.txtTotEff);
        ElectricMotorPowerTextView = findViewById(R.id.txtElMotorPower);

        // Oil flow input and result unit
        OilFlowField = findViewById(R.id.txtyag);
        OilFlowUnitTextView = findViewById(R.id.txtResultUnit);
        // Results stay hidden until a calculation succeeds.
        findViewById(R.id.scrollView).setVisibility(View.GONE);

        // Calculate displacement button
        findViewById(R.id.btnDisplacement).setOnClickListener(v -> {

            // Calculate displacement
            if (DisplacementField.getText().toString().isEmpty() && !OilFlowField.getText().toString().isEmpty() && !PressureField.getText().toString().isEmpty() && !SpeedField.getText().toString().isEmpty() && !VolEffField.getText().toString().isEmpty() && !MecEffField.getText().toString().isEmpty()) {

                // Reached only when the displacement field is empty and oil flow, pressure, speed
                // and both efficiencies are filled. Text that is not a number, such as a lone ".",
                // and a zero value get the same message as an empty field.
                double resultValue, electricMotorPower, totEff;
                double pressure, speed, volEff, mecEff, oilFlow;
                try {
                    pressure = Double.parseDouble(PressureField.getText().toString());
                    speed = Double.parseDouble(SpeedField.getText().toString());
                    volEff = Double.parseDouble(VolEffField.getText().toString());
                    mecEff = Double.parseDouble(MecEffField.getText().toString());
                    oilFlow = Double.parseDouble(OilFlowField.getText().toString());
                } catch (NumberFormatException e) {
                    showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
                    return;
                }
                if (pressure <= 0 || speed <= 0 || volEff <= 0 || mecEff <= 0) {
                    showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
                    return;
                }
                // Example: oil flow 36, speed 1500 and volEff 90 give 36 * 1000 / 1500 = 24, then
                // 24 / 0.9 = 26.67.
                resultValue = oilFlow * 1000 / speed / (volEff / 100);
                // Example: pressure 100, resultValue 36 and mecEff 90 give 6.28 * (1000 * 36) /
                // (600000 * 0.9) = 0.41867, shown as 0.42. The efficiencies are entered as
                // percentages, hence the divisions by 100.
                electricMotorPower = 2 * 3.14 * ((pressure * 10) * resultValue) / (600000 * (mecEff / 100));
                // Uses the unrounded electricMotorPower. Rounding happens only afterwards, for
                // display.
                totEff = electricMotorPower * 100 / (pressure * 10 * (1000 * 60 / speed) / (600000));

                OilFlowUnitTextView.setText(R.string.hpo_sb_1);

                // Round the result value
                resultValue = roundTo(resultValue, 2);
                // roundTo builds its BigDecimal from the exact binary value of the double, so
                // 2.675, stored slightly below, becomes 2.67.
                OilFlowResultValueTextView.setText(String.valueOf(resultValue));

                // Round the electric motor power
                electricMotorPower = roundTo(electricMotorPower, 2);
                ElectricMotorPowerTextView.setText(String.valueOf(electricMotorPower));

                // Round the total efficiency
                totEff = roundTo(totEff, 2);
                TotEffTextView.setText(String.valueOf(totEff));

                // Set displacement mode
                displacementMode = DISPLACEMENT_MODE;
                oilFlowMode = DEFAULT_MODE;

                // Show the results
                findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
                Button btnDisplacement = findViewById(R.id.btnDisplacement);
                // Highlights the button just used and returns the other to the default colour that
                // ResetFields also uses.
                btnDisplacement.setTextColor(Color.BLUE);
                int color = Color.rgb(37, 82, 139);
                ((Button) findViewById(R.id.btnOilFlow)).setTextColor(color);
            } else
                showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
        });

        // Calculate oil flow button
        findViewById(R.id.btnOilFlow).setOnClickListener(v -> {

            // Calculate oil flow
            if (OilFlowField.getText().toString().isEmpty() && !DisplacementField.getText().toString().isEmpty() && !PressureField.getText().toString().isEmpty() && !SpeedField.getText().toString().isEmpty() && !VolEffField.getText().toString().isEmpty() && !MecEffField.getText().toString().isEmpty()) {

                // Same checks as the displacement button, but here the oil flow field must be
                // empty and the result comes from the displacement.
                double resultValue, electricMotorPower, totEff, pressure, speed, volEff, mecEff, displacement;
                try {
                    pressure = Double.parseDouble(PressureField.getText().toString());
                    speed = Double.parseDouble(SpeedField.getText().toString());
                    volEff = Double.parseDouble(VolEffField.getText().toString());
                    mecEff = Double.parseDouble(MecEffField.getText().toString());
                    displacement = Double.parseDouble(DisplacementField.getText().toString());
                } catch (NumberFormatException e) {
                    showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
                    return;
                }
                if (pressure <= 0 || speed <= 0 || volEff <= 0 || mecEff <= 0) {
                    showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
                    return;
                }
                // The inverse of the displacement formula. Example: 20 * 1500 * 90 / 100000 = 27.
                resultValue = displacement * speed * volEff / 100000;
                electricMotorPower = 2 * 3.14 * ((pressure * 10) * resultValue) / (600000 * (mecEff / 100));
                totEff = electricMotorPower * 100 / (pressure * 10 * (1000 * 60 / speed) / (600000));

                OilFlowUnitTextView.setText(R.string.hpo_sb_yd_1);

                // Round the result value
                resultValue = roundTo(resultValue, 2);
                OilFlowResultValueTextView.setText(String.valueOf(resultValue));

                // Round the electric motor power
                electricMotorPower = roundTo(electricMotorPower, 2);
                ElectricMotorPowerTextView.setText(String.valueOf(electricMotorPower));

                // Round the total efficiency
                totEff = roundTo(totEff, 2);
                TotEffTextView.setText(String.valueOf(totEff));

                // Set oil flow mode
                oilFlowMode = OIL_FLOW_MODE;
                displacementMode = DEFAULT_MODE;

                // Show the results
                findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
                Button btnOilFlow = findViewById(R.id.btnOilFlow);
                btnOilFlow.setTextColor(Color.BLUE);
                int color = Color.rgb(37, 82, 139);
                ((Button) findViewById(R.id.btnDisplacement)).setTextColor(color);
            } else
                showMessage(getString(R.string.hata2_baslik), getString(R.string.hidpno_hata_1));
        });
    }


    // Rounding methods for all returned decimal values
    public static double roundTo(double value, final int precision) {

        // Create a BigDecimal object with the value to be rounded
        BigDecimal bigDecimal = new BigDecimal(value);

        // Round to the specified precision
        bigDecimal = bigDecimal.setScale(precision, RoundingMode.HALF_EVEN);
        // Return the result as a double
        return bigDecimal.doubleValue();
    }

    // Reset button method for the current results
    public void ResetFields(View view) {

        // Hide the results
        View scrollView = findViewById(R.id.scrollView);
        // Only hides results and recolours the buttons. Inputs, result texts and mode flags keep
        // their values, so a later export still finds the old results.
        scrollView.setVisibility(View.GONE);

        // Reset text colours of buttons
        Button btnDisplacement = findViewById(R.id.btnDisplacement);
        Button btnOilFlow = findViewById(R.id.btnOilFlow);
        // Same colour the calculation handlers give the button that was not pressed.
        int color = Color.rgb(37, 82, 139);
        btnOilFlow.setTextColor(color);
        btnDisplacement.setTextColor(color);
    }

    // Show message dialog
    public final void showMessage(String title, String message) {

        // Create alert dialog builder
        final DialogBuilder builder = new DialogBuilder(self);
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        params.message = message;

        // Set positive button
        builder.setPositiveButton("OK", (dialogInterface, i) -> {
            // Dismiss the dialog when the "OK" button is clicked
            dialog.dismiss();
        });

        // Show the dialog
        dialog = builder.create();
        // The OK handler dismisses through the dialog field, so it always acts on the dialog most
        // recently created here.
        dialog.show();
    }

    // On click event for the unit converter button
    public void birimcevirici(View v) {
        // Open unit converter activity
        startActivity(new Intent(this, BirimCevirici.class));
    }

    // PDF Creator button click event in the calculation toolbar menu
    public void pdf_yarat_hidrolik(View v) {

        // Check if there is a result to export to PDF
        if (!OilFlowResultValueTextView.getText().toString().equals("")) {

            // Set the file location text and folder
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            // Pdf_yarat fields are static and read when that activity starts, so all must be set
            // before startActivity. folderPath gets no trailing '/'; Pdf_yarat appends FileName
            // directly to it.
            Pdf_yarat.folderPath = self.getFilesDir() + "/" + getString(R.string.hidpno_sonucyol);

            // Set results header's name
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            // Empty headers leave the result value columns untitled.
            Pdf_yarat.resultHeader3 = "";

            // Set results row's position
            Pdf_yarat.resultsRowY = 530;

            // Set result unit's column position
            Pdf_yarat.unitColumnX = 500;

            // Check which mode is selected
            if (displacementMode == DISPLACEMENT_MODE) {

                Pdf_yarat.FileName = this.getString(R.string.hpo_oi);
                Pdf_yarat.title = this.getString(R.string.hpo_b);
                Pdf_yarat.paramNames = getString(R.string.hpo_params);

                // Fill the parameter values
                StringBuilder PramValsDpl = new StringBuilder();
                // Values are joined with blank lines because drawMultilineText splits on \n, which
                // puts each value two line heights apart. The order must match the rows of the
                // parameter names and units.
                PramValsDpl.append(PressureField.getText().toString()).append("\n\n");
                PramValsDpl.append(DisplacementField.getText().toString()).append("\n\n");
                PramValsDpl.append(SpeedField.getText().toString()).append("\n\n");
                PramValsDpl.append(VolEffField.getText().toString()).append("\n\n");
                PramValsDpl.append(MecEffField.getText().toString());

                Pdf_yarat.paramValues = PramValsDpl.toString();
                Pdf_yarat.paramUnits = this.getString(R.string.hpo_birim);
                Pdf_yarat.resultNames = this.getString(R.string.hpo_sp);
                Pdf_yarat.resultUnits = this.getString(R.string.hpo_sb);

                // Fill the result values
                StringBuilder ResValsDpl = new StringBuilder();
                ResValsDpl.append(OilFlowResultValueTextView.getText().toString()).append("\n\n");
                ResValsDpl.append(ElectricMotorPowerTextView.getText().toString()).append("\n\n");
                ResValsDpl.append(TotEffTextView.getText().toString());
                Pdf_yarat.resultValue1 = ResValsDpl.toString();

                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }
            // Check if other mode is selected
            if (oilFlowMode == OIL_FLOW_MODE) {
                Pdf_yarat.FileName = this.getString(R.string.hpo_oi_yd);
                Pdf_yarat.title = this.getString(R.string.hpo_b_yd);
                Pdf_yarat.paramNames = this.getString(R.string.hpo_params_yd);

                // Fill the parameter values
                StringBuilder ParVals_Yd = new StringBuilder();
                // Oil flow comes first in this mode, unlike the displacement order. Names and
                // units for this mode must follow the same order.
                ParVals_Yd.append(OilFlowField.getText().toString()).append("\n\n");
                ParVals_Yd.append(PressureField.getText().toString()).append("\n\n");
                ParVals_Yd.append(SpeedField.getText().toString()).append("\n\n");
                ParVals_Yd.append(VolEffField.getText().toString()).append("\n\n");
                ParVals_Yd.append(MecEffField.getText().toString());
                Pdf_yarat.paramValues = ParVals_Yd.toString();

                Pdf_yarat.paramUnits = this.getString(R.string.hpo_birim_yd);
                Pdf_yarat.resultNames = this.getString(R.string.hpo_sp_yd);
                Pdf_yarat.resultUnits = this.getString(R.string.hpo_sb_yd);

                // Fill the result values
                StringBuilder ResVals_Yd = new StringBuilder();
                ResVals_Yd.append(OilFlowResultValueTextView.getText().toString()).append("\n\n");
                ResVals_Yd.append(ElectricMotorPowerTextView.getText().toString()).append("\n\n");
                ResVals_Yd.append(TotEffTextView.getText().toString());
                Pdf_yarat.resultValue1 = ResVals_Yd.toString();

                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }

            // Open PDF Creator activity
            Intent i = new Intent(this, Pdf_yarat.class);
            startActivity(i);

        } else {
            // Reached while the flow result text is still empty, that is, before any calculation
            // on this screen.
            Toast.makeText(HidrolikPompa.this, getString(R.string.once_hesap), Toast.LENGTH_LONG).show();
        }
    }

}
