/*
 * Runs the hydraulic pressure-loss screen. It has an oil-flow input and an orifice input, a
 * spinner filled from QuotitentArray, one result view and one calculate button. pdf_yarat_hidrolik
 * fills Pdf_yarat's static fields with three inputs and the single result in bar before starting
 * it. ResetFields clears the inputs and the result and puts the spinner back at index 6, the
 * onCreate default.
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

import unnamed.ActionClickListener;
import unnamed.AppAlertDialog;
import unnamed.BaseActivity;
import unnamed.TextChecks;

public class HidrolikBasincKaybi extends BaseActivity {

    public final HidrolikBasincKaybi activity = this ;
    public EditText txtyagdebi;
    public TextView txtPressureDrop;
    public Spinner QuotitentSpinner;
    public EditText txtOrifice;
    public AppAlertDialog dialog;

    public void birimcevirici(View View)
    {
        Intent intent = new Intent(this, BirimCevirici.class);
        startActivity(intent);
    }

    /**
     * Looks views up by id again instead of using the bound fields, and reassigns QuotitentSpinner
     * to the same view.
     */
    public void ResetFields(View view){
        ((EditText)findViewById(R.id.txtyagdebi)).setText("");

        txtOrifice.setText("");

        ((TextView)findViewById(R.id.txtPressureDrop)).setText("");

        QuotitentSpinner = (Spinner) findViewById(R.id.QuotitentSpinner);
        // Index 6 matches onCreate, so QuotitentArray must have at least seven entries.
        QuotitentSpinner.setSelection(6);
    }

    public void pdf_yarat_hidrolik(View view) {
        // Only the pressure-drop result is needed for a PDF; when it is empty, a long toast with
        // once_hesap is shown instead.
        if (!TextChecks.textIs(txtPressureDrop, "")) {
            // Static fields of Pdf_yarat shared with the other PDF screens, so each one is
            // overwritten here, including the empty ones.
            Pdf_yarat.filePath = (getString(R.string.hidpno_sonucyol));
            Pdf_yarat.folderPath = activity.getFilesDir() + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.infoText = (getString(R.string.pkaybi_otoisim));
            Pdf_yarat.title = (getString(R.string.pkaybi_pdf_baslik));
            Pdf_yarat.paramNames = (getString(R.string.pkaybi_params));
            Pdf_yarat.resultNames = (getString(R.string.pkaybi_sonucparams));
            // Parameter units come from one string resource instead of being joined in code.
            Pdf_yarat.paramUnits = (getString(R.string.pk_sonuc_birim));
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            // A single unit, matching the single value in resultValue1.
            Pdf_yarat.resultUnits = "bar";
            // Three entries joined by blank lines: flow, orifice, and the spinner's current item
            // text.
            Pdf_yarat.paramValues = (txtyagdebi.getText().toString() + "\n\n" + txtOrifice.getText().toString() + "\n\n" + QuotitentSpinner.getSelectedItem().toString());
            Pdf_yarat.resultValue1 = (txtPressureDrop.getText().toString());
            Pdf_yarat.resultValue2 = "";
            Pdf_yarat.resultValue3 = "";
            Pdf_yarat.resultsRowY = 430;
            Pdf_yarat.unitColumnX = 500;
            Intent intent = new Intent(this, Pdf_yarat.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.once_hesap, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hidrolik_basinckaybi);
        // Keep the soft keyboard hidden when the screen opens
        this.getWindow().setSoftInputMode(3);
        this.txtyagdebi = (EditText)this.findViewById(R.id.txtyagdebi);
        this.txtOrifice = (EditText)this.findViewById(R.id.txtOrifice);
        this.txtPressureDrop = (TextView)this.findViewById(R.id.txtPressureDrop);
        this.QuotitentSpinner = (Spinner)this.findViewById(R.id.QuotitentSpinner);
        Spinner QuotitentSpinner = this.QuotitentSpinner;
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.QuotitentArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        QuotitentSpinner.setAdapter(adapter);
        this.QuotitentSpinner.setSelection(6);
        this.findViewById(R.id.btnCalculate).setOnClickListener(new ActionClickListener(this,2));
    }


}
