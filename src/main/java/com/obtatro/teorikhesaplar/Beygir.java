/*
 * Two independent power calculators on one screen, each reporting horsepower. The first panel
 * takes mass and speed and converts weight times speed into horsepower. The second also takes an
 * efficiency percentage and scales the result up by it. onCreate binds each panel's fields to its
 * own calculate and clear handlers and wires a back button that closes the activity; birimcevirici
 * opens the unit converter. Each calculate method rejects a lone "." and then any empty field with
 * a toast before parsing, so parseDouble never sees either input.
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

public class Beygir extends BaseActivity {
    /**
     * The activity itself, used as the Context for toasts.
     */
    final Context context = this;

    /**
     * Static wrapper that runs the efficiency-based calculation on the given activity; the fields
     * are passed in calculateHorsepower's order: mass, speed, efficiency, then result.
     */
    public static void handleHorsepower(Beygir activity, EditText p1, EditText p2, EditText p3, TextView p4, View view) {
        activity.calculateHorsepower(p1, p2, p3, p4, view);
    }

    private void goBack(View view) {
        // Closes this activity and returns to the screen that started it.
        finish();
    }

    private void calculateWeightPower(EditText massField, EditText speedField, TextView resultView, View view) {
        // The dot check comes before the empty checks; if either field is just ".", the method
        // stops here, because parseDouble would throw on that text.
        if (massField.getText().toString().equals(".") || speedField.getText().toString().equals(".")) {
            showToast(getString(StringRes.invalidNumberWarning));
            return;
        }
        if (massField.getText().toString().isEmpty()) {
            showToast(getString(StringRes.emptyFieldWarning));
            return;
        }
        if (speedField.getText().toString().isEmpty()) {
            showToast(getString(StringRes.emptyFieldWarning));
            return;
        }
        double mass = Double.parseDouble(massField.getText().toString());
        double speed = Double.parseDouble(speedField.getText().toString());
        // Weight (mass times 9.80665, standard gravity) times speed gives watts, which are then
        // divided by 745.699872 W per horsepower. Example: 100 kg at speed 1 gives 980.665 /
        // 745.699872 ≈ 1.315, shown as "1.32  HP".
        double power = mass * 9.80665D * speed / 745.699872D;
        DecimalFormat format = new DecimalFormat("0.00  HP");
        resultView.setText(format.format(power));
    }

    private void calculateHorsepower(EditText massField, EditText speedField, EditText efficiencyField, TextView resultView, View view) {
        if (massField.getText().toString().equals(".") || speedField.getText().toString().equals(".") || efficiencyField.getText().toString().equals(".")) {
            showToast(getString(StringRes.invalidNumberWarning));
            return;
        }
        if (massField.getText().toString().isEmpty()) {
            showToast(getString(StringRes.emptyFieldWarning));
            return;
        }
        if (speedField.getText().toString().isEmpty()) {
            showToast(getString(StringRes.emptyFieldWarning));
            return;
        }
        if (efficiencyField.getText().toString().isEmpty()) {
            showToast(getString(StringRes.emptyFieldWarning));
            return;
        }
        double mass = Double.parseDouble(massField.getText().toString());
        double speed = Double.parseDouble(speedField.getText().toString());
        double efficiency = Double.parseDouble(efficiencyField.getText().toString());
        // An efficiency of zero makes the divisor below zero, so the result is Infinity or NaN
        // instead of an exception.
        double weight = mass * 9.80665D;
        // Weight times speed gives the useful power in watts, divided by the efficiency (percent)
        // and by 745.699872 W per horsepower. Example: 100 kg, speed 1, efficiency 50 gives about
        // 2.63 HP.
        double horsepower = weight * speed * 100.0D / (745.699872D * efficiency);
        DecimalFormat format = new DecimalFormat("0.00  HP");
        resultView.setText(format.format(horsepower));
    }

    /**
     * Resets only the first panel's inputs and result, leaving the efficiency panel untouched.
     */
    private static void clearWeightFields(EditText speedField, EditText massField, TextView resultView, View view) {
        speedField.getText().clear();
        massField.getText().clear();
        resultView.setText("");
    }

    /**
     * Resets the second panel, including its efficiency field.
     */
    private static void clearHorsepowerFields(EditText massField, EditText speedField, EditText efficiencyField, TextView resultView, View view) {
        massField.getText().clear();
        speedField.getText().clear();
        efficiencyField.getText().clear();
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
        setContentView(LayoutIds.activityBeygir);
        EditText addkütle = findViewById(IdRes.beygirMass1);
        EditText addkütle2 = findViewById(IdRes.beygirMass2);
        EditText addhız = findViewById(IdRes.beygirSpeed1);
        EditText addhız2 = findViewById(IdRes.beygirSpeed2);
        EditText addverim = findViewById(IdRes.beygirEfficiency);
        TextView addsonuc = findViewById(IdRes.beygirResult1);
        TextView addsonuc2 = findViewById(IdRes.beygirResult2);
        Button addhesap1 = findViewById(IdRes.beygirCalculate1);
        Button addhesap2 = findViewById(IdRes.beygirCalculate2);
        Button addcls1 = findViewById(IdRes.beygirClear1);
        Button addcls2 = findViewById(IdRes.beygirClear2);
        ImageButton geriDon = findViewById(IdRes.backButton);
        // Each panel gets its own field set: the first reads beygirMass1 and beygirSpeed1, the
        // second reads beygirMass2, beygirSpeed2 and the efficiency field, so results never mix.
        geriDon.setOnClickListener(view -> goBack(view));
        addhesap1.setOnClickListener(view -> calculateWeightPower(addkütle, addhız, addsonuc, view));
        addhesap2.setOnClickListener(view -> calculateHorsepower(addkütle2, addhız2, addverim, addsonuc2, view));
        addcls1.setOnClickListener(view -> clearWeightFields(addhız, addkütle, addsonuc, view));
        addcls2.setOnClickListener(view -> clearHorsepowerFields(addkütle2, addhız2, addverim, addsonuc2, view));
    }
}
