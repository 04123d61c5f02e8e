/*
 * Lets the user pick one of six hydraulic motor quantities (oil flow, pressure, displacement,
 * speed, torque or power) and computes it from the other values typed in, with volumetric and
 * mechanical efficiency entered as percentages. A mode button first calls a show method, which
 * greys out the fields its formula does not read and fills them with "n/a", sets the result title
 * and unit, and rebinds the calculate button to the matching calculate method. The handler then
 * raises that mode's flag. Each calculate method parses its fields and tries a first formula, then
 * a second, and shows a dialog if neither has all its inputs positive. pdf_yarat_hidrolik later
 * reads the mode flags and the result views and hands them to Pdf_yarat through its static fields.
 */
package com.bratelix.onur.Asistanim.HidrolikPnomatik;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.hidrolikpnomatik.Pdf_yarat;
import com.obtatro.birimcevirici.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HidrolikMotor extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Input fields for the six quantities and the two efficiencies. The show methods disable a
     * field and set it to "n/a" when the chosen mode's formulas do not read it. mecEffField is
     * disabled only in speed mode and volEffField only in torque mode.
     */
    private EditText pressureField;
    private EditText displacementField;
    private EditText oilFlowField;
    private EditText speedField;
    private EditText torqueField;
    private EditText powerField;
    private EditText volEffField;
    private EditText mecEffField;
    /**
     * Shows the last result as Double.toString text, for example "35.0". Each show method clears
     * it. pdf_yarat_hidrolik treats an empty text here as "nothing calculated yet".
     */
    private TextView resultValueView;
    /**
     * Shows total efficiency with one decimal. Only the formula paths that use both efficiencies
     * write it. Every mode button clears it, so after a fallback path it stays empty, or keeps an
     * earlier result from the same mode.
     */
    private TextView totEffView;
    private TextView resultUnitView;
    private Button pressureButton;
    private Button displacementButton;
    private Button speedButton;
    private Button torqueButton;
    private Button powerButton;
    /**
     * Row holding totEffView. It is shown for the oil flow, pressure, displacement and power modes
     * and hidden for speed and torque, whose formulas never compute total efficiency.
     */
    private TableRow totEffRow;
    /**
     * Last dialog built by showDialog. Its OK handler cancels whatever this field holds at click
     * time.
     */
    private androidx.appcompat.app.AlertDialog dialog;

    /**
     * Mode flags, each 0 or 1. Every mode button sets its own flag to 1 and the other five to 0,
     * so at most one is 1 once a mode is chosen. They are read only by pdf_yarat_hidrolik to pick
     * the PDF layout.
     */
    private int pressureMode = 0;
    private int oilFlowMode = 0;
    private int displacementMode = 0;
    private int speedMode = 0;
    private int torqueMode = 0;
    private int powerMode = 0;

    /**
     * The activity itself, set at construction. It is used as the dialog context so that the
     * anonymous listeners do not need HidrolikMotor.this.
     */
    private Context hostContext = this;


    /**
     * Rounds through a BigDecimal built from the double's exact binary value, using HALF_EVEN at
     * the given number of decimals, then converts back. With 0 places an exact half goes to the
     * even neighbour: 34.5 gives 34.0, 35.5 gives 36.0, and 34.89 gives 35.0. Callers pass 0 for
     * results and 1 for total efficiency, so 85.46 becomes 85.5.
     */
    public static double round(double value, int places, int totalDigits) {
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_EVEN);
        return bigDecimal.doubleValue();
    }

    /**
     * Displacement mode calculation. It reads only the six fields that showDisplacementInputs
     * leaves enabled, so the "n/a" in the displacement and power fields is never parsed. The
     * torque formula wins when its three inputs are positive; otherwise the oil flow formula is
     * tried.
     */
    private void calculateDisplacement() {
        String alerttitle = getString(R.string.veri_uyari);
        String oilFlowString = oilFlowField.getText().toString();
        String pressureString = pressureField.getText().toString();
        String speedString = speedField.getText().toString();
        String torqueString = torqueField.getText().toString();
        String volEfficiencyString = volEffField.getText().toString();
        String mecEfficiencyString = mecEffField.getText().toString();

        double speed;
        double pressure;
        double oilFlow;
        double torque;
        double volEfficiency = 0;
        double mecEfficiency = 0;
        double totEfficiency;

        // An empty field or a lone "." counts as 0, which the guards below treat as missing. Any
        // other text goes straight to Double.parseDouble, which throws NumberFormatException when
        // the text is not a number. The same parsing rule repeats for every field in all six
        // calculate methods.
        if (oilFlowString.equals("") || oilFlowString.equals(".")) {
            oilFlow = 0;
        }
        else {
            oilFlow = Double.parseDouble(oilFlowString);
        }

        if (pressureString.equals("") || pressureString.equals(".")) {
            pressure = 0;
        }
        else {
            pressure = Double.parseDouble(pressureString);

        }

        if (speedString.equals("") || speedString.equals(".")) {
            speed = 0;
        }
        else {
            speed = Double.parseDouble(speedString);
        }

        if (torqueString.equals("") || torqueString.equals(".")) {
            torque = 0;
        }
        else {
            torque = Double.parseDouble(torqueString);
        }

        if (volEfficiencyString.equals("") || volEfficiencyString.equals(".")) {
            volEfficiency = 0;
        }
        else {
            volEfficiency = Double.parseDouble(volEfficiencyString);

        }
        if (mecEfficiencyString.equals("") || mecEfficiencyString.equals(".")) {
            mecEfficiency = 0;
        }
        else {
            mecEfficiency = Double.parseDouble(mecEfficiencyString);
        }

        double displacement;
        double displacement2;


        // Example: torque 100, pressure 200, mecEfficiency 90 gives 100*62.8*100/(200*90) =
        // 628000/18000 = 34.89, shown as "35.0". A zero or negative value in any of the three
        // falls through to the flow formula.
        if (torque > 0 && pressure > 0 && mecEfficiency > 0) {
            displacement = torque * 62.8 * 100 / (pressure * mecEfficiency);
            resultValueView.setText(Double.toString(round(displacement, 0, 0)));
            // Both efficiencies are percentages, so dividing their product by 100 keeps the result
            // a percentage: 90 and 95 give 85.5. If volumetric efficiency was left empty it parsed
            // to 0, and this shows "0.0" even though displacement was computed.
            totEfficiency = mecEfficiency * volEfficiency /100;
            totEffView.setText(Double.toString(round(totEfficiency, 1, 0)));

        }


        else if (oilFlow > 0 && speed > 0 && volEfficiency > 0) {
            // Runs only when the torque path is incomplete. speed is guarded positive, so the
            // division cannot be by zero. This path does not write totEffView,
            // so that view keeps whatever text it held.
            displacement2 = oilFlow * volEfficiency * 1000 / (speed * 100);
            // Example: oilFlow 20, volEfficiency 95, speed 1000 gives 20*95*1000/(1000*100) =
            // 19.0.
            resultValueView.setText(Double.toString(round(displacement2, 0, 0)));
        }

        else {
            // Reached when neither formula has all its inputs positive, which includes any
            // negative entry.
            String alertmessage = "Oil Flow, Speed or Volumetric Effiency can't be 0 or a negative value!";
            showDialog(alertmessage, alerttitle);
        }
        // Runs on every outcome, including after the dialog is shown. Any view of this window
        // provides the token.
        hideKeyboard(oilFlowField);
    }

    /**
     * Oil flow mode calculation. It reads only the fields showOilFlowInputs leaves enabled, so the
     * oil flow and torque fields stay unparsed. The power formula needs pressure, power and both
     * efficiencies. Otherwise displacement, speed and volumetric efficiency are tried.
     */
    private void calculateOilFlow() {
        String alerttitle = getString(R.string.veri_uyari);
        String pressureString = pressureField.getText().toString();
        String displacementString = displacementField.getText().toString();
        String speedString = speedField.getText().toString();
        String powerString = powerField.getText().toString();

        String volEfficiencyString = volEffField.getText().toString();
        String mecEfficiencyString = mecEffField.getText().toString();

        double speed;
        double pressure;
        double displacement;
        double power = 0;
        double volEfficiency = 0;
        double mecEfficiency = 0;
        double totEfficiency = 0;


        if (pressureString.equals("") || pressureString.equals(".")) {
            pressure = 0;
        }
        else {
            pressure = Double.parseDouble(pressureString);

        }

        if (displacementString.equals("") || displacementString.equals(".")) {
            displacement = 0;
        }
        else {
            displacement = Double.parseDouble(displacementString);
        }

        if (speedString.equals("") || speedString.equals(".")) {
            speed = 0;
        }
        else {
            speed = Double.parseDouble(speedString);
        }

        if (powerString.equals("") || powerString.equals(".")) {
            power = 0;
        }
        else {
            power = Double.parseDouble(powerString);
        }

        if (volEfficiencyString.equals("") || volEfficiencyString.equals(".")) {
            volEfficiency = 0;
        }
        else {
            volEfficiency = Double.parseDouble(volEfficiencyString);

        }
        if (mecEfficiencyString.equals("") || mecEfficiencyString.equals(".")) {
            mecEfficiency = 0;
        }
        else {
            mecEfficiency = Double.parseDouble(mecEfficiencyString);
        }

        double oilFlow;

        // Example: pressure 200, power 10, efficiencies 95 and 90 give totEfficiency 85.5, then
        // 600*10*100/(200*85.5) = 600000/17100 = 35.09, shown as "35.0" with "85.5" beside it.
        // pressure and totEfficiency are both positive here, so the divisor is never zero.
        if (pressure > 0 && power > 0 && volEfficiency > 0 && mecEfficiency > 0) {
            totEfficiency = mecEfficiency * volEfficiency / 100;
            oilFlow = 600 * power * 100 / (pressure * totEfficiency);
            resultValueView.setText(Double.toString(round(oilFlow, 0, 0)));
            totEffView.setText(Double.toString(round(totEfficiency, 1, 0)));

        } else {
            if (displacement > 0 && speed > 0 && volEfficiency > 0) {
                // Example: displacement 20, speed 1000, volEfficiency 95 gives
                // 20*1000*100/(1000*95) = 21.05, shown as "21.0". volEfficiency divides here,
                // whereas the displacement formula multiplies by it, so the two methods invert
                // each other. This path does not write totEffView.
                oilFlow = displacement * speed * 100 / (1000 * volEfficiency);
                resultValueView.setText(Double.toString(round(oilFlow, 0, 0)));
            }
            else {
                // Shown when the power formula lacks a positive input and so does this one.
                String alertmessage = "Displacement, Speed or Volumetric Effiency can't be 0 or a negative value!";
                showDialog(alertmessage, alerttitle);
            }
        }
        hideKeyboard(pressureField);
    }

    /**
     * Power mode calculation, reading the six fields that showPowerInputs leaves enabled
     * (displacement and power are greyed out). The flow formula is tried before the torque and
     * speed formula.
     */
    private void calculatePower() {
        String alerttitle = getString(R.string.veri_uyari);
        String oilFlowString = oilFlowField.getText().toString();
        String pressureString = pressureField.getText().toString();
        String speedString = speedField.getText().toString();
        String torqueString = torqueField.getText().toString();
        String volEfficiencyString = volEffField.getText().toString();
        String mecEfficiencyString = mecEffField.getText().toString();

        double speed;
        double pressure;
        double oilFlow;
        double torque;
        double volEfficiency = 0;
        double mecEfficiency = 0;

        if (oilFlowString.equals("") || oilFlowString.equals(".")) {
            oilFlow = 0;
        }
        else {
            oilFlow = Double.parseDouble(oilFlowString);
        }

        if (pressureString.equals("") || pressureString.equals(".")) {
            pressure = 0;
        }
        else {
            pressure = Double.parseDouble(pressureString);

        }

        if (speedString.equals("") || speedString.equals(".")) {
            speed = 0;
        }
        else {
            speed = Double.parseDouble(speedString);
        }

        if (torqueString.equals("") || torqueString.equals(".")) {
            torque = 0;
        }
        else {
            torque = Double.parseDouble(torqueString);
        }

        if (volEfficiencyString.equals("") || volEfficiencyString.equals(".")) {
            volEfficiency = 0;
        }
        else {
            volEfficiency = Double.parseDouble(volEfficiencyString);

        }
        if (mecEfficiencyString.equals("") || mecEfficiencyString.equals(".")) {
            mecEfficiency = 0;
        }
        else {
            mecEfficiency = Double.parseDouble(mecEfficiencyString);
        }

        double power;
        double power2;
        double totEfficiency = 0;


        // The flow path needs all four values positive because both efficiencies appear as
        // factors. Otherwise the torque and speed path is tried.
        if (pressure > 0 && oilFlow > 0 && volEfficiency > 0 && mecEfficiency > 0) {
            // The bracket is total efficiency as a percentage. Example: pressure 200, oilFlow 30,
            // efficiencies 95 and 90 give 200*30*85.5/60000 = 8.55, which rounds to "9.0" at zero
            // decimals.
            power = pressure * oilFlow * (volEfficiency * mecEfficiency / 100) / 60000;
            resultValueView.setText(Double.toString(round(power, 0, 0)));
            totEfficiency = mecEfficiency * volEfficiency/ 100;
            totEffView.setText(Double.toString(round(totEfficiency, 1, 0)));
        }

        else if (torque > 0 && speed > 0) {
            // Example: speed 1500, torque 100 gives 150000/9550 = 15.71, shown as "16.0".
            // Efficiencies play no part here and totEffView is left untouched.
            power2 = (speed * torque) / 9550;
            resultValueView.setText(Double.toString(round(power2, 0, 0)));
        }

        else {
            String alertmessage = "Torque or Speed can't be 0 or a negative value!";
            showDialog(alertmessage, alerttitle);
        }
        hideKeyboard(oilFlowField);

    }

    /**
     * Pressure mode calculation. It reads oil flow, displacement, torque, power and both
     * efficiencies; pressure and speed are greyed out in this mode.
     */
    private void calculatePressure() {
        String alerttitle = getString(R.string.veri_uyari);
        String oilFlowString = oilFlowField.getText().toString();
        String displacementString = displacementField.getText().toString();
        String torqueString = torqueField.getText().toString();
        String powerString = powerField.getText().toString();
        String volEfficiencyString = volEffField.getText().toString();
        String mecEfficiencyString = mecEffField.getText().toString();

        double power;
        double oilFlow;
        double displacement;
        double torque;
        double volEfficiency = 0;
        double mecEfficiency = 0;


        if (oilFlowString.equals("") || oilFlowString.equals(".")) {
            oilFlow = 0;
        }
        else {
            oilFlow = Double.parseDouble(oilFlowString);
        }

        if (displacementString.equals("") || displacementString.equals(".")) {
            displacement = 0;
        }
        else {
            displacement = Double.parseDouble(displacementString);

        }

        if (torqueString.equals("") || torqueString.equals(".")) {
            torque = 0;
        }
        else {
            torque = Double.parseDouble(torqueString);
        }

        if (powerString.equals("") || powerString.equals(".")) {
            power = 0;
        }
        else {
            power = Double.parseDouble(powerString);
        }

        if (volEfficiencyString.equals("") || volEfficiencyString.equals(".")) {
            volEfficiency = 0;
        }
        else {
            volEfficiency = Double.parseDouble(volEfficiencyString);

        }
        if (mecEfficiencyString.equals("") || mecEfficiencyString.equals(".")) {
            mecEfficiency = 0;
        }
        else {
            mecEfficiency = Double.parseDouble(mecEfficiencyString);
        }

        double pressure;
        double pressure2;
        double totEfficiency = 0;

        // The power path needs oil flow and both efficiencies because it divides by oil flow times
        // the total efficiency.
        if (power > 0 && oilFlow > 0 && volEfficiency > 0 && mecEfficiency > 0) {
            totEfficiency = mecEfficiency * volEfficiency / 100;
            // Example: power 10, oilFlow 30, efficiencies 95 and 90 give totEfficiency 85.5, then
            // 600000/(30*85.5) = 233.9, shown as "234.0". This is the oil flow formula solved for
            // pressure instead of flow.
            pressure = 600 * power * 100 / (oilFlow * totEfficiency);
            resultValueView.setText(Double.toString(round(pressure, 0, 0)));
            totEffView.setText(Double.toString(round(totEfficiency, 1, 0)));
        }
        else if (torque > 0 && displacement > 0 && mecEfficiency > 0) {
            // Example: torque 100, displacement 35, mecEfficiency 90 gives 628000/3150 = 199.4,
            // shown as "199.0". This is the torque-based displacement formula with pressure and
            // displacement swapped. It does not write totEffView.
            pressure2 = torque * 62.8 * 100 / (displacement * mecEfficiency);
            resultValueView.setText(Double.toString(round(pressure2, 0, 0)));
        }
        else {
            String alertmessage = "Displacement, Torque or Mech. Effiency can't be 0 or a negative value!";
            showDialog(alertmessage, alerttitle);
        }
        hideKeyboard(oilFlowField);

    }

    /**
     * Speed mode calculation. It reads five fields; mechanical efficiency, pressure and speed are
     * greyed out in this mode, so neither formula uses mechanical efficiency.
     */
    private void calculateSpeed() {
        String alerttitle = getString(R.string.veri_uyari);
        String oilFlowString = oilFlowField.getText().toString();
        String displacementString = displacementField.getText().toString();
        String torqueString = torqueField.getText().toString();
        String powerString = powerField.getText().toString();
        String volEfficiencyString = volEffField.getText().toString();

        double power;
        double oilFlow;
        double displacement;
        double torque;
        double volEfficiency = 0;



        if (oilFlowString.equals("") || oilFlowString.equals(".")) {
            oilFlow = 0;
        }
        else {
            oilFlow = Double.parseDouble(oilFlowString);
        }

        if (displacementString.equals("") || displacementString.equals(".")) {
            displacement = 0;
        }
        else {
            displacement = Double.parseDouble(displacementString);

        }

        if (torqueString.equals("") || torqueString.equals(".")) {
            torque = 0;
        }
        else {
            torque = Double.parseDouble(torqueString);
        }

        if (powerString.equals("") || powerString.equals(".")) {
            power = 0;
        }
        else {
            power = Double.parseDouble(powerString);
        }

        if (volEfficiencyString.equals("") || volEfficiencyString.equals(".")) {
            volEfficiency = 0;
        }
        else {
            volEfficiency = Double.parseDouble(volEfficiencyString);

        }


        double speed;

        // The flow path is tried first; displacement is the divisor and volEfficiency a factor, so
        // both are guarded positive.
        if (oilFlow > 0 && displacement > 0 && volEfficiency > 0) {
            // Example: oilFlow 20, volEfficiency 95, displacement 19 gives 20*95*10/19 = 1000.0,
            // matching the displacement example that used speed 1000.
            speed = oilFlow * volEfficiency * 10 / displacement;
            resultValueView.setText(Double.toString(round(speed, 0, 0)));
        } else {
            if (power > 0 && torque > 0) {
                // Example: power 10, torque 100 gives 955*10*10/100 = 955.0.
                speed = 955 * power * 10 / torque;
                resultValueView.setText(Double.toString(round(speed, 0, 0)));
            }
            else {
                // Shown only when both the flow formula and this formula lack a positive input.
                String alertmessage = "Power or Torque can't be 0 or a negative value!";
                showDialog(alertmessage, alerttitle);
            }
        }
        hideKeyboard(oilFlowField);

    }

    /**
     * Torque mode calculation. It reads pressure, displacement, speed, power and mechanical
     * efficiency; oil flow, torque and volumetric efficiency are greyed out here.
     */
    private void calculateTorque() {
        String alerttitle = getString(R.string.veri_uyari);
        String pressureString = pressureField.getText().toString();
        String displacementString = displacementField.getText().toString();
        String speedString = speedField.getText().toString();
        String powerString = powerField.getText().toString();
        String mecEfficiencyString = mecEffField.getText().toString();

        double power;
        double speed;
        double pressure;
        double displacement;
        double mecEfficiency = 0;

        if (pressureString.equals("") || pressureString.equals(".")) {
            pressure = 0;
        }
        else {
            pressure = Double.parseDouble(pressureString);
        }

        if (displacementString.equals("") || displacementString.equals(".")) {
            displacement = 0;
        }
        else {
            displacement = Double.parseDouble((displacementString));

        }

        if (speedString.equals("") || speedString.equals(".")) {
            speed = 0;
        }
        else {
            speed = Double.parseDouble(speedString);
        }

        if (powerString.equals("") || powerString.equals(".")) {
            power = 0;
        }
        else {
            power = Double.parseDouble(powerString);
        }

        if (mecEfficiencyString.equals("") || mecEfficiencyString.equals(".")) {
            mecEfficiency = 0;
        }
        else {
            mecEfficiency = Double.parseDouble(mecEfficiencyString);
        }

        double torque;

        // The pressure path needs mechanical efficiency because it multiplies by it. Without it,
        // the power and speed path is used.
        if (pressure > 0 && displacement > 0 && mecEfficiency > 0) {
            // Example: pressure 200, displacement 35, mecEfficiency 90 gives 630000/6280 = 100.3,
            // shown as "100.0".
            torque = pressure * displacement * mecEfficiency / 6280;
            resultValueView.setText(Double.toString(round(torque, 0, 0)));
        }

        else {
            if (power > 0 && speed > 0) {
                // Example: power 10, speed 955 gives 955*10*10/955 = 100.0. It is the speed mode's
                // power formula with torque and speed swapped.
                torque = 955 * power * 10 / speed;
                resultValueView.setText(Double.toString(round(torque, 0, 0)));
            }
            else {
                String alertmessage = "Power or Speed can't be 0 or a negative value!";
                showDialog(alertmessage, alerttitle);
            }
        }
        hideKeyboard(pressureField);

    }

    /**
     * Puts the screen into displacement mode: it shows the input area and highlights the
     * displacement button. It disables the displacement and power fields with "n/a" and clears and
     * enables all other inputs, so no old value carries into the new mode. It also sets the title
     * and unit and binds the calculate button.
     */
    private void showDisplacementInputs() {
        final ScrollView ll = findViewById(R.id.scrollView);
        ll.setVisibility(ScrollView.VISIBLE);
        ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(37, 82, 139));
        // One color marks the chosen mode button and the other color marks the rest. All six show
        // methods and ResetFields repeat this pattern.
        pressureButton.setTextColor(Color.rgb(37, 82, 139));
        displacementButton.setTextColor(Color.rgb(45, 200, 221));
        speedButton.setTextColor(Color.rgb(37, 82, 139));
        torqueButton.setTextColor(Color.rgb(37, 82, 139));
        powerButton.setTextColor(Color.rgb(37, 82, 139));
        oilFlowField.setText("");
        oilFlowField.setBackgroundResource(R.drawable.edittext);
        oilFlowField.setEnabled(true);
        pressureField.setText("");
        pressureField.setBackgroundResource(R.drawable.edittext);
        pressureField.setEnabled(true);
        // The disabled fields hold "n/a", which parseDouble cannot read. The matching calculate
        // method must therefore never read them. Keep this list and the calculate method's reads
        // in step when changing either.
        displacementField.setText("n/a");
        displacementField.setBackgroundResource(R.drawable.edittextgrey);
        displacementField.setEnabled(false);
        speedField.setText("");
        speedField.setBackgroundResource(R.drawable.edittext);
        speedField.setEnabled(true);
        torqueField.setText("");
        torqueField.setBackgroundResource(R.drawable.edittext);
        torqueField.setEnabled(true);
        powerField.setText("n/a");
        powerField.setBackgroundResource(R.drawable.edittextgrey);
        powerField.setEnabled(false);
        volEffField.setText("");
        volEffField.setBackgroundResource(R.drawable.edittext);
        volEffField.setEnabled(true);
        mecEffField.setText("");
        mecEffField.setBackgroundResource(R.drawable.edittext);
        mecEffField.setEnabled(true);
        final TextView resulttitle = findViewById(R.id.txtResultTitle);
        final String hid_pno_yerdegistirme = getString(R.string.yer_degistirme);
        resulttitle.setText(hid_pno_yerdegistirme);
        // Clears the old result so that pdf_yarat_hidrolik sees an empty result until a new
        // calculation succeeds.
        resultValueView.setText("");
        final String resultuniit = getString(R.string.cm3_devir);
        resultUnitView.setText(resultuniit);

        ((Button) findViewById(R.id.btnCalculate)).setOnClickListener(new View.OnClickListener() {
            // setOnClickListener keeps only one listener, so each show method replaces the
            // previous binding. The calculate button then runs only the method of the last mode
            // chosen.
            public void onClick(View v) {
                calculateDisplacement();

            }
        });
    }

    /**
     * Oil flow mode: it disables the oil flow and torque fields and enables the rest, including
     * both efficiencies that the power formula needs.
     */
    private void showOilFlowInputs() {
        final ScrollView ll = findViewById(R.id.scrollView);
        ll.setVisibility(ScrollView.VISIBLE);
        ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(45, 200, 221));
        pressureButton.setTextColor(Color.rgb(37, 82, 139));
        displacementButton.setTextColor(Color.rgb(37, 82, 139));
        speedButton.setTextColor(Color.rgb(37, 82, 139));
        torqueButton.setTextColor(Color.rgb(37, 82, 139));
        powerButton.setTextColor(Color.rgb(37, 82, 139));
        // Disabled fields get "n/a" and the grey background so they are visibly out of use.
        // calculateOilFlow never reads these two.
        oilFlowField.setText("n/a");
        oilFlowField.setBackgroundResource(R.drawable.edittextgrey);
        oilFlowField.setEnabled(false);
        pressureField.setText("");
        pressureField.setBackgroundResource(R.drawable.edittext);
        pressureField.setEnabled(true);
        displacementField.setText("");
        displacementField.setBackgroundResource(R.drawable.edittext);
        displacementField.setEnabled(true);
        speedField.setText("");
        speedField.setBackgroundResource(R.drawable.edittext);
        speedField.setEnabled(true);
        torqueField.setText("n/a");
        torqueField.setBackgroundResource(R.drawable.edittextgrey);
        torqueField.setEnabled(false);
        powerField.setText("");
        powerField.setBackgroundResource(R.drawable.edittext);
        powerField.setEnabled(true);
        volEffField.setText("");
        volEffField.setBackgroundResource(R.drawable.edittext);
        volEffField.setEnabled(true);
        mecEffField.setText("");
        mecEffField.setBackgroundResource(R.drawable.edittext);
        mecEffField.setEnabled(true);
        final TextView tv = findViewById(R.id.txtResultTitle);
        final String hid_pno_oi = getString(R.string.yag_debisi);
        // The title and unit strings come from resources. The power, pressure, speed and torque
        // modes use literal unit text instead.
        tv.setText(hid_pno_oi);
        resultValueView.setText("");
        final String resultlmin = getString(R.string.l_dak);
        resultUnitView.setText(resultlmin);

        ((Button) findViewById(R.id.btnCalculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculateOilFlow();

            }
        });

    }

    /**
     * Power mode: it greys out the displacement and power fields, the same set as displacement
     * mode. It leaves oil flow, pressure, speed, torque and both efficiencies for calculatePower.
     */
    private void showPowerInputs() {
        final ScrollView ll = findViewById(R.id.scrollView);
        ll.setVisibility(ScrollView.VISIBLE);
        ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(37, 82, 139));
        pressureButton.setTextColor(Color.rgb(37, 82, 139));
        displacementButton.setTextColor(Color.rgb(37, 82, 139));
        speedButton.setTextColor(Color.rgb(37, 82, 139));
        torqueButton.setTextColor(Color.rgb(37, 82, 139));
        powerButton.setTextColor(Color.rgb(45, 200, 221));
        oilFlowField.setText("");
        oilFlowField.setBackgroundResource(R.drawable.edittext);
        oilFlowField.setEnabled(true);
        pressureField.setText("");
        pressureField.setBackgroundResource(R.drawable.edittext);
        pressureField.setEnabled(true);
        displacementField.setText("n/a");
        displacementField.setBackgroundResource(R.drawable.edittextgrey);
        displacementField.setEnabled(false);
        speedField.setText("");
        speedField.setBackgroundResource(R.drawable.edittext);
        speedField.setEnabled(true);
        torqueField.setText("");
        torqueField.setBackgroundResource(R.drawable.edittext);
        torqueField.setEnabled(true);
        powerField.setText("n/a");
        powerField.setBackgroundResource(R.drawable.edittextgrey);
        powerField.setEnabled(false);
        volEffField.setText("");
        volEffField.setBackgroundResource(R.drawable.edittext);
        volEffField.setEnabled(true);
        mecEffField.setText("");
        mecEffField.setBackgroundResource(R.drawable.edittext);
        mecEffField.setEnabled(true);
        final TextView resulttitle = findViewById(R.id.txtResultTitle);
        final String hid_pno_guc = getString(R.string.guc);
        resulttitle.setText(hid_pno_guc);
        resultValueView.setText("");
        // This literal unit is also repeated in the PDF result units for power mode.
        resultUnitView.setText("kW");

        ((Button) findViewById(R.id.btnCalculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculatePower();
            }
        });


    }

    /**
     * Pressure mode: it greys out the pressure and speed fields, since neither pressure formula
     * reads speed.
     */
    private void showPressureInputs() {
        final ScrollView ll = findViewById(R.id.scrollView);
        ll.setVisibility(ScrollView.VISIBLE);
        ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(37, 82, 139));
        pressureButton.setTextColor(Color.rgb(45, 200, 221));
        displacementButton.setTextColor(Color.rgb(37, 82, 139));
        speedButton.setTextColor(Color.rgb(37, 82, 139));
        torqueButton.setTextColor(Color.rgb(37, 82, 139));
        powerButton.setTextColor(Color.rgb(37, 82, 139));
        oilFlowField.setText("");
        oilFlowField.setBackgroundResource(R.drawable.edittext);
        oilFlowField.setEnabled(true);
        pressureField.setText("n/a");
        pressureField.setBackgroundResource(R.drawable.edittextgrey);
        pressureField.setEnabled(false);
        displacementField.setText("");
        displacementField.setBackgroundResource(R.drawable.edittext);
        displacementField.setEnabled(true);
        speedField.setText("n/a");
        speedField.setBackgroundResource(R.drawable.edittextgrey);
        speedField.setEnabled(false);
        torqueField.setText("");
        torqueField.setBackgroundResource(R.drawable.edittext);
        torqueField.setEnabled(true);
        powerField.setText("");
        powerField.setBackgroundResource(R.drawable.edittext);
        powerField.setEnabled(true);
        volEffField.setText("");
        volEffField.setBackgroundResource(R.drawable.edittext);
        volEffField.setEnabled(true);
        mecEffField.setText("");
        mecEffField.setBackgroundResource(R.drawable.edittext);
        mecEffField.setEnabled(true);
        final TextView resulttitle = findViewById(R.id.txtResultTitle);
        final String hid_pno_basinc = getString(R.string.basinc);
        resulttitle.setText(hid_pno_basinc);
        resultValueView.setText("");
        resultUnitView.setText("bar");

        ((Button) findViewById(R.id.btnCalculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculatePressure();
            }
        });
    }

    /**
     * Speed mode: it greys out pressure, speed and mechanical efficiency. This is the only mode
     * that disables mecEffField, matching calculateSpeed, which does not read it.
     */
    private void showSpeedInputs() {
        final ScrollView ll = findViewById(R.id.scrollView);
        ll.setVisibility(ScrollView.VISIBLE);
        ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(37, 82, 139));
        pressureButton.setTextColor(Color.rgb(37, 82, 139));
        displacementButton.setTextColor(Color.rgb(37, 82, 139));
        speedButton.setTextColor(Color.rgb(45, 200, 221));
        torqueButton.setTextColor(Color.rgb(37, 82, 139));
        powerButton.setTextColor(Color.rgb(37, 82, 139));
        oilFlowField.setText("");
        oilFlowField.setBackgroundResource(R.drawable.edittext);
        oilFlowField.setEnabled(true);
        pressureField.setText("n/a");
        pressureField.setBackgroundResource(R.drawable.edittextgrey);
        pressureField.setEnabled(false);
        displacementField.setText("");
        displacementField.setBackgroundResource(R.drawable.edittext);
        displacementField.setEnabled(true);
        speedField.setText("n/a");
        speedField.setBackgroundResource(R.drawable.edittextgrey);
        speedField.setEnabled(false);
        torqueField.setText("");
        torqueField.setBackgroundResource(R.drawable.edittext);
        torqueField.setEnabled(true);
        powerField.setText("");
        powerField.setBackgroundResource(R.drawable.edittext);
        powerField.setEnabled(true);
        volEffField.setText("");
        volEffField.setBackgroundResource(R.drawable.edittext);
        volEffField.setEnabled(true);
        mecEffField.setText("n/a");
        mecEffField.setBackgroundResource(R.drawable.edittextgrey);
        mecEffField.setEnabled(false);
        final TextView resulttitle = findViewById(R.id.txtResultTitle);
        final String hid_pno_hiz = getString(R.string.hiz);
        resulttitle.setText(hid_pno_hiz);
        resultValueView.setText("");
        resultUnitView.setText("rpm");

        ((Button) findViewById(R.id.btnCalculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculateSpeed();
            }
        });
    }

    /**
     * Torque mode: it greys out oil flow, torque and volumetric efficiency. This is the only mode
     * that disables volEffField, matching calculateTorque, which does not read it.
     */
    private void showTorqueInputs() {
        final ScrollView ll = findViewById(R.id.scrollView);
        ll.setVisibility(ScrollView.VISIBLE);
        ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(37, 82, 139));
        pressureButton.setTextColor(Color.rgb(37, 82, 139));
        displacementButton.setTextColor(Color.rgb(37, 82, 139));
        speedButton.setTextColor(Color.rgb(37, 82, 139));
        torqueButton.setTextColor(Color.rgb(45, 200, 221));
        powerButton.setTextColor(Color.rgb(37, 82, 139));
        oilFlowField.setText("n/a");
        oilFlowField.setBackgroundResource(R.drawable.edittextgrey);
        oilFlowField.setEnabled(false);
        pressureField.setText("");
        pressureField.setBackgroundResource(R.drawable.edittext);
        pressureField.setEnabled(true);
        displacementField.setText("");
        displacementField.setBackgroundResource(R.drawable.edittext);
        displacementField.setEnabled(true);
        speedField.setText("");
        speedField.setBackgroundResource(R.drawable.edittext);
        speedField.setEnabled(true);
        torqueField.setText("n/a");
        torqueField.setBackgroundResource(R.drawable.edittextgrey);
        torqueField.setEnabled(false);
        powerField.setText("");
        powerField.setBackgroundResource(R.drawable.edittext);
        powerField.setEnabled(true);
        volEffField.setText("n/a");
        volEffField.setBackgroundResource(R.drawable.edittextgrey);
        volEffField.setEnabled(false);
        mecEffField.setText("");
        mecEffField.setBackgroundResource(R.drawable.edittext);
        mecEffField.setEnabled(true);
        final TextView resulttitle = findViewById(R.id.txtResultTitle);
        final String hid_pno_tork = getString(R.string.tork);
        resulttitle.setText(hid_pno_tork);
        resultValueView.setText("");
        resultUnitView.setText("Nm");

        ((Button) findViewById(R.id.btnCalculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculateTorque();
            }
        });
    }

    /**
     * Hides the soft keyboard for the window that holds editText. The calculate methods pass
     * different fields, but they all share this window token.
     */
    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Builds and shows a modal alert with one OK button and keeps it in the dialog field. Each
     * call replaces the previous reference. The calculate methods pass their English message and a
     * localized title.
     */
    public void showDialog(String message, String title) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(hostContext);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int id) {
                        // Cancels the dialog held in the field when OK is tapped. Right after show
                        // this is the same dialog the button belongs to.
                        dialog.cancel();

                    }
                });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Public with a View parameter, the signature an android:onClick attribute requires. It hides
     * the input area and the total efficiency row and recolors every mode button as unselected.
     * Mode flags, field texts and resultValueView keep their values.
     */
    public void ResetFields (View view){
        final ScrollView ll = findViewById(R.id.scrollView);
        ll.setVisibility(ScrollView.GONE);
        final TableRow trDisc = findViewById(R.id.tablerowTotEff);
        trDisc.setVisibility(TableRow.GONE);
        ((Button) findViewById(R.id.btnOilFlow)).setTextColor(Color.rgb(37, 82, 139));
        pressureButton.setTextColor(Color.rgb(37, 82, 139));
        displacementButton.setTextColor(Color.rgb(37, 82, 139));
        speedButton.setTextColor(Color.rgb(37, 82, 139));
        torqueButton.setTextColor(Color.rgb(37, 82, 139));
        powerButton.setTextColor(Color.rgb(37, 82, 139));
    }




    /**
     * Opens the BirimCevirici activity. Like ResetFields, its signature suits a layout click
     * attribute.
     */
    public void birimcevirici(View view) {
        Intent myIntent = new Intent(this, BirimCevirici.class);
        startActivity(myIntent);
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of relying on the default back handling.
        finish();
    }

    /**
     * Inflates the layout, looks up every view into the fields, and hides the input area until a
     * mode is chosen. It then attaches the mode and back button handlers. No calculate listener is
     * set here; the show methods set it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.hidrolik_motor);
        // Keeps the soft keyboard hidden when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // These lookups must finish before any handler runs, because the show and calculate
        // methods use the fields without null checks.
        pressureField = findViewById(R.id.txtPressure);
        displacementField = findViewById(R.id.txtDisplacement);
        speedField = findViewById(R.id.txtSpeed);
        powerField = findViewById(R.id.txtPower);
        volEffField = findViewById(R.id.txtVolEff);
        mecEffField = findViewById(R.id.txtMecEff);
        resultValueView = findViewById(R.id.txtResultValue);
        totEffView = findViewById(R.id.txtTotEff);
        oilFlowField = findViewById(R.id.txtyagdebi);
        displacementField = findViewById(R.id.txtDisplacement);
        torqueField = findViewById(R.id.txtTorque);
        powerField = findViewById(R.id.txtPower);
        volEffField = findViewById(R.id.txtVolEff);
        mecEffField = findViewById(R.id.txtMecEff);
        resultValueView = findViewById(R.id.txtResultValue);
        totEffView = findViewById(R.id.txtTotEff);
        resultUnitView = findViewById(R.id.txtResultUnit);
        pressureButton = findViewById(R.id.btnPressure);
        displacementButton = findViewById(R.id.btnDisplacement);
        speedButton = findViewById(R.id.btnSpeed);
        torqueButton = findViewById(R.id.btnTorque);
        powerButton = findViewById(R.id.btnPower);
        Button oilFlowButton = findViewById(R.id.btnOilFlow);
        totEffRow = findViewById(R.id.tablerowTotEff);
        final ScrollView ll = findViewById(R.id.scrollView);

        // Until a mode button is pressed, the input and result area stays hidden.
        ll.setVisibility(View.GONE);



        // Each mode handler runs the show method first, then sets the flags, then sets the
        // efficiency row and clears totEffView. The flags change only after the fields are reset,
        // so a PDF export never pairs the new mode with the old mode's inputs.
        oilFlowButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showOilFlowInputs();
                oilFlowMode = 1;
                pressureMode = 0;
                displacementMode = 0;
                speedMode = 0;
                torqueMode = 0;
                powerMode = 0;
                // Oil flow, pressure, displacement and power show the total efficiency row because
                // one of their formulas computes it.
                totEffRow.setVisibility(TableRow.VISIBLE);
                totEffView.setText("");
            }
        });

        pressureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showPressureInputs();
                oilFlowMode = 0;
                pressureMode = 1;
                displacementMode = 0;
                speedMode = 0;
                torqueMode = 0;
                powerMode = 0;
                totEffRow.setVisibility(TableRow.VISIBLE);
                totEffView.setText("");
            }
        });

        displacementButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDisplacementInputs();
                oilFlowMode = 0;
                pressureMode = 0;
                displacementMode = 1;
                speedMode = 0;
                torqueMode = 0;
                powerMode = 0;
                totEffRow.setVisibility(TableRow.VISIBLE);
                totEffView.setText("");

            }
        });

        speedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showSpeedInputs();
                oilFlowMode = 0;
                pressureMode = 0;
                displacementMode = 0;
                speedMode = 1;
                torqueMode = 0;
                powerMode = 0;
                // Speed and torque hide the row because neither of their formulas writes
                // totEffView.
                totEffRow.setVisibility(TableRow.GONE);
                totEffView.setText("");
            }
        });

        torqueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTorqueInputs();
                oilFlowMode = 0;
                pressureMode = 0;
                displacementMode = 0;
                speedMode = 0;
                torqueMode = 1;
                powerMode = 0;
                totEffRow.setVisibility(TableRow.GONE);
                totEffView.setText("");

            }
        });
        powerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showPowerInputs();
                oilFlowMode = 0;
                pressureMode = 0;
                displacementMode = 0;
                speedMode = 0;
                torqueMode = 0;
                powerMode = 1;
                totEffRow.setVisibility(TableRow.VISIBLE);
                totEffView.setText("");
            }
        });

        final ImageView backbutton = findViewById(R.id.btnBack);

        // Ends the activity, like the back key.
        backbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                 finish();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the runtime for a garbage collection after teardown; the JVM may ignore the
        // request.
        Runtime.getRuntime().gc();
    }


    /**
     * Exports the current calculation by filling Pdf_yarat's static fields and starting that
     * activity. It runs only when a result is showing. The mode flag chooses the file name, title
     * and parameter list, and the parameter values are the enabled fields of that mode joined with
     * blank lines.
     */
    public void pdf_yarat_hidrolik(View view) {
        String resultstring = resultValueView.getText().toString();
        // An empty result means no successful calculation in the current mode, since each show
        // method clears the result. In that case the export is skipped and a toast appears.
        if (!resultstring.equals("")) {

            // These are static fields, so values from an earlier export survive. Every field the
            // mode blocks use is set again on each call.
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            Pdf_yarat.folderPath = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.resultHeader1 ="";
            Pdf_yarat.resultHeader2 ="";
            Pdf_yarat.resultHeader3 = "";
            // Shared defaults are reset first. Without this, the 530 that speed and torque mode
            // write would carry over into a later export in another mode.
            Pdf_yarat.resultsRowY = 630;
            Pdf_yarat.unitColumnX = 500;

            // The six blocks are separate ifs, but the mode handlers keep at most one flag at 1,
            // so only one block fills the fields.
            if (oilFlowMode == 1) {
                Pdf_yarat.FileName = getString(R.string.hmotor_pdf_otoisim_yd);
                Pdf_yarat.title = getString(R.string.hmotor_pdf_baslik);
                Pdf_yarat.paramNames = getString(R.string.hmotor_pdfparams);
                // The order matches the fields oil flow mode leaves enabled: pressure,
                // displacement, speed, power, volumetric and mechanical efficiency.
                Pdf_yarat.paramValues = pressureField.getText().toString() + "\n\n" + displacementField.getText().toString() +
                        "\n\n" + speedField.getText().toString() + "\n\n" + powerField.getText().toString() + "\n\n" +
                        volEffField.getText().toString() + "\n\n" + mecEffField.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hmotor_pdfbirim);
                Pdf_yarat.resultNames = getString(R.string.hmotor_pdfsonucparams);
                Pdf_yarat.resultUnits = getString(R.string.hmotor_pdfsonucbirim);
                // Result and total efficiency are stacked with a blank line. totEffView can be
                // empty when the fallback formula produced the result.
                Pdf_yarat.resultValue1 = resultValueView.getText().toString() + "\n\n" + totEffView.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }
            if (pressureMode == 1) {
                Pdf_yarat.FileName = getString(R.string.hmotor_pdf_oi_p);
                Pdf_yarat.title = getString(R.string.hmotor_pdf_baslik_p);
                Pdf_yarat.paramNames = getString(R.string.hmotor_pdfparams_p);
                Pdf_yarat.paramValues = oilFlowField.getText().toString() + "\n\n" + displacementField.getText().toString() +
                        "\n\n" + torqueField.getText().toString() + "\n\n" + powerField.getText().toString() + "\n\n" +
                        volEffField.getText().toString() + "\n\n" + mecEffField.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hmotor_pdfbirim_p);
                Pdf_yarat.resultNames = getString(R.string.hmotor_pdfsonucparams_p);
                // The two result units line up with the two stacked result values below.
                Pdf_yarat.resultUnits = "bar\n\n%";
                Pdf_yarat.resultValue1 = resultValueView.getText().toString() + "\n\n" + totEffView.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }

            if (displacementMode == 1) {
                Pdf_yarat.FileName = getString(R.string.hm_pdf_oi_yd);
                Pdf_yarat.title = getString(R.string.hm_pdf_baslik_yd);
                Pdf_yarat.paramNames = getString(R.string.hm_pdfparams_yd);
                Pdf_yarat.paramValues = oilFlowField.getText().toString() + "\n\n" + pressureField.getText().toString() +
                        "\n\n" + speedField.getText().toString() + "\n\n" + torqueField.getText().toString() + "\n\n" +
                        volEffField.getText().toString() + "\n\n" + mecEffField.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hm_pdfbirim_yd);
                Pdf_yarat.resultNames = getString(R.string.hm_pdfsonparams_yd);
                Pdf_yarat.resultUnits = getString(R.string.hm_pdfsonbirim_yd);
                Pdf_yarat.resultValue1 = resultValueView.getText().toString() + "\n\n" + totEffView.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }
            if (speedMode == 1) {
                Pdf_yarat.FileName = getString(R.string.hm_oi_h);
                Pdf_yarat.title = getString(R.string.hm_bslk_h);
                Pdf_yarat.paramNames = getString(R.string.hm_param_h);
                // Speed mode lists five inputs because mechanical efficiency is greyed out in this
                // mode.
                Pdf_yarat.paramValues = oilFlowField.getText().toString() + "\n\n" + displacementField.getText().toString() +
                        "\n\n" + torqueField.getText().toString() + "\n\n" + powerField.getText().toString() + "\n\n" +
                        volEffField.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hm_birim_h);
                Pdf_yarat.resultNames = getString(R.string.hiz);
                Pdf_yarat.resultUnits = "rpm";
                // Speed and torque have a single result value, without a total efficiency line.
                Pdf_yarat.resultValue1 = resultValueView.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
                // Speed and torque are the only modes that change this from the 630 default.
                Pdf_yarat.resultsRowY = 530;
            }

            if (torqueMode == 1) {
                Pdf_yarat.FileName = getString(R.string.hm_oi_t);
                Pdf_yarat.title = getString(R.string.hm_bslk_t);
                Pdf_yarat.paramNames = getString(R.string.hm_params_t);
                // Torque mode lists five inputs because volumetric efficiency is greyed out in
                // this mode.
                Pdf_yarat.paramValues = pressureField.getText().toString() + "\n\n" + displacementField.getText().toString() +
                        "\n\n" + speedField.getText().toString() + "\n\n" + powerField.getText().toString() + "\n\n" +
                        mecEffField.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hm_birim_t);
                Pdf_yarat.resultNames = getString(R.string.tork);
                Pdf_yarat.resultUnits = "Nm";
                Pdf_yarat.resultValue1 = resultValueView.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
                Pdf_yarat.resultsRowY = 530;
            }


            if (powerMode == 1) {
                Pdf_yarat.FileName = getString(R.string.hm_oi_g);
                Pdf_yarat.title = getString(R.string.hm_bslk_g);
                Pdf_yarat.paramNames = getString(R.string.hm_params_g);
                // Power mode lists oil flow, pressure, speed, torque and both efficiencies, the
                // fields showPowerInputs leaves enabled.
                Pdf_yarat.paramValues = oilFlowField.getText().toString() + "\n\n" + pressureField.getText().toString() + "\n\n"
                        + speedField.getText().toString() + "\n\n" + torqueField.getText().toString() + "\n\n" +
                        volEffField.getText().toString() + "\n\n" + mecEffField.getText().toString();
                Pdf_yarat.paramUnits = getString(R.string.hm_birim_g);
                Pdf_yarat.resultNames = getString(R.string.hm_sp_g);
                Pdf_yarat.resultUnits = "kW\n\n%";
                Pdf_yarat.resultValue1 = resultValueView.getText().toString() + "\n\n" + totEffView.getText().toString();
                Pdf_yarat.resultValue2 = "";
                Pdf_yarat.resultValue3 = "";
            }

            // Pdf_yarat is started only after every static field above is assigned.
            Intent myIntent5 = new Intent(this, Pdf_yarat.class);
            startActivity(myIntent5);
        }
        else {
            // The message text comes from a string resource and is shown for a long toast
            // duration.
            String hesap = getString(R.string.once_hesap);

            Toast toast = Toast.makeText(this, hesap  ,
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }

}
