/*
 * Shows a tabbed page of HTML content and lets the user pick a country from a popup menu, which
 * swaps the middle tab's HTML for that country's entry. onCreate fills ulkeler and htmlrefE as
 * parallel arrays matched by index. ulkesec writes to SlidingTabsFragment's static pageHtml and
 * viewPager, so the fragment added in onCreate must have set up its pager before a country is
 * picked.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;

public class icdis_on extends AppCompatActivity implements View.OnClickListener {
    public String[] ulkeler;
    public String[] htmlrefE;
    public static RelativeLayout ust_kisim;
    public TextView textView300;

    public void onBackPressed() {
        finish();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.icdis_on);
        // Entry i here pairs with entry i of htmlrefE, 15 in each; a country added to one array
        // needs its entry at the same position in the other.
        ulkeler = new String[]{getString(R.string.austria), getString(R.string.belgium), getString(R.string.croatia), getString(R.string.france), getString(R.string.germany), getString(R.string.greece), getString(R.string.iceland), getString(R.string.ireland), getString(R.string.italy), getString(R.string.netherlands), getString(R.string.portugal), getString(R.string.spain), getString(R.string.switzerland), getString(R.string.turkey), getString(R.string.unitedkingdom)};

        htmlrefE = new String[]{getString(R.string.disic_html_at), getString(R.string.disic_html_be), getString(R.string.disic_html_hr), getString(R.string.disic_html_fr), getString(R.string.disic_html_de), getString(R.string.disic_html_gr), getString(R.string.disic_html_is), getString(R.string.disic_html_ie), getString(R.string.disic_html_it), getString(R.string.disic_html_nl), getString(R.string.disic_html_pt), getString(R.string.disic_html_es), getString(R.string.disic_html_ch), getString(R.string.disic_html_tr), getString(R.string.disic_html_uk)};

        textView300 = findViewById(R.id.textView300);
        ust_kisim = findViewById(R.id.relativeLayout250);
        // The header area starts hidden.
        ust_kisim.setVisibility(View.INVISIBLE);

        findViewById(R.id.back).setOnClickListener(this);

        // Put the tabbed fragment into the container
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container2, new SlidingTabsFragment())
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Runtime.getRuntime().gc();
    }

    /**
     * Menu items carry only their titles, so the click handler identifies the chosen country by
     * comparing title text.
     */
    public void ulkesec(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        for (String lang : ulkeler) {
            popupMenu.getMenu().add(lang);
        }

        popupMenu.show();

        PopupMenu.OnMenuItemClickListener listener = new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                String html = "";

                // With no match, html stays ""; if two titles were equal, the last match would
                // win.
                for (int i = 0; i < ulkeler.length; i++)
                    if (menuItem.getTitle().toString().equals(ulkeler[i]))
                        html = htmlrefE[i];


                // The chosen HTML becomes the middle of the three pages; setting the adapter again
                // makes the pager rebuild its pages from the new pageHtml.
                SlidingTabsFragment.pageHtml = new String[]{getString(R.string.icsic_html), html, getString(R.string.isitilamayan_html)};
                SlidingTabsFragment.viewPager.setAdapter(SlidingTabsFragment.pagerAdapter);
                // Index 1 is the middle page, the one showing the chosen country.
                SlidingTabsFragment.viewPager.setCurrentItem(1);

                textView300.setText(menuItem.getTitle().toString());

                return true;
            }
        };

        popupMenu.setOnMenuItemClickListener(listener);
    }

}
