/*
 * Lists fourteen entries and, when one is tapped, copies that entry's title, three texts and four
 * images into the static fields of Geometrik_eleman and then starts that activity. onCreate sets
 * the layout, resolves the fourteen titles into the itemTitle fields, attaches a ListItemAdapter
 * built from the items array, and registers this activity as the item click listener, so every
 * click is handled after the titles exist. onItemClick maps the clicked position to one switch
 * case that fills all eight fields. geo_tablo separately opens Klavuz with two string extras.
 */
package com.obtatro.toleranslar;

import adapter.ListItem;
import adapter.ListItemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obtatro.BaseActivity;
import com.obtatro.DrawableRes;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;
import com.obtatro.projehesaplari.Klavuz;

import compat.DrawableLoader;

public class Geometrik extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Resolved titles for positions 0 to 13, set in onCreate from the same string resources the
     * items array uses, so itemTitleN matches the row text of items[N]. They are null until
     * onCreate runs; onItemClick reads them, which works because the click listener is only
     * registered in onCreate after they are filled.
     */
    public String itemTitle0, itemTitle1, itemTitle2, itemTitle3, itemTitle4, itemTitle5, itemTitle6, itemTitle7, itemTitle8, itemTitle9;
    public String itemTitle10, itemTitle11, itemTitle12, itemTitle13;
    /**
     * Row data for the list, one ListItem per entry pairing a drawable resource ID with a title
     * string resource ID. The code treats index N as list position N, and case N in onItemClick
     * must use the item N resources, so inserting or reordering entries means changing the switch
     * and the itemTitle fields too. Only int resource IDs are stored, so the array can be built as
     * a field initializer before the activity has resources to resolve.
     */
    final ListItem[] items = new ListItem[]{
            new ListItem(DrawableRes.geo_item0_image1, StringRes.geo_item0_title),
            new ListItem(DrawableRes.geo_item1_image1, StringRes.geo_item1_title),
            new ListItem(DrawableRes.geo_item2_image1, StringRes.geo_item2_title),
            new ListItem(DrawableRes.geo_item3_image1, StringRes.geo_item3_title),
            new ListItem(DrawableRes.geo_item4_image1, StringRes.geo_item4_title),
            new ListItem(DrawableRes.geo_item5_image1, StringRes.geo_item5_title),
            new ListItem(DrawableRes.geo_item6_image1, StringRes.geo_item6_title),
            new ListItem(DrawableRes.geo_item7_image1, StringRes.geo_item7_title),
            new ListItem(DrawableRes.geo_item8_image1, StringRes.geo_item8_title),
            new ListItem(DrawableRes.geo_item9_image1, StringRes.geo_item9_title),
            new ListItem(DrawableRes.geo_item10_image1, StringRes.geo_item10_title),
            new ListItem(DrawableRes.geo_item11_image1, StringRes.geo_item11_title),
            new ListItem(DrawableRes.geo_item12_image1, StringRes.geo_item12_title),
            new ListItem(DrawableRes.geo_item13_image1, StringRes.geo_item13_title)

    };
    /**
     * Public with a single View parameter, the form an android:onClick handler must take. Opens
     * Klavuz with two strings, and the extra names "KEY" and "KEY2" must match what Klavuz
     * reads.
     */
    public void geo_tablo(View view){
        // The intent names Klavuz explicitly, so no intent filter is involved; both extra values
        // are string resources resolved at click time in the current locale.
        Intent intent=new Intent(this, Klavuz.class);
        intent.putExtra("KEY",getString(StringRes.geo_table_key));
        intent.putExtra("KEY2",getString(StringRes.geo_table_key2));
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws if an activity's onCreate override does not call through to
        // super.onCreate.
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById call below; otherwise the list lookup
        // returns null and setAdapter throws a NullPointerException.
        setContentView(LayoutIds.geometrik);

        // Titles are resolved once per activity creation; getString needs the activity's
        // resources, so this cannot happen in the field declarations the way the items array is
        // built.
        itemTitle0 = getString(StringRes.geo_item0_title);
        itemTitle1 = getString(StringRes.geo_item1_title);
        itemTitle2 = getString(StringRes.geo_item2_title);
        itemTitle3 = getString(StringRes.geo_item3_title);
        itemTitle4 = getString(StringRes.geo_item4_title);
        itemTitle5 = getString(StringRes.geo_item5_title);
        itemTitle6 = getString(StringRes.geo_item6_title);
        itemTitle7 = getString(StringRes.geo_item7_title);
        itemTitle8 = getString(StringRes.geo_item8_title);
        itemTitle9 = getString(StringRes.geo_item9_title);
        itemTitle10 = getString(StringRes.geo_item10_title);
        itemTitle11 = getString(StringRes.geo_item11_title);
        itemTitle12 = getString(StringRes.geo_item12_title);
        itemTitle13 = getString(StringRes.geo_item13_title);
        // The adapter receives the row layout and the items array itself; the positions it reports
        // to onItemClick are what the switch below keys on.
        ListItemAdapter adapter = new ListItemAdapter(this, LayoutIds.geometrik_list_item, items);

        ListView mListView = findViewById(IdRes.geometrik_list);
        mListView.setAdapter(adapter);
        // This activity is its own click listener; registering it last means onItemClick never
        // runs before the itemTitle fields are set.
        mListView.setOnItemClickListener(this);



    }

    @Override
    public void onDestroy() {
        // Only defers to the superclass; the static fields of Geometrik_eleman are not cleared
        // here, so they keep the last selection's title, texts and drawables after this activity
        // is destroyed.
        super.onDestroy();

    }

    /**
     * Only position is used; parent, view and id are ignored. The method fills Geometrik_eleman's
     * static fields first and starts it afterwards, in that order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Positions 0 to 13 each have a case, matching the fourteen entries in items. A position
        // with no case assigns nothing, yet the activity is still started and shows whatever the
        // static fields held before, or null values if no entry was picked yet.
        switch (position) {
            case 0:
                // Each case sets all eight fields, so nothing from an earlier selection is left
                // over. The title reuses the cached string, while image1 is the same drawable
                // resource items[0] shows as its row icon.
                Geometrik_eleman.title = itemTitle0;
                // Drawables are loaded anew on every click and kept in a static field, so they
                // stay referenced after this method returns.
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item0_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item0_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item0_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item0_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item0_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item0_image4);
                // Assignment order within a case does not matter, because Geometrik_eleman reads
                // every field only in its onCreate, after startActivity.
                Geometrik_eleman.text3 = getString(StringRes.geo_item0_text3);
                break;
            case 1:
                // Case 1 and each following case repeat the case 0 pattern with that item's
                // resources; only the resource names change.
                Geometrik_eleman.title = itemTitle1;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item1_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item1_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item1_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item1_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item1_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item1_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item1_text3);
                break;
            case 2:
                Geometrik_eleman.title = itemTitle2;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item2_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item2_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item2_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item2_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item2_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item2_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item2_text3);
                break;
            case 3:
                Geometrik_eleman.title = itemTitle3;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item3_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item3_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item3_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item3_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item3_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item3_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item3_text3);
                break;
            case 4:
                Geometrik_eleman.title = itemTitle4;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item4_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item4_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item4_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item4_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item4_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item4_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item4_text3);
                break;
            case 5:
                Geometrik_eleman.title = itemTitle5;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item5_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item5_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item5_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item5_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item5_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item5_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item5_text3);
                break;
            case 6:
                Geometrik_eleman.title = itemTitle6;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item6_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item6_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item6_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item6_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item6_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item6_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item6_text3);
                break;
            case 7:
                Geometrik_eleman.title = itemTitle7;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item7_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item7_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item7_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item7_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item7_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item7_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item7_text3);
                break;
            case 8:
                Geometrik_eleman.title = itemTitle8;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item8_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item8_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item8_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item8_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item8_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item8_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item8_text3);
                break;
            case 9:
                Geometrik_eleman.title = itemTitle9;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item9_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item9_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item9_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item9_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item9_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item9_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item9_text3);
                break;
            case 10:
                Geometrik_eleman.title = itemTitle10;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item10_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item10_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item10_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item10_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item10_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item10_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item10_text3);
                break;
            case 11:
                Geometrik_eleman.title = itemTitle11;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item11_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item11_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item11_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item11_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item11_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item11_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item11_text3);
                break;
            case 12:
                Geometrik_eleman.title = itemTitle12;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item12_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item12_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item12_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item12_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item12_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item12_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item12_text3);
                break;
            // Last case, index 13, the final entry of items. A new entry needs a matching item in
            // items, a new itemTitle field set in onCreate and a new case here.
            case 13:
                Geometrik_eleman.title = itemTitle13;
                Geometrik_eleman.image1 = DrawableLoader.getDrawable(this, DrawableRes.geo_item13_image1);
                Geometrik_eleman.text1 = getString(StringRes.geo_item13_text1);
                Geometrik_eleman.image2 = DrawableLoader.getDrawable(this, DrawableRes.geo_item13_image2);
                Geometrik_eleman.text2 = getString(StringRes.geo_item13_text2);
                Geometrik_eleman.image3 = DrawableLoader.getDrawable(this, DrawableRes.geo_item13_image3);
                Geometrik_eleman.image4 = DrawableLoader.getDrawable(this, DrawableRes.geo_item13_image4);
                Geometrik_eleman.text3 = getString(StringRes.geo_item13_text3);
                break;

        }
        // No extras are put on this intent; the selection reaches Geometrik_eleman only through
        // the static fields assigned above, so those assignments must happen before startActivity,
        // and Geometrik_eleman reads them when its onCreate runs.
        Intent intent = new Intent(this, Geometrik_eleman.class);
        startActivity(intent);

    }
}
