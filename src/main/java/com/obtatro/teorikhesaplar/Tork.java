/*
 * Two independent calculators share one screen: one divides torque by lever arm to get force in
 * newtons, and the other multiplies force by lever arm to get torque in newton-metres. onCreate
 * looks up a separate field set for each panel, wires each panel's calculate and clear buttons,
 * and wires a back button that finishes the activity. Both calculate methods reject a lone "."
 * with an invalid-number toast and an empty field with an empty-field toast before any parsing. A
 * failed check leaves the previous result on screen.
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

public class Tork extends BaseActivity {
    /**
     * The activity itself, used as the Context for toasts.
     */
    final Context context = this;

    private void goBack(View view) {
        // Closes this activity and returns to the screen that started it.
        finish();
    }

    private void calculateForce(EditText torqueField, EditText armField, TextView resultView, View view) {
        // The outer condition passes only when neither field is just ".", which Double.parseDouble
        // would reject with an exception; otherwise control drops to the toast at the end.
        if (!torqueField.getText().toString().equals(".") && !armField.getText().toString().equals(".")) {
            if (torqueField.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (armField.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            double f = Double.parseDouble(torqueField.getText().toString());
            double a = Double.parseDouble(armField.getText().toString());
            // Force = torque / arm; for example, 50 and 0.5 give 100, shown as "100.00 N". An arm
            // of 0 gives Infinity or NaN rather than an exception.
            f /= a;
            resultView.setText(new DecimalFormat("0.00 N").format(f));
            return;
        }
        showToast(getString(StringRes.invalidNumberWarning));
    }

    private static void clearForceFields(EditText torqueField, EditText armField, TextView resultView, View view) {
        // Clears only the force panel's inputs and result.
        torqueField.getText().clear();
        armField.getText().clear();
        resultView.setText("");
    }

    private void calculateTorque(EditText forceField, EditText armField, TextView resultView, View view) {
        if (!forceField.getText().toString().equals(".") && !armField.getText().toString().equals(".")) {
            if (forceField.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (armField.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            double f = Double.parseDouble(forceField.getText().toString());
            double a = Double.parseDouble(armField.getText().toString());
            // Torque = force × arm; for example, 20 and 0.3 give 6, shown as "6.00 Nm".
            f *= a;
            resultView.setText(new DecimalFormat("0.00 Nm").format(f));
            return;
        }
        showToast(getString(StringRes.invalidNumberWarning));
    }

    private static void clearTorqueFields(EditText forceField, EditText armField, TextView resultView, View view) {
        // Clears only the torque panel's inputs and result.
        forceField.getText().clear();
        armField.getText().clear();
        resultView.setText("");
    }

    public void showToast(String message)
    {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    public void birimcevirici(View view)
    {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityTork);
        EditText addkuvvet = findViewById(IdRes.torkForceCalcTorque);
        EditText addkol = findViewById(IdRes.torkForceCalcArm);
        TextView addsonuc = findViewById(IdRes.torkForceResult);
        Button addhesap = findViewById(IdRes.torkForceCalculate);
        Button addcls = findViewById(IdRes.torkForceClear);

        EditText addkuvvet2 = findViewById(IdRes.torkTorqueCalcForce);
        EditText addkol2 = findViewById(IdRes.torkTorqueCalcArm);
        TextView addsonuc2 = findViewById(IdRes.torkTorqueResult);
        Button addhesap2 = findViewById(IdRes.torkTorqueCalculate);
        Button addcls2 = findViewById(IdRes.torkTorqueClear);

        ImageButton geriDon = findViewById(IdRes.backButton);
        geriDon.setOnClickListener(view -> goBack(view));

        // Each button gets the views of its own panel, so neither calculation reads the other
        // panel's fields.
        addhesap.setOnClickListener(view -> calculateForce(addkuvvet, addkol, addsonuc, view));
        addcls.setOnClickListener(view -> clearForceFields(addkuvvet, addkol, addsonuc, view));
        addhesap2.setOnClickListener(view -> calculateTorque(addkuvvet2, addkol2, addsonuc2, view));
        addcls2.setOnClickListener(view -> clearTorqueFields(addkuvvet2, addkol2, addsonuc2, view));
    }
}
