/*
 * Computes one height-balance value in metres from seven text fields: two heights, two pressures,
 * two velocities and a density. onCreate looks up the fields and wires the calculate button to
 * calculate and the clear button to clearFields, and both lambdas capture the same view
 * references. calculate checks the raw text, parses it, evaluates the formula and writes a
 * formatted string to the result view. If a check fails it shows a short toast instead and leaves
 * the previous result in place. handleCalculate lets other code run the same calculation on a
 * given activity and set of views.
 */
package com.obtatro.teorikhesaplar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import java.text.DecimalFormat;

public class Bernolli extends BaseActivity {
    /**
     * The activity itself, kept as the Context for every toast this class shows.
     */
    final Context context = this;

    /**
     * Static entry point that forwards to the private calculate on the given activity, so callers
     * outside the class need no access to it; p1 to p8 follow calculate's parameter order.
     */
    public static void handleCalculate(Bernolli activity, EditText p1, EditText p2, EditText p3, EditText p4,
            EditText p5, EditText p6, EditText p7, TextView p8, View view) {
        activity.calculate(p1, p2, p3, p4, p5, p6, p7, p8, view);
    }

    private void calculate(EditText height1Field, EditText height2Field, EditText pressure1Field, EditText pressure2Field, EditText velocity1Field, EditText velocity2Field, EditText densityField, TextView resultView, View view) {
        // A lone "." is rejected first because Double.parseDouble(".") would throw
        // NumberFormatException; if any field holds only a dot, control falls to the
        // invalid-number toast at the end.
        if (!height1Field.getText().toString().equals(".") && !height2Field.getText().toString().equals(".") && !pressure1Field.getText().toString().equals(".") && !pressure2Field.getText().toString().equals(".") && !velocity1Field.getText().toString().equals(".") && !velocity2Field.getText().toString().equals(".") && !densityField.getText().toString().equals(".")) {
            // Empty fields are checked one by one in input order, and the first empty one stops
            // the calculation with a toast, so parseDouble never sees an empty string.
            if (height1Field.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (height2Field.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (pressure1Field.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (pressure2Field.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (velocity1Field.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (velocity2Field.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            if (densityField.getText().toString().isEmpty()) {
                showToast(getString(StringRes.emptyFieldWarning));
                return;
            }
            double d1 = Double.parseDouble(height1Field.getText().toString());
            double d2 = Double.parseDouble(height2Field.getText().toString());
            double d3 = Double.parseDouble(pressure1Field.getText().toString());
            double d4 = Double.parseDouble(pressure2Field.getText().toString());
            double d5 = Double.parseDouble(velocity1Field.getText().toString());
            double d6 = Double.parseDouble(velocity2Field.getText().toString());
            // Result = (h1 - h2) + (p1 - p2) / (density * 9.8) + (v1² - v2²) / 19.6, where 19.6 is
            // 2 * 9.8. Example: heights 5 and 0, equal pressures, velocities 2 and 0, density 1000
            // gives 5 + 0 + 4 / 19.6 ≈ 5.204. A zero density makes the double division yield
            // Infinity or NaN rather than throw.
            d1 = d1 - d2 + (d3 - d4) / (Double.parseDouble(densityField.getText().toString()) * 9.8D) + (d5 * d5 - d6 * d6) / 19.6D;
            // Three fixed decimals followed by two spaces and "m", so the example above shows
            // "5.204  m".
            resultView.setText(new DecimalFormat("0.000  m").format(d1));
            return;
        }
        showToast(getString(StringRes.invalidNumberWarning));
    }

    /**
     * Empties all seven inputs and blanks the result, so the next calculate starts from fresh
     * fields.
     */
    private static void clearFields(EditText textView, EditText textView1, EditText textView2, EditText textView3, EditText textView4, EditText textView5, EditText textView6, TextView resultView, View view) {
        textView.getText().clear();
        textView1.getText().clear();
        textView2.getText().clear();
        textView3.getText().clear();
        textView4.getText().clear();
        textView5.getText().clear();
        textView6.getText().clear();
        resultView.setText("");
    }

    public void showToast(String message)
    {
        // Shows the message briefly, using the stored activity as context.
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they will not find these
        // views.
        setContentView(LayoutIds.activityBernolli);
        EditText addhiz = findViewById(IdRes.bernolliHeight1);
        EditText addhiz2 = findViewById(IdRes.bernolliHeight2);
        EditText addbap = findViewById(IdRes.bernolliPressure1);
        EditText addbap2 = findViewById(IdRes.bernolliPressure2);
        EditText addhar = findViewById(IdRes.bernolliVelocity1);
        EditText addhar2 = findViewById(IdRes.bernolliVelocity2);
        EditText addyogunluk = findViewById(IdRes.bernolliDensity);
        TextView addsonuc = findViewById(IdRes.bernolliResult);
        Button addhesap = findViewById(IdRes.bernolliCalculate);
        Button addcls = findViewById(IdRes.bernolliClear);
        // Both listeners capture the same field references, so clearing resets exactly the fields
        // that calculate reads.
        addhesap.setOnClickListener(view -> calculate(addhiz, addhiz2, addbap, addbap2, addhar, addhar2, addyogunluk, addsonuc, view));
        addcls.setOnClickListener(view -> clearFields(addhiz, addhiz2, addbap, addbap2, addhar, addhar2, addyogunluk, addsonuc, view));
    }
}
