/*
 * Sets up a multi-step calculation screen. It binds five editable inputs and a set of result
 * views, loads localized labels into public fields, and wires HidroforWatcher instances numbered 0
 * to 6 to inputs and to some result views. Because a TextView watcher also fires on setText, the
 * watchers on Vd, K, Qmax and Qp let a value written there start a further step. Two popup menus
 * pass the tapped label to HidroforMenuListener in mode 0 or 1, and the Qp watcher is added only
 * once the second menu has been opened.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import unnamed.BaseActivity;
import unnamed.HidroforMenuListener;
import unnamed.HidroforWatcher;

public class Hidrofor extends BaseActivity {
    /**
     * Views are public because the watcher and menu listener classes are handed this activity and
     * can reach them.
     */
    public TextView Sb, K, Vd;
    public TextView z, Do, Qmax, Qp, Ph, Pmin, dP, Vn, Pmax;
    public EditText sd, hh, ha, sk, hz;
    public double calcValue = 0.0;
    public Double calcResult = 0.0;
    /**
     * Localized strings set once in onCreate. The stnd, tercih and adet strings become popup menu
     * titles.
     */
    public String yetmedi, Litre;
    public String seciniz;
    public String Litre2;
    public String Litre4;
    public String stnd1;
    public String stnd2;
    public String stnd3;
    public String tercih1;
    public String tercih2;
    public String tercih3;
    public String tercih4;
    public String adet1;
    public String adet2;
    public String adet3;

    public String Litre3;

    private HidroforWatcher qpWatcher;

    /**
     * The listener is attached after show(), which still works because it is only consulted when
     * an item is tapped.
     */
    public void Sb_sec(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);

        Menu menu = popupMenu.getMenu();

        menu.add(adet1);
        menu.add(adet2);
        menu.add(adet3);
        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new HidroforMenuListener(this, 0));
    }

    /**
     * The three stnd items come first and then the four tercih items, in that order, all handled
     * by listener mode 1.
     */
    public void Zsec_hidrofor(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);

        Menu menu = popupMenu.getMenu();
        menu.add(stnd1);
        menu.add(stnd2);
        menu.add(stnd3);
        menu.add(tercih1);
        menu.add(tercih2);
        menu.add(tercih3);
        menu.add(tercih4);

        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new HidroforMenuListener(this, 1));

        // The null check keeps repeated menu opens from stacking extra watchers on Qp. Before the
        // first open, changes to Qp run no mode 6 step.
        if (qpWatcher == null) {
            qpWatcher = new HidroforWatcher(this, 6);
            Qp.addTextChangedListener(qpWatcher);
        }

    }

    public void birimcevirici(View view) {
        Intent birim = new Intent(this, BirimCevirici.class);
        startActivity(birim);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidrofor);
        sd = findViewById(R.id.sd);
        Sb = findViewById(R.id.sb);
        hh = findViewById(R.id.hh);
        ha = findViewById(R.id.ha);
        sk = findViewById(R.id.sk);
        hz = findViewById(R.id.hz);
        z = findViewById(R.id.z);
        K = findViewById(R.id.K);
        Vd = findViewById(R.id.Vd);
        Do = findViewById(R.id.Do);
        Qmax = findViewById(R.id.Qmax);
        Qp = findViewById(R.id.Qp);
        Ph = findViewById(R.id.Ph);
        Pmin = findViewById(R.id.Pmin);
        Pmax = findViewById(R.id.Pmax);
        dP = findViewById(R.id.dP);
        Vn = findViewById(R.id.Vn);

        yetmedi = getString(R.string.bos_mss);
        Litre = getString(R.string.l_h);
        seciniz = getString(R.string.seciniz);
        Litre2 = getString(R.string.litre);
        Litre3 = getString(R.string._0_litre);
        Litre4 = getString(R.string._0_litre_h);
        stnd1 = getString(R.string.stnd1);
        stnd2 = getString(R.string.stnd2);
        stnd3 = getString(R.string.stnd3);
        tercih1 = getString(R.string.tercih1);
        tercih2 = getString(R.string.tercih2);
        tercih3 = getString(R.string.tercih3);
        tercih4 = getString(R.string.tercih4);
        adet1 = getString(R.string.adet1);
        adet2 = getString(R.string.adet2);
        adet3 = getString(R.string.adet3);

        // sd and sk share mode 1, and hh, ha and hz share mode 0, but each field gets its own
        // watcher instance.
        EditText[] onlyIntArray = new EditText[]{sd, sk};
        EditText[] decimalIntArray = new EditText[]{hh, ha, hz};
        // the second argument selects which calculation the watcher runs
        for (EditText anEditText : decimalIntArray) {
            anEditText.addTextChangedListener(new HidroforWatcher(this, 0));
        }

        for (EditText anEditText : onlyIntArray) {
            anEditText.addTextChangedListener(new HidroforWatcher(this, 1));
        }


        // sd now carries two watchers, mode 1 and then mode 2, and TextView calls them in
        // registration order on each change.
        sd.addTextChangedListener(new HidroforWatcher(this, 2));

        // Vd, K and Qmax are result views, so these watchers react to values written by code
        // rather than typed by the user.
        Vd.addTextChangedListener(new HidroforWatcher(this, 3));

        K.addTextChangedListener(new HidroforWatcher(this, 4));


        Qmax.addTextChangedListener(new HidroforWatcher(this, 5));
    }
}
