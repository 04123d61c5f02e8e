/*
 * Computes two pneumatic cylinder forces from a piston diameter, a rod diameter and a pressure,
 * and shows them rounded to two places. Diameters come either from two spinners, where each piston
 * position offers one fixed rod size, or from two text fields when manual mode is on; the shared
 * manualMode flag decides which source calculate() reads. Text watchers and validateRodDiameter()
 * warn and colour the rod field red when the rod is not smaller than the piston, and calculate()
 * clears the results in that case. A shown result can be handed to the Pdf_yarat activity through
 * its static fields, and ResetFields() returns inputs, outputs and spinners to their start state.
 */
package com.bratelix.onur.Asistanim.HidrolikPnomatik;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.asistan.AsistanPro.R;
import com.obtatro.hidrolikpnomatik.Pdf_yarat;
import com.obtatro.birimcevirici.BirimCevirici;

import formulas.CylinderFormulas;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PnomatikKuvvet extends AppCompatActivity {

    private Spinner rodSpinner;
    private Spinner pistonSpinner;
    private EditText rodInput;
    private EditText pistonInput;
    private EditText pressureInput;
    private TextView pistonAreaText;
    private TextView pistonVolumeText;
    private AlertDialog dialog;
    /**
     * Bound to the same view as rodInput (both come from R.id.txtRod); this name is used where the
     * rod's text colour and validation matter.
     */
    private EditText rodColorInput;
    /**
     * false means the spinners supply the diameters and true means the text fields do; only the
     * btnInformation listener changes it.
     */
    private boolean manualMode = false;
    /**
     * The activity itself, kept so anonymous listeners can pass a Context for dialogs and
     * drawables, where this would mean the listener.
     */
    private Context context = this;

    /**
     * Always reads the manual text fields, whatever the mode; in spinner mode they start empty and
     * are emptied when that mode is entered, so both parse to 0 and nothing changes. Empty or a
     * lone "." counts as 0. The warning and red colour need both values non-zero and rod >=
     * piston; black needs rod < piston. When one value is 0 and the rod is not smaller, the colour
     * is left as it was. Example: piston 40 with rod 45 gives the dialog and red, and rod 35 gives
     * black.
     */
    private void validateRodDiameter() {
        String pistonInputText = ((EditText) findViewById(R.id.txtPiston)).getText().toString();
        String rodInputText = rodColorInput.getText().toString();

        double d_piston = pistonInputText.equals("") || pistonInputText.equals(".") ? 0:
                Double.valueOf(pistonInputText);
        double d_rod = rodInputText.equals("") || rodInputText.equals(".") ? 0:
                Double.valueOf(rodInputText);

        if (d_rod >= d_piston && d_rod != 0 && d_piston != 0) {
            showDialog(getString(R.string.uyari), getString(R.string.kolc_pc));
            rodColorInput.setTextColor(Color.RED);
        }
        if (d_rod < d_piston)
            rodColorInput.setTextColor(Color.BLACK);
    }

    /**
     * Takes diameters from the text fields in manual mode or from the selected spinner items
     * otherwise, and parses pressure the same way. The results are CylinderFormulas.force()
     * applied to area(piston) and to annulusArea(piston, rod), each with the same pressure and
     * rounded to two places. Example in manual mode: piston 20 with rod 25 raises the rod warning,
     * clears both outputs and returns. Piston 50, rod 20 and pressure 6 reach the formulas.
     */
    private void calculate() {

        final String ERROR_TITLE = getString(R.string.uyari);
        final String ERROR_MESSAGE = getString(R.string.veri_uyari);

        String pressureInputText = pressureInput.getText().toString();
        String pistonInputText = pistonInput.getText().toString();
        String rodInputText = rodInput.getText().toString();

        double d_piston, d_rod, d_p;

        if (manualMode) {
            d_piston = pistonInputText.equals("") || pistonInputText.equals(".") ? 0 :
                    Double.valueOf(pistonInputText);
            d_rod = rodInputText.equals("") || rodInputText.equals(".") ? 0 :
                    Double.valueOf(rodInputText);
        } else {
            String spinnerPiston = pistonSpinner.getSelectedItem().toString();
            d_piston = Double.valueOf(spinnerPiston);
            String spinnerRod = rodSpinner.getSelectedItem().toString();
            d_rod = Double.valueOf(spinnerRod);
        }
        d_p = pressureInputText.equals("") || pressureInputText.equals(".") ? 0 :
                Double.valueOf(pressureInputText);

        validateRodDiameter();

        // Returns only when a piston is given and the rod is not smaller; a missing piston falls
        // through to the blank-field dialog below.
        if (d_piston > 0 && d_piston <= d_rod) {
            pistonAreaText.setText("");
            pistonVolumeText.setText("");
            return;
        }

        // Any zero or negative value, including a blank field parsed as 0, shows the data warning,
        // and the outputs keep whatever they showed before.
        if (d_p <= 0 || d_piston <= 0 || d_rod <= 0)
            showDialog(ERROR_TITLE, ERROR_MESSAGE);
        else {
            // A new CylinderFormulas is created for each call, and both derived values go through
            // the same force() with the same pressure.
            double piston_area = new CylinderFormulas().area(d_piston);
            double pist_vol = new CylinderFormulas().annulusArea(d_piston, d_rod);
            double pressure_force = new CylinderFormulas().force(piston_area, d_p);
            double volume_force = new CylinderFormulas().force(pist_vol, d_p);
            pistonAreaText.setText(Double.toString(round(pressure_force, 2)));
            pistonVolumeText.setText(Double.toString(round(volume_force, 2)));
        }
    }

    /**
     * BigDecimal(double) keeps the exact binary value, which is then rounded HALF_EVEN. For
     * example, 1.125 is exact in binary and becomes 1.12 at two places, because the kept digit 2
     * is even. NaN or an infinite value makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static double round(double value, int places) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_EVEN);
        return bd.doubleValue();
    }

    /**
     * Builds a fresh dialog on every call and keeps only the latest one in the dialog field; the
     * OK button just cancels it.
     */
    public void showDialog(String baslik, String mesaj) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setTitle(baslik)
                .setMessage(mesaj)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * Clears the three inputs and both outputs (txtAreaPiston is the same view as pistonAreaText)
     * and selects the first piston. It then rebuilds the rod list as {"6"}, the size the piston
     * listener gives position 0. The rod list is set here directly because selecting a position
     * that is already selected raises no selection event. manualMode is left as it is.
     */
    public void ResetFields(View view) {

        pressureInput.setText("");
        pistonInput.setText("");
        rodInput.setText("");
        TextView pistonArea = findViewById(R.id.txtAreaPiston);
        pistonArea.setText("");
        pistonVolumeText.setText("");

        pistonSpinner.setSelection(0);
        String[] str = {"6"};
        ArrayAdapter<String> a;
        a = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(a);
    }

    /**
     * Opens the BirimCevirici activity on top of this one.
     */
    public void birimcevirici(View view) {
        Intent intent = new Intent(PnomatikKuvvet.this, BirimCevirici.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity, the same as btnBack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pnomatik_kuvvet);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        pistonInput = findViewById(R.id.txtPiston);
        rodInput = findViewById(R.id.txtRod);
        pressureInput = findViewById(R.id.txtPressure);
        // rodColorInput and rodInput are bound to the same view.
        rodColorInput = findViewById(R.id.txtRod);
        pistonSpinner = findViewById(R.id.PistonSpinner);
        rodSpinner = findViewById(R.id.RodSpinner);
        pistonAreaText = findViewById(R.id.txtAreaPiston);
        pistonVolumeText = findViewById(R.id.txtVolumePiston);

        findViewById(R.id.btnCalculate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculate();
            }
        });

        // Toggles between spinner input and manual input, and the button background marks the
        // active mode. Leaving manual mode empties both text fields, so validateRodDiameter(),
        // which always reads them, sees 0 and stays silent in spinner mode. Entering manual mode
        // focuses the piston field and shows an info dialog.
        findViewById(R.id.btnInformation).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Button btn = findViewById(R.id.btnInformation);
                if (manualMode) {
                    pistonSpinner.setVisibility(View.VISIBLE);
                    rodSpinner.setVisibility(View.VISIBLE);
                    pistonInput.setVisibility(View.GONE);
                    rodInput.setVisibility(View.GONE);
                    btn.setBackground(ContextCompat.getDrawable(context, R.drawable.edit));
                    pistonInput.setText("");
                    rodInput.setText("");
                    manualMode = false;
                } else {
                    pistonSpinner.setVisibility(View.GONE);
                    rodSpinner.setVisibility(View.GONE);
                    pistonInput.setVisibility(View.VISIBLE);
                    rodInput.setVisibility(View.VISIBLE);
                    btn.setBackground(ContextCompat.getDrawable(context, R.drawable.edit_active));
                    pistonInput.requestFocus();
                    manualMode = true;
                    showDialog(getString(R.string.bilgi), getString(R.string.manuel_bilgi));
                }
            }
        });

        // Looks up the same spinners again; the fields already hold them.
        pistonSpinner = findViewById(R.id.PistonSpinner);
        rodSpinner = findViewById(R.id.RodSpinner);

        ArrayAdapter<String> adapter;
        // The initial rod list matches the piston listener's choice for position 0, so the rod
        // spinner holds a value before any piston selection event.
        final String[] str = {"6"};
        adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(adapter);
        rodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String value = rodSpinner.getSelectedItem().toString();
                int size = value.length();
                rodSpinner.setPadding(0, 0, 0, 0);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Piston sizes come from R.array.PistonArray2. Their positions index the rod mapping
        // below, so reordering that array changes which rod each size gets.
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.PistonArray2, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pistonSpinner.setAdapter(adapter2);
        pistonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                rodSpinner = findViewById(R.id.RodSpinner);
                String value = pistonSpinner.getSelectedItem().toString();
                int size = value.length();
                pistonSpinner.setPadding(0, 0, 0, 0);

                // Rod diameter offered for each piston position
                ArrayAdapter<String> adapter;
                // Exactly one rod size is given for each piston position from 0 to 13, so in
                // spinner mode the rod diameter is fixed by the piston. Any later position returns
                // early, and the rod spinner keeps its previous list.
                if (pistonSpinner.getSelectedItemPosition() == 0) {
                    String[] str = {"6"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 1) {
                    String[] str = {"6"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 2) {
                    String[] str = {"8"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 3) {
                    String[] str = {"10"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 4) {
                    String[] str = {"12"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 5) {
                    String[] str = {"16"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 6) {
                    String[] str = {"20"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 7) {
                    String[] str = {"20"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 8) {
                    String[] str = {"25"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 9) {
                    String[] str = {"25"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 10) {
                    String[] str = {"32"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 11) {
                    String[] str = {"45"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 12) {
                    String[] str = {"45"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else if (pistonSpinner.getSelectedItemPosition() == 13) {
                    String[] str = {"50"};
                    adapter = new ArrayAdapter<>(PnomatikKuvvet.this, android.R.layout.simple_spinner_item, str);
                } else
                    return;

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Setting a new adapter selects its only item, which is the rod value calculate()
                // then reads in spinner mode.
                rodSpinner.setAdapter(adapter);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The same view as rodInput and rodColorInput.
        final EditText rod = findViewById(R.id.txtRod);
        rod.addTextChangedListener(new TextWatcher() {
            // Example with piston 40: typing rod "4" turns it black, then "45" shows the warning
            // and turns it red. Each further keystroke while rod >= piston opens another dialog.
            public void afterTextChanged(Editable s) {
                EditText piston = findViewById(R.id.txtPiston);
                String pistonInputText = piston.getText().toString();
                // A rod edit is checked only once a piston value exists. Piston edits, below,
                // only clear the rod colour.
                if (pistonInputText.length() != 0)
                    validateRodDiameter();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        EditText piston = findViewById(R.id.txtPiston);
        piston.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The piston is typed digit by digit, so a partial value is not compared for a
                // warning here; calculate() runs the full check. The rod colour is cleared once
                // the rod is smaller.
                String pt = s.toString();
                // Example: with piston 40 the rod 45 is red; typing piston 400 makes 45 < 400 and
                // the rod turns black. Emptying the piston field leaves the colour unchanged.
                String rt = rodColorInput.getText().toString();
                if (!pt.equals("") && !pt.equals(".") && !rt.equals("") && !rt.equals(".")
                        && Double.valueOf(rt) < Double.valueOf(pt)) {
                    rodColorInput.setTextColor(Color.BLACK);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // btnBack finishes the activity, the same as the back key.
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is only a request, and the runtime may skip the collection.
        Runtime.getRuntime().gc();
    }

    /**
     * Exports only after a calculation has filled txtAreaPiston. calculate() clears that field
     * when the rod is not smaller than the piston, so that case shows the toast instead. The
     * intent carries no extras; everything Pdf_yarat receives is first written into its static
     * fields.
     */
    public void pdf_yarat_hidrolik(View view) {

        TextView piston_res = findViewById(R.id.txtAreaPiston);
        String piston_res_text = piston_res.getText().toString();
        if (!piston_res_text.equals("")) {
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            Pdf_yarat.folderPath = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.FileName = getString(R.string.pk_oi);
            Pdf_yarat.title = getString(R.string.pk_baslik);
            Pdf_yarat.resultNames = getString(R.string.pk_sp);
            Pdf_yarat.paramNames = getString(R.string.pk_p);
            // The units line up by position with paramValues below: piston mm, rod mm and pressure
            // bar, with each block separated by a blank line.
            Pdf_yarat.paramUnits = "mm" + "\n\n" + "mm" + "\n\n" + "bar";
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            // Two result rows, the full-piston force and then the annulus force, in the same order
            // as resultValue1.
            Pdf_yarat.resultUnits = "N" + "\n\n" + "N";
            Pdf_yarat.resultValue1 = piston_res.getText().toString() + "\n\n" + pistonVolumeText.getText().toString();
            Pdf_yarat.resultValue2 = "";
            Pdf_yarat.resultValue3 = "";
            String inputsSummary;
            // The inputs are taken from the same source calculate() uses: the text fields in
            // manual mode and the spinner selections otherwise.
            if (manualMode)
                inputsSummary = pistonInput.getText().toString() + "\n\n" + rodInput.getText().toString() + "\n\n" + pressureInput.getText().toString();
            else
                inputsSummary = String.valueOf(pistonSpinner.getSelectedItem().toString()) + "\n\n" + String.valueOf(rodSpinner.getSelectedItem().toString()) + "\n\n" + pressureInput.getText().toString();
            Pdf_yarat.paramValues = inputsSummary;
            Pdf_yarat.resultsRowY = 500;
            Pdf_yarat.unitColumnX = 500;
            Intent intent = new Intent(PnomatikKuvvet.this, Pdf_yarat.class);
            startActivity(intent);
        } else {
            Toast.makeText(PnomatikKuvvet.this, getString(R.string.once_hesap), Toast.LENGTH_LONG).show();
        }
    }
}
