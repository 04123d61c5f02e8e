/*
 * A calculator screen. From a heating power in watt or kcal/h, it derives a flow rate in m³/h
 * whose divisor depends on the radiator or floor-heating type. From three loss inputs, it shows
 * their sum times 0.03 with a unit suffix. Each edit of the power starts a repeating Timer that
 * recomputes the flow on the UI thread. Two popup menus switch the power unit and the heating
 * type, and convert the value shown. Each change to a loss input recomputes the total, and
 * onDestroy cancels the timer.
 */
package com.obtatro.projehesaplari;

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
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Timer;
import java.util.TimerTask;

public class SirkulasyonPompasi extends BaseActivity {
    /**
     * One of the three loss values that are summed into totalView; a total is computed only once
     * all three hold a number.
     */
    private EditText secondLossInput;
    /**
     * flowView holds the computed flow as "x.xx m³/h"; typeView holds the chosen type title;
     * totalView holds the loss total.
     */
    private TextView flowView,typeView,totalView;
    private final int pumpTypeDefault = 1, unitModeDefault = 0, flowModeDefault = 1, headModeDefault = 0;
    private EditText thirdLossInput;
    private EditText powerInput;
    /**
     * Holds "watt" or "kcal/h" once a popup item is picked; any other text skips both conversions
     * and the watt factor.
     */
    private TextView powerUnitView;
    private EditText firstLossInput;
    /**
     * The timer most recently started by a power edit; the next edit replaces it and onDestroy
     * cancels it.
     */
    private Timer flowTimer;
    /**
     * Filled from string resources in onCreate; the type popup titles and the type comparisons use
     * them.
     */
    public String radiatorUnit,heatUnit, floorUnit;
    final Context context = this;


    /**
     * These static accessors return the views of the given instance to code that holds a reference
     * to it.
     */
    static EditText getPowerInput(SirkulasyonPompasi sirkulasyonPompasi) {
        return sirkulasyonPompasi.powerInput;
    }

    static TextView getFlowView(SirkulasyonPompasi sirkulasyonPompasi) {
        return sirkulasyonPompasi.flowView;
    }

    static TextView getTotalView(SirkulasyonPompasi sirkulasyonPompasi) {
        return sirkulasyonPompasi.totalView;
    }

    static TextView getPowerUnitView(SirkulasyonPompasi sirkulasyonPompasi) {
        return sirkulasyonPompasi.powerUnitView;
    }

    static EditText getSecondLossInput(SirkulasyonPompasi sirkulasyonPompasi) {
        return sirkulasyonPompasi.secondLossInput;
    }

    static EditText getFirstLossInput(SirkulasyonPompasi sirkulasyonPompasi) {
        return sirkulasyonPompasi.firstLossInput;
    }

    static TextView getTypeView(SirkulasyonPompasi sirkulasyonPompasi) {
        return sirkulasyonPompasi.typeView;
    }

    static EditText getThirdLossInput(SirkulasyonPompasi sirkulasyonPompasi) {
        return sirkulasyonPompasi.thirdLossInput;
    }


    /**
     * Opens BirimCevirici with no extras.
     */
    public void birimcevirici(View view) {
        Intent intent = new Intent(this, BirimCevirici.class);
        startActivity(intent);
    }


    /**
     * The two titles must match the literals that convertPowerUnit and the flow timer compare
     * against.
     */
    public void birimsec_sirk(View view) {
        final PopupMenu birimsecsirk = new PopupMenu(this, view);
        birimsecsirk.getMenu().add("watt");
        birimsecsirk.getMenu().add("kcal/h");

        birimsecsirk.show();

        birimsecsirk.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {

                // The picked title both drives the conversion and becomes the new unit label.
                return convertPowerUnit(item);

            }
        });
    }

    /**
     * The menu titles come from radiatorUnit and floorUnit, so they depend on onCreate having read
     * those strings.
     */
    public void radyator_yerden(View view) {
        final PopupMenu radsec = new PopupMenu(this, view);
        radsec.getMenu().add(radiatorUnit);

        radsec.getMenu().add(floorUnit);
        radsec.show();

        radsec.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return convertFlowType(item);
            }
        });

    }

    /**
     * The flow text is parsed back by stripping " m³/h" and turning a comma into a dot, because
     * the formatter may write a comma as the decimal separator in some locales.
     */
    private boolean convertFlowType(MenuItem item) {
        // Floor to radiator halves the flow, matching the 10000 and 20000 divisors of the timer:
        // 2.00 m³/h becomes 1.00 m³/h; the exact text "0 m³/h" is left unchanged.
        if(typeView.getText().equals(floorUnit) && item.getTitle().equals(radiatorUnit) && !flowView.getText().toString().equals("0 m³/h")) {
            double before = Double.parseDouble(flowView.getText().toString().replace(" m³/h", "").replace(",","."));
            double after = before / 2;
            NumberFormat formatter = new DecimalFormat("0.00 m³/h");
            flowView.setText(formatter.format(after));
        }
        // Radiator to floor doubles it, for example 1.00 m³/h becomes 2.00 m³/h; choosing the
        // current type again matches neither branch.
        if(typeView.getText().equals(radiatorUnit) && item.getTitle().equals(floorUnit) && !flowView.getText().toString().equals("0 m³/h")) {
            double before = Double.parseDouble(flowView.getText().toString().replace(" m³/h", "").replace(",","."));
            double after = before * 2;
            NumberFormat formatter = new DecimalFormat("0.00 m³/h");
            flowView.setText(formatter.format(after));
        }
        // The label is set even when no conversion ran. A running flow timer then recomputes from
        // the new type on its next tick and gets the same value.
        typeView.setText(item.getTitle().toString());
        return true;
    }

    /**
     * Converts the number in powerInput to the picked unit, then stores that unit in
     * powerUnitView.
     */
    private boolean convertPowerUnit(MenuItem item) {
        // An empty text or a lone "." would make parseDouble throw, so those cases skip the
        // conversion.
        if(powerUnitView.getText().equals("kcal/h") && item.getTitle().equals("watt") && !powerInput.getText().toString().isEmpty() && !powerInput.getText().toString().equals("."))
        {
            double before = Double.parseDouble(powerInput.getText().toString());
            // kcal/h to watt uses 1.163: 1000 kcal/h becomes 1163.00.
            double after = before * 1.163;
            NumberFormat formatter = new DecimalFormat("0.00");
            // DecimalFormat uses the locale's decimal separator, so a comma is turned into a dot
            // to keep the text parseable by the later parseDouble calls.
            powerInput.setText(formatter.format(after).replace(",","."));
        }
        if(powerUnitView.getText().equals("watt") && item.getTitle().equals("kcal/h") && !powerInput.getText().toString().isEmpty() && !powerInput.getText().toString().equals("."))
        {
            double before = Double.parseDouble(powerInput.getText().toString());
            // Watt to kcal/h: 1163 W becomes 1000.00 kcal/h.
            double after = before * 0.859845227859;
            NumberFormat formatter = new DecimalFormat("0.00");
            powerInput.setText(formatter.format(after).replace(",","."));
        }
        powerUnitView.setText(item.getTitle().toString());
        return true;
    }


    /**
     * Finishes the activity only when the clicked view has the close button's id.
     */
    private void onCloseIconClicked(View view) {
        if (view.getId() == IdRes.closeButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sirkulasyon_pompasi);

        // These strings must be read before the menus and the timer compare titles against them.
        radiatorUnit = getString(StringRes.radiator_type);
        heatUnit = getString( StringRes.pressure_drop_unit);
        floorUnit = getString(StringRes.floor_heating_type);

        powerInput = findViewById(IdRes.power_input);
        firstLossInput = findViewById(IdRes.first_loss_input);
        secondLossInput = findViewById(IdRes.second_loss_input);
        thirdLossInput = findViewById(IdRes.third_loss_input);
        flowView = findViewById(IdRes.flow_text);
        totalView = findViewById(IdRes.total_text);
        powerUnitView = findViewById(IdRes.power_unit_text);
        typeView = findViewById(IdRes.type_text);

        final ImageButton closeIcon = findViewById(IdRes.closeButton);

        // Each edit replaces the running task with one that repeats every 100 ms. Every run reads the
        // current power, unit and type, so flowView also follows later unit or type switches.
        powerInput.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(final Editable s){
                // Cancelling the previous timer keeps at most one repeating task running; without
                // it, every keystroke would add another timer thread.
                if (flowTimer != null) flowTimer.cancel();
                final Timer timer = new Timer();
                flowTimer = timer;
                final TimerTask task = new TimerTask() {
                    public void run(){
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Both empty text and a lone "." would make parseDouble throw, so
                                // the flow keeps its previous text in those cases.
                                if(s.length() != 0 && !powerInput.getText().toString().equals(".") && !powerInput.getText().toString().isEmpty()) {
                                    double power = Double.parseDouble(powerInput.getText().toString());

                                    NumberFormat formatter = new DecimalFormat("0.00");

                                    // Watt input is first turned into kcal/h; 1163 W becomes about
                                    // 1000.
                                    if(powerUnitView.getText().toString().equals("watt")) power *= 0.8598452278589853;

                                    // Radiator divides by 20000 and any other type by 10000: 20000
                                    // kcal/h gives 1.00 m³/h for a radiator and 2.00 m³/h for
                                    // floor heating.
                                    if(typeView.getText().toString().equals(radiatorUnit)) {
                                        double amount = power/20000;
                                        flowView.setText(formatter.format(amount) + " m³/h");
                                    } else {
                                        double amount = power/10000;
                                        flowView.setText(formatter.format(amount) + " m³/h");
                                    }
                                }
                            }
                        });
                    }
                };
                timer.schedule(task, 0, 100);
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // The edited field is checked through s and the other two through their own text; if any
        // field is empty or a lone ".", the total keeps its previous text.
        thirdLossInput.addTextChangedListener(new TextWatcher(){
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            public void onTextChanged(CharSequence s, int start, int before, int count){
                if(s.length() != 0 && !firstLossInput.getText().toString().equals(".") && !secondLossInput.getText().toString().equals(".") && !thirdLossInput.getText().toString().equals(".") && !firstLossInput.getText().toString().isEmpty() && !secondLossInput.getText().toString().isEmpty()){
                    double fl = Double.parseDouble(firstLossInput.getText().toString()) + Double.parseDouble(secondLossInput.getText().toString()) + Double.parseDouble(thirdLossInput.getText().toString());
                    // Example: losses 10, 20 and 30 sum to 60, which gives 1.80 followed by
                    // heatUnit.
                    double total = fl * 0.03;
                    NumberFormat formatter = new DecimalFormat("0.00");
                    totalView.setText(formatter.format(total) + heatUnit);
                }
            }

            public void afterTextChanged(Editable s){}
        });

        // The same total calculation, triggered by the first loss field.
        firstLossInput.addTextChangedListener(new TextWatcher(){
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            public void onTextChanged(CharSequence s, int start, int before, int count){
                if(s.length() != 0 && !firstLossInput.getText().toString().equals(".") && !secondLossInput.getText().toString().equals(".") && !thirdLossInput.getText().toString().equals(".") && !thirdLossInput.getText().toString().isEmpty() && !secondLossInput.getText().toString().isEmpty()){
                    double fl = Double.parseDouble(firstLossInput.getText().toString()) + Double.parseDouble(secondLossInput.getText().toString()) + Double.parseDouble(thirdLossInput.getText().toString());
                    double total = fl * 0.03;
                    NumberFormat formatter = new DecimalFormat("0.00");
                    totalView.setText(formatter.format(total) + heatUnit);
                }
            }

            public void afterTextChanged(Editable s){}
        });

        // The same total calculation, triggered by the second loss field.
        secondLossInput.addTextChangedListener(new TextWatcher(){
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            public void onTextChanged(CharSequence s, int start, int before, int count){
                if(s.length() != 0 && !firstLossInput.getText().toString().equals(".") && !secondLossInput.getText().toString().equals(".") && !thirdLossInput.getText().toString().equals(".") && !firstLossInput.getText().toString().isEmpty() && !thirdLossInput.getText().toString().isEmpty()){
                    double fl = Double.parseDouble(firstLossInput.getText().toString()) + Double.parseDouble(secondLossInput.getText().toString()) + Double.parseDouble(thirdLossInput.getText().toString());
                    double total = fl * 0.03;
                    NumberFormat formatter = new DecimalFormat("0.00");
                    totalView.setText(formatter.format(total) + heatUnit);
                }
            }

            public void afterTextChanged(Editable s){}
        });

        // Clicks on the close icon go through closeIconListener to onCloseIconClicked.
        closeIcon.setOnClickListener(closeIconListener);


    }

    @Override
    protected void onDestroy() {
        // Stops the repeating flow task so it no longer posts updates to the views of a destroyed
        // activity.
        if (flowTimer != null) flowTimer.cancel();
        super.onDestroy();
    }

    private View.OnClickListener closeIconListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onCloseIconClicked(v);

        }
    };
}
