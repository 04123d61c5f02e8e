/*
 * Gathers two numbers in a_input and h, each watched by its own LsecWatcher (modes 0 and 1), and
 * lets the user pick one of six labels from a popup handled by PopupMenuListener mode 5. The
 * result is read from textView434, and kullan_l hands it to Sizinti.resultL1 and closes the
 * screen. Labels are loaded from resources into public fields in onCreate, where the helper
 * classes, which receive this activity, can read them.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.asistan.AsistanPro.R;
import com.obtatro.unitconverter.BirimCevirici;

import unnamed.BaseActivity;
import unnamed.LsecWatcher;
import unnamed.PopupMenuListener;
import unnamed.TextHelper;

public class Lsec extends BaseActivity {

    public EditText  a_input,  h;
    public TextView sec_l, textView434;
    /**
     * Localized strings set once in onCreate. ccpk through dis_kapi1 serve as the six popup
     * titles.
     */
    public String sec, K_ccpk, K_cpk, K_ccp, K_cp, K_tp, K_dk, ccpk, ccp_kolonsuz, cp_k, cp_kolonsuz, tek_pencere, dis_kapi1;

    public void Geri_bolge(View view) {
        finish();
    }

    public void birimcevirici(View view) {
        Intent birim = new Intent(this, BirimCevirici.class);
        startActivity(birim);
    }

    /**
     * When TextHelper reports the result equals "0", a toast is shown and the screen stays open.
     * Otherwise the text is copied unchanged into Sizinti.resultL1 before finish().
     */
    public void kullan_l(View view) {
        if (!TextHelper.textEquals(textView434,"0")) {
            Sizinti.resultL1.setText(textView434.getText().toString());
       finish();
         } else {
        Toast.makeText(this, R.string.hesap0, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsec);
        sec = getString(R.string.sec);
        K_ccpk = getString(R.string.k_ccpk);
        K_cpk = getString(R.string.k_cpk);
        K_ccp = getString(R.string.k_ccp);
        K_cp = getString(R.string.k_cp);
        K_tp = getString(R.string.k_tp);
        K_dk = getString(R.string.k_dk);
        ccpk = getString(R.string.ccpk);
        ccp_kolonsuz = getString(R.string.ccp_kolonsuz);
        cp_k = getString(R.string.cp_k);
        cp_kolonsuz = getString(R.string.cp_kolonsuz);
        tek_pencere = getString(R.string.tek_pencere);
        dis_kapi1 = getString(R.string.dis_kapi1);
        a_input = findViewById(R.id.a_input);
        h = findViewById(R.id.h);
        sec_l = findViewById(R.id.sec_l);
        textView434 = findViewById(R.id.textView434);
        a_input.addTextChangedListener(new LsecWatcher(this, 0));
        h.addTextChangedListener(new LsecWatcher(this, 1));
    }

    public void sec_l(View view) {
        PopupMenu popup = new PopupMenu(Lsec.this, view);
        popup.getMenu().add(ccpk);
        popup.getMenu().add(ccp_kolonsuz);
        popup.getMenu().add(cp_k);
        popup.getMenu().add(cp_kolonsuz);
        popup.getMenu().add(tek_pencere);
        popup.getMenu().add(dis_kapi1);
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenuListener(this, 5));
    }
}
