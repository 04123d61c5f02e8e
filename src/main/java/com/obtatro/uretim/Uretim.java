/*
 * Shows a menu screen whose four handlers each start one activity: RulmanSecimHesabi,
 * Kaynakisigirdisi, Talasli or BasincliKap. The handlers take a View so they can serve as click
 * handlers, and they keep no state, so they can be called in any order.
 */
package com.obtatro.uretim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bratelix.onur.Asistanim.Uretim.BasincliKap;
import com.bratelix.onur.Asistanim.Uretim.RulmanSecimHesabi;
import com.obtatro.digerhesaplar.Kaynakisigirdisi;
import com.obtatro.LayoutIds;
import com.obtatro.BaseActivity;

public class Uretim extends BaseActivity {

    // ÜRETİM

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.uretim);
    }

    public void rulman_secim(View view) {
        startActivity(new Intent(this, RulmanSecimHesabi.class));
    }

    public void Kaynak(View view) {
        startActivity(new Intent(this, Kaynakisigirdisi.class));
    }

    public void ur_talas(View v) {
        // Talasli in turn offers the Kesmehizi screen.
        startActivity(new Intent(this, Talasli.class));
    }

    public void bas_kap(View view) {
        startActivity(new Intent(this, BasincliKap.class));
    }
}
