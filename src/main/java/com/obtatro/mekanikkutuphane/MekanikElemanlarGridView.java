/*
 * Shows one category of mechanical elements as a grid of named icons and opens the detail screen
 * for a tapped one. onCreate reads the category from the launching intent's "KEY" extra and loads
 * the five category keys and every element title from string resources. populateElements then
 * builds two parallel static lists, titles and drawable ids, for the matching category, and these
 * feed the grid adapter. A tap hands the title list, the tapped title and its position to
 * MekanikEleman through static fields before starting it. Because the lists and the selected
 * category are static, they outlive this activity and are shared with any later instance.
 */
package com.obtatro.mekanikkutuphane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.obtatro.BaseActivity;
import com.obtatro.DrawableRes;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import java.util.ArrayList;
import java.util.Objects;

public class MekanikElemanlarGridView extends BaseActivity {

    public Context context;
    /**
     * Static, so it holds the category from the most recent onCreate; it is null when the
     * launching intent has no "KEY" extra.
     */
    public static String selectedCategory = "";

    public TextView categoryTitleView;

    public elementgrid.ElementGridAdapter elementAdapter;

    /**
     * Parallel to elementIconIds: entry i here is the title shown with icon i. Static so
     * MekanikEleman can be handed the same list object on a tap.
     */
    public static ArrayList elementNames;
    public static ArrayList elementIconIds;
    /**
     * Filled from string resources in onCreate; populateElements compares selectedCategory against
     * each of these to pick the list to build.
     */
    public String categoryKeyOne, categoryKeyTwo, categoryKeyThree, categoryKeyFour, categoryKeyFive;
    /**
     * Static titles, each set from one string resource in onCreate before populateElements reads
     * them; a category shows only the titles its branch adds.
     */
    public static String sonsName, heliselName, konikName, paralelName, planetName, sabitName,
            egikName, ayarliName, itkiName, smakName, igneliName, konikmName, oynakmName,
            hibridName, insoName, istavrozName, aynamahrutiName, cavusdisliName, duzdisliName, helisdisliName,
            planetdisliName, trigerdisliName, zincirdisliName, radyalkyName, eksenlkyName, radyalryName, vkasnakName,
            trigerkasnakName, pollyvkasnakName, kademelikasnakName;

    /**
     * Keeps a Context reference to the activity itself.
     */
    public MekanikElemanlarGridView() {
        context = this;
    }

    /**
     * Passes the selection through static fields rather than intent extras, so all of them must be
     * set before startActivity. Example: tapping the third cell of the first category hands over
     * its five titles, loads the model for the third title and sets currentIndex to 2.
     */
    private void onElementClicked(AdapterView parent, View view, int pos, long id) {
        // Reads the title from the adapter, so it matches the position in the same list that built
        // the grid.
        String clickedName = elementAdapter.getItem(pos);
        MekanikEleman.elemanKeys = MekanikElemanlarGridView.elementNames;
        MekanikEleman.loadModel(clickedName, this);
        MekanikEleman.currentIndex = pos;
        startActivity(new Intent(this, MekanikEleman.class));
    }

    /**
     * Closes this screen and returns to the previous one on the back stack.
     */
    public void Geri(View v) {
        finish();
    }

    /**
     * Each category rebuilds both lists with equal lengths, 5, 10, 8, 3 and 4 entries for keys one
     * to five, keeping the title and icon at each index together. The checks are separate ifs; if
     * the category matches none of the keys, neither list is reassigned and the previous static
     * contents remain.
     */
    public void populateElements() {
        if (Objects.equals(selectedCategory, categoryKeyOne)) {
            // A fresh list is made rather than cleared, so a list already handed to MekanikEleman
            // keeps its old entries.
            elementNames = new ArrayList();
            elementNames.add(sonsName);
            elementNames.add(heliselName);
            elementNames.add(konikName);
            elementNames.add(paralelName);
            elementNames.add(planetName);
            elementIconIds = new ArrayList();
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconD));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconE));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconF));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconG));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconH));
        }

        if (Objects.equals(selectedCategory, categoryKeyTwo)) {
            elementNames = new ArrayList();
            elementNames.add(sabitName);
            elementNames.add(egikName);
            elementNames.add(ayarliName);
            elementNames.add(itkiName);
            elementNames.add(smakName);
            elementNames.add(igneliName);
            elementNames.add(konikmName);
            elementNames.add(oynakmName);
            elementNames.add(hibridName);
            elementNames.add(insoName);
            elementIconIds = new ArrayList();
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconI));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconJ));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconK));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconL));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconM));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconN));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconO));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconP));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconQ));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconR));
        }

        if (Objects.equals(selectedCategory, categoryKeyThree)) {
            elementNames = new ArrayList();
            elementNames.add(istavrozName);
            elementNames.add(aynamahrutiName);
            elementNames.add(cavusdisliName);
            elementNames.add(duzdisliName);
            elementNames.add(helisdisliName);
            elementNames.add(planetdisliName);
            elementNames.add(trigerdisliName);
            elementNames.add(zincirdisliName);
            elementIconIds = new ArrayList();
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconS));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconT));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconU));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconV));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconW));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconX));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconY));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconZ));
        }

        if (Objects.equals(selectedCategory, categoryKeyFour)) {
            elementNames = new ArrayList();
            elementNames.add(radyalkyName);
            elementNames.add(eksenlkyName);
            elementNames.add(radyalryName);
            elementIconIds = new ArrayList();
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconA));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconB));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconC));
        }

        if (Objects.equals(selectedCategory, categoryKeyFive)) {
            elementNames = new ArrayList();
            elementNames.add(vkasnakName);
            elementNames.add(trigerkasnakName);
            elementNames.add(pollyvkasnakName);
            elementNames.add(kademelikasnakName);
            elementIconIds = new ArrayList();
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconDd));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconEe));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconFf));
            elementIconIds.add(Integer.valueOf(DrawableRes.elementIconGg));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find the title and the
        // grid.
        setContentView(LayoutIds.mekanikElemanlarGridView);

        // Keys are read first because populateElements compares against them.
        categoryKeyOne = getString(StringRes.categoryKeyOne);
        categoryKeyTwo = getString(StringRes.categoryKeyTwo);
        categoryKeyThree = getString(StringRes.categoryKeyThree);
        categoryKeyFour = getString(StringRes.categoryKeyFour);
        categoryKeyFive = getString(StringRes.categoryKeyFive);

        // getStringExtra returns null when the extra is missing; Objects.equals then matches none
        // of the keys.
        selectedCategory = getIntent().getStringExtra("KEY");

        sonsName = getString(StringRes.elementTitleD);
        heliselName = getString(StringRes.elementTitleE);
        konikName = getString(StringRes.elementTitleF);
        paralelName = getString(StringRes.elementTitleG);
        planetName = getString(StringRes.elementTitleH);
        sabitName = getString(StringRes.elementTitleI);
        egikName = getString(StringRes.elementTitleJ);
        ayarliName = getString(StringRes.elementTitleK);
        itkiName = getString(StringRes.elementTitleL);
        smakName = getString(StringRes.elementTitleM);
        igneliName = getString(StringRes.elementTitleN);
        konikmName = getString(StringRes.elementTitleO);
        oynakmName = getString(StringRes.elementTitleP);
        hibridName = getString(StringRes.elementTitleQ);
        insoName = getString(StringRes.elementTitleR);
        istavrozName = getString(StringRes.elementTitleS);
        aynamahrutiName = getString(StringRes.elementTitleT);
        cavusdisliName = getString(StringRes.elementTitleU);
        duzdisliName = getString(StringRes.elementTitleV);
        helisdisliName = getString(StringRes.elementTitleW);
        planetdisliName = getString(StringRes.elementTitleX);
        trigerdisliName = getString(StringRes.elementTitleY);
        zincirdisliName = getString(StringRes.elementTitleZ);
        radyalkyName = getString(StringRes.elementTitleA);
        eksenlkyName = getString(StringRes.elementTitleB);
        radyalryName = getString(StringRes.elementTitleC);
        vkasnakName = getString(StringRes.elementTitleDd);
        trigerkasnakName = getString(StringRes.elementTitleEe);
        pollyvkasnakName = getString(StringRes.elementTitleFf);
        kademelikasnakName = getString(StringRes.elementTitleGg);

        // Runs only after all keys and titles are loaded; called earlier, it would compare against
        // and add null values.
        populateElements();

        categoryTitleView = findViewById(IdRes.categoryTitle);
        // The raw category key doubles as the screen title.
        categoryTitleView.setText(selectedCategory);

        // The adapter receives the two lists just built for this category.
        elementAdapter = new elementgrid.ElementGridAdapter(this, elementNames, elementIconIds);
        GridView gridView = findViewById(IdRes.elementGrid);
        gridView.setAdapter(elementAdapter);

        // Forwards to onElementClicked, where the grid position indexes elementNames.
        gridView.setOnItemClickListener((parent, view, position, id) -> onElementClicked(parent, view, position, id));
    }
}
