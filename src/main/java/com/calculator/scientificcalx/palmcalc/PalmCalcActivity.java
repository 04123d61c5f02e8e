/*
 * Hosts the calculator fragment and publishes the live activity in a static field while it exists.
 */
package com.calculator.scientificcalx.palmcalc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

import app.calc.ui.CalculatorFragment;

/** The scientific calculator: hosts the keypad fragment. */
public class PalmCalcActivity extends AppCompatActivity {
    /** The running calculator, whose resources the evaluator reads. */
    public static PalmCalcActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content is inflated, so the fragment's evaluator can already reach it.
        instance = this;
        setContentView(R.layout.palmcalc);
        // After re-creation, the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.calc_container, new CalculatorFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so an instance that was set later is not cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
