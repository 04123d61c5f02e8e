/*
 * Two calculators on one screen relate stress, strain and modulus: one divides stress by strain,
 * and the other multiplies modulus by strain. Besides the numeric result, each writes " N/mm²"
 * into its own unit label, youngsUnit1 or youngsUnit2. The matching clear method blanks that label
 * again, so a unit appears only next to a computed value. onCreate wires each panel's buttons to
 * its own fields and wires a back button to finish. Input that is only "." or empty is turned away
 * with a toast before parsing.
 */
package com.obtatro.teorikhesaplar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class Youngs extends BaseActivity {
    /**
     * The activity itself, used as the Context for toasts.
     */
    final Context context = this;

    /**
     * Closes this activity and returns to the screen that started it.
     */
    private void goBack(View view) {
        finish();
    }

    private void calculateModulus(EditText stressField, EditText strainField, TextView resultView, View view) {
        // A field holding only "." would make parseDouble throw, so this check runs before the
        // empty checks; a failure falls through to the invalid-number toast.
        if (!stressField.getText().toString().equals(".") && !strainField.getText().toString().equals(".")) {
            if (stressField.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (strainField.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            double d1 = Double.parseDouble(stressField.getText().toString());
            double d2 = Double.parseDouble(strainField.getText().toString());
            // Result = stress / strain with two decimals and no suffix; for example, 200 and 0.001
            // give "200000.00". A zero strain gives Infinity or NaN. The unit label is set only on
            // this success path, right after the result.
            resultView.setText(new DecimalFormat("0.00").format(d1 / d2));
            ((TextView)findViewById(IdRes.youngsUnit1)).setText(" N/mm²");
            return;
        }
        showToast(getString(StringRes.invalidNumberWarning));
    }

    /**
     * An instance method, unlike the clear helpers in the other calculators, because it calls
     * findViewById to reach the unit label.
     */
    private void clearModulusFields(EditText stressField, EditText strainField, TextView resultView, View view) {
        stressField.getText().clear();
        strainField.getText().clear();
        resultView.setText("");
        ((TextView)findViewById(IdRes.youngsUnit1)).setText("");
    }

    private void calculateStress(EditText modulusField, EditText strainField, TextView resultView, View view) {
        if (!modulusField.getText().toString().equals(".") && !strainField.getText().toString().equals(".")) {
            if (modulusField.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (strainField.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            // Parses both values, sets the unit label, then shows modulus × strain; for example,
            // 210000 and 0.0005 give "105.00".
            double d1 = Double.parseDouble(modulusField.getText().toString());
            double d2 = Double.parseDouble(strainField.getText().toString());
            ((TextView)findViewById(IdRes.youngsUnit2)).setText(" N/mm²");
            resultView.setText(new DecimalFormat("0.00").format(d1 * d2));
            return;
        }
        showToast(getString(StringRes.invalidNumberWarning));
    }

    /**
     * Same as clearModulusFields, but for the youngsUnit2 label.
     */
    private void clearStressFields(EditText modulusField, EditText strainField, TextView resultView, View view) {
        // The fields and result are cleared first, then the label that calculateStress filled is
        // reset.
        modulusField.getText().clear();
        strainField.getText().clear();
        resultView.setText("");
        ((TextView)findViewById(IdRes.youngsUnit2)).setText("");
    }

    public void showToast(String message)
    {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    public void birimcevirici(View view)
    {
        // Opens the unit converter screen on top of this one.
        startActivity(new Intent(this, BirimCevirici.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityYoungs);
        EditText addgerilme = findViewById(IdRes.youngsStress);
        EditText addmod = findViewById(IdRes.youngsStrain1);
        TextView addsonuc = findViewById(IdRes.youngsResult1);
        Button addhesap = findViewById(IdRes.youngsCalculate1);
        Button addcls = findViewById(IdRes.youngsClear1);

        EditText addbnm = findViewById(IdRes.youngsModulus);
        EditText addmod2 = findViewById(IdRes.youngsStrain2);
        TextView addsonuc2 = findViewById(IdRes.youngsResult2);
        Button addhesap2 = findViewById(IdRes.youngsCalculate2);
        Button addcls2 = findViewById(IdRes.youngsClear2);

        ImageButton geriDon = findViewById(IdRes.backButton);
        geriDon.setOnClickListener(view -> goBack(view));

        // The first panel reads youngsStress and youngsStrain1, and the second reads youngsModulus
        // and youngsStrain2, matching the unit label each method updates.
        addhesap.setOnClickListener(view -> calculateModulus(addgerilme, addmod, addsonuc, view));
        addcls.setOnClickListener(view -> clearModulusFields(addgerilme, addmod, addsonuc, view));
        addhesap2.setOnClickListener(view -> calculateStress(addbnm, addmod2, addsonuc2, view));
        addcls2.setOnClickListener(view -> clearStressFields(addbnm, addmod2, addsonuc2, view));
    }
}
