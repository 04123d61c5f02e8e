/*
 * Runs the hydraulic accumulator screen. onCreate binds five pressure and volume inputs, five
 * result views and AdiabaticSpinner, then wires two calculate buttons and a text watcher.
 * pdf_yarat_hidrolik copies inputs and results into static fields of Pdf_yarat and then starts
 * that activity, so the fields are always filled before startActivity. ResetFields clears every
 * input and result and returns the spinner to index 8, the onCreate default. showAlert builds an
 * OK dialog and keeps it in the dialog field.
 */
package com.obtatro.hidrolikpnomatik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AccumulatorClickListener;
import unnamed.AppAlertDialog;
import unnamed.BaseActivity;
import unnamed.DialogButtonListener;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.InputTextWatcher;
import unnamed.TextChecks;

public class HidrolikAkumulator extends BaseActivity {

    /**
     * Alias of this, used for the dialog builder and for getFilesDir.
     */
    public final HidrolikAkumulator activity = this ;
    public EditText txtMinPressure;
    public EditText txtPrechargePressure;
    public EditText txtDesiredVolume;
    public EditText txtGasVolume;
    public Spinner AdiabaticSpinner;
    public EditText txtMaxPressure;
    public TextView txtAdiabatic;
    public TextView txtIsotermic;
    public TextView txtIsotermicAdiabatic;
    public TextView txtOilFlow;
    public TextView txtOilVolume;
    /**
     * Holds the dialog most recently shown by showAlert; each call replaces it.
     */
    public AppAlertDialog dialog;

    public final void showAlert(String AlertTitle, String msg) {
        DialogBuilder alertDialog = new DialogBuilder(activity);
        // Title and message go into the builder's params before create(), so they are set when the
        // dialog is built.
        DialogParams params = (DialogParams) alertDialog.params;
        params.title = AlertTitle;
        params.message = msg;
        alertDialog.setPositiveButton("OK", new DialogButtonListener(0, this));
        (this.dialog = alertDialog.create()).show();
    }
    public void birimcevirici(View View)
    {
        Intent intent = new Intent(this, BirimCevirici.class);
        startActivity(intent);
    }

    public void ResetFields(View view){
        txtMaxPressure.setText("");

        txtMinPressure.setText("");

        txtPrechargePressure.setText("");

        txtDesiredVolume.setText("");

        txtGasVolume.setText("");

        txtIsotermic.setText("");

        txtAdiabatic.setText("");

        txtIsotermicAdiabatic.setText("");

        txtOilFlow.setText("");

        txtOilVolume.setText("");

        // Index 8 matches the default set in onCreate, so AdiabaticArray must have at least nine
        // entries.
        AdiabaticSpinner.setSelection(8);
    }

    public void pdf_yarat_hidrolik(View view) {
        // A PDF is made only when both the isothermal and oil-flow results are filled; otherwise a
        // long toast with the iki_hesapyap string is shown instead.
        if (!TextChecks.textIs(txtIsotermic, "") && !TextChecks.textIs(txtOilFlow, "")) {
            // These are static Pdf_yarat fields shared by every screen that makes a PDF. Each one
            // is assigned here, even the empty ones, replacing whatever an earlier screen left.
            Pdf_yarat.filePath = (getString(R.string.hidpno_sonucyol));
            Pdf_yarat.folderPath = activity.getFilesDir() + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.infoText = (getString(R.string.aku_otoi));
            Pdf_yarat.title = (getString(R.string.aku_pdf_baslik));
            Pdf_yarat.paramNames = (getString(R.string.aku_params_pdf));
            Pdf_yarat.resultNames = (getString(R.string.aku_sonucparams_pdf));
            // Six units, one per paramValues entry, joined by blank lines: bar for the three
            // pressures, L for the desired volume, nothing for the spinner choice, and L for the
            // gas volume.
            Pdf_yarat.paramUnits = ("bar" + "\n\n" +  "bar" + "\n\n" + "bar" + "\n\n" + "L" + "\n\n" + "" + "\n\n" + "L");
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            // Five litre units, one per entry of resultValue1.
            Pdf_yarat.resultUnits = ("L" + "\n\n" + "L" + "\n\n" + "L" + "\n\n" + "L" + "\n\n" + "L");
            // The order must stay in step with paramUnits: max, min and precharge pressure,
            // desired volume, spinner item, gas volume.
            Pdf_yarat.paramValues = (txtMaxPressure.getText().toString() + "\n\n" + txtMinPressure.getText().toString() + "\n\n" + txtPrechargePressure.getText().toString() + "\n\n" + txtDesiredVolume.getText().toString() + "\n\n" + AdiabaticSpinner.getSelectedItem().toString() + "\n\n" + txtGasVolume.getText().toString());
            Pdf_yarat.resultValue1 = (txtIsotermic.getText().toString() + "\n\n" + txtAdiabatic.getText().toString() + "\n\n" + txtIsotermicAdiabatic.getText().toString() + "\n\n" + txtOilFlow.getText().toString() + "\n\n" + txtOilVolume.getText().toString());
            Pdf_yarat.resultValue2 = "";
            Pdf_yarat.resultValue3 = "";
            Pdf_yarat.resultsRowY = 630;
            Pdf_yarat.unitColumnX = 500;
            Intent intent = new Intent(this, Pdf_yarat.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.iki_hesapyap, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * new BigDecimal(double) takes the exact binary value, so 2.25 is a real tie and becomes 2.2
     * under half-even. 2.35 is stored slightly above that value and becomes 2.4. NaN or infinity
     * makes the constructor throw NumberFormatException.
     */
    public static double roundToOneDecimal (double val){return new BigDecimal(val).setScale(1, RoundingMode.HALF_EVEN).doubleValue();}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hidrolik_akumulator);
        // Keep the soft keyboard hidden when the screen opens
        this.getWindow().setSoftInputMode(3);
        this.txtMinPressure = (EditText)this.findViewById(R.id.txtMinPressure);
        this.txtPrechargePressure = (EditText)this.findViewById(R.id.txtPrechargePressure);
        this.txtDesiredVolume = (EditText)this.findViewById(R.id.txtDesiredVolume);
        this.txtGasVolume = (EditText)this.findViewById(R.id.txtGasVolume);
        this.txtMaxPressure = (EditText)this.findViewById(R.id.txtMaxPressure);
        this.txtAdiabatic = (TextView)this.findViewById(R.id.txtAdiabatic);
        this.txtIsotermicAdiabatic = (TextView)this.findViewById(R.id.txtIsotermicAdiabatic);
        this.txtOilFlow = (TextView)this.findViewById(R.id.txtOilFlow);
        this.txtOilVolume = (TextView)this.findViewById(R.id.txtOilVolume);
        this.txtIsotermic = (TextView)this.findViewById(R.id.txtIsotermic);
        ((EditText)this.findViewById(R.id.txtMaxPressure)).addTextChangedListener(new InputTextWatcher(6,this ));
        // The two calculate buttons get separate listener instances, told apart by 0 and 1.
        this.findViewById(R.id.btnCalculate1).setOnClickListener(new AccumulatorClickListener(this,0));
        this.findViewById(R.id.btnCalculate2).setOnClickListener(new AccumulatorClickListener(this,1));
        this.AdiabaticSpinner = (Spinner)this.findViewById(R.id.AdiabaticSpinner);
        Spinner AdiabaticSpinner = this.AdiabaticSpinner;
        // Entries come from the AdiabaticArray resource; the selection of index 8 is applied after
        // setAdapter, once the spinner has items to select.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.AdiabaticArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        AdiabaticSpinner.setAdapter(adapter);
        this.AdiabaticSpinner.setSelection(8);
    }


}
