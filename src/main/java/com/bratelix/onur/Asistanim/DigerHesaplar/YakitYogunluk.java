/*
 * Corrects a density dt measured at temperature t to a reference of 15 or 20 °C with d = dt +
 * 0.0001·(t − ref)·(ref − 10·dt), shown to three decimals with a unit string. referenceTemperature
 * is the state shared between the temperature popup and updateDensity. Picking a temperature
 * updates it, the label and the displayed formula, then recalculates. Each edit to dt or t also
 * calls updateDensity, so the result follows whichever input changed last.
 */
package com.bratelix.onur.Asistanim.DigerHesaplar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.birimcevirici.BirimCevirici;

import java.text.DecimalFormat;

public class YakitYogunluk extends AppCompatActivity {

    private EditText dt,t;
    private TextView bt,s1,formulaView;
    private DecimalFormat decimalFormat;
    /**
     * It starts at 15, so any result computed before a popup choice uses the 15 °C reference.
     */
    private double referenceTemperature = 15.0;

    final Context context = this;


    //Birim çevirici aç
    public void birimcevirici(View v) {
        Intent birimcevirici = new Intent(this, BirimCevirici.class);
        this.startActivity(birimcevirici);
    }

    //Sıcaklık seç
    public void sicaklikSec(View v){
        PopupMenu nm = new PopupMenu(this, v);
        nm.getMenu().add("15 °C");
        nm.getMenu().add("20 °C");
        nm.show();
        // The two ifs test the label that was just set; a title matching neither leaves
        // referenceTemperature unchanged.
        nm.setOnMenuItemClickListener(item ->{
            bt.setText(item.getTitle().toString());
            if (bt.getText().toString().equals("15 °C")){
                formulaView.setText("d15=dt + 0.0001*(t-15)*(15-10*dt )");
                referenceTemperature = 15.0;
            } if (bt.getText().toString().equals("20 °C")){
                referenceTemperature = 20.0;
                formulaView.setText("d20=dt + 0.0001*(t-20)*(20-10*dt )");
                }
            // Recalculating here applies the new reference to values already typed.
            updateDensity();
            return true;
        } );
    }
    private void updateDensity() {
        // A lone "." cannot be parsed by Double.parseDouble, so the previous result stays.
        if (dt.getText().toString().equals(".") || t.getText().toString().equals(".")) {
            return;
        }
        if (dt.getText().toString().length()>0 && t.getText().toString().length()>0){
            double dtval = Double.parseDouble(dt.getText().toString());
            double tval = Double.parseDouble(t.getText().toString());
            // Example: dt=0.8, t=25 with ref 15 gives 0.8 + 10·0.0001·(15 − 8) = 0.807. With ref
            // 20 it gives 0.8 + 5·0.0001·(20 − 8) = 0.806.
            double sonuc = dtval + (tval - referenceTemperature) * 0.0001 * (referenceTemperature - 10.0 * dtval);
            s1.setText(decimalFormat.format(sonuc) + " " + this.getResources().getString(R.string.kg_m3));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yakityogunluk);

        bt = findViewById(R.id.bt);
        dt = findViewById(R.id.dt);
        t = findViewById(R.id.t);
        s1 = findViewById(R.id.s1);
        formulaView = findViewById(R.id.formul);
        ImageButton backButton = findViewById(R.id.bck);
        decimalFormat=new DecimalFormat("0.000");

        dt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field skips the update, which leaves the last result shown.
                if(s.length()!=0) {updateDensity();}
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        t.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {if(s.length()!=0) {updateDensity(); }}
            @Override
            public void afterTextChanged(Editable s) {}});

        // The id check in onBackClick always matches, because the method is registered only on
        // bck.
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        if (view.getId() == R.id.bck) finish();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // gc() is only a request to the runtime to collect garbage.
        Runtime.getRuntime().gc();
    }

}
