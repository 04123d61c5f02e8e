/*
 * Computes one result from three numeric fields and a chosen source option: result = factor × 60 ×
 * first × second ÷ divisor ÷ 1000, shown to three decimals. Each field has its own TextWatcher
 * that recomputes on every edit, and picking an option from the popup built in kaynaksec
 * recomputes once through onSourceItemSelected. The chosen option lives only as the text of
 * sourceLabel, and the watchers map that text back to a factor of 0.80, 0.60, 1.00 or 0.70 by
 * string comparison. Nothing is calculated until all three fields hold something other than empty
 * or a lone '.' and an option has been chosen.
 */
package com.obtatro.digerhesaplar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obtatro.BaseActivity;
import com.obtatro.birimcevirici.BirimCevirici;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import java.text.DecimalFormat;
import java.util.Objects;

public class Kaynakisigirdisi extends BaseActivity{

    private EditText divisorInput;
    private EditText firstFactorInput;
    private EditText secondFactorInput;
    private TextView sourceLabel;
    final Context context = this;
    private TextView resultView;
    private DecimalFormat decimalFormat;
    /**
     * Shared by the three watchers. It starts at 0.0 and keeps the last matched value, so a label
     * matching none of the four options reuses the previous factor. onSourceItemSelected never
     * writes it and uses its own constants instead.
     */
    private double factor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityKaynakisigirdisi);

        divisorInput = findViewById(IdRes.divisorInput);
        sourceLabel = findViewById(IdRes.sourceLabel);
        firstFactorInput = findViewById(IdRes.firstFactorInput);
        secondFactorInput = findViewById(IdRes.secondFactorInput);
        resultView = findViewById(IdRes.resultView);
        ImageButton closeActivity = findViewById(IdRes.closeButton);

        // The pattern '0.000' gives exactly three decimals for finite values, padding short ones,
        // so 1.92 is shown as "1.920".
        decimalFormat = new DecimalFormat("0.000");

        divisorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field being edited, so together with the two isEmpty checks all three
                // fields are non-empty. The placeholder check blocks the calculation until a
                // source is picked, and the '.' checks exclude a lone decimal point, which
                // Double.parseDouble rejects.
                if (s.length() != 0 && !divisorInput.getText().toString().equals(".") && !firstFactorInput.getText().toString().equals(".") && !secondFactorInput.getText().toString().equals(".") && !sourceLabel.getText().toString().equals(getString(StringRes.sourcePlaceholder)) && !secondFactorInput.getText().toString().isEmpty() && !firstFactorInput.getText().toString().isEmpty()) {
                    // Maps the label text back to a factor; each check is a separate if, so a
                    // later match would override an earlier one.
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor80))) {
                        factor = 0.80;
                    }
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor60))) {
                        factor = 0.60;
                    }
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor100))) {
                        factor = 1.00;
                    }
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor70))) {
                        factor = 0.70;
                    }
                    double divisor = Double.parseDouble(divisorInput.getText().toString());
                    double firstFactor = Double.parseDouble(firstFactorInput.getText().toString());
                    double secondFactor = Double.parseDouble(secondFactorInput.getText().toString());

                    // Worked example with 0.80, first 200, second 10, divisor 50: 0.80 × 60 = 48,
                    // 48 × 200 × 10 = 96000, ÷ 50 = 1920, ÷ 1000 = 1.920. A divisor of 0 gives
                    // Infinity or NaN under double arithmetic rather than an exception.
                    double result = (factor * 60 * firstFactor * secondFactor) / divisor / 1000;

                    // When the guard above fails, the previous result stays on screen, since
                    // nothing clears resultView.
                    resultView.setText(decimalFormat.format(result));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same calculation as the divisor watcher; only the field covered by s.length() and the
        // two fields tested with isEmpty are swapped.
        firstFactorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !divisorInput.getText().toString().equals(".") && !firstFactorInput.getText().toString().equals(".") && !secondFactorInput.getText().toString().equals(".") && !sourceLabel.getText().toString().equals(getString(StringRes.sourcePlaceholder)) && !secondFactorInput.getText().toString().isEmpty() && !divisorInput.getText().toString().isEmpty()) {
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor80))) {
                        factor = 0.80;
                    }
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor60))) {
                        factor = 0.60;
                    }
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor100))) {
                        factor = 1.00;
                    }
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor70))) {
                        factor = 0.70;
                    }
                    double divisor = Double.parseDouble(divisorInput.getText().toString());
                    double firstFactor = Double.parseDouble(firstFactorInput.getText().toString());
                    double secondFactor = Double.parseDouble(secondFactorInput.getText().toString());

                    double result = (factor * 60 * firstFactor * secondFactor) / divisor / 1000;

                    resultView.setText(decimalFormat.format(result));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Third copy of the watcher. A change to the formula has to be made in all three watchers
        // and in onSourceItemSelected to keep them in step.
        secondFactorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !divisorInput.getText().toString().equals(".") && !firstFactorInput.getText().toString().equals(".") && !secondFactorInput.getText().toString().equals(".") && !sourceLabel.getText().toString().equals(getString(StringRes.sourcePlaceholder)) && !divisorInput.getText().toString().isEmpty() && !firstFactorInput.getText().toString().isEmpty()) {
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor80))) {
                        factor = 0.80;
                    }
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor60))) {
                        factor = 0.60;
                    }
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor100))) {
                        factor = 1.00;
                    }
                    if (sourceLabel.getText().toString().equals(getString(StringRes.sourceOptionFactor70))) {
                        factor = 0.70;
                    }
                    double divisor = Double.parseDouble(divisorInput.getText().toString());
                    double firstFactor = Double.parseDouble(firstFactorInput.getText().toString());
                    double secondFactor = Double.parseDouble(secondFactorInput.getText().toString());

                    double result = (factor * 60 * firstFactor * secondFactor) / divisor / 1000;

                    resultView.setText(decimalFormat.format(result));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Forwards to onCloseClicked, which checks the view id before finishing.
        closeActivity.setOnClickListener(view->onCloseClicked(view));
    }

    /**
     * Opens the unit converter on top of this screen; this activity is not finished, so it stays
     * on the back stack beneath it.
     */
    public void birimcevirici(View v){
        Intent intent = new Intent(com.obtatro.digerhesaplar.Kaynakisigirdisi.this, BirimCevirici.class);
        startActivity(intent);
    }

    /**
     * Builds the menu anew on each call, with the four option titles in fixed order. The titles
     * come from the same strings the watchers compare against, which is what lets the label map
     * back to a factor. Setting the listener after show still works, because a selection can only
     * arrive later, from the user.
     */
    public void kaynaksec(View v) {

        PopupMenu popupMenu = new PopupMenu(Kaynakisigirdisi.this, v);
        popupMenu.getMenu().add(getString(StringRes.sourceOptionFactor80));
        popupMenu.getMenu().add(getString(StringRes.sourceOptionFactor60));
        popupMenu.getMenu().add(getString(StringRes.sourceOptionFactor100));
        popupMenu.getMenu().add(getString(StringRes.sourceOptionFactor70));
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(item->onSourceItemSelected(item));

    }

    /**
     * Writes the chosen title into sourceLabel, then recomputes directly when all three fields are
     * usable. There is no placeholder check here because the label was just set to a chosen
     * option. Returning true marks the click as handled.
     */
    private boolean onSourceItemSelected(MenuItem item) {
        sourceLabel.setText(Objects.requireNonNull(item.getTitle()).toString());
        // Uses the same '.' and empty checks as the watchers, but applied to all three fields by
        // content, since no single edited field is involved here.
        if (!divisorInput.getText().toString().equals(".") && !firstFactorInput.getText().toString().equals(".")
                && !secondFactorInput.getText().toString().equals(".") && !divisorInput.getText().toString().isEmpty()
                && !firstFactorInput.getText().toString().isEmpty() && !secondFactorInput.getText().toString().isEmpty()) {
            double divisor = Double.parseDouble(divisorInput.getText().toString());
            double firstFactor = Double.parseDouble(firstFactorInput.getText().toString());
            double secondFactor = Double.parseDouble(secondFactorInput.getText().toString());
            // The constants 48, 36, 60 and 42 equal 60 times 0.80, 0.60, 1.00 and 0.70, so these
            // branches match the watcher formula; for example, 36 × 200 × 10 ÷ 50 ÷ 1000 = 1.440.
            // The branch is picked from item.toString(), while the label was set from getTitle().
            if (item.toString().equals(getString(StringRes.sourceOptionFactor80))) {
                double result = 48.0 * firstFactor * secondFactor / divisor / 1000.0;
                resultView.setText(decimalFormat.format(result));
            }
            if (item.toString().equals(getString(StringRes.sourceOptionFactor60))) {
                double result = 36.0 * firstFactor * secondFactor / divisor / 1000.0;
                resultView.setText(decimalFormat.format(result));
            }
            if (item.toString().equals(getString(StringRes.sourceOptionFactor100))) {
                double result = 60.0 * firstFactor * secondFactor / divisor / 1000.0;
                resultView.setText(decimalFormat.format(result));
            }
            if (item.toString().equals(getString(StringRes.sourceOptionFactor70))) {
                double result = firstFactor * 42.0 * secondFactor / divisor / 1000.0;
                resultView.setText(decimalFormat.format(result));
            }
        }
        return true;
    }

    /**
     * Ignores any view other than the close button; in onCreate it is attached only to that
     * button.
     */
    private void onCloseClicked(View view){
        int id = view.getId();

        if (id == IdRes.closeButton) {
            finish();
        }
    }
}
