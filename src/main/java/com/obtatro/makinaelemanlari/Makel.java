/*
 * A menu screen for machine elements that either starts a calculator or opens one text topic in
 * the Klavuz viewer. Topic handlers fall into the ba, de, di and ha groups, and each pairs a
 * content string with a title string. The tablolar handler does the same through a popup menu,
 * choosing the pair from the tapped item's title. On creation a string resource decides whether a
 * flagged layout is visible. Each handler builds a fresh Intent, so nothing carries over between
 * taps.
 */
package com.obtatro.makinaelemanlari;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.StringRes;
import com.bratelix.onur.Asistanim.MakinaElemanlari.Plakacivata;
import com.obtatro.projehesaplari.Klavuz;

/**
 * Each ba, de, di and ha handler opens the HTML viewer Klavuz with a content string under "KEY" and its title
 * under "KEY2". The viewer must read these exact key names.
 */
public class Makel extends BaseActivity {
    /**
     * Set in onCreate from a string resource; a value other than "1" or "0" leaves the layout at
     * the visibility its XML gives it.
     */
    public String visibilityFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.makel);
        // Looked up after setContentView, because findViewById searches only the inflated layout.
        RelativeLayout rl = findViewById(IdRes.flag_layout);
        // "1" shows the layout, "0" hides it
        visibilityFlag = getString(StringRes.layout_visibility_flag);
        if (visibilityFlag.equals("1")) {
            rl.setVisibility(View.VISIBLE);
        }
        if (visibilityFlag.equals("0")) {
            // INVISIBLE hides the layout but keeps its space in the parent; GONE would remove the
            // space as well.
            rl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The only handler that opens a calculator rather than the Klavuz viewer.
     */
    public void makelhesaplar(View view) {

        startActivity(new Intent(this, Plakacivata.class));

    }

    /**
     * Strings are resolved here with getString, so the viewer receives text and not resource ids.
     */
    public void ba1(View view) {
        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.ba1_content));
        intent.putExtra("KEY2", getString(StringRes.ba1_title));

        startActivity(intent);

    }

    public void ba2(View view) {
        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.ba2_content));
        intent.putExtra("KEY2", getString(StringRes.ba2_title));

        startActivity(intent);

    }

    public void ba3(View view) {
        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.ba3_content));
        intent.putExtra("KEY2", getString(StringRes.ba3_title));

        startActivity(intent);

    }


    public void ba4(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.ba4_content));
        intent.putExtra("KEY2", getString(StringRes.ba4_title));

        startActivity(intent);

    }

    public void ba5(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.ba5_content));
        intent.putExtra("KEY2", getString(StringRes.ba5_title));

        startActivity(intent);

    }

    public void ba6(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.ba6_content));
        intent.putExtra("KEY2", getString(StringRes.ba6_title));

        startActivity(intent);

    }

    /**
     * The de, di and ha handlers repeat the ba pattern, each reading its own content and title
     * resources.
     */
    public void de1(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.de1_content));
        intent.putExtra("KEY2", getString(StringRes.de1_title));

        startActivity(intent);

    }

    public void de2(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.de2_content));
        intent.putExtra("KEY2", getString(StringRes.de2_title));

        startActivity(intent);

    }


    public void de3(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.de3_content));
        intent.putExtra("KEY2", getString(StringRes.de3_title));

        startActivity(intent);

    }

    public void de4(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.de4_content));
        intent.putExtra("KEY2", getString(StringRes.de4_title));

        startActivity(intent);

    }

    public void di1(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.di1_content));
        intent.putExtra("KEY2", getString(StringRes.di1_title));

        startActivity(intent);

    }

    public void di2(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.di2_content));
        intent.putExtra("KEY2", getString(StringRes.di2_title));

        startActivity(intent);


    }

    public void ha1(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.ha1_content));
        intent.putExtra("KEY2", getString(StringRes.ha1_title));

        startActivity(intent);

    }

    public void ha2(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.ha2_content));
        intent.putExtra("KEY2", getString(StringRes.ha2_title));

        startActivity(intent);

    }

    public void ha3(View view) {

        Intent intent = new Intent(this, Klavuz.class);
        intent.putExtra("KEY", getString(StringRes.ha3_content));
        intent.putExtra("KEY2", getString(StringRes.ha3_title));

        startActivity(intent);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Items are added by string resource id, so each item's title becomes that resource's text;
     * the listener later matches against the same text.
     */
    public void tablolar(View view) {

        PopupMenu popup = new PopupMenu(Makel.this, view);
        popup.getMenu().add(StringRes.table1_title);
        popup.getMenu().add(StringRes.table2_title);
        popup.getMenu().add(StringRes.table3_title);
        popup.getMenu().add(StringRes.table4_title);
        popup.getMenu().add(StringRes.table5_title);

        // Showing the menu before attaching the listener still works, because the listener runs
        // only when an item is tapped.
        popup.show();
        popup.setOnMenuItemClickListener(item -> {


            Intent intent = new Intent(Makel.this, Klavuz.class);

            // Matching is by title text. Tapping the third item, for example, sets KEY to
            // table3_content and KEY2 to tables_header. Only table1 uses its own title as the
            // header; tables 2 to 5 share tables_header. If two table titles resolved to the same
            // text, every matching block would run, and putExtra would keep the last one's values.
            if (item.getTitle().toString().equals(getString(StringRes.table1_title))) {
                intent.putExtra("KEY", getString(StringRes.table1_content));
                intent.putExtra("KEY2", getString(StringRes.table1_title));
            }
            if (item.getTitle().toString().equals(getString(StringRes.table2_title))) {
                intent.putExtra("KEY", getString(StringRes.table2_content));
                intent.putExtra("KEY2", getString(StringRes.tables_header));
            }
            if (item.getTitle().toString().equals(getString(StringRes.table3_title))) {
                intent.putExtra("KEY", getString(StringRes.table3_content));
                intent.putExtra("KEY2", getString(StringRes.tables_header));
            }
            if (item.getTitle().toString().equals(getString(StringRes.table4_title))) {
                intent.putExtra("KEY", getString(StringRes.table4_content));
                intent.putExtra("KEY2", getString(StringRes.tables_header));
            }
            if (item.getTitle().toString().equals(getString(StringRes.table5_title))) {
                intent.putExtra("KEY", getString(StringRes.table5_content));
                intent.putExtra("KEY2", getString(StringRes.tables_header));
            }
            // Runs even when no title matched, which would start the viewer without extras.
            startActivity(intent);

            // Returning true marks the tap as handled.
            return true;
        });
    }
}
