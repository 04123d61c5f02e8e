/*
 * Runs a screen for pneumatic cylinder force figures from piston diameter, rod diameter and
 * pressure, built the same way as PnomatikHava. onCreate binds the inputs and the two output
 * views, attaches the click, spinner and text-change listeners, and fills the spinners.
 * validateRod and showDialog warn when the rod is not smaller than the piston. ResetFields
 * restores the start state, and pdf_yarat_hidrolik loads Pdf_yarat's static fields from the screen
 * before starting it. The other methods read fields set in onCreate, so they depend on it having
 * run.
 */
package com.obtatro.hidrolikpnomatik;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import unnamed.BaseActivity;
import unnamed.DialogButtonListener;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.MessageDialog;
import unnamed.PnomatikKuvvetClickListener;
import unnamed.PnomatikKuvvetSpinnerListener;
import unnamed.PnomatikKuvvetTextWatcher;
import unnamed.TextViewChecks;

public class PnomatikKuvvet extends BaseActivity {
    // constants
    public static final int defaultZero = 0;

    // state
    public boolean spinnerMode = false;
    public MessageDialog dialog;
    public final PnomatikKuvvet activity = PnomatikKuvvet.this;

    // inputs
    public EditText pistonInput;
    public EditText rodInput;
    public EditText pressureInput;
    /**
     * Bound to the same txtRod view as rodInput; validateRod reads the rod text and sets its
     * colour through this field.
     */
    public EditText rodEntry;

    // predefined combo boxes
    public Spinner pistonSpinner;
    public Spinner rodSpinner;

    // outputs
    public TextView areaView;
    public TextView volumeView;

    /**
     * Clears the three inputs and both outputs, returns the piston spinner to its first item and
     * gives the rod spinner a new one-entry adapter, as onCreate sets it up.
     */
    public void ResetFields(View view) {
        // inputs
        pressureInput.setText("");
        pistonInput.setText("");
        rodInput.setText("");


        // outputs
        TextView output = (TextView) findViewById(R.id.txtAreaPiston);
        output.setText("");
        volumeView.setText("");


        // predefined spinner
        pistonSpinner.setSelection(0);


        String[] dummy = new String[] {
                "6"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                dummy);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(adapter);
    }

    public void birimcevirici(View view) {
        Intent birim = new Intent(this, BirimCevirici.class);
        startActivity(birim);
    }

    // error check: warns when the rod diameter is not smaller than the piston diameter
    public final void validateRod() {
        // Empty or "." counts as zero. Piston 32 with rod 40 shows the dialog and turns the rod
        // text red, and piston 32 with rod 12 turns it black. With either value zero and rod >=
        // piston, for example an empty piston and rod 10, nothing changes.
        EditText piston = (EditText) findViewById(R.id.txtPiston);
        String stringpst = piston.getText().toString();
        String stringkol = rodEntry.getText().toString();
        double pistds = defaultZero;
        double kolds = defaultZero;
        if (stringpst.equals("") || stringpst.equals(".")) {
            pistds = defaultZero;
        } else
            pistds = Double.parseDouble(stringpst);
        if (stringkol.equals("") || stringkol.equals("."))
            kolds = defaultZero;
        else
            kolds = Double.parseDouble(stringkol);
        if (kolds >= pistds && kolds != defaultZero && pistds != defaultZero) {
            showDialog(getString(R.string.uyari), getString(R.string.kolc_pc));
            rodEntry.setTextColor(Color.RED);
        }
        if (kolds < pistds) {
            rodEntry.setTextColor(Color.BLACK);
        }
    }

    /**
     * Shows a dialog with one OK button and the given title and message, and keeps it in dialog.
     */
    public final void showDialog(String title, String message) {
        // dialog showing method
        DialogBuilder builder = new DialogBuilder(activity);
        DialogParams parameters = (DialogParams) builder.params;
        parameters.title = title;
        parameters.message = message;
        builder.setPositiveButton("OK", new DialogButtonListener(8, this));
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // activity start, XML binds
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pnomatik_kuvvet);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        pistonInput = (EditText) findViewById(R.id.txtPiston);
        rodInput = (EditText) findViewById(R.id.txtRod);
        pressureInput = (EditText) findViewById(R.id.txtPressure);
        // rodInput and rodEntry both point to the same txtRod view.
        rodEntry = (EditText) findViewById(R.id.txtRod);
        pistonSpinner = (Spinner) findViewById(R.id.PistonSpinner);
        rodSpinner = (Spinner) findViewById(R.id.RodSpinner);
        areaView = (TextView) findViewById(R.id.txtAreaPiston);
        volumeView = (TextView) findViewById(R.id.txtVolumePiston);

        // listeners
        findViewById(R.id.btnCalculate).setOnClickListener(new PnomatikKuvvetClickListener(this, 0));
        findViewById(R.id.btnInformation).setOnClickListener(new PnomatikKuvvetClickListener(this, 1));

        // The spinners are looked up again; these are the same views bound just above.
        pistonSpinner = (Spinner) findViewById(R.id.PistonSpinner);
        rodSpinner = (Spinner) findViewById(R.id.RodSpinner);
        // The rod spinner starts with one fixed entry, and the piston spinner is filled from the
        // PistonArray2 array resource.
        String[] dummy = new String[] {
                "6"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                dummy);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(adapter);
        rodSpinner.setOnItemSelectedListener(new PnomatikKuvvetSpinnerListener(this, 0));
        ArrayAdapter<CharSequence> adapterS = ArrayAdapter.createFromResource(this, R.array.PistonArray2,
                android.R.layout.simple_spinner_item);
        adapterS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pistonSpinner.setAdapter(adapterS);
        pistonSpinner.setOnItemSelectedListener(new PnomatikKuvvetSpinnerListener(this, 1));

        // This local rodEntry hides the field of the same name but finds the same view; index 0
        // marks the rod watcher and 1 the piston watcher.
        EditText rodEntry = (EditText)findViewById(R.id.txtRod);
        rodEntry.addTextChangedListener(new PnomatikKuvvetTextWatcher(this, 0));
        EditText txtPiston = (EditText)findViewById(R.id.txtPiston);
        txtPiston.addTextChangedListener(new PnomatikKuvvetTextWatcher(this, 1));
    }

    /**
     * Builds the PDF only once areaView has text, and otherwise shows the once_hesap toast.
     */
    public void pdf_yarat_hidrolik(View view) {
        if(!TextViewChecks.textEquals(areaView, "")){
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            Pdf_yarat.folderPath = activity.getFilesDir() + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.infoText = getString(R.string.pk_oi);
            Pdf_yarat.title = getString(R.string.pk_baslik);
            Pdf_yarat.resultNames = getString(R.string.pk_sp);
            Pdf_yarat.paramNames = getString(R.string.pk_p);


            // Three units separated by blank lines, in the same order as the piston, rod and
            // pressure values written into paramValues below.
            Pdf_yarat.paramUnits = "mm\n\nmm\n\nbar";

            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            // One unit per result block, matching the areaView and volumeView texts joined into
            // resultValue1.
            Pdf_yarat.resultUnits = "N\n\nN";

            StringBuilder results1 = new StringBuilder();
            results1.append(areaView.getText().toString()).append("\n\n");
            results1.append(volumeView.getText().toString());
            Pdf_yarat.resultValue1 = results1.toString();

            Pdf_yarat.resultValue2 = "";            // Sonuç Değişkeni2
            Pdf_yarat.resultValue3 = "";              // Sonuç Değişkeni3

            // Both branches give piston, rod and pressure in that order; only the source of the
            // piston and rod values follows spinnerMode.
            if (spinnerMode){
                StringBuilder params = new StringBuilder();
                params.append(pistonInput.getText().toString()).append("\n\n");
                params.append(rodInput.getText().toString()).append("\n\n");
                params.append(pressureInput.getText().toString());
                Pdf_yarat.paramValues = params.toString();
            }

            else {
                Pdf_yarat.paramValues = pistonSpinner.getSelectedItem().toString() + "\n\n" + rodSpinner.getSelectedItem().toString() + "\n\n"
                        + pressureInput.getText().toString();
            }

            // Layout positions for Pdf_yarat, set with the other fields before the activity
            // starts; the row value differs from the one PnomatikHava sets.
            Pdf_yarat.resultsRowY = 500;
            Pdf_yarat.unitColumnX = 500;

            startActivity(new Intent(this, Pdf_yarat.class));
        }
        else{ Toast.makeText(this, getString(R.string.once_hesap), Toast.LENGTH_LONG).show(); }



    }

}
