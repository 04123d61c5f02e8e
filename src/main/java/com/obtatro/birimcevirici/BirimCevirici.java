/*
 * Hosts a list screen whose twenty-six click handlers each hand a category to BC_icerik and open
 * it. Each handler writes two static fields on BC_icerik: categoryIndex (0 to 25) and inputText
 * (the matching unitCategoryTitle string resource). It then starts that activity with a plain
 * Intent that carries no extras. The data therefore travels only through those shared static
 * fields, which keep their last values until another handler overwrites them. Nothing in this
 * class calls the handlers; their public void method(View) shape is the one an XML onClick
 * attribute requires.
 */
package com.obtatro.birimcevirici;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtatro.LayoutIds;
import com.obtatro.StringRes;
import com.obtatro.BaseActivity;

public class BirimCevirici extends BaseActivity {

    /**
     * No listeners are attached in code, so the handlers below can be reached only through
     * whatever the inflated layout binds to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityBirimCevirici);
    }


    /**
     * Category 0. The index and the title resource share the same number, a pairing every handler
     * below repeats from 0 to 25, so adding a category means adding both a handler and a matching
     * unitCategoryTitle resource.
     */
    public void bc_0(View view) {
        // Written before the launch so the index is already in place when BC_icerik starts.
        BC_icerik.categoryIndex = 0;
        Intent intent = new Intent(this, BC_icerik.class);
        // startActivity only queues the launch, and the new activity is created on the main thread
        // after this handler returns, so the inputText assigned on the next line is set before
        // BC_icerik can be created.
        startActivity(intent);
        // The title is read from resources at click time, so it follows the device's current
        // locale and configuration.
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle0);
    }
    /**
     * Same pattern as bc_0 with index 1; every handler differs only in that number and in which
     * title resource it loads.
     */
    public void bc_1(View view) {
        BC_icerik.categoryIndex = 1;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle1);
    }
    public void bc_2(View view) {
        BC_icerik.categoryIndex = 2;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle2);
    }
    public void bc_3(View view) {
        BC_icerik.categoryIndex = 3;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle3);
    }
    public void bc_4(View view) {
        BC_icerik.categoryIndex = 4;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle4);
    }
    public void bc_5(View view) {
        BC_icerik.categoryIndex = 5;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle5);
    }
    public void bc_6(View view) {
        BC_icerik.categoryIndex = 6;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle6);
    }
    public void bc_7(View view) {
        BC_icerik.categoryIndex = 7;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle7);
    }
    public void bc_8(View view) {
        BC_icerik.categoryIndex = 8;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle8);
    }
    public void bc_9(View view) {
        BC_icerik.categoryIndex = 9;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle9);
    }
    public void bc_10(View view) {
        BC_icerik.categoryIndex = 10;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle10);
    }
    public void bc_11(View view) {
        BC_icerik.categoryIndex = 11;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle11);
    }
    public void bc_12(View view) {
        BC_icerik.categoryIndex = 12;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle12);
    }
    /**
     * Index 13 pairs with unitCategoryTitle13; a mismatch between the two numbers would give
     * BC_icerik an index and a title from different categories.
     */
    public void bc_13(View view) {
        BC_icerik.categoryIndex = 13;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle13);
    }
    public void bc_14(View view) {
        BC_icerik.categoryIndex = 14;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle14);
    }
    public void bc_15(View view) {
        BC_icerik.categoryIndex = 15;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle15);
    }
    public void bc_16(View view) {
        BC_icerik.categoryIndex = 16;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle16);
    }
    public void bc_17(View view) {
        BC_icerik.categoryIndex = 17;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle17);
    }
    public void bc_18(View view) {
        BC_icerik.categoryIndex = 18;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle18);
    }
    public void bc_19(View view) {
        BC_icerik.categoryIndex = 19;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle19);
    }
    public void bc_20(View view) {
        BC_icerik.categoryIndex = 20;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle20);
    }
    public void bc_21(View view) {
        BC_icerik.categoryIndex = 21;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle21);
    }
    public void bc_22(View view) {
        BC_icerik.categoryIndex = 22;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle22);
    }
    public void bc_23(View view) {
        BC_icerik.categoryIndex = 23;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle23);
    }
    public void bc_24(View view) {
        BC_icerik.categoryIndex = 24;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle24);
    }
    /**
     * Last category, index 25; no handler in this class writes a categoryIndex outside 0 to 25.
     */
    public void bc_25(View view) {
        BC_icerik.categoryIndex = 25;
        Intent intent = new Intent(this, BC_icerik.class);
        startActivity(intent);
        BC_icerik.inputText = getResources().getString(StringRes.unitCategoryTitle25);
    }
}
