/*
 * Runs a screen for pneumatic cylinder air figures. onCreate binds the piston, rod, pressure,
 * stroke and frequency inputs and the three output views into fields, attaches the click, spinner
 * and text-change listeners, and fills the piston spinner from a string-array resource and the rod
 * spinner with one fixed entry. validateRod and showDialog warn when the rod is not smaller than
 * the piston. ResetFields puts the screen back to its start state. pdf_yarat_hidrolik copies the
 * shown inputs and outputs into static fields of Pdf_yarat and then starts that activity. The
 * fields are public and set in onCreate, so the other methods depend on onCreate having run.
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
import unnamed.PnomatikHavaClickListener;
import unnamed.PnomatikHavaSpinnerListener;
import unnamed.PnomatikHavaTextWatcher;
import unnamed.TextViewChecks;

public class PnomatikHava extends BaseActivity {
    // constants
    public static final int zeroValue = 0;

    // state
    public boolean spinnerMode = false;
    /**
     * Reference to this activity, passed to DialogBuilder and used for getFilesDir when the PDF
     * folder path is built.
     */
    public final PnomatikHava activity = PnomatikHava.this;
    /**
     * Holds the last dialog built by showDialog; each call replaces it.
     */
    public MessageDialog dialog;

    // inputs
    public EditText pistonInput;
    public EditText rodInput;
    public EditText strokeInput;
    public EditText frequencyInput;
    public EditText pressureInput;

    // predefined combo boxes
    public Spinner pistonSpinner;
    public Spinner rodSpinner;

    // outputs
    public TextView pistonStrokeView;
    public TextView rodStrokeView;
    public TextView airConsumptionView;


    /**
     * Bound to a view click; empties every input and output, moves the piston spinner back to its
     * first item and gives the rod spinner a fresh one-entry adapter, the same state onCreate
     * leaves.
     */
    public void ResetFields(View view) {
        // inputs
        pressureInput.setText("");
        pistonInput.setText("");
        rodInput.setText("");
        strokeInput.setText("");
        frequencyInput.setText("");

        // outputs
        TextView outputPiston = (TextView) findViewById(R.id.itmestrok);
        outputPiston.setText("");
        TextView outputPiston2 = (TextView) findViewById(R.id.cekmestrok);
        outputPiston2.setText("");
        TextView air_consumption = (TextView) findViewById(R.id.havatuketimi);
        air_consumption.setText("");


        // predefined spinner
        pistonSpinner = (Spinner) findViewById(R.id.PistonSpinner);
        pistonSpinner.setSelection(0);

        String[] dummy = new String[] {
                "6"
        };
        // The new adapter replaces whatever list the rod spinner held, while the item-selected
        // listener set in onCreate stays on the spinner.
        rodSpinner = (Spinner) findViewById(R.id.RodSpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dummy);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(adapter);
    }

    /**
     * Opens BirimCevirici as a separate activity; nothing is passed to it.
     */
    public void birimcevirici(View view) {
        Intent birim = new Intent(this, BirimCevirici.class);
        startActivity(birim);
    }

    // warns when the rod diameter is not smaller than the piston diameter
    public final void validateRod() {
        // Reads the rod and piston texts and treats empty or "." as zero. The warning appears only
        // when both values are nonzero and rod >= piston: piston 40 with rod 50 shows the dialog
        // and turns the rod text red. Rod < piston turns it black again, for example piston 50
        // with rod 20. If either value is zero and rod >= piston, as with an empty piston and rod
        // 20, neither branch runs and the colour stays as it was.
        EditText kolc = (EditText) findViewById(R.id.txtRod);
        EditText piston = (EditText) findViewById(R.id.txtPiston);
        String stringpst = piston.getText().toString();
        String stringkol = kolc.getText().toString();
        double pistds = zeroValue;
        double kolds = zeroValue;
        if (stringpst.equals("") || stringpst.equals(".")) {
            pistds = zeroValue;
        } else
            pistds = Double.parseDouble(stringpst);
        if (stringkol.equals("") || stringkol.equals(".")) {
            kolds = zeroValue;
        } else
            kolds = Double.parseDouble(stringkol);
        if (kolds >= pistds && kolds != zeroValue && pistds != zeroValue) {
            showDialog(getString(R.string.uyari), getString(R.string.kolc_pc));
            kolc.setTextColor(Color.RED);
        }
        if (kolds < pistds)
            kolc.setTextColor(Color.BLACK);
    }

    /**
     * Builds a dialog with the given title and message and one OK button, stores it in dialog and
     * shows it at once.
     */
    public final void showDialog(String title, String message) {
        DialogBuilder builder = new DialogBuilder(activity);
        // The builder's params are cast to DialogParams so that title and message can be set
        // directly before create is called.
        DialogParams parameters = (DialogParams) builder.params;
        parameters.title = title;
        parameters.message = message;
        builder.setPositiveButton("OK", new DialogButtonListener(7, this));
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // activity start, XML interactions
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pnomatik_hava);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // XML data binding
        pistonInput = (EditText) findViewById(R.id.txtPiston);
        rodInput = (EditText) findViewById(R.id.txtRod);
        pistonSpinner = (Spinner) findViewById(R.id.PistonSpinner);
        rodSpinner = (Spinner) findViewById(R.id.RodSpinner);
        pressureInput = (EditText) findViewById(R.id.txtPressure);
        strokeInput = (EditText) findViewById(R.id.strok);
        frequencyInput = (EditText) findViewById(R.id.frekans);
        pistonStrokeView = (TextView) findViewById(R.id.itmestrok);
        rodStrokeView = (TextView) findViewById(R.id.cekmestrok);
        airConsumptionView = (TextView) findViewById(R.id.havatuketimi);

        // listeners
        findViewById(R.id.btnCalculate).setOnClickListener(new PnomatikHavaClickListener(this, 0));
        findViewById(R.id.btnInformation).setOnClickListener(new PnomatikHavaClickListener(this, 1));
        // The rod spinner starts with a single fixed entry, while the piston spinner gets its
        // items from the PistonArray2 resource.
        String[] dummy = new String[] {
                "6"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                dummy);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(adapter);
        // The spinner listeners, and the text watchers below, are told apart the same way: index 0
        // for rod and 1 for piston.
        rodSpinner.setOnItemSelectedListener(new PnomatikHavaSpinnerListener(this, 0));
        ArrayAdapter<CharSequence> adapterS = ArrayAdapter.createFromResource(this, R.array.PistonArray2,
                android.R.layout.simple_spinner_item);
        adapterS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pistonSpinner.setAdapter(adapterS);
        pistonSpinner.setOnItemSelectedListener(new PnomatikHavaSpinnerListener(this, 1));

        // These look up the same EditText views already held in rodInput and pistonInput.
        EditText rodEntry = (EditText)findViewById(R.id.txtRod);
        rodEntry.addTextChangedListener(new PnomatikHavaTextWatcher(this, 0));
        EditText txtPiston = (EditText)findViewById(R.id.txtPiston);
        txtPiston.addTextChangedListener(new PnomatikHavaTextWatcher(this, 1));
    }

    /**
     * Bound to a view click; goes ahead only once the push-stroke output has text, and otherwise
     * shows the once_hesap toast.
     */
    public void pdf_yarat_hidrolik(View view) {
        if(!TextViewChecks.textEquals(pistonStrokeView, "")){
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol); //dosya yolu burdan degisir
            // The folder path is the app's internal files directory followed by the same resource
            // string used for filePath.
            Pdf_yarat.folderPath = activity.getFilesDir() + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.infoText = getString(R.string.ph_oi);
            Pdf_yarat.title = getString(R.string.ph_b);            // Başlık
            Pdf_yarat.resultNames = getString(R.string.ph_sp);


            Pdf_yarat.paramNames = getString(R.string.ph_params);   // Parametre isimleri


            Pdf_yarat.paramUnits = getString(R.string.ph_birim);

            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            Pdf_yarat.resultUnits = getString(R.string.ph_sb);            // Sonuç Birimlerinin Değişkeni

            // The three outputs are joined with a blank line between them, one value per block.
            StringBuilder results1 = new StringBuilder();
            results1.append(pistonStrokeView.getText().toString()).append("\n\n");
            results1.append(rodStrokeView.getText().toString()).append("\n\n");
            results1.append(airConsumptionView.getText().toString());
            Pdf_yarat.resultValue1 = results1.toString();

            Pdf_yarat.resultValue2 = "";            // Sonuç Değişkeni2
            Pdf_yarat.resultValue3 = "";              // Sonuç Değişkeni3

            // Both branches write five blocks in the same order: piston, rod, pressure, stroke,
            // frequency. Only the source of the piston and rod values changes with spinnerMode.
            if (spinnerMode){
                StringBuilder params = new StringBuilder();
                params.append(pistonInput.getText().toString()).append("\n\n");
                params.append(rodInput.getText().toString()).append("\n\n");
                params.append(pressureInput.getText().toString()).append("\n\n");
                params.append(strokeInput.getText().toString()).append("\n\n");
                params.append(frequencyInput.getText().toString());
                Pdf_yarat.paramValues = params.toString();
            }

            else {
                StringBuilder params = new StringBuilder();
                params.append(pistonSpinner.getSelectedItem().toString()).append("\n\n");
                params.append(rodSpinner.getSelectedItem().toString()).append("\n\n");
                params.append(pressureInput.getText().toString()).append("\n\n");
                params.append(strokeInput.getText().toString()).append("\n\n");
                params.append(frequencyInput.getText().toString());
                Pdf_yarat.paramValues = params.toString();
            }

            // Layout numbers for Pdf_yarat, set together with the text fields before startActivity
            // so every field is filled when Pdf_yarat starts.
            Pdf_yarat.resultsRowY = 530;
            Pdf_yarat.unitColumnX = 500;

            startActivity(new Intent(this, Pdf_yarat.class));
        }
        else{ Toast.makeText(this, getString(R.string.once_hesap), Toast.LENGTH_LONG).show(); }

    }
}
