/*
 * Lets the user choose a page and opens Civatatablo for it, passing everything through static
 * fields of Civatatablo instead of Intent extras. civata and somun each set one fixed
 * configuration, while tablov offers fourteen titles in a popup and sets the configuration for the
 * one picked. Each path assigns the fields first and only then calls startActivity. Because the
 * fields are shared statics, any field a path leaves unassigned keeps what the previous path
 * wrote. The system back key and the back button both just finish this activity.
 */
package com.bratelix.onur.Asistanim.MekanikKutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.asistan.AsistanPro.R;

import app.attrs.ActivityThemeHelper;

public class Civatalar extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Finishes directly, so back leaves this screen the same way the back button does.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must contain an ImageButton with id back, or findViewById returns null and
        // setting the listener throws.
        setContentView(R.layout.civatalar);
        ImageButton backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back) {
                    Civatalar.this.finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runtime.gc only asks for a garbage collection; the runtime may not run one.
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with this screen's layout id, so it repeats when the user returns
        // from Civatatablo.
        ActivityThemeHelper.applyTheme(this, R.layout.civatalar);
    }

    /**
     * formulUrl is not assigned here, so it keeps any value a tablov choice left, and
     * formulButtonVisible is 0 on this path.
     */
    public void civata(View view) {
        Civatatablo.htmlUrl = getString(R.string.civatalar_html);
        Civatatablo.headerDrawable = ContextCompat.getDrawable(this, R.drawable.civsom_ust);
        Civatatablo.titleText = getString(R.string.stn_civ);
        // getDimension returns pixels as a float; the cast truncates them to whole pixels.
        Civatatablo.headerHeight = (int) this.getResources().getDimension(R.dimen.d40);
        Civatatablo.zoomEnabled = false;
        Civatatablo.formulButtonVisible = 0;
        // The Intent carries no extras, so the static fields set above are all this launch passes
        // along.
        startActivity(new Intent(this, Civatatablo.class));
    }

    /**
     * Same configuration as civata except for the page URL and the title string.
     */
    public void somun(View view) {
        Civatatablo.htmlUrl = getString(R.string.somunlar_html);
        Civatatablo.headerDrawable = ContextCompat.getDrawable(this, R.drawable.civsom_ust);
        Civatatablo.titleText = getString(R.string.stn_som);
        Civatatablo.headerHeight = (int) this.getResources().getDimension(R.dimen.d40);
        Civatatablo.zoomEnabled = false;
        Civatatablo.formulButtonVisible = 0;
        startActivity(new Intent(this, Civatatablo.class));
    }

    /**
     * Builds a fourteen-entry popup from the ct1 to ct14 strings. The chosen item is found later
     * only by comparing its title text, so these strings must stay distinct from one another.
     */
    public void tablov(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenu().add(R.string.ct1);
        popupMenu.getMenu().add(R.string.ct2);
        popupMenu.getMenu().add(R.string.ct3);
        popupMenu.getMenu().add(R.string.ct4);
        popupMenu.getMenu().add(R.string.ct5);
        popupMenu.getMenu().add(R.string.ct6);
        popupMenu.getMenu().add(R.string.ct7);
        popupMenu.getMenu().add(R.string.ct8);
        popupMenu.getMenu().add(R.string.ct9);
        popupMenu.getMenu().add(R.string.ct10);
        popupMenu.getMenu().add(R.string.ct11);
        popupMenu.getMenu().add(R.string.ct12);
        popupMenu.getMenu().add(R.string.ct13);
        popupMenu.getMenu().add(R.string.ct14);
        // Showing before attaching the listener still works, because both happen in this one call
        // on the UI thread, before any tap can be delivered.
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // These are separate if blocks, not else-if, so every title is tested on each
                // click; if two ct strings were equal, the later block's values would win.
                if (item.getTitle().equals(getString(R.string.ct1))) {
                    Civatatablo.htmlUrl = getString(R.string.t1_html);
                    Civatatablo.titleText = getString(R.string.ct1);
                    // Header height 0 and no headerDrawable assignment here, so the drawable from
                    // the previous selection stays in the static field. This is the only choice
                    // with zoomEnabled true.
                    Civatatablo.headerHeight = 0;
                    Civatatablo.zoomEnabled = true;
                    Civatatablo.formulButtonVisible = 0;
                }

                if (item.getTitle().equals(getString(R.string.ct2))) {
                    Civatatablo.htmlUrl = getString(R.string.t2_html);
                    // Civatalar.this is needed because inside the anonymous listener this is the
                    // listener. From here on each choice sets its own header drawable and a height
                    // from the d40, d60, d65 or d75 dimension.
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo2_ust);
                    Civatatablo.titleText = getString(R.string.ct2);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d60);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 0;
                }

                if (item.getTitle().equals(getString(R.string.ct3))) {
                    Civatatablo.htmlUrl = getString(R.string.t3_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo3_ust);
                    // ct3 through ct12 set formulUrl and formulButtonVisible to 1; the other
                    // choices leave formulUrl as it was and set 0.
                    Civatatablo.formulUrl = getString(R.string.f3_html);
                    Civatatablo.titleText = getString(R.string.ct3);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d40);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                if (item.getTitle().equals(getString(R.string.ct4))) {
                    Civatatablo.htmlUrl = getString(R.string.t4_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo4_ust);
                    Civatatablo.formulUrl = getString(R.string.f4_html);
                    Civatatablo.titleText = getString(R.string.ct4);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d60);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                if (item.getTitle().equals(getString(R.string.ct5))) {
                    // Unlike its neighbours, ct5 loads the tb_html string rather than a numbered t
                    // string.
                    Civatatablo.htmlUrl = getString(R.string.tb_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo5_ust);
                    Civatatablo.formulUrl = getString(R.string.f5_html);
                    Civatatablo.titleText = getString(R.string.ct5);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d60);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                if (item.getTitle().equals(getString(R.string.ct6))) {
                    Civatatablo.htmlUrl = getString(R.string.t6_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo6_ust);
                    Civatatablo.formulUrl = getString(R.string.f6_html);
                    Civatatablo.titleText = getString(R.string.ct6);
                    // ct6 and ct12 are the two choices that take the d75 header height.
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d75);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                if (item.getTitle().equals(getString(R.string.ct7))) {
                    Civatatablo.htmlUrl = getString(R.string.t7_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo7_ust);
                    Civatatablo.formulUrl = getString(R.string.f7_html);
                    Civatatablo.titleText = getString(R.string.ct7);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d60);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                if (item.getTitle().equals(getString(R.string.ct8))) {
                    Civatatablo.htmlUrl = getString(R.string.t8_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo8_ust);
                    Civatatablo.formulUrl = getString(R.string.f8_html);
                    Civatatablo.titleText = getString(R.string.ct8);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d40);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                if (item.getTitle().equals(getString(R.string.ct9))) {
                    Civatatablo.htmlUrl = getString(R.string.t9_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo9_ust);
                    Civatatablo.formulUrl = getString(R.string.f9_html);
                    Civatatablo.titleText = getString(R.string.ct9);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d40);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                if (item.getTitle().equals(getString(R.string.ct10))) {
                    Civatatablo.htmlUrl = getString(R.string.t10_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo10_ust);
                    Civatatablo.formulUrl = getString(R.string.f10_html);
                    Civatatablo.titleText = getString(R.string.ct10);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d65);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                if (item.getTitle().equals(getString(R.string.ct11))) {
                    Civatatablo.htmlUrl = getString(R.string.t11_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo11_ust);
                    Civatatablo.formulUrl = getString(R.string.f11_html);
                    Civatatablo.titleText = getString(R.string.ct11);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d65);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                if (item.getTitle().equals(getString(R.string.ct12))) {
                    Civatatablo.htmlUrl = getString(R.string.t12_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo12_ust);
                    Civatatablo.formulUrl = getString(R.string.f12_html);
                    Civatatablo.titleText = getString(R.string.ct12);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d75);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 1;
                }

                // ct13 and ct14 drop the formula page: they set a header drawable and height, no
                // formulUrl, and a button flag of 0.
                if (item.getTitle().equals(getString(R.string.ct13))) {
                    Civatatablo.htmlUrl = getString(R.string.t13_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo13_ust);
                    Civatatablo.titleText = getString(R.string.ct13);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d60);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 0;
                }

                if (item.getTitle().equals(getString(R.string.ct14))) {
                    Civatatablo.htmlUrl = getString(R.string.t14_html);
                    Civatatablo.headerDrawable = ContextCompat.getDrawable(Civatalar.this, R.drawable.tablo14_ust);
                    Civatatablo.titleText = getString(R.string.ct14);
                    Civatatablo.headerHeight = (int) Civatalar.this.getResources().getDimension(R.dimen.d40);
                    Civatatablo.zoomEnabled = false;
                    Civatatablo.formulButtonVisible = 0;
                }
                // Reached for any clicked item, even one whose title matches no branch; in that
                // case Civatatablo opens with whatever the static fields already hold.
                startActivity(new Intent(Civatalar.this, Civatatablo.class));
                // Returning true marks the click as handled.
                return true;
            }
        });
    }
}
