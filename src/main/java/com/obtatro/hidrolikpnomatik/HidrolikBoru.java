/*
 * Runs the hydraulic pipe screen. It has six inputs (flow, pipe diameter, viscosity, length,
 * working and max pressure) and six result views, with each of two calculate buttons wired to its
 * own PipeClickListener. roundTo rounds to any number of decimals using half-even rounding, and
 * showAlert builds an OK dialog kept in the dialog field. pdf_yarat_hidrolik requires both the
 * velocity and accumulator volume results, then passes six inputs and five results to Pdf_yarat
 * through its static fields. ResetFields clears every input and result.
 */
package com.obtatro.hidrolikpnomatik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AppAlertDialog;
import unnamed.BaseActivity;
import unnamed.DialogButtonListener;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.PipeClickListener;
import unnamed.TextChecks;

public class HidrolikBoru extends BaseActivity {

    public final HidrolikBoru activity = this ;
    public EditText txtYagDebi;
    public EditText txtWorkingPressure;
    public TextView txtVelocity;
    public TextView txtPrecharge;
    public TextView txtReynholdsText;
    public TextView txtAccuVolume;
    public EditText txtPipeDiameter;
    public EditText txtMaxPressure;
    public EditText txtPipeLength;
    public EditText txtViscosity;
    public TextView txtReynholdsNo;
    public TextView txtPressureDrop;
    public AppAlertDialog dialog;
    /**
     * round is the number of decimals kept, so roundTo(1.23456, 2) gives 1.23, and a negative
     * scale rounds left of the point, so roundTo(1234, -2) gives 1200.0. The double is converted
     * exactly, so 2.675 gives 2.67 because it is stored just below 2.675.
     */
    public static double roundTo(double a, int round){
        return new BigDecimal(a).setScale( round, RoundingMode.HALF_EVEN).doubleValue();
    }
    public final void showAlert(String AlertTitle, String msg) {
        DialogBuilder alertDialog = new DialogBuilder(activity);
        // Title and message go into the builder's params before create(), so they are set when the
        // dialog is built.
        DialogParams params = (DialogParams) alertDialog.params;
        params.title = AlertTitle;
        params.message = msg;
        alertDialog.setPositiveButton("OK", new DialogButtonListener(2,this));
        (this.dialog = alertDialog.create()).show();
    }
    /**
     * The flow and velocity views are cleared through fresh lookups by id; they are the same views
     * as txtYagDebi and txtVelocity.
     */
    public void ResetFields(View view){
        ((EditText)findViewById(R.id.txtyagdebi)).setText("");

        txtPipeDiameter.setText("");

        txtViscosity.setText("");

        txtPipeLength.setText("");

        txtWorkingPressure.setText("");

        txtMaxPressure.setText("");

        ((TextView)findViewById(R.id.txtVelocity)).setText("");

        txtReynholdsNo.setText("");

        txtPressureDrop.setText("");

        // The Reynolds text view is not part of the PDF, but it is cleared along with the numeric
        // results.
        txtReynholdsText.setText("");

        txtAccuVolume.setText("");

        txtPrecharge.setText("");
    }

    public void birimcevirici(View View)
    {
        Intent intent = new Intent(this, BirimCevirici.class);
        startActivity(intent);
    }

    public void pdf_yarat_hidrolik(View view) {
        // Both the velocity and the accumulator volume must be filled; otherwise a long toast with
        // iki_hesapyap is shown.
        if (!TextChecks.textIs(txtVelocity, "") && !TextChecks.textIs(txtAccuVolume, "")) {
            // Static fields of Pdf_yarat shared with the other PDF screens, so each one is
            // overwritten here, including the empty ones.
            Pdf_yarat.filePath = (getString(R.string.hidpno_sonucyol));
            Pdf_yarat.folderPath = activity.getFilesDir() + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.infoText = (getString(R.string.boru_otoisim));
            Pdf_yarat.title = (getString(R.string.boru_pdf_baslik));
            Pdf_yarat.paramNames = (getString(R.string.boru_pdf_parametreler));
            Pdf_yarat.resultNames = (getString(R.string.boru_pdfsonucparams));
            Pdf_yarat.paramUnits = ((getString(R.string.boru_pdf_birimler)));
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            // Five units for the five results. The doubled separator leaves the second slot empty,
            // lining up with the Reynolds number, which has no unit.
            Pdf_yarat.resultUnits = ("m/s" + "\n\n" + "\n\n" + "bar" + "\n\n" + "L" + "\n\n" + "bar");
            // Six inputs joined by blank lines: flow, diameter, viscosity, length, working
            // pressure, max pressure.
            Pdf_yarat.paramValues =(txtYagDebi.getText().toString() + "\n\n" + txtPipeDiameter.getText().toString() + "\n\n" + txtViscosity.getText().toString() + "\n\n" + txtPipeLength.getText().toString() + "\n\n" + txtWorkingPressure.getText().toString() + "\n\n" + txtMaxPressure.getText().toString());
            // Results in the same order as resultUnits: velocity, Reynolds number, pressure drop,
            // accumulator volume, precharge.
            Pdf_yarat.resultValue1 = (txtVelocity.getText().toString() + "\n\n" + txtReynholdsNo.getText().toString() + "\n\n" + txtPressureDrop.getText().toString() + "\n\n" + txtAccuVolume.getText().toString() + "\n\n" + txtPrecharge.getText().toString());
            Pdf_yarat.resultValue2 ="";
            Pdf_yarat.resultValue3 = "";
            Pdf_yarat.resultsRowY = 630;
            Pdf_yarat.unitColumnX = 500;
            Intent intent = new Intent(this, Pdf_yarat.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.iki_hesapyap, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hidrolik_boru);
        // Keep the soft keyboard hidden when the screen opens
        this.getWindow().setSoftInputMode(3);
        // The flow field's id is txtyagdebi, the same id ResetFields looks up.
        this.txtYagDebi = (EditText)this.findViewById(R.id.txtyagdebi);
        this.txtPipeDiameter = (EditText)this.findViewById(R.id.txtPipeDiameter);
        this.txtViscosity = (EditText)this.findViewById(R.id.txtViscosity);
        this.txtPipeLength = (EditText)this.findViewById(R.id.txtPipeLength);
        this.txtVelocity = (TextView)this.findViewById(R.id.txtVelocity);
        this.txtReynholdsNo = (TextView)this.findViewById(R.id.txtReynholdsNo);
        this.txtPressureDrop = (TextView)this.findViewById(R.id.txtPressureDrop);
        this.txtReynholdsText = (TextView)this.findViewById(R.id.txtReynholdsText);
        this.txtWorkingPressure = (EditText)this.findViewById(R.id.txtWorkingPressure);
        this.txtMaxPressure = (EditText)this.findViewById(R.id.txtMaxPressure);
        this.txtAccuVolume = (TextView)this.findViewById(R.id.txtAccuVolume);
        this.txtPrecharge = (TextView)this.findViewById(R.id.txtPrecharge);
        // Each button gets its own listener instance, told apart by 0 and 1.
        this.findViewById(R.id.btnCalculate1).setOnClickListener(new PipeClickListener(this,0));
        this.findViewById(R.id.btnCalculate2).setOnClickListener(new PipeClickListener(this,1));
    }

}
