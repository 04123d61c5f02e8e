/*
 * Displays five element values passed in as string extras, opens selection screens, and sends a
 * heat result back to IsilHesaplar. onCreate parses KEY1 to KEY5 into the static value fields and
 * the element name labels, and hides the rows whose value is zero. It also attaches SizintiWatcher
 * instances, modes 0 to 6, to the value and result views. sonucal fills one row's value from
 * resultShc19, while sonuc_kullan and sonuc_kullan_manuel write a figure, converted for the unit
 * in IsilHesaplar.unitText, into IsilHesaplar.leakResultText. Each path here that calls finish
 * also zeroes IsilHesaplar.leakValue1 to leakValue5.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.EditTextUtil;
import unnamed.MenuClickHandler;
import unnamed.SizintiWatcher;
import unnamed.ViewTextUtil;

public class Sizinti extends BaseActivity {
    /**
     * These fields are static, so other classes can read them without a reference to this
     * activity. Each onCreate overwrites them with the parsed KEY1 to KEY5 extras, so they hold
     * the values of the most recently created instance.
     */
    public static double value1;
    public static double value2;
    public static double value3;
    public static double value4;
    public static double value5;
    /**
     * These static view references are assigned in onCreate. They point into the layout of the
     * latest instance and keep those views referenced until the next onCreate replaces them.
     */
    public static TextView elementName1;
    public static TextView elementName2;
    public static TextView elementName3;
    public static TextView elementName4;
    public static TextView elementName5;
    /**
     * resultA1, resultL1, resultR1, resultH1, inputT1 and resultZ1 each get their own
     * SizintiWatcher mode in onCreate, numbered 1 to 6 in that order.
     */
    public static TextView resultA1;
    public static TextView resultL1;
    public static TextView resultR1;
    public static TextView resultH1;
    public static EditText inputT1;
    public static TextView resultZ1;
    /**
     * sonucal uses this text as its multiplier; while it reads "0", sonucal only shows a toast.
     */
    public static TextView resultShc19;
    public ScrollView scrollView;
    public TextView resultLine1;
    public TextView resultLine2;
    public TextView resultLine3;
    public TextView resultLine4;
    public TextView resultLine5;
    public TextView elementValue1;
    public TextView elementValue2;
    public TextView elementValue3;
    public TextView elementValue4;
    public TextView elementValue5;
    public TextView resultSonuc;
    /**
     * Holds the unit of the manual entry. sonuc_kullan_manuel compares its text with "Watt",
     * "kcal/h", IsilHesaplar.unitText and the birim_sec prompt.
     */
    public TextView unitLabel2;
    public EditText manualInput;
    /**
     * Its text doubles as the toggle state for isi_parametreler: empty text means the scroll view
     * was last made visible.
     */
    public TextView unitLabel;
    public TextView paramLabel;
    public String secText;

    public void Asec(View view) {
        startActivity(new Intent(this, Asec.class));
    }

    /**
     * Zeroes the five leak values held in IsilHesaplar before closing, the same reset that
     * onBackPressed and the result paths perform.
     */
    public void Geri_sizinti(View view) {
        IsilHesaplar.leakValue1 = 0;
        IsilHesaplar.leakValue2 = 0;
        IsilHesaplar.leakValue3 = 0;
        IsilHesaplar.leakValue4 = 0;
        IsilHesaplar.leakValue5 = 0;
        finish();
    }

    public void Hec(View view) {
        startActivity(new Intent(this, Hsec.class));
    }

    public void Lsec(View view) {
        startActivity(new Intent(this, Lsec.class));
    }

    public void Rec(View view) {
        startActivity(new Intent(this, Rsec.class));
    }

    public void Zec(View view) {
        startActivity(new Intent(this, Zsec.class));
    }

    public void birimcevirici(View view) {
        startActivity(new Intent(this, BirimCevirici.class));
    }

    /**
     * Offers the two units, and MenuClickHandler mode 8 handles the pick. The listener is set
     * after show, but this works because clicks can only come once the menu is on screen.
     */
    public void birimsec(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenu().add("Watt");
        popupMenu.getMenu().add("kcal/h");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new MenuClickHandler(this, 8));
    }

    /**
     * Flips between two states based on unitLabel's text. From empty, it sets the birimler text,
     * hides the scroll view (4 is INVISIBLE, so the view keeps its space) and switches the heading
     * to param_k. Otherwise it clears the label, shows the scroll view (0 is VISIBLE) and switches
     * to param_a.
     */
    public void isi_parametreler(View view) {
        if (ViewTextUtil.textEquals(unitLabel, "")) {
            unitLabel.setText(R.string.birimler);
            scrollView.setVisibility(4);
            paramLabel.setText(R.string.param_k);
            return;
        }
        unitLabel.setText("");
        scrollView.setVisibility(0);
        paramLabel.setText(R.string.param_a);
    }

    @Override
    public final void onBackPressed() {
        // Runs the default back handling first, then zeroes the shared leak values as Geri_sizinti
        // does.
        super.onBackPressed();
        IsilHesaplar.leakValue1 = 0;
        IsilHesaplar.leakValue2 = 0;
        IsilHesaplar.leakValue3 = 0;
        IsilHesaplar.leakValue4 = 0;
        IsilHesaplar.leakValue5 = 0;
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sizinti);
        this.secText = getResources().getString(R.string.sec);
        paramLabel = findViewById(R.id.parametreler);
        resultLine1 = findViewById(R.id.sonucal1);
        resultLine2 = findViewById(R.id.sonucal2);
        resultLine3 = findViewById(R.id.sonucal3);
        resultLine4 = findViewById(R.id.sonucal4);
        resultLine5 = findViewById(R.id.sonucal5);
        elementValue1 = findViewById(R.id.el_s1);
        elementValue2 = findViewById(R.id.el_s2);
        elementValue3 = findViewById(R.id.el_s3);
        elementValue4 = findViewById(R.id.el_s4);
        elementValue5 = findViewById(R.id.el_s5);
        resultSonuc = findViewById(R.id.sonuc);
        unitLabel2 = findViewById(R.id.textView310);
        elementName1 = findViewById(R.id.el_ad1);
        elementName2 = findViewById(R.id.el_ad2);
        elementName3 = findViewById(R.id.el_ad3);
        elementName4 = findViewById(R.id.el_ad4);
        elementName5 = findViewById(R.id.el_ad5);
        inputT1 = findViewById(R.id.t1);
        manualInput = findViewById(R.id.manuel);
        resultA1 = findViewById(R.id.a1);
        resultR1 = findViewById(R.id.r1);
        resultZ1 = findViewById(R.id.z1);
        resultH1 = findViewById(R.id.h1);
        resultL1 = findViewById(R.id.l1);
        resultShc19 = findViewById(R.id.shc19);
        unitLabel = findViewById(R.id.birim_tv);
        LinearLayout ccpLayout = findViewById(R.id.ccp_rl);
        LinearLayout cpLayout = findViewById(R.id.cp_rl);
        LinearLayout tpLayout = findViewById(R.id.tp_rl);
        LinearLayout dkLayout = findViewById(R.id.dk_rl);
        LinearLayout bkLayout = findViewById(R.id.bk_rl);
        this.scrollView = findViewById(R.id.scrollView7);
        // 6 is the Done IME action id, so the keyboard's action key reads Ok.
        inputT1.setImeActionLabel("Ok", 6);
        Intent intent = getIntent();
        String key1 = intent.getStringExtra("KEY1");
        String key2 = intent.getStringExtra("KEY2");
        String key3 = intent.getStringExtra("KEY3");
        String key4 = intent.getStringExtra("KEY4");
        String key5 = intent.getStringExtra("KEY5");
        // The pattern "0" drops the fraction, so an extra of "12.6" is shown as 13. The unrounded
        // numbers go to value1 to value5.
        DecimalFormat decimalFormat = new DecimalFormat("0");
        TextView textView = elementName1;
        // Each extra must be present and numeric. A missing key throws NullPointerException here,
        // and text that is not a number throws NumberFormatException, and either one aborts
        // onCreate.
        Objects.requireNonNull(key1);
        textView.setText(decimalFormat.format(Double.valueOf(key1)));
        TextView textView2 = elementName2;
        Objects.requireNonNull(key2);
        textView2.setText(decimalFormat.format(Double.valueOf(key2)));
        TextView textView3 = elementName3;
        Objects.requireNonNull(key3);
        textView3.setText(decimalFormat.format(Double.valueOf(key3)));
        TextView textView4 = elementName4;
        Objects.requireNonNull(key4);
        textView4.setText(decimalFormat.format(Double.valueOf(key4)));
        TextView textView5 = elementName5;
        Objects.requireNonNull(key5);
        textView5.setText(decimalFormat.format(Double.valueOf(key5)));
        value1 = Double.parseDouble(key1);
        value2 = Double.parseDouble(key2);
        value3 = Double.parseDouble(key3);
        value4 = Double.parseDouble(key4);
        value5 = Double.parseDouble(key5);
        // All five value views share mode 0 of SizintiWatcher.
        TextView[] textViews = {elementValue1, elementValue2, elementValue3, elementValue4, elementValue5};
        for (TextView textView6 : textViews) {
            textView6.addTextChangedListener(new SizintiWatcher(this, 0));
        }

        resultA1.addTextChangedListener(new SizintiWatcher(this, 1));

        resultL1.addTextChangedListener(new SizintiWatcher(this, 2));

        resultR1.addTextChangedListener(new SizintiWatcher(this, 3));

        resultH1.addTextChangedListener(new SizintiWatcher(this, 4));

        inputT1.addTextChangedListener(new SizintiWatcher(this, 5));

        resultZ1.addTextChangedListener(new SizintiWatcher(this, 6));
        // Rows for elements with a zero value are hidden
        if (value1 == 0.0) {
            // Because 4 is INVISIBLE and not GONE, a hidden row still takes its space in the
            // layout.
            ccpLayout.setVisibility(4);
        } else {
            ccpLayout.setVisibility(0);
        }
        if (value2 == 0.0) {
            cpLayout.setVisibility(4);
        } else {
            cpLayout.setVisibility(0);
        }
        if (value3 == 0.0) {
            tpLayout.setVisibility(4);
        } else {
            tpLayout.setVisibility(0);
        }
        if (value4 == 0.0) {
            dkLayout.setVisibility(4);
        } else {
            dkLayout.setVisibility(0);
        }
        if (value5 == 0.0) {
            bkLayout.setVisibility(4);
        } else {
            bkLayout.setVisibility(0);
        }
    }

    public void sonuc_kullan(View view) {
        // This path requires a computed result; while resultSonuc reads "0", only a toast is
        // shown.
        if (resultSonuc.getText().equals("0")) {
            Toast.makeText(this, R.string.oncehesap_0, Toast.LENGTH_SHORT).show();
            return;
        }
        // The code treats the result as kcal/h. For a Watt target it is multiplied by 1.163, so
        // 100 becomes 116.30. If unitText matches neither string, nothing is written and the
        // screen stays open.
        if (ViewTextUtil.textEquals(IsilHesaplar.unitText, "Watt")) {
            double parseDouble = Double.parseDouble(resultSonuc.getText().toString()) * 1.163d;
            NumberFormat decimalFormat = new DecimalFormat("0.00");
            IsilHesaplar.leakResultText.setText(decimalFormat.format(parseDouble));
            IsilHesaplar.leakValue1 = 0;
            IsilHesaplar.leakValue2 = 0;
            IsilHesaplar.leakValue3 = 0;
            IsilHesaplar.leakValue4 = 0;
            IsilHesaplar.leakValue5 = 0;
            finish();
        }
        // kcal/h needs no conversion, so the text is copied exactly as displayed.
        if (ViewTextUtil.textEquals(IsilHesaplar.unitText, "kcal/h")) {
            IsilHesaplar.leakResultText.setText(resultSonuc.getText().toString());
            IsilHesaplar.leakValue1 = 0;
            IsilHesaplar.leakValue2 = 0;
            IsilHesaplar.leakValue3 = 0;
            IsilHesaplar.leakValue4 = 0;
            IsilHesaplar.leakValue5 = 0;
            finish();
        }
    }

    public void sonuc_kullan_manuel(View view) {
        // Empty text and any value that is not above zero each stop the method with a toast. A NaN
        // also fails the negated comparison.
        if (EditTextUtil.textEquals(manualInput, "")) {
            Toast.makeText(this, R.string.deger_bos, Toast.LENGTH_SHORT).show();
            return;
        }
        double manualValue = EditTextUtil.toDouble(manualInput);
        if (!(manualValue > 0.0d)) {
            Toast.makeText(this, R.string.deger_0, Toast.LENGTH_SHORT).show();
            return;
        }
        // For a kcal/h entry going to a Watt target, the value is multiplied by 1.163, so 200
        // becomes 232.60.
        if (ViewTextUtil.textEquals(unitLabel2, "kcal/h") && ViewTextUtil.textEquals(IsilHesaplar.unitText, "Watt")) {
            NumberFormat decimalFormat = new DecimalFormat("0.00");
            IsilHesaplar.leakResultText.setText(decimalFormat.format(manualValue * 1.163d));
            IsilHesaplar.leakValue1 = 0;
            IsilHesaplar.leakValue2 = 0;
            IsilHesaplar.leakValue3 = 0;
            IsilHesaplar.leakValue4 = 0;
            IsilHesaplar.leakValue5 = 0;
            finish();
        }
        // When both sides use the same unit, the value is only rounded to two decimals, so 12.3456
        // becomes 12.35. finish does not return, so the checks below are still evaluated after an
        // earlier branch has written its result.
        if (unitLabel2.getText().toString().equals(IsilHesaplar.unitText.getText().toString())) {
            NumberFormat decimalFormat2 = new DecimalFormat("0.00");
            IsilHesaplar.leakResultText.setText(decimalFormat2.format(manualValue));
            IsilHesaplar.leakValue1 = 0;
            IsilHesaplar.leakValue2 = 0;
            IsilHesaplar.leakValue3 = 0;
            IsilHesaplar.leakValue4 = 0;
            IsilHesaplar.leakValue5 = 0;
            finish();
        }
        if (ViewTextUtil.textEquals(unitLabel2, "kcal/h") && ViewTextUtil.textEquals(IsilHesaplar.unitText, "Watt")) {
            NumberFormat decimalFormat3 = new DecimalFormat("0.00");
            IsilHesaplar.leakResultText.setText(decimalFormat3.format(manualValue * 1.163d));
            IsilHesaplar.leakValue1 = 0;
            IsilHesaplar.leakValue2 = 0;
            IsilHesaplar.leakValue3 = 0;
            IsilHesaplar.leakValue4 = 0;
            IsilHesaplar.leakValue5 = 0;
            finish();
        }
        // For a Watt entry going to a kcal/h target, the value is multiplied by 0.859845227859,
        // about 1/1.163, so 500 becomes 429.92.
        if (ViewTextUtil.textEquals(unitLabel2, "Watt") && ViewTextUtil.textEquals(IsilHesaplar.unitText, "kcal/h")) {
            NumberFormat decimalFormat4 = new DecimalFormat("0.00");
            IsilHesaplar.leakResultText.setText(decimalFormat4.format(manualValue * 0.859845227859d));
            IsilHesaplar.leakValue1 = 0;
            IsilHesaplar.leakValue2 = 0;
            IsilHesaplar.leakValue3 = 0;
            IsilHesaplar.leakValue4 = 0;
            IsilHesaplar.leakValue5 = 0;
            finish();
        }
        // While unitLabel2 still shows the birim_sec prompt, that same prompt is shown as a toast.
        if (unitLabel2.getText().toString().equals(getResources().getString(R.string.birim_sec))) {
            Toast.makeText(this, R.string.birim_sec, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the value of the row whose result line was clicked. The clicked view's id is matched
     * against resultLine1 to resultLine5, and that row's value becomes resultShc19 times the
     * number in the row's element name label.
     */
    public void sonucal(View view) {
        if (resultShc19.getText().equals("0")) {
            Toast.makeText(this, R.string.solsonuc_0, Toast.LENGTH_SHORT).show();
            return;
        }
        TextView[] textViews = {resultLine1, resultLine2, resultLine3, resultLine4, resultLine5};
        TextView[] textViews2 = {elementValue1, elementValue2, elementValue3, elementValue4, elementValue5};
        TextView[] textViews3 = {elementName1, elementName2, elementName3, elementName4, elementName5};
        for (int i = 0; i < 5; i++) {
            if (textViews[i].getId() == view.getId()) {
                for (int j = 0; j < 5; j++) {
                    // The factor is read back from the label, so it is the whole-number form set
                    // in onCreate. For example, KEY1 "3.6" shows as 4, and with resultShc19 at
                    // "2,5" the row gets 10.00.
                    double parseDouble = Double.parseDouble(textViews3[i].getText().toString());
                    // Commas are turned into dots so that a number shown with a comma decimal
                    // separator still parses.
                    double scaled = Double.parseDouble(resultShc19.getText().toString().replace(",", ".")) * parseDouble;
                    NumberFormat decimalFormat = new DecimalFormat("0.00");
                    textViews2[i].setText(decimalFormat.format(scaled));
                }
            }
        }
    }
}
