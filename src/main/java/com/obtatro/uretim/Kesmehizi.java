/*
 * Sets up a screen of seven numeric inputs and three result views, and attaches text-change
 * watchers to them by group with modes 0, 1 and 2. Besides the watchers, button handlers open a
 * table in the HTML viewer, open the unit converter and clear every field. Another handler offers
 * the non-empty results in a popup menu whose clicks go to a MenuClickListener in mode 4.
 */
package com.obtatro.uretim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;
import com.obtatro.utils.htmlviewer;

import java.text.DecimalFormat;

import unnamed.BaseActivity;
import unnamed.KesmehiziWatcher;
import unnamed.MenuClickListener;
import unnamed.TextViewUtils;

public class Kesmehizi extends BaseActivity{

    public EditText inputD1,inputN,inputD2,inputV,inputFz,inputZ,inputNz;
    public TextView resultVc,resultN,resultL;
    public DecimalFormat decimalFormat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uretim_torfre);

        inputD1 = findViewById(R.id.d1);
        inputN = findViewById(R.id.n);
        inputD2 = findViewById(R.id.d2);
        inputV = findViewById(R.id.v);
        inputFz = findViewById(R.id.fz);
        inputZ = findViewById(R.id.z);
        inputNz = findViewById(R.id.nz);

        resultVc = findViewById(R.id.s1);
        resultN = findViewById(R.id.s2);
        resultL = findViewById(R.id.s3);

        // Results formatted with this show exactly three decimals, so 12.5 appears as 12.500.
        decimalFormat = new DecimalFormat("0.000");
        EditText[] inputs_2_1 = {inputD1,inputN};
        EditText[] inputs_2_2 = {inputD2,inputV};
        EditText[] inputs_3_1 = {inputFz,inputZ,inputNz};

        //from d1 and n
        for(int i = 0; i < 2; i++) {
            inputs_2_1[i].addTextChangedListener(new KesmehiziWatcher(this, 0));

            for(int j = 0; j < 2; j++){
                inputs_2_2[j].addTextChangedListener(new KesmehiziWatcher(this, 1));
            }

            for(int j = 0; j < 3; j++){
                inputs_3_1[j].addTextChangedListener(new KesmehiziWatcher(this, 2));
            }
        }
    }

    public void tablo(View view) {
        Intent i = new Intent(Kesmehizi.this,htmlviewer.class);
        // The viewer receives two string resources: kesmetablo_html under KEY and kesme_tablo
        // under KEY2.
        i.putExtra("KEY", getString(R.string.kesmetablo_html));
        i.putExtra("KEY2", getString(R.string.kesme_tablo));
        startActivity(i);

    }

    public void birimcevirici(View view) {
        Intent i = new Intent(Kesmehizi.this,BirimCevirici.class);
        startActivity(i);
    }

    public void temizle(View view) {
        resultVc.setText("");
        resultN.setText("");
        resultL.setText("");

        EditText[] inputs = {inputD1, inputN, inputD2, inputV, inputFz, inputZ, inputNz};
        // Setting each input to empty text also fires that field's watchers.
        for(int i = 0; i < 7; i++)
            inputs[i].setText("");
    }

    public static final int ZERO_VALUE = 0;
    public void kopyala(View view) {
        // The toast appears only when all three results are empty; a single non-empty result is
        // enough to open the menu.
        if (TextViewUtils.textEquals(resultVc,"") && TextViewUtils.textEquals(resultN,"") && TextViewUtils.textEquals(resultL,"")) {
            Toast.makeText(this, R.string.once_hesap, Toast.LENGTH_SHORT).show();
        } else {
            PopupMenu popupMenu = new PopupMenu(this, view);

            TextView sonuc[] = new TextView[]{resultVc,resultN,resultL};
            String s[] = {"Vc","n","L"};
            for (int i = ZERO_VALUE; i < sonuc.length; i++) {
                // Empty results are skipped, so the menu holds one to three items labelled like Vc
                // : 12.500.
                if (!TextViewUtils.textEquals(sonuc[i],"")) {
                    popupMenu.getMenu().add(s[i] + " : " + sonuc[i].getText().toString());
                }
            }

            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(new MenuClickListener(this,4));
        }
    }
}
