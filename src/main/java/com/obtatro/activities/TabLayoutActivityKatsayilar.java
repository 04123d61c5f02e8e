/*
 * Builds a screen of a title, a row of buttons made at runtime, and a WebView. There is one button
 * per label/page pair, each loading its pair's page on click, and the page at index defaultTab is
 * loaded first.
 */
package com.obtatro.activities;

import android.os.Bundle;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.BaseActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class TabLayoutActivityKatsayilar extends BaseActivity {

    /**
     * Must stay below the list size of four, or tabs.get throws.
     */
    public static final int defaultTab = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each pair holds a shown label and the id of a string resource that is passed to loadUrl.
        List<Pair<String, Integer>> tabs = Arrays.asList(
                new Pair<>(Objects.requireNonNull(getString(R.string.ik_hk)), R.string.pencere_html),
                new Pair<>(Objects.requireNonNull(getString(R.string.yitk)), R.string.isitas_html),
                new Pair<>(Objects.requireNonNull(getString(R.string.igd)), R.string.isildir_html),
                new Pair<>(Objects.requireNonNull(getString(R.string.shk)), R.string.sizdirg_html)
        );

        // The title reuses the first tab's label.
        String string = getString(R.string.ik_hk);
        Objects.requireNonNull(string);
        // Title, a row of tab buttons and the page of the chosen tab.
        setContentView(R.layout.tablayout_katsayilar);
        ((TextView) findViewById(R.id.katsayilar_baslik)).setText(string);
        WebView page = findViewById(R.id.katsayilar_sayfa);
        LinearLayout tabRow = findViewById(R.id.katsayilar_sekmeler);
        for (Pair<String, Integer> tab : tabs) {
            Button button = new Button(this);
            button.setText(tab.first);
            // Each lambda captures its own tab, so every button keeps its own page.
            button.setOnClickListener(v -> page.loadUrl(getString(tab.second)));
            tabRow.addView(button);
        }
        page.loadUrl(getString(tabs.get(defaultTab).second));
    }
}
