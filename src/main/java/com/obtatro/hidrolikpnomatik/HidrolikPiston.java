/*
 * Hydraulic cylinder (piston) calculation screen. onCreate binds five inputs and sixteen result
 * views and fills the piston spinner from the PistonArray resource and the rod spinner with 25 and
 * 32. It wires PistonClickListener codes 0 and 1 to the calculate and information buttons,
 * PistonSpinnerListener codes 0 and 1 to the two spinners, and PistonTextWatcher codes 1 and 0 to
 * the piston and rod texts. checkDiameters flags a rod that is not smaller than the piston.
 * pdf_yarat_hidrolik copies inputs and results into Pdf_yarat statics, using customSizes to choose
 * text or spinner diameters, before opening that activity.
 */
package com.obtatro.hidrolikpnomatik;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.AppDialog;
import unnamed.BaseActivity;
import unnamed.DialogBuilder;
import unnamed.DialogButtonListener;
import unnamed.DialogParams;
import unnamed.PistonClickListener;
import unnamed.PistonSpinnerListener;
import unnamed.PistonTextWatcher;
import unnamed.TextUtil;

public class HidrolikPiston extends BaseActivity {

    public Spinner pistonSpinner, rodSpinner;
    public EditText pressureInput, oilFlowInput, pistonInput, rodInput,strokeInput;
    /**
     * Sixteen result views; ResetFields blanks them all and the report arranges them into piston,
     * rod and difference columns.
     */
    public TextView areaPiston, areaRod, areaDiff, volumePiston, volumeRod,volumeDiff,forcePiston,forceRod,forceDiff,timePiston,timeRod,velocityPiston,velocityRod,areaRatio,returnOilFlow1,returnOilFlow2;
    /**
     * When true, the report takes diameters from pistonInput and rodInput; otherwise it uses the
     * spinner selections. Starts false.
     */
    public boolean customSizes = false;
    public AppDialog diolog;
    public final HidrolikPiston activity = this;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Rounds through an exact BigDecimal of the double with HALF_EVEN rounding, so roundTo(0.125,
     * 2) gives 0.12. NaN or an infinite value makes the constructor throw NumberFormatException.
     */
    public static double roundTo(double value, int places) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_EVEN);
        return bd.doubleValue();
    }

    /**
     * Blanks the five inputs and all sixteen result views and returns the piston spinner to its
     * first entry. It also gives the rod spinner a fresh adapter, so that list is back to 25 and
     * 32 whatever it held before. customSizes is not changed.
     */
    public void ResetFields(View v) {
        pressureInput.setText("");
        oilFlowInput.setText("");
        pistonInput.setText("");
        rodInput.setText("");
        strokeInput.setText("");
        TextView c = findViewById(R.id.txtAreaRod);
        TextView d = findViewById(R.id.txtAreaDiff);
        TextView k = findViewById(R.id.txtVolumePiston);
        TextView l = findViewById(R.id.txtVolumeRod);
        TextView m = findViewById(R.id.txtVolumeDiff);
        TextView n = findViewById(R.id.txtForcePiston);
        TextView o = findViewById(R.id.txtForceRod);
        TextView p = findViewById(R.id.txtForceDiff);
        TextView q = findViewById(R.id.txtTimePiston);
        TextView r = findViewById(R.id.txtTimeRod);
        TextView s = findViewById(R.id.txtVelocityPiston);
        TextView t = findViewById(R.id.txtVelocityRod);
        TextView u = findViewById(R.id.txtAreaRatio);
        TextView x = findViewById(R.id.txtReturnOilFlow1);
        TextView y = findViewById(R.id.txtReturnOilFlow2);
        ((TextView) findViewById(R.id.txtAreaPiston)).setText("");
        c.setText("");
        d.setText("");
        k.setText("");
        l.setText("");
        m.setText("");
        n.setText("");
        o.setText("");
        p.setText("");
        q.setText("");
        r.setText("");
        s.setText("");
        t.setText("");
        u.setText("");
        x.setText("");
        y.setText("");
        pistonSpinner = findViewById(R.id.PistonSpinner);
        pistonSpinner.setSelection(0);
        String[] options = {"25", "32"};
        rodSpinner = findViewById(R.id.RodSpinner);
        ArrayAdapter<String> adapter_state = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(adapter_state);

    }

    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    /**
     * Reads both diameters straight from their views. Empty text and a lone "." count as 0; any
     * other text that is not a number makes parseDouble throw NumberFormatException.
     */
    public final void checkDiameters() {
        EditText pistonEditText = findViewById(R.id.txtPiston);
        EditText rodEditText = findViewById(R.id.txtRod);
        String pistonStr = pistonEditText.getText().toString();
        String rodStr = rodEditText.getText().toString();
        double pistonDouble = 0;
        double rodDouble = 0;
        if (!pistonStr.equals("")&&!pistonStr.equals(".")) pistonDouble = Double.parseDouble(pistonStr);
        if (!rodStr.equals("")&&!rodStr.equals(".")) rodDouble = Double.parseDouble(rodStr);
        // Warns only when both values are non-zero and rod is at least piston. For example, piston
        // 40 with rod 40 or 45 shows the dialog and turns the rod text red.
        if (rodDouble>=pistonDouble&&rodDouble!=0&&pistonDouble!=0){
            showDialog(getString(R.string.uyari),getString(R.string.kolc_pc));
            rodEditText.setTextColor(Color.RED);
        }
        // Turns the rod text black again only when rod is below piston, for example rod 25 under
        // piston 40, or an empty rod (0) under any positive piston. With piston 0 and rod 30
        // neither branch runs, so the color stays as it was.
        if (rodDouble<pistonDouble) rodEditText.setTextColor(Color.BLACK);


    }

    /**
     * Builds a dialog with one OK button, whose DialogButtonListener receives code 4 and this
     * activity. The dialog replaces diolog and is shown at once.
     */
    public final void showDialog(String title, String msg) {
        DialogBuilder builder = new DialogBuilder(activity);
        ((DialogParams) builder.params).title = title;
        ((DialogParams) builder.params).message = msg;
        builder.setPositiveButton("OK", new DialogButtonListener(4, this));
        diolog = builder.create();
        diolog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidrolik_piston);
        getWindow().setSoftInputMode(3);
        pressureInput = findViewById(R.id.txtPressure);
        oilFlowInput = findViewById(R.id.txtOilFloww);
        pistonInput = findViewById(R.id.txtPiston);
        rodInput = findViewById(R.id.txtRod);
        strokeInput = findViewById(R.id.txtStorke);
        areaPiston = findViewById(R.id.txtAreaPiston);
        areaRod = findViewById(R.id.txtAreaRod);
        areaDiff = findViewById(R.id.txtAreaDiff);
        volumePiston = findViewById(R.id.txtVolumePiston);
        volumeRod = findViewById(R.id.txtVolumeRod);
        volumeDiff = findViewById(R.id.txtVolumeDiff);
        forcePiston = findViewById(R.id.txtForcePiston);
        forceRod = findViewById(R.id.txtForceRod);
        forceDiff = findViewById(R.id.txtForceDiff);
        timePiston = findViewById(R.id.txtTimePiston);
        timeRod = findViewById(R.id.txtTimeRod);
        velocityPiston = findViewById(R.id.txtVelocityPiston);
        velocityRod = findViewById(R.id.txtVelocityRod);
        areaRatio = findViewById(R.id.txtAreaRatio);
        returnOilFlow1 = findViewById(R.id.txtReturnOilFlow1);
        returnOilFlow2 = findViewById(R.id.txtReturnOilFlow2);
        View calculateButton = findViewById(R.id.btnCalculate);
        View informationButton = findViewById(R.id.btnInformation);
        pistonSpinner = findViewById(R.id.PistonSpinner);
        // Piston sizes come from the PistonArray resource, while rod sizes start as the fixed pair
        // 25 and 32.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.PistonArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pistonSpinner.setAdapter(adapter);
        calculateButton.setOnClickListener(new PistonClickListener(this, 0));
        informationButton.setOnClickListener(new PistonClickListener(this, 1));
        pistonSpinner.setOnItemSelectedListener(new PistonSpinnerListener(0,this));
        String[] options = {"25","32"};
        rodSpinner = findViewById(R.id.RodSpinner);
        ArrayAdapter<String> adapter_state = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rodSpinner.setAdapter(adapter_state);
        rodSpinner.setOnItemSelectedListener(new PistonSpinnerListener(1,this));
        EditText rodText = findViewById(R.id.txtRod);
        // Watchers on both diameter texts: code 0 for rod and 1 for piston.
        rodText.addTextChangedListener(new PistonTextWatcher(this,0));
        EditText pistonText = findViewById(R.id.txtPiston);
        pistonText.addTextChangedListener(new PistonTextWatcher(this,1));
    }
    public void pdf_yarat_hidrolik(View v) {
        // Builds the report only when areaPiston holds text, as TextUtil judges it; otherwise a
        // long toast with once_hesap is shown.
        if (!TextUtil.textEquals(areaPiston, "")) {
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            Pdf_yarat.folderPath = activity.getFilesDir()+ "/" + getString(R.string.hidpno_sonucyol);
            Pdf_yarat.infoText = getString(R.string.hp_oi);
            Pdf_yarat.title = getString(R.string.hp_pdf_b);
            Pdf_yarat.resultNames = getString(R.string.hp_sp);
            Pdf_yarat.paramNames = getString(R.string.hp_params);
            Pdf_yarat.paramUnits = getString(R.string.hp_birim);
            Pdf_yarat.resultHeader1 = getString(R.string.piston);
            Pdf_yarat.resultHeader2 = getString(R.string.silindir);
            Pdf_yarat.resultHeader3 = getString(R.string.fark);
            Pdf_yarat.resultUnits = getString(R.string.hp_sonb);
            // Three result columns, each joined with blank lines. The piston column has six rows
            // ending in area ratio. The rod column has five rows and then an extra blank pair, so
            // returnOilFlow1 lands on row 7. The difference column adds eight newlines after force
            // (row 3), which also puts returnOilFlow2 on row 7.
            Pdf_yarat.resultValue1 = areaPiston.getText().toString() + "\n\n" +
                    volumePiston.getText().toString() + "\n\n" +
                    forcePiston.getText().toString() + "\n\n" +
                    timePiston.getText().toString() + "\n\n" +
                    velocityPiston.getText().toString() + "\n\n" +
                    areaRatio.getText().toString();
            Pdf_yarat.resultValue2 = areaRod.getText().toString() + "\n\n" +
                    volumeRod.getText().toString() + "\n\n" +
                    forceRod.getText().toString() + "\n\n" +
                    timeRod.getText().toString() + "\n\n" +
                    velocityRod.getText().toString() + "\n\n\n\n" +
                    returnOilFlow1.getText().toString() ;
            Pdf_yarat.resultValue3 = areaDiff.getText().toString() + "\n\n" +
                    volumeDiff.getText().toString() + "\n\n" +
                    forceDiff.getText().toString() + "\n\n\n\n" +
                    "\n\n\n\n" +
                    returnOilFlow2.getText().toString() ;


            // Diameters come from the typed inputs when customSizes is set, and from the selected
            // spinner items otherwise. Stroke, pressure and oil flow always come from their
            // inputs.
            if (customSizes) {
                Pdf_yarat.paramValues = pistonInput.getText().toString() + "\n\n" +
                        rodInput.getText().toString() + "\n\n" +
                        strokeInput.getText().toString() + "\n\n" +
                        pressureInput.getText().toString() + "\n\n" +
                        oilFlowInput.getText().toString();
            } else {
                Pdf_yarat.paramValues = pistonSpinner.getSelectedItem().toString() + "\n\n" +
                        rodSpinner.getSelectedItem().toString() + "\n\n" +
                        strokeInput.getText().toString() + "\n\n" +
                        pressureInput.getText().toString() + "\n\n" +
                        oilFlowInput.getText().toString();
            }
            // Fixed layout positions for this report: results row 530 and unit column 700, both
            // assigned before the activity starts.
            Pdf_yarat.resultsRowY = 530;
            Pdf_yarat.unitColumnX = 700;

            startActivity(new Intent(this, Pdf_yarat.class));
        } else {
            Toast.makeText(this, getString(R.string.once_hesap), Toast.LENGTH_LONG).show();
        }

    }
}
