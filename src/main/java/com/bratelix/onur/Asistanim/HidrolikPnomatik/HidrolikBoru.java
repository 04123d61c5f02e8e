/*
 * Computes hydraulic pipe flow figures and then an accumulator size from text fields, shows the
 * results in text views, and can pass them to a PDF activity. onCreate binds the views and sends
 * the two calculate buttons to calculateFlow and calculateAccumulator. Results pass between the
 * steps through the screen itself: calculateAccumulator reads the velocity back from the text that
 * calculateFlow wrote, so a successful flow calculation must come first. The PDF export needs both
 * result sets on screen. ResetFields clears every field, which puts those preconditions back in
 * force.
 */
package com.bratelix.onur.Asistanim.HidrolikPnomatik;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.asistan.AsistanPro.R;
import com.obtatro.hidrolikpnomatik.Pdf_yarat;
import com.obtatro.birimcevirici.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HidrolikBoru extends androidx.appcompat.app.AppCompatActivity {
    private EditText flowRateInput; // Flow Rate
    private EditText pipeDiameterInput; // Pipe Diameter
    private EditText viscosityInput; // Viscosity
    private EditText pipeLengthInput; // Pipe Length
    private TextView velocityText; // Velocity
    private TextView reynoldsText; // Reynolds Number
    private TextView pressureDropText; // Pressure Drop
    private TextView flowRegimeText; // Flow Regime: Laminar-Turbulent

    private EditText workingPressureInput; // Working Pressure
    private EditText maxPressureInput; // Maximum Pressure
    private TextView accuVolumeText; // Accumulator Volume
    private TextView prechargeText; // Precharge

    private AlertDialog dialog;
    /**
     * Holds the activity itself as the Context used to build dialogs in showDialog.
     */
    private Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidrolik_boru);
        // Stops the soft keyboard from opening automatically when the screen first shows.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

// Flow Rate (Q)
        flowRateInput = findViewById(R.id.txtyagdebi);

        pipeDiameterInput = findViewById(R.id.txtPipeDiameter);

        viscosityInput = findViewById(R.id.txtViscosity);

        pipeLengthInput = findViewById(R.id.txtPipeLength);

        velocityText = findViewById(R.id.txtVelocity);

        reynoldsText = findViewById(R.id.txtReynholdsNo);

        pressureDropText = findViewById(R.id.txtPressureDrop);

        flowRegimeText = findViewById(R.id.txtReynholdsText);


        workingPressureInput = findViewById(R.id.txtWorkingPressure);

        maxPressureInput = findViewById(R.id.txtMaxPressure);

        accuVolumeText = findViewById(R.id.txtAccuVolume);

        prechargeText = findViewById(R.id.txtPrecharge);



        // Each button only triggers a calculation; all inputs are read fresh from the fields at
        // click time.
        findViewById(R.id.btnCalculate1).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        calculateFlow();
                    }
                }
        );


        findViewById(R.id.btnCalculate2).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        calculateAccumulator();
                    }
                }
        );

        findViewById(R.id.btnBack).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    /**
     * Reads flow rate, pipe diameter, viscosity and length, then writes velocity, Reynolds number
     * and pressure drop rounded to 2, 0 and 1 decimals. Example: Q=60 and Dp=10 give V = (60 / (1²
     * × 3.14 × 0.25)) / 6 ≈ 12.74. With Nu=46, Re = 21200 × 60 / 460 ≈ 2765, so the turbulent
     * result stands.
     */
    private void calculateFlow(){
        String sFlow = flowRateInput.getText().toString();
        String sPipeDiameter = pipeDiameterInput.getText().toString();
        String sViscosity = viscosityInput.getText().toString();
        String sPipeLength = pipeLengthInput.getText().toString();

        String message = getString(R.string.veri_uyari);

        // Only empty text and a lone "." fall back to 0; any other text goes straight to
        // Double.valueOf. A 0 then fails the positivity check below.
        double Q = (!(sFlow.equals("")) & !(sFlow.equals("."))) ? Double.valueOf(sFlow) : 0;
        double Dp = (!(sPipeDiameter.equals("")) & !(sPipeDiameter.equals("."))) ? Double.valueOf(sPipeDiameter) : 0;
        double Nu = (!(sViscosity.equals("")) & !(sViscosity.equals("."))) ? Double.valueOf(sViscosity) : 0;
        double L = (!(sPipeLength.equals("")) & !(sPipeLength.equals("."))) ? Double.valueOf(sPipeLength) : 0;

        // All four values must be strictly positive, which also keeps every divisor in the
        // formulas below non-zero.
        if (!(Q <= 0) && !(Dp <= 0) && !(Nu <= 0) && !(L <= 0)){
            double V = (Q/(Math.pow((Dp/10D),2D)*3.14*0.25D))/6D; // m/s
            double Re = (21200D*Q)/(Nu*Dp); // Reynolds Number
            // This turbulent estimate is computed first and is replaced only when the flow turns
            // out laminar.
            double Pd = (Math.pow(Q,2D)*L*640D)/((Math.pow(Re,0.25D))*Math.pow(Dp,5D)); // Pressure Drop

            // With Nu=100 instead of 46 in the example, Re = 1272000 / 1000 = 1272, which is below
            // 2300, so the laminar formula overwrites Pd.
            if (Re < 2300) {
                Pd = (Math.pow(Q,2D)*L*130000D)/(Math.pow(Dp,5D)*Re); // Laminar Flow
                flowRegimeText.setText(R.string.laminar);
            }

            else {
                flowRegimeText.setText(R.string.turbulans); // Turbulent Flow
            }

            // Double.toString keeps a trailing ".0", so a Reynolds number rounded to 2765 shows as
            // "2765.0". calculateAccumulator later parses the velocity from this text.
            velocityText.setText(Double.toString(roundTo(V, 2, 0)));
            reynoldsText.setText(Double.toString(roundTo(Re, 0, 0)));
            pressureDropText.setText(Double.toString(roundTo(Pd, 1, 0)));

        }
        else{
            // A missing or non-positive input leaves any previous results on screen and only shows
            // the warning.
            showDialog(getString(R.string.uyari),message);
        }
        // Runs on both paths, so the keyboard closes whether or not the calculation succeeded.
        hideKeyboard(flowRateInput);
    }

    /**
     * Sizes the accumulator from the working and maximum pressure, the pipe diameter and length
     * currently in the inputs, and the velocity already displayed. It sets precharge to 0.65 of
     * working pressure, so Ph=100 gives 65.0.
     */
    private void calculateAccumulator(){

        // An empty velocity view means calculateFlow has not succeeded since the screen opened or
        // since the last reset, so a toast asks for that step first.
        if (!(velocityText.getText().toString().equals(""))) {
            String sPress = workingPressureInput.getText().toString();
            String sMaxPress = maxPressureInput.getText().toString();
            String sPipeDiameter = pipeDiameterInput.getText().toString();
            String sVelocity = velocityText.getText().toString();
            String sPipeLength = pipeLengthInput.getText().toString();

            String message = getString(R.string.veri_uyari);

            double Ph = (!(sPress.equals("")) & !(sPress.equals("."))) ? Double.valueOf(sPress) : 0;  // Bar
            double Pf = (!(sMaxPress.equals("")) & !(sMaxPress.equals("."))) ? Double.valueOf(sMaxPress) : 0;
            double Dp = (!(sPipeDiameter.equals("")) & !(sPipeDiameter.equals("."))) ? Double.valueOf(sPipeDiameter) : 0;
            // Velocity comes from the rounded display text, so V2 uses the 2-decimal value rather
            // than the unrounded one.
            double V = (!(sVelocity.equals(""))) ? Double.valueOf(sVelocity) : 0;    // m/s
            double L = (!(sPipeLength.equals("")) & !(sPipeLength.equals("."))) ? Double.valueOf(sPipeLength) : 0;

            // Because Ph and Pf are positive, ((Ph+Pf)/Ph)^0.33 is greater than 1, so the
            // denominator of V2 stays positive and non-zero.
            if (!(Pf <= 0) && !(Ph <= 0) && !(Dp <= 0) && !(V <= 0) && !(L <= 0)){
                double V2 = Math.pow(Dp/10D,2D)*3.14D/4D*L*Math.pow(V, 2D)*2.2D*Math.pow(10D, -4D)*0.9D/(((Math.pow((Ph+Pf)/Ph , 0.33D))-1)*Ph);
                double V3 = Ph * 0.65D;

                accuVolumeText.setText(Double.toString(roundTo(V2, 1, 0)));
                prechargeText.setText(Double.toString(roundTo(V3, 0, 0)));

            }
            else{
                showDialog(getString(R.string.uyari),message);
            }
            hideKeyboard(workingPressureInput);
        }
        else{
            Toast.makeText(this, R.string.yukari_hesap, Toast.LENGTH_LONG).show();
        }
    }
    // The third argument is not used.
    public static double roundTo(double expr, int decimal, int ignored){
        // Builds the BigDecimal from the exact binary value of expr and rounds half-to-even. At
        // scale 0 a tie such as 2.5 becomes 2.0, while 3.5 becomes 4.0. A NaN or infinite expr
        // makes the BigDecimal constructor throw.
        double rounded = new BigDecimal(expr).setScale(decimal, RoundingMode.HALF_EVEN).doubleValue();
        return rounded;
    }
    public void hideKeyboard(EditText editText){
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard to be hidden with no extra conditions; the field only
        // supplies the window token.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    public void showDialog(String title, String message){
        // The dialog is kept in a field so the OK listener can cancel that same instance.
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                HidrolikBoru.this.dialog.cancel();
            }
        }).create();
        dialog.show();
    }

    /**
     * Clears every input and output. Emptying the velocity and accumulator views makes
     * calculateAccumulator and the PDF export refuse to run until new calculations are done.
     */
    public void ResetFields(View va){

        ((EditText)findViewById(R.id.txtyagdebi)).setText("");
        pipeDiameterInput.setText("");
        viscosityInput.setText("");
        pipeLengthInput.setText("");
        workingPressureInput.setText("");
        maxPressureInput.setText("");
        ((TextView)findViewById(R.id.txtVelocity)).setText("");
        reynoldsText.setText("");
        pressureDropText.setText("");
        flowRegimeText.setText("");
        accuVolumeText.setText("");
        prechargeText.setText("");
    }

    public void birimcevirici(View ab){
        Intent w = new Intent(this, BirimCevirici.class);
        startActivity(w);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Fills the static fields of Pdf_yarat with this screen's labels, inputs and results, then
     * starts Pdf_yarat. It runs only when both the flow and the accumulator results are displayed.
     */
    public void pdf_yarat_hidrolik(View vv) {
        if (!(velocityText.getText().toString().equals("")) && !(accuVolumeText.getText().toString().equals(""))) {
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            // The folder sits under the external storage root, named with the same resource string
            // used for filePath.
            Pdf_yarat.folderPath = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.FileName = getString(R.string.boru_otoisim);
            Pdf_yarat.title = getString(R.string.boru_pdf_baslik);
            Pdf_yarat.paramNames = getString(R.string.boru_pdf_parametreler);
            Pdf_yarat.resultNames = getString(R.string.boru_pdfsonucparams);
            Pdf_yarat.paramUnits = getString(R.string.boru_pdf_birimler);
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            // Values are joined with blank lines, so each result sits on every other line. The
            // extra blank line after m/s leaves the unitless Reynolds line empty and keeps bar, L
            // and bar aligned with pressure drop, volume and precharge.
            Pdf_yarat.resultUnits = "m/s\n\n\n\nbar\n\nL\n\nbar";
            Pdf_yarat.paramValues = flowRateInput.getText().toString() + "\n\n" + pipeDiameterInput.getText().toString() + "\n\n" + viscosityInput.getText().toString() + "\n\n" + pipeLengthInput.getText().toString()+ "\n\n" + workingPressureInput.getText().toString()+ "\n\n" + maxPressureInput.getText().toString();
            Pdf_yarat.resultValue1 = velocityText.getText().toString() + "\n\n" + reynoldsText.getText().toString() + "\n\n" + pressureDropText.getText().toString() + "\n\n" + accuVolumeText.getText().toString() + "\n\n" + prechargeText.getText().toString();
            Pdf_yarat.resultValue2 = "";
            Pdf_yarat.resultValue3 = "";
            Pdf_yarat.resultsRowY = 630;
            Pdf_yarat.unitColumnX = 500;

            Intent in = new Intent(this,Pdf_yarat.class);
            startActivity(in);
        }
        else{
            Toast.makeText(this, R.string.iki_hesapyap, Toast.LENGTH_LONG).show();
        }

    }

}
