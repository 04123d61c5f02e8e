/*
 * Activity that estimates a pressure drop from an oil flow rate, an orifice diameter and a
 * coefficient chosen in a spinner. It squares the flow divided by the orifice area and scales the
 * result. The calculate button reads the fields, treats empty text or a lone "." as zero, and
 * writes the result rounded to two decimals. The PDF handler then hands the inputs and result to
 * Pdf_yarat through its static fields and starts it, refusing with a toast until a result exists.
 */
package com.bratelix.onur.Asistanim.HidrolikPnomatik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.hidrolikpnomatik.Pdf_yarat;
import com.obtatro.birimcevirici.BirimCevirici;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HidrolikBasincKaybi extends AppCompatActivity {

    /**
     * Context passed to the AlertDialog builder in showAlert.
     */
    private Context context = this;
    private TextView pressureDropView;
    private EditText flowRateInput;
    private EditText orificeInput;
    private Spinner quotientSpinner;
    private AlertDialog alertDialog;


    /**
     * The spinner is looked up again on every calculation and its selected text is parsed as a
     * double, so all items of the coefficient array must be numeric.
     */
    private void calculatePressureDrop() {
        String warning = getString(R.string.veri_uyari);
        quotientSpinner = findViewById(R.id.QuotitentSpinner);
        String flowRateText = flowRateInput.getText().toString();
        String orificeText = orificeInput.getText().toString();
        double orifice;
        double pressureDrop;
        double flowRate;
        double quotient = Double.valueOf(quotientSpinner.getSelectedItem().toString());

        if (!flowRateText.equals(""))
            if (!flowRateText.equals("."))
                flowRate = Double.valueOf(flowRateText);
            else flowRate = 0;
        else flowRate = 0;

        if (!orificeText.equals(""))
            if (!orificeText.equals("."))
                orifice = Double.valueOf(orificeText);
            else orifice = 0;
        else orifice = 0;

        // Zero or negative flow or diameter would give a zero area or a meaningless drop, so these
        // cases get the data warning.
        if (flowRate <= 0.0 || orifice <= 0.0) {
            showAlert(getString(R.string.uyari), warning);
        } else {
            // Area is d²·3.14/4. With flow 10, diameter 2 and coefficient 1, the area is 3.14;
            // 10/3.14 = 3.185, squared is 10.14, and times 3.6 gives 36.51.
            pressureDrop = quotient * 3.6 * (Math.pow(flowRate / (((orifice * orifice * 3.14) / 4)), 2));
            pressureDropView.setText(Double.toString(roundTo(pressureDrop, 2, 0)));
        }
        hideKeyboard(flowRateInput);
    }

    /**
     * Rounds half-even to precision decimals, working on the exact binary value of the double
     * through BigDecimal.
     */
    public static double roundTo(double value, int precision, int mode) {
        return new BigDecimal(value).setScale(precision, RoundingMode.HALF_EVEN).doubleValue();
    }

    public void hideKeyboard(EditText input) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * Rebuilds the dialog on each call; the field lets the OK lambda cancel the dialog that was
     * just shown.
     */
    public void showAlert(String title, String message) {
        alertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", (dialog, which) ->
                alertDialog.cancel()).create();
        alertDialog.show();
    }


    /**
     * Layout onClick handler. txtyagdebi and txtPressureDrop are the same views held in
     * flowRateInput and pressureDropView, looked up again by id. The spinner returns to position
     * 6, the default set in onCreate.
     */
    public void ResetFields(View v) {
        EditText etyagdebi = findViewById(R.id.txtyagdebi);
        TextView etPresssureDrop = findViewById(R.id.txtPressureDrop);
        etyagdebi.setText("");
        orificeInput.setText("");
        etPresssureDrop.setText("");
        quotientSpinner = findViewById(R.id.QuotitentSpinner);
        quotientSpinner.setSelection(6);
    }

    public void birimcevirici(View v) {
        Intent birimcevirici = new Intent(HidrolikBasincKaybi.this, BirimCevirici.class);
        startActivity(birimcevirici);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidrolik_basinckaybi);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        flowRateInput = findViewById(R.id.txtyagdebi);
        orificeInput = findViewById(R.id.txtOrifice);
        pressureDropView = findViewById(R.id.txtPressureDrop);

        quotientSpinner = findViewById(R.id.QuotitentSpinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.QuotitentArray, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quotientSpinner.setAdapter(adapter);
        quotientSpinner.setSelection(6);

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });


        ((Button) findViewById(R.id.btnCalculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculatePressureDrop();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();//HEAP yı temizle
    }

    /**
     * Refuses with a toast until a pressure drop has been shown.
     */
    public void pdf_yarat_hidrolik(View v) {//PDF metnini oluştur
        if (pressureDropView.getText().toString().equals("")) {
            Toast.makeText(this, R.string.once_hesap, Toast.LENGTH_LONG).show();   //Toast mesaji
        } else {

            // All static fields of Pdf_yarat must be set before startActivity, since the intent
            // carries no extras. Unused headers and result columns are blanked so values from
            // another screen do not carry over.
            Pdf_yarat.filePath = getString(R.string.hidpno_sonucyol);
            Pdf_yarat.folderPath = Environment.getExternalStorageDirectory().toString() + "/" +
                    getString(R.string.hidpno_sonucyol); //sonuç klasörünün konumu
            Pdf_yarat.FileName = getString(R.string.pkaybi_otoisim);
            Pdf_yarat.title = getString(R.string.pkaybi_pdf_baslik);
            Pdf_yarat.paramNames = getString(R.string.pkaybi_params); //Hesaplama Girdileri
            Pdf_yarat.resultNames = getString(R.string.pkaybi_sonucparams);
            Pdf_yarat.paramUnits = getString(R.string.pk_sonuc_birim);
            Pdf_yarat.resultHeader1 = "";
            Pdf_yarat.resultHeader2 = "";
            Pdf_yarat.resultHeader3 = "";
            Pdf_yarat.resultUnits = "bar"; //Basınç Kaybı Sonucunun birimi

            // Three inputs separated by blank lines, in the same order as the parameter names and
            // units.
            Pdf_yarat.paramValues = flowRateInput.getText().toString()
                    + "\n\n" + orificeInput.getText().toString()
                    + "\n\n" + quotientSpinner.getSelectedItem().toString(); // Girilen değerler
            Pdf_yarat.resultValue1 = pressureDropView.getText().toString();

            Pdf_yarat.resultValue2 = "";
            Pdf_yarat.resultValue3 = "";
            Pdf_yarat.resultsRowY = 430; //Görüntü boyutu
            Pdf_yarat.unitColumnX = 500;//500 px;
            Intent initial1 = new Intent(HidrolikBasincKaybi.this, Pdf_yarat.class);
            startActivity(initial1);
        }
    }

}
