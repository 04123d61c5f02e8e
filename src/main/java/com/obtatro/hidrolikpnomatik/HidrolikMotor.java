/*
 * Hydraulic motor calculation screen. onCreate inflates the hidrolik_motor layout, binds the
 * input, result and button views into fields, hides the scroll view and gives each of six buttons
 * a MotorClickListener built with this activity and its own code. The click handling lives in
 * those listeners, and this class supplies the shared view fields, the six mode ints, a dialog
 * helper and rounding. pdf_yarat_hidrolik finds the mode that equals 1 to pick the report layout,
 * copies the entered and computed texts into static fields of Pdf_yarat, then opens that activity.
 * ResetFields hides the results again and restores the button colors.
 */
package com.obtatro.hidrolikpnomatik;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AppDialog;
import unnamed.BaseActivity;
import unnamed.DialogBuilder;
import unnamed.DialogButtonListener;
import unnamed.DialogParams;
import unnamed.MotorClickListener;
import unnamed.TextUtil;

public class HidrolikMotor extends BaseActivity {

    public TableRow totalEffRow;
    public Button pressureButton, displacementButton, speedButton, torqueButton, powerButton;
    public EditText pressureInput, displacementInput, speedInput, oilFlowInput, torqueInput, powerInput, volEffInput, mecEffInput;
    public TextView resultValue, totalEff, resultUnit;
    /**
     * Final alias of this instance; showDialog hands it to DialogBuilder and pdf_yarat_hidrolik
     * uses it to reach the files directory.
     */
    public final HidrolikMotor activity = this;
    /**
     * Calculation modes, all starting at 0. pdf_yarat_hidrolik only tests each one for equality
     * with 1, and each match selects one report layout. If several equal 1, a block checked later
     * overwrites the fields set by an earlier one, so power, checked last, wins.
     */
    public int oilFlowMode = 0, pressureMode = 0, displacementMode = 0, speedMode = 0, torqueMode = 0, powerMode = 0;
    /**
     * Holds the dialog most recently built by showDialog; each call replaces it.
     */
    public AppDialog diolog;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Rounds through an exact BigDecimal of the double with HALF_EVEN (banker's) rounding, so
     * roundTo(2.5, 0) gives 2.0 and roundTo(3.5, 0) gives 4.0. A negative places value rounds to
     * the left of the point, and NaN or an infinite value makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static double roundTo(double value, int places) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_EVEN);
        return bd.doubleValue();
    }

    /**
     * Hides the results scroll view and the total-efficiency row, and sets the oil flow button and
     * the five other mode buttons back to the same blue text color. Inputs and mode fields are
     * left unchanged.
     */
    public void ResetFields(View v) {
        findViewById(R.id.scrollView).setVisibility(View.GONE);
        findViewById(R.id.tablerowTotEff).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(37, 82, 139));
        pressureButton.setTextColor(Color.rgb(37, 82, 139));
        displacementButton.setTextColor(Color.rgb(37, 82, 139));
        speedButton.setTextColor(Color.rgb(37, 82, 139));
        torqueButton.setTextColor(Color.rgb(37, 82, 139));
        powerButton.setTextColor(Color.rgb(37, 82, 139));
    }

    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    /**
     * Hides the soft keyboard for the window that holds the given input; flags 0 adds no extra
     * conditions.
     */
    public final void hideKeyboard(EditText input) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * Builds a dialog with one positive button labelled Ok, whose DialogButtonListener receives
     * code 3 and this activity. The dialog is stored in diolog and shown at once.
     */
    public final void showDialog(String title, String msg) {
        DialogBuilder builder = new DialogBuilder(activity);
        ((DialogParams) builder.params).title = title;
        ((DialogParams) builder.params).message = msg;
        builder.setPositiveButton("Ok", new DialogButtonListener(3, this));
        diolog = builder.create();
        diolog.show();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidrolik_motor);
        getWindow().setSoftInputMode(3);
        pressureInput = findViewById(R.id.txtPressure);
        displacementInput = findViewById(R.id.txtDisplacement);
        speedInput = findViewById(R.id.txtSpeed);
        powerInput = findViewById(R.id.txtPower);
        volEffInput = findViewById(R.id.txtVolEff);
        mecEffInput = findViewById(R.id.txtMecEff);
        resultValue = findViewById(R.id.txtResultValue);
        totalEff = findViewById(R.id.txtTotEff);
        oilFlowInput = findViewById(R.id.txtyagdebi);
        displacementInput = findViewById(R.id.txtDisplacement);
        torqueInput = findViewById(R.id.txtTorque);
        powerInput = findViewById(R.id.txtPower);
        volEffInput = findViewById(R.id.txtVolEff);
        mecEffInput = findViewById(R.id.txtMecEff);
        resultValue = findViewById(R.id.txtResultValue);
        totalEff = findViewById(R.id.txtTotEff);
        resultUnit = findViewById(R.id.txtResultUnit);
        pressureButton = findViewById(R.id.btnPressure);
        displacementButton = findViewById(R.id.btnDisplacement);
        speedButton = findViewById(R.id.btnSpeed);
        torqueButton = findViewById(R.id.btnTorque);
        powerButton = findViewById(R.id.btnPower);
        Button oilFlowButton = findViewById(R.id.btnOilFlow);
        totalEffRow = findViewById(R.id.tablerowTotEff);
        // Results start hidden; ResetFields hides this same view again.
        findViewById(R.id.scrollView).setVisibility(View.GONE);
        // Each button gets its own listener with a distinct code: 0 for oil flow, and 3 to 7 for
        // pressure, displacement, speed, torque and power.
        oilFlowButton.setOnClickListener(new MotorClickListener(this, 0));
        pressureButton.setOnClickListener(new MotorClickListener(this, 3));
        displacementButton.setOnClickListener(new MotorClickListener(this, 4));
        speedButton.setOnClickListener(new MotorClickListener(this, 5));
        torqueButton.setOnClickListener(new MotorClickListener(this, 6));
        powerButton.setOnClickListener(new MotorClickListener(this, 7));
    }

    /**
     * Builds the PDF report only when resultValue differs from empty text as TextUtil judges it.
     * Otherwise a long toast with the once_hesap message appears and nothing else changes.
     */
    public void pdf_yarat_hidrolik(View v) {
        if (!TextUtil.textEquals(resultValue, "")) {

            // Settings shared by every mode: the output path under the app files directory, three
            // empty column headers, and default layout positions. Because these are static fields,
            // if no mode equals 1 the content fields below keep whatever an earlier report left in
            // them.
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            Pdf_yarat.folderPath = activity.getFilesDir()+ "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            // Default results row position. The speed and torque blocks, whose result is a single
            // value with no efficiency row, set it to 530.
            Pdf_yarat.resultsRowY = 630;
            Pdf_yarat.unitColumnX = 500;
            //yağ debisi boţ olan
            if (oilFlowMode == 1) {
                // Oil flow mode lists pressure, displacement, speed, power and both efficiencies,
                // with one value per row separated by blank lines. resultValue1 carries the
                // computed value and total efficiency as two rows.
                Pdf_yarat.infoText = getString(R.string.hmotor_pdf_otoisim_yd);
                Pdf_yarat.title = getString(R.string.hmotor_pdf_baslik);
                Pdf_yarat.paramNames = getString(R.string.hmotor_pdfparams);
                Pdf_yarat.paramValues = pressureInput.getText().toString() + "\n\n" +
                        displacementInput.getText().toString() + "\n\n" +
                        speedInput.getText().toString() + "\n\n" +
                        powerInput.getText().toString() + "\n\n" +
                        volEffInput.getText().toString() + "\n\n" +
                        mecEffInput.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hmotor_pdfbirim);
                Pdf_yarat.resultNames = getString(R.string.hmotor_pdfsonucparams);
                Pdf_yarat.resultUnits = getString(R.string.hmotor_pdfsonucbirim);
                Pdf_yarat.resultValue1 = resultValue.getText().toString() + "\n\n" +
                        totalEff.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }
            //basınç boţ olan
            if (pressureMode == 1) {
                // Pressure mode reads oil flow, displacement, torque, power and both efficiencies.
                // Its units are given inline as bar and %, matching the two rows of resultValue1.
                Pdf_yarat.infoText = getString(R.string.hmotor_pdf_oi_p);
                Pdf_yarat.title = getString(R.string.hmotor_pdf_baslik_p);
                Pdf_yarat.paramNames = getString(R.string.hmotor_pdfparams_p);
                Pdf_yarat.paramValues = oilFlowInput.getText().toString() + "\n\n" +
                        displacementInput.getText().toString() + "\n\n" +
                        torqueInput.getText().toString() + "\n\n" +
                        powerInput.getText().toString() + "\n\n" +
                        volEffInput.getText().toString() + "\n\n" +
                        mecEffInput.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hmotor_pdfbirim_p);
                Pdf_yarat.resultNames = getString(R.string.hmotor_pdfsonucparams_p);
                Pdf_yarat.resultUnits = "bar\n\n%";
                Pdf_yarat.resultValue1 = resultValue.getText().toString() + "\n\n" +
                        totalEff.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }
            //yutum debisi boţ olan
            if (displacementMode == 1) {
                // Displacement mode reads oil flow, pressure, speed, torque and both efficiencies.
                Pdf_yarat.infoText = getString(R.string.hm_pdf_oi_yd);
                Pdf_yarat.title = getString(R.string.hm_pdf_baslik_yd);
                Pdf_yarat.paramNames = getString(R.string.hm_pdfparams_yd);
                Pdf_yarat.paramValues = oilFlowInput.getText().toString() + "\n\n" +
                        pressureInput.getText().toString() + "\n\n" +
                        speedInput.getText().toString() + "\n\n" +
                        torqueInput.getText().toString() + "\n\n" +
                        volEffInput.getText().toString() + "\n\n" +
                        mecEffInput.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hm_pdfbirim_yd);
                Pdf_yarat.resultNames = getString(R.string.hm_pdfsonparams_yd);
                Pdf_yarat.resultUnits = getString(R.string.hm_pdfsonbirim_yd);
                Pdf_yarat.resultValue1 = resultValue.getText().toString() + "\n\n" +
                        totalEff.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }
            //hız boţ olan
            if (speedMode == 1) {
                // Speed mode lists five inputs, with volumetric efficiency as its only efficiency,
                // and reports one value in rpm with no total efficiency row.
                Pdf_yarat.infoText = getString(R.string.hm_oi_h);
                Pdf_yarat.title = getString(R.string.hm_bslk_h);
                Pdf_yarat.paramNames = getString(R.string.hm_param_h);
                Pdf_yarat.paramValues = oilFlowInput.getText().toString() + "\n\n" +
                        displacementInput.getText().toString() + "\n\n" +
                        torqueInput.getText().toString() + "\n\n" +
                        powerInput.getText().toString() + "\n\n" +
                        volEffInput.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hm_birim_h);
                Pdf_yarat.resultNames = getString(R.string.hiz);
                Pdf_yarat.resultUnits = "rpm";
                Pdf_yarat.resultValue1 = resultValue.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
                Pdf_yarat.resultsRowY = 530;
            }
            //tork boţ olan
            if (torqueMode == 1) {
                // Torque mode lists five inputs, with mechanical efficiency as its only
                // efficiency, and reports one value in Nm.
                Pdf_yarat.infoText = getString(R.string.hm_oi_t);
                Pdf_yarat.title = getString(R.string.hm_bslk_t);
                Pdf_yarat.paramNames = getString(R.string.hm_params_t);
                Pdf_yarat.paramValues = pressureInput.getText().toString() + "\n\n" +
                        displacementInput.getText().toString() + "\n\n" +
                        speedInput.getText().toString() + "\n\n" +
                        powerInput.getText().toString() + "\n\n" +
                        mecEffInput.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hm_birim_t);
                Pdf_yarat.resultNames = getString(R.string.tork);
                Pdf_yarat.resultUnits = "Nm";
                Pdf_yarat.resultValue1 = resultValue.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
                Pdf_yarat.resultsRowY = 530;
            }
            //güç boţ olan
            if (powerMode == 1) {
                // Power mode reports kW plus total efficiency in %. Because it is checked last, it
                // overrides any other mode that also equals 1.
                Pdf_yarat.infoText = getString(R.string.hm_oi_g);
                Pdf_yarat.title = getString(R.string.hm_bslk_g);
                Pdf_yarat.paramNames = getString(R.string.hm_params_g);
                Pdf_yarat.paramValues = oilFlowInput.getText().toString() + "\n\n" +
                        pressureInput.getText().toString() + "\n\n" +
                        speedInput.getText().toString() + "\n\n" +
                        torqueInput.getText().toString() + "\n\n" +
                        volEffInput.getText().toString() + "\n\n" +
                        mecEffInput.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hm_birim_g);
                Pdf_yarat.resultNames = getString(R.string.hm_sp_g);
                Pdf_yarat.resultUnits = "kW\n\n%";
                Pdf_yarat.resultValue1 = resultValue.getText().toString() + "\n\n" +
                        totalEff.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }

            // Started only after every static field above has been assigned.
            startActivity(new Intent(this, Pdf_yarat.class));
        } else {
            Toast.makeText(this, getString(R.string.once_hesap), Toast.LENGTH_LONG).show();
        }

    }
}
