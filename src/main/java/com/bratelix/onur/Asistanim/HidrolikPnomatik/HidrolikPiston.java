/*
 * Computes hydraulic cylinder figures (areas, volumes, forces, stroke times, velocities, area
 * ratio and return flows) from piston and rod diameters, stroke, pressure and oil flow, and shows
 * them rounded in text views. The diameters come either from two linked spinners, where the piston
 * choice decides the rod options, or from two text fields when manualMode is on. The information
 * button toggles manualMode. calculate reads the inputs, runs checkDiameters, rejects blank or
 * non-positive values and fills the result views. pdf_yarat_hidrolik then copies the displayed
 * text into static fields of Pdf_yarat before starting it, so a calculation has to come first.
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
import android.view.inputmethod.InputMethodManager;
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

public class HidrolikPiston extends AppCompatActivity {

    /**
     * Holds the activity itself so that dialogs and drawables can be built from inside anonymous
     * listeners, where "this" would be the listener.
     */
    private Context hostContext = this;

    /**
     * The most recently built dialog. showDialog overwrites it on every call, and the OK handler
     * cancels whatever this field holds when it is clicked.
     */
    private AlertDialog dialog;
    private EditText oilFlowField, strokeField, pressureField, pistonField, rodField;
    private TextView areaPistonView, areaRodView, areaDiffView, volumePistonView, volumeRodView, volumeDiffView, forcePistonView, forceRodView, forceDiffView, timePistonView, timeRodView, velocityPistonView, velocityRodView, areaRatioView, returnOilFlow1View, returnOilFlow2View;
    private Spinner pistonSpinner, rodSpinner;
    /**
     * False means the diameters come from the spinners, true means from txtPiston and txtRod. Only
     * the information button flips it. calculate and the PDF export both branch on it, and
     * ResetFields leaves it as it is.
     */
    private boolean manualMode = false;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.hidrolik_piston);

        // Keeps the soft keyboard closed when the screen opens, so it only appears once a field is
        // tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        pressureField = findViewById(R.id.txtPressure);
        oilFlowField = findViewById(R.id.txtOilFloww);
        pistonField = findViewById(R.id.txtPiston);
        rodField = findViewById(R.id.txtRod);
        strokeField = findViewById(R.id.txtStorke);

        areaPistonView = findViewById(R.id.txtAreaPiston);
        areaRodView = findViewById(R.id.txtAreaRod);
        areaDiffView = findViewById(R.id.txtAreaDiff);
        volumePistonView = findViewById(R.id.txtVolumePiston);
        volumeRodView = findViewById(R.id.txtVolumeRod);
        volumeDiffView = findViewById(R.id.txtVolumeDiff);
        forcePistonView = findViewById(R.id.txtForcePiston);
        forceRodView = findViewById(R.id.txtForceRod);
        forceDiffView = findViewById(R.id.txtForceDiff);
        timePistonView = findViewById(R.id.txtTimePiston);
        timeRodView = findViewById(R.id.txtTimeRod);
        velocityPistonView = findViewById(R.id.txtVelocityPiston);
        velocityRodView = findViewById(R.id.txtVelocityRod);
        areaRatioView = findViewById(R.id.txtAreaRatio);
        returnOilFlow1View = findViewById(R.id.txtReturnOilFlow1);
        returnOilFlow2View = findViewById(R.id.txtReturnOilFlow2);

        findViewById(R.id.btnCalculate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calculate();
            }
        });

        // Toggles between spinner entry and manual entry. Leaving manual mode empties both
        // diameter fields, which matters because checkDiameters always reads those fields whatever
        // the mode. Entering manual mode focuses the piston field and shows an explanatory dialog.
        // The button drawable shows which mode is active.
        findViewById(R.id.btnInformation).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pistonSpinner = findViewById(R.id.PistonSpinner);
                rodSpinner = findViewById(R.id.RodSpinner);
                Button informationButton = findViewById(R.id.btnInformation);
                EditText txtPiston = findViewById(R.id.txtPiston);
                EditText txtRod = findViewById(R.id.txtRod);
                EditText txtStroke = findViewById(R.id.txtStorke);
                if (manualMode) {
                    pistonSpinner.setVisibility(View.VISIBLE);
                    rodSpinner.setVisibility(View.VISIBLE);
                    txtPiston.setVisibility(View.GONE);
                    txtRod.setVisibility(View.GONE);
                    informationButton.setBackground(ContextCompat.getDrawable(hostContext, R.drawable.edit));
                    // The piston field is cleared before the rod field, so when the rod watcher
                    // fires on its own clearing it sees an empty piston and skips checkDiameters.
                    txtPiston.setText("");
                    txtRod.setText("");
                    txtStroke.requestFocus();
                    manualMode = false;
                } else {
                    pistonSpinner.setVisibility(View.GONE);
                    rodSpinner.setVisibility(View.GONE);
                    txtPiston.setVisibility(View.VISIBLE);
                    txtRod.setVisibility(View.VISIBLE);
                    informationButton.setBackground(ContextCompat.getDrawable(hostContext, R.drawable.edit_active));
                    txtPiston.requestFocus();
                    manualMode = true;
                    showDialog(getString(R.string.bilgi), getString(R.string.manuel_bilgi));
                }
            }
        });

        // Each piston choice replaces the rod spinner's adapter with its own two-option list. For
        // example, position 0 gives "25" and "32", and position 9 gives "100" and "125". Positions
        // 12 and 13 share one list. Any other position returns early and leaves the previous rod
        // list in place.
        pistonSpinner = findViewById(R.id.PistonSpinner);
        ArrayAdapter<CharSequence> pistonSpinnerAdapter;
        pistonSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.PistonArray, android.R.layout.simple_spinner_item);
        pistonSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pistonSpinner.setAdapter(pistonSpinnerAdapter);
        pistonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                rodSpinner = findViewById(R.id.RodSpinner);

                int spinnerItemLength = pistonSpinner.getSelectedItem().toString().length();
                pistonSpinner.setPadding(0, 0, 0, 0);

                ArrayAdapter<String> rodSpinnerAdapter;

                if (pistonSpinner.getSelectedItemPosition() == 0) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"25", "32"});
                } else if (pistonSpinner.getSelectedItemPosition() == 1) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"32", "40"});
                } else if (pistonSpinner.getSelectedItemPosition() == 2) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"40", "50"});
                } else if (pistonSpinner.getSelectedItemPosition() == 3) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"45", "56"});
                } else if (pistonSpinner.getSelectedItemPosition() == 4) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"50", "63"});
                } else if (pistonSpinner.getSelectedItemPosition() == 5) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"63", "80"});
                } else if (pistonSpinner.getSelectedItemPosition() == 6) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"70", "90"});
                } else if (pistonSpinner.getSelectedItemPosition() == 7) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"80", "100"});
                } else if (pistonSpinner.getSelectedItemPosition() == 8) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"90", "110"});
                } else if (pistonSpinner.getSelectedItemPosition() == 9) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"100", "125"});
                } else if (pistonSpinner.getSelectedItemPosition() == 10) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"100", "140"});
                } else if (pistonSpinner.getSelectedItemPosition() == 11) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"110", "160"});
                } else if (pistonSpinner.getSelectedItemPosition() == 12) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"125", "180"});
                } else if (pistonSpinner.getSelectedItemPosition() == 13) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"125", "180"});
                } else if (pistonSpinner.getSelectedItemPosition() == 14) {
                    rodSpinnerAdapter = new ArrayAdapter<>(HidrolikPiston.this, android.R.layout.simple_spinner_item, new String[]{"140", "200"});
                } else {
                    return;
                }
                rodSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                rodSpinner.setAdapter(rodSpinnerAdapter);

            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing selected.
            }

        });

        // This initial rod list is the same as the list for piston position 0, the spinner's
        // default selection, so the rod spinner already holds valid options before the first
        // selection callback arrives.
        String[] rodSpinnerList = new String[]{"25", "32"};
        rodSpinner = findViewById(R.id.RodSpinner);
        ArrayAdapter<String> rodSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rodSpinnerList);
        rodSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(rodSpinnerAdapter);
        rodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int spinnerItemLength = rodSpinner.getSelectedItem().toString().length();
                rodSpinner.setPadding(0, 0, 0, 0);

            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing selected.
            }

        });

        // Every edit of the rod field re-runs checkDiameters, so the warning can appear while
        // typing. With a piston of 50, typing rod "5" passes, but the next digit making "55" shows
        // the dialog and turns the rod text red.
        EditText rodTextBox = findViewById(R.id.txtRod);
        rodTextBox.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                EditText txtPiston = findViewById(R.id.txtPiston);
                String textString = txtPiston.getText().toString();
                int length = textString.length();
                // The rod watcher checks only once a piston diameter is present. The piston
                // watcher never warns and only clears the rod colour.
                if (length != 0) {
                    checkDiameters();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        EditText pistonTextBox = findViewById(R.id.txtPiston);
        pistonTextBox.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // The piston is typed digit by digit, so a partial value is not compared for a
                // warning here; calculate() runs the full check. The rod colour is cleared once
                // the rod is smaller.
                String pt = s.toString();
                String rt = rodField.getText().toString();
                // Both strings are parsed only when neither is empty or a lone "." For example, if
                // piston "50" and rod "60" have left the rod red, changing the piston to "80"
                // makes 60 < 80 and restores black.
                if (!pt.equals("") && !pt.equals(".") && !rt.equals("") && !rt.equals(".")
                        && Double.valueOf(rt) < Double.valueOf(pt)) {
                    rodField.setTextColor(Color.BLACK);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Each input becomes a double. Empty text or a lone "." counts as 0, and any other text goes
     * straight to Double.valueOf. After the diameter check and the positivity test, the computed
     * values are rounded and written to the result views. The keyboard is hidden afterwards unless
     * the early diameter return is taken.
     */
    private void calculate() {

        String fillFields = getString(R.string.veri_uyari);

        pistonSpinner = findViewById(R.id.PistonSpinner);
        rodSpinner = findViewById(R.id.RodSpinner);

        String stroke = strokeField.getText().toString();
        String pressure = pressureField.getText().toString();
        String oilFlow = oilFlowField.getText().toString();

        String pistonText = pistonField.getText().toString();
        String rodText = rodField.getText().toString();

        double piston, rod, strk, prssr, oilflw;

        if (manualMode) {
            if (pistonText.equals("") || pistonText.equals(".")) {
                piston = 0;
            } else {
                piston = Double.valueOf(pistonText);
            }
            if (rodText.equals("") || rodText.equals(".")) {
                rod = 0;
            } else {
                rod = Double.valueOf(rodText);
            }
        } else {
            // In spinner mode the selected item strings are parsed directly. The typed diameter
            // fields are ignored here, although checkDiameters below still reads them.
            piston = Double.valueOf(pistonSpinner.getSelectedItem().toString());
            rod = Double.valueOf(rodSpinner.getSelectedItem().toString());
        }

        if (stroke.equals("") || stroke.equals(".")) {
            strk = 0;
        } else {
            strk = Double.valueOf(stroke);
        }

        if (pressure.equals("") || pressure.equals(".")) {
            prssr = 0;
        } else {
            prssr = Double.valueOf(pressure);
        }

        if (oilFlow.equals("") || oilFlow.equals(".")) {
            oilflw = 0;
        } else {
            oilflw = Double.valueOf(oilFlow);
        }

        checkDiameters();

        // This returns only when a piston diameter is given and the rod is not smaller, in which
        // case checkDiameters has already warned. A missing piston falls through to the
        // blank-field warning below. In spinner mode the piston is always larger.
        if (piston > 0 && piston <= rod) {
            return;
        }

        // Any zero or negative input, including a blank field mapped to 0 above, shows the
        // fill-fields warning and computes nothing.
        if (strk <= 0 || prssr <= 0 || oilflw <= 0 || piston <= 0 || rod <= 0) {

            showDialog(getString(R.string.uyari), fillFields);

        } else {

            // Diameters are divided by 10 before squaring, and 3.14 stands in for π. With piston
            // 50 and rod 25: piston_area = 5²·3.14/4 = 19.625, rod_area = 2.5²·3.14/4 = 4.90625,
            // diff_area = 14.71875, and piston_area_ratio = 19.625/14.71875 ≈ 1.333, shown as
            // 1.33.
            double piston_area = Math.pow(piston / 10, 2) * 3.14 / 4;
            double rod_area = Math.pow(rod / 10, 2) * 3.14 / 4;
            double diff_area = (Math.pow(piston / 10, 2) * 3.14 / 4) - (Math.pow(rod / 10, 2) * 3.14 / 4);
            double volume_piston = Math.pow(piston / 10, 2) * 3.14 / 4 * strk;
            double volume_rod = Math.pow(rod / 10, 2) * 3.14 / 4 * strk;
            // volume_diff is divided by 10000 inline, while volume_piston and volume_rod get the
            // same division a few lines later, so all three end on one scale. For example, stroke
            // 100 gives 19.625·100/10000 = 0.19625 for the piston side.
            double volume_diff = Math.pow(piston / 10, 2) * 3.14 / 4 * strk / 10000 - Math.pow(rod / 10, 2) * 3.14 / 4 * strk / 10000;
            double piston_area_ratio = (Math.pow(piston / 10, 2) * 3.14 / 4) / ((Math.pow(piston / 10, 2) * 3.14 / 4) - (Math.pow(rod / 10, 2) * 3.14 / 4));
            volume_piston /= 10000;
            volume_rod /= 10000;

            // Force is area times pressure divided by 100, and force_rod uses the annulus area
            // (piston minus rod), not rod_area. With pressure 100 and the sizes above,
            // force_piston = 19.625, force_rod = 14.71875 and force_diff = 4.90625.
            double force_piston = Math.pow(piston / 10, 2) * 3.14 / 4 * prssr;
            double force_rod = (Math.pow(piston / 10, 2) * 3.14 / 4 - Math.pow(rod / 10, 2) * 3.14 / 4) * prssr;
            double force_diff = force_piston / 100 - force_rod / 100;
            force_piston /= 100;
            force_rod /= 100;

            // Times use the unscaled diameters and the constant 21200 rather than the area
            // formula. With piston 50, rod 25, stroke 100 and oil flow 10: time_piston =
            // 2500·100/212000 ≈ 1.18 and time_rod = (2500−625)·100/212000 ≈ 0.88.
            double deg1 = Math.pow(piston, 2) * strk;
            double deg2 = 21200 * oilflw;
            double time_piston = deg1 / deg2;
            double time_rod = (Math.pow(piston, 2) - Math.pow(rod, 2)) * strk / deg2;
            // Velocity is oil flow divided by six times the area. With oil flow 10, the piston
            // side gives 10/(19.625·6) ≈ 0.085, shown as 0.08, and the rod side gives
            // 10/(14.71875·6) ≈ 0.113, shown as 0.11.
            double velocity_piston = oilflw / (Math.pow(piston / 10, 2) * 3.14 / 4 * 6);
            double velocity_rod = oilflw / ((Math.pow(piston / 10, 2) * 3.14 / 4 - Math.pow(rod / 10, 2) * 3.14 / 4) * 6);

            // The 6 cancels the one inside the velocities. return_oilflow1 reduces to oil flow
            // divided by the area ratio, and return_oilflow2 to oil flow times it: about 7.5 and
            // 13.33 for oil flow 10. Rounded to zero places they print with a trailing ".0", for
            // example 13.0.
            double return_oilflow1 = diff_area * velocity_piston * 6;
            double return_oilflow2 = piston_area * velocity_rod * 6;

            // Each value passes through roundHalfEven and then Double.toString. Values of 10^7 or
            // more therefore print in E notation, for example "1.0E7".
            areaPistonView.setText(Double.toString(roundHalfEven(piston_area, 2)));
            // The rod-row view receives diff_area and the difference-row view receives rod_area.
            // The volume rows below use the same pairing, and the PDF export copies the views as
            // they stand.
            areaRodView.setText(Double.toString(roundHalfEven(diff_area, 2)));
            areaDiffView.setText(Double.toString(roundHalfEven(rod_area, 2)));
            volumePistonView.setText(Double.toString(roundHalfEven(volume_piston, 2)));
            volumeRodView.setText(Double.toString(roundHalfEven(volume_diff, 2)));
            volumeDiffView.setText(Double.toString(roundHalfEven(volume_rod, 2)));
            forcePistonView.setText(Double.toString(roundHalfEven(force_piston, 2)));
            forceRodView.setText(Double.toString(roundHalfEven(force_rod, 2)));
            forceDiffView.setText(Double.toString(roundHalfEven(force_diff, 2)));
            timePistonView.setText(Double.toString(roundHalfEven(time_piston, 2)));
            timeRodView.setText(Double.toString(roundHalfEven(time_rod, 2)));
            velocityPistonView.setText(Double.toString(roundHalfEven(velocity_piston, 2)));
            velocityRodView.setText(Double.toString(roundHalfEven(velocity_rod, 2)));
            areaRatioView.setText(Double.toString(roundHalfEven(piston_area_ratio, 2)));
            returnOilFlow1View.setText(Double.toString(roundHalfEven(return_oilflow1, 0)));
            returnOilFlow2View.setText(Double.toString(roundHalfEven(return_oilflow2, 0)));

        }

        hideKeyboard(strokeField);

    }

    /**
     * Reads the two diameter text fields with the same empty or "." rule as calculate, regardless
     * of mode. It warns and colours the rod red only when both values are nonzero and the rod is
     * not smaller, so 50 and 50 warns. A smaller rod restores black. When either value is zero and
     * the rod is not smaller, for example rod 30 with an empty piston, the colour is left as it
     * was.
     */
    private void checkDiameters() {
        EditText rodText = findViewById(R.id.txtRod);
        String pistonString = ((EditText) findViewById(R.id.txtPiston)).getText().toString();
        String rodString = rodText.getText().toString();
        double piston;
        double rod;

        if (pistonString.equals("") || pistonString.equals(".")) {
            piston = 0;
        } else {
            piston = Double.valueOf(pistonString);
        }
        if (rodString.equals("") || rodString.equals(".")) {
            rod = 0;
        } else {
            rod = Double.valueOf(rodString);
        }

        if (rod >= piston && rod != 0 && piston != 0) {
            showDialog(getString(R.string.uyari), getString(R.string.kolc_pc));
            rodText.setTextColor(Color.RED);
        }
        if (rod < piston) {
            rodText.setTextColor(Color.BLACK);
        }

    }

    /**
     * new BigDecimal(double) takes the exact binary value of d, so a decimal tie often is not a
     * tie. For example, 2.675 is stored slightly below itself and rounds to 2.67, while an exact
     * tie such as 0.125 goes to the even digit, 0.12. A NaN or infinite d makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static double roundHalfEven(double d, int i) {
        BigDecimal bd, bd2;
        bd = new BigDecimal(d);
        bd2 = bd.setScale(i, RoundingMode.HALF_EVEN);
        return bd2.doubleValue();
    }

    /**
     * Only the window token of the given field is used, so any view attached to this window would
     * close the keyboard the same way.
     */
    public void hideKeyboard(EditText el_) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(el_.getWindowToken(), 0);
    }

    /**
     * Builds a new dialog on every call and stores it in the dialog field before showing it. The
     * OK listener cancels through that field rather than its dialogInterface argument, so it
     * depends on the assignment below.
     */
    public void showDialog(String title, String detail) {

        AlertDialog.Builder builder = new AlertDialog.Builder(hostContext)
                .setTitle(title)
                .setMessage(detail)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        HidrolikPiston.this.dialog.cancel();
                    }
                });
        dialog = builder.create();

        dialog.show();

    }

    /**
     * Clears every input and result view. Because areaPistonView becomes empty, a later PDF export
     * shows the toast until calculate runs again. The piston field is cleared before the rod
     * field, so the rod watcher sees an empty piston and does not check.
     */
    public void ResetFields(View view) {

        pressureField.setText("");
        oilFlowField.setText("");
        pistonField.setText("");
        rodField.setText("");
        strokeField.setText("");
        areaPistonView.setText("");
        areaRodView.setText("");
        areaDiffView.setText("");
        volumePistonView.setText("");
        volumeRodView.setText("");
        volumeDiffView.setText("");
        forcePistonView.setText("");
        forceRodView.setText("");
        forceDiffView.setText("");
        timePistonView.setText("");
        timeRodView.setText("");
        velocityPistonView.setText("");
        velocityRodView.setText("");
        areaRatioView.setText("");
        returnOilFlow1View.setText("");
        returnOilFlow2View.setText("");

        // The rod adapter is rebuilt directly with the position-0 list, because setSelection(0)
        // produces no selection callback when position 0 is already selected.
        pistonSpinner = findViewById(R.id.PistonSpinner);
        pistonSpinner.setSelection(0);
        String[] rodSpinnerList = new String[]{"25", "32"};
        rodSpinner = findViewById(R.id.RodSpinner);
        ArrayAdapter<String> rodSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rodSpinnerList);
        rodSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(rodSpinnerAdapter);

    }

    /**
     * An empty piston-area view marks that no calculation has run. Every value is handed over
     * through static fields of Pdf_yarat that are set before startActivity, since the Intent
     * itself carries no extras. Entries in each text block are separated by "\n\n", and the longer
     * runs of line breaks leave gaps where a column has no entry.
     */
    public void pdf_yarat_hidrolik(View view) {

        if (!areaPistonView.getText().toString().equals("")) {

            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            // folderPath combines the external storage directory with the same resource string
            // used for filePath.
            Pdf_yarat.folderPath = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.FileName = getString(R.string.hp_oi);
            Pdf_yarat.title = getString(R.string.hp_pdf_b);
            Pdf_yarat.resultNames = getString(R.string.hp_sp);
            Pdf_yarat.paramNames = getString(R.string.hp_params);
            Pdf_yarat.paramUnits = getString(R.string.hp_birim);
            Pdf_yarat.resultHeader1 = getString(R.string.piston);
            Pdf_yarat.resultHeader2 = getString(R.string.silindir);
            Pdf_yarat.resultHeader3 = getString(R.string.fark);
            Pdf_yarat.resultUnits = getString(R.string.hp_sonb);
            Pdf_yarat.resultValue1 = areaPistonView.getText().toString() +"\n\n"+
                    volumePistonView.getText().toString() +"\n\n"+
                    forcePistonView.getText().toString() +"\n\n"+
                    timePistonView.getText().toString() +"\n\n"+
                    velocityPistonView.getText().toString() +"\n\n"+
                    areaRatioView.getText().toString();
            Pdf_yarat.resultValue2 = areaRodView.getText().toString() +"\n\n"+
                    volumeRodView.getText().toString() +"\n\n"+
                    forceRodView.getText().toString() +"\n\n"+
                    timeRodView.getText().toString() +"\n\n"+
                    velocityRodView.getText().toString() +"\n\n\n\n"+
                    returnOilFlow1View.getText().toString();
            Pdf_yarat.resultValue3 = areaDiffView.getText().toString() +"\n\n"+
                    volumeDiffView.getText().toString() +"\n\n"+
                    forceDiffView.getText().toString() +"\n\n\n\n\n\n\n\n"+
                    returnOilFlow2View.getText().toString();

            // The parameter block follows the current mode: typed diameters in manual mode,
            // spinner selections otherwise. Stroke, pressure and oil flow always come from their
            // fields. These are read at export time, so an edit made after calculating appears
            // among the parameters but not in the results.
            if (manualMode) {
                Pdf_yarat.paramValues = pistonField.getText().toString() +"\n\n"+
                        rodField.getText().toString() +"\n\n"+
                        strokeField.getText().toString() +"\n\n"+
                        pressureField.getText().toString() +"\n\n"+
                        oilFlowField.getText().toString();
            } else {
                Pdf_yarat.paramValues = String.valueOf(pistonSpinner.getSelectedItem().toString()) +"\n\n"+
                        String.valueOf(rodSpinner.getSelectedItem().toString()) +"\n\n"+
                        strokeField.getText().toString() +"\n\n"+
                        pressureField.getText().toString() +"\n\n"+
                        oilFlowField.getText().toString();
            }
            Pdf_yarat.resultsRowY = 530;
            Pdf_yarat.unitColumnX = 700;

            startActivity(new Intent(this, Pdf_yarat.class));

        } else {
            Toast.makeText(this, getString(R.string.once_hesap), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the BirimCevirici activity on top of this one. The View argument is not used.
     */
    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // System.gc only requests a collection, and the runtime may ignore it.
        System.gc();
    }

}
