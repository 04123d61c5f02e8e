/*
 * Shows a popup of the names in the boyler string array and passes the chosen item to
 * EsanjorMenuItemListener, which is built with this activity. The activity keeps a label for the
 * chosen name, three result labels and a three-decimal format in public fields, where code outside
 * the class can reach them.
 */
package com.obtatro.projehesaplari;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import java.text.DecimalFormat;

import unnamed.BaseActivity;
import unnamed.EsanjorMenuItemListener;

public class Esanjor extends BaseActivity {
    public TextView boilerLabel;
    public TextView resultLabel1;
    public TextView resultLabel2;
    public TextView resultLabel3;

    public String[] boilerNames;
    public DecimalFormat decimalFormat;

    public void kisi(View view) {
        final PopupMenu popupMenu = new PopupMenu(this, view);
        // boilerNames is loaded in onCreate, so kisi relies on onCreate having run first. An empty
        // array produces an empty popup.
        for (String boiler : boilerNames) {
            popupMenu.getMenu().add(boiler);
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new EsanjorMenuItemListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boyleresanjor);

        boilerLabel = findViewById(R.id.ks);
        resultLabel1 = findViewById(R.id.s1);
        resultLabel2 = findViewById(R.id.s2);
        resultLabel3 = findViewById(R.id.s3);

        decimalFormat = new DecimalFormat("0.000");
        boilerNames = getResources().getStringArray(R.array.boyler);
    }
}
