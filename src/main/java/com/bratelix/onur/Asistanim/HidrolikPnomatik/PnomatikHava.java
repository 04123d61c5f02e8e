/*
 * Computes the air a pneumatic cylinder uses on the push stroke, on the pull stroke and in total
 * at a given cycle rate, from pressure, piston and rod diameter, stroke and frequency, and can
 * hand inputs and results to Pdf_yarat for a PDF. Diameters come either from two spinners, where
 * picking a piston position loads a one-item rod list, or from two text fields once the manual
 * toggle is on. The manualMode flag decides which source calculate() and the export read. Text
 * watchers and validateDiameters() warn and colour the rod field red when the rod is not smaller
 * than the piston. Results appear only after a successful calculate(), and the export runs only
 * once a push result is shown.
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

import java.math.BigDecimal;
import java.math.RoundingMode;

import calc.AreaCalculator;

public class PnomatikHava extends AppCompatActivity {
    private EditText pressureInput, pistonInput, rodInput, strokeInput, frequencyInput;
    private TextView insertStrokeResult, pullStrokeResult, airConsumptionResult;
    private Spinner pistonSpinner, rodSpinner;
    /**
     * False at start, so the spinners supply the diameters until the toggle is pressed;
     * calculate() and pdf_yarat_hidrolik() both branch on it.
     */
    private boolean manualMode = false;
    /**
     * Latest dialog built by showMessage; each call overwrites it, and the OK listener cancels
     * whatever dialog this field holds at the moment OK is pressed.
     */
    private AlertDialog dialog;
    /**
     * The activity itself, kept so inner listeners can build dialogs and load drawables, where
     * this would refer to the listener instead.
     */
    private Context context = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pnomatik_hava);

        // Hides the soft keyboard when the window gains focus, so it does not open over the form
        // at start.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        pistonInput = findViewById(R.id.txtPiston);
        rodInput = findViewById(R.id.txtRod);

        pistonSpinner = findViewById(R.id.PistonSpinner);
        rodSpinner = findViewById(R.id.RodSpinner);

        pressureInput = findViewById(R.id.txtPressure);
        strokeInput = findViewById(R.id.strok);
        frequencyInput = findViewById(R.id.frekans);


        insertStrokeResult = findViewById(R.id.itmestrok);
        pullStrokeResult = findViewById(R.id.cekmestrok);
        airConsumptionResult = findViewById(R.id.havatuketimi);

        // Only triggers calculate(); all parsing, checks and output happen there.
        findViewById(R.id.btnCalculate).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        calculate();
                    }
                });

        findViewById(R.id.btnInformation).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        Button bt = findViewById(R.id.btnInformation);

                        // Leaving manual mode clears both text fields, so stale typed diameters no
                        // longer reach validateDiameters(), which reads those fields in either
                        // mode.
                        if (manualMode) {

                            pistonSpinner.setVisibility(View.VISIBLE);
                            rodSpinner.setVisibility(View.VISIBLE);
                            pistonInput.setVisibility(View.GONE);
                            rodInput.setVisibility(View.GONE);

                            bt.setBackground(ContextCompat.getDrawable(context,R.drawable.edit));
                            pistonInput.setText("");
                            rodInput.setText("");
                            manualMode = false;
                        } else {
                            // Entering manual mode swaps the spinners for the text fields, focuses
                            // the piston field and explains the mode in a dialog; calculate()
                            // reads the typed values from now on.
                            pistonSpinner.setVisibility(View.GONE);
                            rodSpinner.setVisibility(View.GONE);
                            pistonInput.setVisibility(View.VISIBLE);
                            rodInput.setVisibility(View.VISIBLE);

                            bt.setBackground(ContextCompat.getDrawable(context,R.drawable.edit_active));

                            pistonInput.requestFocus();
                            manualMode = true;
                            showMessage(getString(R.string.bilgi), getString(R.string.manuel_bilgi));
                        }
                    }
                });

        // Starting rod list, the same one the piston listener loads for position 0 and ResetFields
        // restores.
        String[] items = new String[]{"6"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(adapter);
        rodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selection = rodSpinner.getSelectedItem().toString();
                int Length = selection.length();
                // Resets the spinner's padding to zero each time an item is chosen.
                rodSpinner.setPadding(0,0,0,0);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Piston sizes come from the PistonArray2 resource; in spinner mode calculate() parses the
        // chosen item with Double.valueOf, so each entry must be a plain number or a
        // NumberFormatException follows.
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
                R.array.PistonArray2, // Array of items from the xml file
                android.R.layout.simple_spinner_item);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pistonSpinner.setAdapter(adapter3);
        pistonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selection = pistonSpinner.getSelectedItem().toString();
                int Length = selection.length();
                pistonSpinner.setPadding(0,0,0,0);

                ArrayAdapter<String> adapter = null;

                // Each piston position maps to exactly one rod size, so the rod spinner never
                // offers a real choice: position 2 gives 8, position 10 gives 32, positions 0 and
                // 1 both give 6. A position above 13 returns early and leaves the previous rod
                // list in place.
                if (pistonSpinner.getSelectedItemPosition() == 0) {

                    String[] items = new String[]{"6"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 1) {

                    String[] items = new String[]{"6"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 2) {

                    String[] items = new String[]{"8"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 3) {
                    String[] items = new String[]{"10"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 4) {

                    String[] items = new String[]{"12"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 5) {

                    String[] items = new String[]{"16"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 6) {

                    String[] items = new String[]{"20"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 7) {

                    String[] items = new String[]{"20"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 8) {

                    String[] items = new String[]{"25"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 9) {

                    String[] items = new String[]{"25"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 10) {

                    String[] items = new String[]{"32"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 11) {

                    String[] items = new String[]{"45"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 12) {

                    String[] items = new String[]{"45"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else if (pistonSpinner.getSelectedItemPosition() == 13) {

                    String[] items = new String[]{"50"};
                    adapter = new ArrayAdapter<String>(PnomatikHava.this,
                            android.R.layout.simple_spinner_item, items);
                } else return;
                // Setting a new adapter moves the rod spinner to its only item, so for positions 0
                // to 13 calculate() reads the rod tied to the current piston.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                rodSpinner.setAdapter(adapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each rod edit re-checks the pair, so every keystroke that leaves the rod at or above the
        // piston opens another warning. Example: with piston 16, typing 2 stays quiet (2 < 16),
        // then 20 warns.
        EditText rod = findViewById(R.id.txtRod);
        rod.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                EditText pst = findViewById(R.id.txtPiston);
                String pt = pst.getText().toString();
                int ptlen = pt.length();

                // With an empty piston field there is nothing to compare against, so the check is
                // skipped. The piston watcher never warns and only clears the rod colour.
                if (ptlen != 0) {

                    validateDiameters();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        EditText txtPiston = findViewById(R.id.txtPiston);
        txtPiston.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // The piston is typed digit by digit, so a partial value is not compared for a
                // warning here; calculate() runs the full check. The rod colour is cleared once
                // the rod is smaller.
                String pt = s.toString();
                String rt = rodInput.getText().toString();
                // Both fields must hold more than an empty string or a lone "."; with rod 12 and
                // the piston typed as 1 then 16, nothing changes at 1 and the rod turns black at
                // 16, since 12 < 16.
                if (!pt.equals("") && !pt.equals(".") && !rt.equals("") && !rt.equals(".")
                        && Double.valueOf(rt) < Double.valueOf(pt)) {
                    rodInput.setTextColor(Color.BLACK);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The back button in the layout ends the activity without keeping any input.
        findViewById(R.id.btnBack).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });


    }

    /**
     * Reads both text fields itself instead of taking arguments, treating "" and a lone "." as 0
     * so a half-typed decimal does not throw. In spinner mode, once the fields have been cleared,
     * both values are 0 and neither branch below runs.
     */
    private void validateDiameters() {
        EditText rod = findViewById(R.id.txtRod);
        EditText piston = findViewById(R.id.txtPiston);
        double rodValue, pistonValue;
        String pistonString = piston.getText().toString();
        String rodString = rod.getText().toString();

        if (!pistonString.equals("") && !pistonString.equals(".")) {
            pistonValue = Double.valueOf(pistonString);
        } else {
            pistonValue = 0;
        }
        if (!rodString.equals("") && !rodString.equals(".")) {
            rodValue = Double.valueOf(rodString);
        } else {
            rodValue = 0;
        }

        // Warns only when both values are nonzero. Entering rod 20 before piston 16 is typed
        // therefore stays silent until the rod is edited again or calculate runs.
        if (rodValue >= pistonValue && rodValue != 0 && pistonValue != 0) {
            showMessage(getString(R.string.uyari), getString(R.string.kolc_pc));
            rod.setTextColor(Color.RED);
        }
        // Also turns the rod black again for a valid pair, covering corrections made in the rod
        // field; with both at 0 the colour stays as it was.
        if (rodValue < pistonValue) {
            rod.setTextColor(Color.BLACK);
        }

    }


    /**
     * Closes the activity with finish() without calling the superclass handler.
     */
    @Override
    public void onBackPressed() {

        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only a hint to the VM; a collection is not guaranteed to run.
        Runtime.getRuntime().gc();
    }

    /**
     * Public with a View parameter, the form a layout onClick handler takes; opens the
     * BirimCevirici activity on top of this one.
     */
    public void birimcevirici(View view) {
        Intent intent = new Intent(this, BirimCevirici.class);
        startActivity(intent);
    }

    /**
     * Reads all five inputs on each call; in manual mode the diameters come from the text fields
     * with "" and "." read as 0, otherwise from the selected spinner items.
     */
    private void calculate() {
        double piston, rod;
        String warningMessage = getString(R.string.veri_uyari);
        String string = pressureInput.getText().toString();
        String string2 = pistonInput.getText().toString();
        String string3 = rodInput.getText().toString();
        String string4 = strokeInput.getText().toString();
        String string5 = frequencyInput.getText().toString();

        if (manualMode) {
            if (!string2.equals("") && !string2.equals(".")) {
                piston = Double.valueOf(string2);
            } else {
                piston = 0;
            }
            if (!string3.equals("") && !string3.equals(".")) {
                rod = Double.valueOf(string3);
            } else {
                rod = 0;
            }

        } else {

            piston = Double.valueOf(pistonSpinner.getSelectedItem()
                    .toString());
            rod = Double.valueOf(rodSpinner.getSelectedItem()
                    .toString());
        }

        // inputVolume is parsed from the pressure field and outputVolume from the stroke field,
        // which is how the formula below uses them.
        double inputVolume, outputVolume, frekans;
        if (!string.equals("") && !string.equals(".")) {
            inputVolume = Double.valueOf(string);
        } else {
            inputVolume = 0;
        }
        if (!string4.equals("") && !string4.equals(".")) {
            outputVolume = Double.valueOf(string4);
        } else {
            outputVolume = 0;
        }
        if (!string5.equals("") && !string5.equals(".")) {
            frekans = Double.valueOf(string5);
        } else {
            frekans = 0;
        }

        // Shows the diameter warning and colours the rod field, but does not stop the calculation;
        // the check below does.
        validateDiameters();

        // Runs before the missing-data check. It returns only when a piston is given and the rod is
        // not smaller; a missing piston falls through to the warning below.
        if (piston > 0 && piston <= rod) {
            return;
        }

        // Every input must be positive, so a pressure of 0 is refused even though the formula adds
        // 1 to it. When it warns, earlier results stay on screen.
        if (inputVolume <= 0d || piston <= 0d || rod <= 0d || outputVolume <= 0d || frekans <= 0d) {
            showMessage(getString(R.string.uyari), warningMessage);

        } else {

            // Air volume per stroke: area * stroke * (pressure + 1), scaled down by 10^6
            double itmestrok = new AreaCalculator().circleArea(piston) * 10d * outputVolume * (inputVolume + 1d) / Math.pow(10d, 6d);
            // Pull side uses the annulus area of piston and rod in the same formula. Example with
            // a returned area of 100, stroke 50 and pressure 6: 100 * 10 * 50 * 7 / 10^6 = 0.35.
            double cekmestrok = new AreaCalculator().annulusArea(piston, rod) * 10d * outputVolume * (inputVolume + 1d) / Math.pow(10d, 6d);
            // Per-cycle total, later multiplied by frekans; push 0.35 and pull 0.30 at frekans 2
            // give a shown consumption of 1.3.
            double toplam = itmestrok + cekmestrok;


            // Only the shown values are rounded; the consumption is multiplied before rounding, so
            // it can differ in the last digit from (strok + pulstrok) * frekans.
            double strok = roundValue(itmestrok, 2);
            double pulstrok = roundValue(cekmestrok, 2);
            double pushpull = roundValue(toplam * frekans, 2);


            // Double.toString drops trailing zeros, so 0.30 shows as 0.3, and values of 10^7 or
            // more appear in E notation.
            insertStrokeResult.setText(Double.toString(strok));
            pullStrokeResult.setText(Double.toString(pulstrok));
            airConsumptionResult.setText(Double.toString(pushpull));


        }


    }

    /**
     * Goes through new BigDecimal(double), which keeps the exact binary value, so 2.675, stored
     * just below itself, becomes 2.67, while a true tie such as 0.125 rounds to the even digit,
     * 0.12. NaN or infinity makes the constructor throw NumberFormatException.
     */
    public static double roundValue(double value, int places) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_EVEN);

        return bd.doubleValue();
    }

    /**
     * Builds a new dialog on each call and stores it in the dialog field; the OK listener cancels
     * the dialog held there when pressed, which is the most recently built one.
     */
    public void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int id) {
                dialog.cancel();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Public with a View parameter for use as a layout onClick handler. Clearing the results also
     * blocks the PDF export until the next successful calculation; manualMode is left as it is.
     */
    public void  ResetFields(View view){
        pressureInput.setText("");
        pistonInput.setText("");
        rodInput.setText("");
        strokeInput.setText("");
        frequencyInput.setText("");

        TextView res1 = findViewById(R.id.itmestrok);
        res1.setText("");
        TextView res2 = findViewById(R.id.cekmestrok);
        res2.setText("");
        TextView res3 = findViewById(R.id.havatuketimi);
        res3.setText("");




        // Re-finds the spinners, returns the piston to position 0 and rebuilds the rod list with
        // its single 6, the same state onCreate sets up.
        pistonSpinner = findViewById(R.id.PistonSpinner);
        pistonSpinner.setSelection(0);

        String[] items = new String[]{"6"};
        rodSpinner = findViewById(R.id.RodSpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(adapter);
    }

    public void pdf_yarat_hidrolik(View view) {

        // A push result is written only by a successful calculate() and cleared only by
        // ResetFields, so an empty field means nothing has been calculated yet.
        if (!insertStrokeResult.getText().toString().equals("")) {

            // All data reaches Pdf_yarat through its static fields, each assigned before
            // startActivity; the unused headers and result values are set to empty strings,
            // overwriting anything left from an earlier export.
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            // The folder is the external storage root joined with the path from the
            // hidpno_sonucyol resource.
            Pdf_yarat.folderPath = Environment.getExternalStorageDirectory().toString()
                    + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.FileName = getString(R.string.ph_oi);
            Pdf_yarat.title =  getString(R.string.ph_b);
            Pdf_yarat.resultNames = getString(R.string.ph_sp);
            Pdf_yarat.paramNames = getString(R.string.ph_params);

            Pdf_yarat.paramUnits = getString(R.string.ph_birim);
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            Pdf_yarat.resultUnits = getString(R.string.ph_sb);
            // Results are joined with blank lines in the order push, pull, consumption; the
            // parameters below follow the order piston, rod, pressure, stroke, frequency.
            Pdf_yarat.resultValue1 = insertStrokeResult.getText().toString() + "\n\n" +
                    pullStrokeResult.getText().toString() + "\n\n" +
                    airConsumptionResult.getText().toString();
            Pdf_yarat.resultValue2 = "";
            Pdf_yarat.resultValue3 = "";
            // The diameters are read from whichever source is active at export time.
            if (manualMode) {
            Pdf_yarat.paramValues = pistonInput.getText().toString()  + "\n\n" +
                    rodInput.getText().toString() + "\n\n" +
                    pressureInput.getText().toString() + "\n\n" +
                    strokeInput.getText().toString() + "\n\n" +
                    frequencyInput.getText().toString();}
            else{
                Pdf_yarat.paramValues = String.valueOf(pistonSpinner.getSelectedItem().toString())  + "\n\n" +
                        String.valueOf(rodSpinner.getSelectedItem().toString()) + "\n\n" +
                        pressureInput.getText().toString() + "\n\n" +
                        strokeInput.getText().toString() + "\n\n" +
                        frequencyInput.getText().toString();
            }
            Pdf_yarat.resultsRowY = 530;
            Pdf_yarat.unitColumnX = 500;
            Intent intent = new Intent(this, Pdf_yarat.class);
            startActivity(intent);
        } else {
            // Asks the user to calculate first.
            Toast.makeText(this, getString(R.string.once_hesap), Toast.LENGTH_LONG).show();
        }


    }
    }
