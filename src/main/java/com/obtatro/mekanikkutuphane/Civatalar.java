/*
 * Screen that opens the Civatatablo viewer for a chosen bolt, nut or table. Each handler writes
 * the page URL, image, title, image height, zoom flag and button mode into Civatatablo's public
 * static fields and then starts that activity, which reads them when it is created, so the fields
 * must be written before startActivity. tablov builds a popup of fourteen table titles.
 * handleTableSelection matches the picked title against the same string resources to decide what
 * to write.
 */
package com.obtatro.mekanikkutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.obtatro.BaseActivity;
import com.obtatro.Dimen;
import com.obtatro.DrawableRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;

import compat.DrawableLoader;

import java.util.Objects;

public class Civatalar extends BaseActivity {
    /**
     * Click handler whose View argument is unused; opens the bolt page with a fixed-height image,
     * no zoom and buttonMode 0, which hides the formula button.
     */
    public void civata(View v) {//bolt
        Civatatablo.pageUrl =getString(StringRes.bolt_url);
        Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.bolt_image);
        Civatatablo.title=getString(StringRes.bolt_title);
        Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
        Civatatablo.zoomEnabled=false;
        Civatatablo.buttonMode=0;
        Intent intent =new Intent (this,Civatatablo.class);
        startActivity(intent);
    }
    /**
     * Same steps as civata, with the nut URL and title; it reuses the bolt image.
     */
    public void somun(View v) {//nut
        Civatatablo.pageUrl =getString(StringRes.nut_url);
        Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.bolt_image);
        Civatatablo.title=getString(StringRes.nut_title);
        Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
        Civatatablo.zoomEnabled=false;
        Civatatablo.buttonMode=0;
        Intent intent =new Intent (this,Civatatablo.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_civatalar);

    }

    /**
     * Menu.add with a string resource id uses that string as the item's title, and
     * handleTableSelection compares against that title; the items get no ids, so the title text is
     * the only key.
     */
    public void tablov(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenu().add(StringRes.table_1_title);
        popupMenu.getMenu().add(StringRes.table_2_title);
        popupMenu.getMenu().add(StringRes.table_3_title);
        popupMenu.getMenu().add(StringRes.table_4_title);
        popupMenu.getMenu().add(StringRes.table_5_title);
        popupMenu.getMenu().add(StringRes.table_6_title);
        popupMenu.getMenu().add(StringRes.table_7_title);
        popupMenu.getMenu().add(StringRes.table_8_title);
        popupMenu.getMenu().add(StringRes.table_9_title);
        popupMenu.getMenu().add(StringRes.table_10_title);
        popupMenu.getMenu().add(StringRes.table_11_title);
        popupMenu.getMenu().add(StringRes.table_12_title);
        popupMenu.getMenu().add(StringRes.table_13_title);
        popupMenu.getMenu().add(StringRes.table_14_title);
        popupMenu.show();
        // Attaching the listener after show() still works, because a selection can only arrive
        // once the user taps an item.
        popupMenu.setOnMenuItemClickListener(this::handleTableSelection);
    }
    /**
     * Checks the title against fourteen separate if blocks rather than else-if, so if two
     * resources held equal text both blocks would run and the later one would win. It starts
     * Civatatablo and returns true for any item, even one that matched no block, in which case the
     * static fields keep their earlier values.
     */
    private boolean handleTableSelection(MenuItem item) {
        // requireNonNull makes an item without a title throw NullPointerException here rather than
        // inside equals.
        if (Objects.requireNonNull(item.getTitle()).equals(getString(StringRes.table_1_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_1_url);
            Civatatablo.title=getString(StringRes.table_1_title);
            Civatatablo.zoomEnabled=true;
            // Table 1 is the only zoomable choice; an image height of 0 gives the image view no
            // height in Civatatablo.
            Civatatablo.imageHeight=0;
            Civatatablo.buttonMode=0;
        }
        if (item.getTitle().equals(getString(StringRes.table_2_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_2_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_2_image);
            Civatatablo.title=getString(StringRes.table_2_title);
            // getDimension returns pixels as a float, and the int cast drops the fraction, e.g.
            // 150.75 becomes 150.
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=0;
        }
        if (item.getTitle().equals(getString(StringRes.table_3_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_3_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_3_image);
            // Tables 3 to 12 set secondUrl and buttonMode 1, so Civatatablo shows the button that
            // opens the second page in its panel.
            Civatatablo.secondUrl = getString(StringRes.table_3_formula_url);
            Civatatablo.title=getString(StringRes.table_3_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_4_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_4_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_4_image);
            Civatatablo.secondUrl = getString(StringRes.table_4_formula_url);
            Civatatablo.title=getString(StringRes.table_4_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_5_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_5_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_5_image);
            Civatatablo.secondUrl = getString(StringRes.table_5_formula_url);
            Civatatablo.title=getString(StringRes.table_5_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_6_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_6_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_6_image);
            Civatatablo.secondUrl = getString(StringRes.table_6_formula_url);
            Civatatablo.title=getString(StringRes.table_6_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_4);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_7_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_7_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_7_image);
            Civatatablo.secondUrl = getString(StringRes.table_7_formula_url);
            Civatatablo.title=getString(StringRes.table_7_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_8_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_8_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_8_image);
            Civatatablo.secondUrl = getString(StringRes.table_8_formula_url);
            Civatatablo.title=getString(StringRes.table_8_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_9_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_9_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_9_image);
            Civatatablo.secondUrl = getString(StringRes.table_9_formula_url);
            Civatatablo.title=getString(StringRes.table_9_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_10_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_10_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_10_image);
            Civatatablo.secondUrl = getString(StringRes.table_10_formula_url);
            Civatatablo.title=getString(StringRes.table_10_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_3);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_11_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_11_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_11_image);
            Civatatablo.secondUrl = getString(StringRes.table_11_formula_url);
            Civatatablo.title=getString(StringRes.table_11_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_3);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_12_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_12_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_12_image);
            Civatatablo.secondUrl = getString(StringRes.table_12_formula_url);
            Civatatablo.title=getString(StringRes.table_12_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_4);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=1;
        }
        if (item.getTitle().equals(getString(StringRes.table_13_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_13_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_13_image);
            Civatatablo.title=getString(StringRes.table_13_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_2);
            Civatatablo.zoomEnabled=false;
            // Tables 13 and 14, like tables 1 and 2, use buttonMode 0, which hides the formula
            // button.
            Civatatablo.buttonMode=0;
        }
        if (item.getTitle().equals(getString(StringRes.table_14_title))) {
            Civatatablo.pageUrl =getString(StringRes.table_14_url);
            Civatatablo.icon=DrawableLoader.getDrawable(this, DrawableRes.table_14_image);
            Civatatablo.title=getString(StringRes.table_14_title);
            Civatatablo.imageHeight=(int) getResources().getDimension(Dimen.table_image_height_1);
            Civatatablo.zoomEnabled=false;
            Civatatablo.buttonMode=0;
        }
        // Started only after the fields are written, because Civatatablo reads them when it builds
        // its views.
        Intent intent =new Intent (this, Civatatablo.class);
        startActivity(intent);
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
