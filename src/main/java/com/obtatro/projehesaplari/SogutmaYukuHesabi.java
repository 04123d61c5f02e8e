/*
 * Builds a form that does no arithmetic itself; instead it passes itself to SogutmaYukuWatcher
 * instances attached in onCreate, which can then reach its public fields. Twenty-five input fields
 * are split into eight arrays, inputGroup0 to inputGroup7, and the fields in each array share one
 * watcher mode from 1 to 8. The eight summary labels share mode 0. kopyala offers the total from
 * totalLabel in a popup handled by MenuClickHandler mode 9. temizle clears the inputs and labels
 * and zeroes totalValue, baseValue and the values array.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.text.DecimalFormat;

import unnamed.BaseActivity;
import unnamed.MenuClickHandler;
import unnamed.SogutmaYukuWatcher;
import unnamed.ViewTextUtil;

public class SogutmaYukuHesabi extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public double value1;
    /**
     * Filled in onCreate from value1 to value8 while those are still 0.0. Doubles are copied, so
     * later writes to valueN do not change this array, and writes to the array do not change
     * valueN.
     */
    public double[] values;
    public double value2;
    public double value3;
    public double value4;
    /**
     * The pattern gives three decimals, so 1.23456 formats as 1.235.
     */
    public DecimalFormat valueFormat;
    /**
     * A running number that temizle resets to 0.0, as it does baseValue.
     */
    public double totalValue = 0.0;
    public EditText[] inputGroup0;
    public EditText[] inputGroup1;
    public EditText[] inputGroup2;
    public EditText[] inputGroup3;
    public double baseValue = 0.0;
    public TextView s1aLabel;
    public TextView s1bLabel;
    public double value5;
    public double value6;
    public double value7;
    public double value8;
    public double value9;
    public TextView summaryLabel1;
    public TextView summaryLabel2;
    public TextView summaryLabel3;
    public TextView summaryLabel4;
    public TextView summaryLabel5;
    public TextView totalLabel;
    public EditText[] inputGroup4;
    public EditText[] inputGroup5;
    public EditText[] inputGroup6;
    public EditText[] inputGroup7;
    public TextView summaryLabel6;
    public TextView summaryLabel7;
    public TextView summaryLabel8;
    /**
     * temizle indexes values using summaryLabels.length, so both arrays must keep the same length,
     * which is eight.
     */
    public TextView[] summaryLabels;
    /**
     * temizle checks radioFirst, which makes it the choice restored on reset.
     */
    public RadioButton radioFirst;
    public RadioButton radioSecond;

    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    public void kopyala(View view) {
        // This path needs a computed total. While totalLabel reads "0", the text temizle puts
        // there, only a toast appears.
        if (ViewTextUtil.textEquals(totalLabel, "0")) {
            Toast.makeText(this, R.string.once_hesap, Toast.LENGTH_SHORT).show();
            return;
        }
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        TextView[] textViews = {totalLabel};
        // This array runs parallel to textViews, and the loop bound of 1 matches their length, so
        // adding an entry means raising the bound too. A line such as "kWh/gün : 12.5" is added
        // only when its label is not empty.
        String[] strings = {"kWh/g\u00fcn"};
        for (int i = 0; i < 1; i++) {
            if (!ViewTextUtil.textEquals(textViews[i], "")) {
                menu.add(strings[i] + " : " + textViews[i].getText().toString());
            }
        }
        popupMenu.show();
        // MenuClickHandler mode 9 handles the chosen line.
        popupMenu.setOnMenuItemClickListener(new MenuClickHandler(this, 9));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proje_sogutmayuku);
        // The three fields with ids u, a and t become inputGroup0.
        EditText[] inputFields = {
            findViewById(R.id.u),
            findViewById(R.id.a),
            findViewById(R.id.t)
        };
        radioFirst = findViewById(R.id.rb1);
        radioSecond = findViewById(R.id.rb2);
        s1aLabel = findViewById(R.id.s1a);
        s1bLabel = findViewById(R.id.s1b);
        EditText inputField1 = findViewById(R.id.m);
        EditText inputField2 = findViewById(R.id.cp);
        EditText inputField3 = findViewById(R.id.tu);
        EditText inputField4 = findViewById(R.id.m2);
        EditText inputField5 = findViewById(R.id.resp);
        EditText inputField6 = findViewById(R.id.ks);
        EditText inputField7 = findViewById(R.id.zmn);
        EditText inputField8 = findViewById(R.id.isi);
        EditText inputField9 = findViewById(R.id.adet);
        EditText inputField10 = findViewById(R.id.sure);
        EditText inputField11 = findViewById(R.id.guc);
        EditText inputField12 = findViewById(R.id.adetfan);
        EditText inputField13 = findViewById(R.id.surefan);
        EditText inputField14 = findViewById(R.id.gucfan);
        EditText inputField15 = findViewById(R.id.gucdef);
        EditText inputField16 = findViewById(R.id.zmndef);
        EditText inputField17 = findViewById(R.id.dongu);
        EditText inputField18 = findViewById(R.id.verim);
        EditText inputField19 = findViewById(R.id.degisim);
        EditText inputField20 = findViewById(R.id.hacim);
        EditText inputField21 = findViewById(R.id.enerji);
        EditText inputField22 = findViewById(R.id.deltaT);
        summaryLabel1 = findViewById(R.id.s1);
        summaryLabel2 = findViewById(R.id.s2);
        summaryLabel3 = findViewById(R.id.s3);
        summaryLabel4 = findViewById(R.id.s4);
        summaryLabel5 = findViewById(R.id.s5);
        summaryLabel6 = findViewById(R.id.s6);
        summaryLabel7 = findViewById(R.id.s7);
        summaryLabel8 = findViewById(R.id.s8);
        totalLabel = findViewById(R.id.sonucToplam);
        summaryLabels = new TextView[]{
            summaryLabel1, summaryLabel2, summaryLabel3, summaryLabel4,
            summaryLabel5, summaryLabel6, summaryLabel7, summaryLabel8
        };
        values = new double[]{value1, value2, value3, value4, value5, value6, value7, value8};
        valueFormat = new DecimalFormat("0.000");
        inputGroup0 = inputFields;
        inputGroup1 = new EditText[]{inputField1, inputField2, inputField3};
        inputGroup2 = new EditText[]{inputField4, inputField5};
        inputGroup3 = new EditText[]{inputField6, inputField7, inputField8};
        inputGroup4 = new EditText[]{inputField9, inputField10, inputField11};
        inputGroup5 = new EditText[]{inputField12, inputField13, inputField14};
        inputGroup6 = new EditText[]{inputField15, inputField16, inputField17, inputField18};
        inputGroup7 = new EditText[]{inputField19, inputField20, inputField21, inputField22};

        // All eight summary labels use mode 0, so a change to any one of them runs the same
        // watcher code.
        for (TextView textView : summaryLabels) {
            textView.addTextChangedListener(new SogutmaYukuWatcher(this, 0));
        }

        // The fields in each group share one mode, numbered 1 to 8 in group order. Moving a field
        // to another array changes which watcher code it triggers.
        for (EditText editText : inputGroup0) {
            editText.addTextChangedListener(new SogutmaYukuWatcher(this, 1));
        }

        for (EditText editText : inputGroup1) {
            editText.addTextChangedListener(new SogutmaYukuWatcher(this, 2));
        }

        for (EditText editText : inputGroup2) {
            editText.addTextChangedListener(new SogutmaYukuWatcher(this, 3));
        }

        for (EditText editText : inputGroup3) {
            editText.addTextChangedListener(new SogutmaYukuWatcher(this, 4));
        }

        for (EditText editText : inputGroup4) {
            editText.addTextChangedListener(new SogutmaYukuWatcher(this, 5));
        }

        for (EditText editText : inputGroup5) {
            editText.addTextChangedListener(new SogutmaYukuWatcher(this, 6));
        }

        for (EditText editText : inputGroup6) {
            editText.addTextChangedListener(new SogutmaYukuWatcher(this, 7));
        }

        for (EditText editText : inputGroup7) {
            editText.addTextChangedListener(new SogutmaYukuWatcher(this, 8));
        }
    }

    /**
     * Resets the form. Because setText fires TextWatchers, each cleared label and input also runs
     * its SogutmaYukuWatcher mode while this method executes.
     */
    public void temizle(View view) {
        summaryLabel1.setText("");
        summaryLabel2.setText("");
        summaryLabel3.setText("");
        summaryLabel4.setText("");
        summaryLabel5.setText("");
        summaryLabel6.setText("");
        summaryLabel7.setText("");
        summaryLabel8.setText("");
        // The label is set to "0" rather than left empty, because kopyala treats "0" as not yet
        // computed.
        totalLabel.setText("0");
        s1aLabel.setText("");
        s1bLabel.setText("");
        // These are zeroed before the inputs below are cleared, so any watcher run that the
        // clearing triggers reads 0.0 here.
        totalValue = 0.0;
        baseValue = 0.0;
        for (EditText editText : inputGroup0) {
            editText.setText("");
        }
        for (EditText editText : inputGroup1) {
            editText.setText("");
        }
        for (EditText editText : inputGroup2) {
            editText.setText("");
        }
        for (EditText editText : inputGroup3) {
            editText.setText("");
        }
        for (EditText editText : inputGroup4) {
            editText.setText("");
        }
        for (EditText editText : inputGroup5) {
            editText.setText("");
        }
        for (EditText editText : inputGroup6) {
            editText.setText("");
        }
        for (EditText editText : inputGroup7) {
            editText.setText("");
        }
        for (int i = 0; i < summaryLabels.length; i++) {
            values[i] = 0.0;
        }
        // Leaves the first radio option selected after a reset.
        radioFirst.setChecked(true);
    }
}
