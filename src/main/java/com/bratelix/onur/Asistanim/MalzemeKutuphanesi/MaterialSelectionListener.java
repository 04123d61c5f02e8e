package com.bratelix.onur.Asistanim.MalzemeKutuphanesi;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

/**
 * Fills two text views for the selected material, one with property names and one with values and
 * units.
 */
public class MaterialSelectionListener implements AdapterView.OnItemSelectedListener {
    private final MalzemeOzellikleri screen;

    public MaterialSelectionListener(MalzemeOzellikleri screen) {
        this.screen = screen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        TextView text1 = this.screen.findViewById(R.id.sonuc1);
        TextView text2 = this.screen.findViewById(R.id.sonuc2);
        StringBuilder matOzel = new StringBuilder();
        StringBuilder matSayi = new StringBuilder();
        // The count of 15 is fixed. namesOfPropertyValues, units and the selected row of
        // data each need at least 15 entries, and position must be a valid row.
        for (int j = 0; j < 15; j++) {
            matOzel.append(this.screen.namesOfPropertyValues[j]).append("\n\n");
            matSayi.append(" : ").append(this.screen.data[position][j]).append(" ").append(this.screen.units[j]).append("\n\n");
        }
        text1.setText(matOzel.toString());
        text2.setText(String.format("\n%s", matSayi));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
        // empty
    }
}
