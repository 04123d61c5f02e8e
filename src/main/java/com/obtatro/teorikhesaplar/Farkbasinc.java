/*
 * Evaluates one formula from density, diameter, length and flow-rate inputs and shows the number
 * with five decimals and no unit. onCreate wires the calculate button to calculatePressureDrop and
 * the clear button to clearFields, both over the same four fields and result view, and wires a
 * back button to finish. calculatePressureDrop checks the text before parsing. A lone "." or an
 * empty field produces a toast and leaves the old result in place.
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

public class Farkbasinc extends BaseActivity {
    /**
     * The activity itself, used as the Context for toasts.
     */
    final Context context = this;

    private void goBack(View view) {
        finish();
    }

    private void calculatePressureDrop(EditText densityField, EditText diameterField, EditText lengthField, EditText flowRateField, TextView resultView, View view) {
        // A field holding only "." would make Double.parseDouble throw, so it is turned away
        // before the empty checks.
        if (densityField.getText().toString().equals(".") || diameterField.getText().toString().equals(".") || lengthField.getText().toString().equals(".") || flowRateField.getText().toString().equals(".")) {
            showToast(getString(StringRes.invalidNumberWarning));
            return;
        }
        // Empty fields are checked in input order, and the first empty one produces the toast.
        if (densityField.getText().toString().isEmpty()) {
            showToast(getString(StringRes.emptyFieldWarning));
            return;
        }
        if (diameterField.getText().toString().isEmpty()) {
            showToast(getString(StringRes.emptyFieldWarning));
            return;
        }
        if (lengthField.getText().toString().isEmpty()) {
            showToast(getString(StringRes.emptyFieldWarning));
            return;
        }
        if (flowRateField.getText().toString().isEmpty()) {
            showToast(getString(StringRes.emptyFieldWarning));
            return;
        }
        double density = Double.parseDouble(densityField.getText().toString());
        double diameter = Double.parseDouble(diameterField.getText().toString());
        double length = Double.parseDouble(lengthField.getText().toString());
        double flowRate = Double.parseDouble(flowRateField.getText().toString());
        // Result = density * 1.59923 * diameter⁴ * length / flowRate², so the value is very
        // sensitive to diameter and flow rate. Example: all inputs 1 gives 1.59923, and doubling
        // only the flow rate quarters it to about 0.39981. A zero flow rate gives Infinity or NaN
        // rather than an exception.
        double pressureDrop = density * 1.59923D * diameter * diameter * diameter * diameter * length / flowRate / flowRate;
        // Five fixed decimals with no unit suffix, so the example shows "1.59923".
        DecimalFormat format = new DecimalFormat("0.00000");
        resultView.setText(format.format(pressureDrop));
    }

    /**
     * Takes length first, unlike calculatePressureDrop; onCreate passes the fields in this order,
     * so keep both in step if the signature changes.
     */
    private static void clearFields(EditText lengthField, EditText densityField, EditText diameterField, EditText flowRateField, TextView resultView, View view) {
        lengthField.getText().clear();
        densityField.getText().clear();
        diameterField.getText().clear();
        flowRateField.getText().clear();
        resultView.setText("");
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
        setContentView(LayoutIds.activityFarkbasinc);
        EditText addyogun = findViewById(IdRes.farkbasincDensity);
        EditText addçap = findViewById(IdRes.farkbasincDiameter);
        EditText addboy = findViewById(IdRes.farkbasincLength);
        EditText addakis = findViewById(IdRes.farkbasincFlowRate);
        TextView addsonuc = findViewById(IdRes.farkbasincResult);
        Button addhesap = findViewById(IdRes.farkbasincCalculate);
        Button addcls = findViewById(IdRes.farkbasincClear);
        ImageButton geriDon = findViewById(IdRes.backButton);
        geriDon.setOnClickListener(view -> goBack(view));
        addhesap.setOnClickListener(view -> calculatePressureDrop(addyogun, addçap, addboy, addakis, addsonuc, view));
        addcls.setOnClickListener(view -> clearFields(addboy, addyogun, addçap, addakis, addsonuc, view));
    }
}
