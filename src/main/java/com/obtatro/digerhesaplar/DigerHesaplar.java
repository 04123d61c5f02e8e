/*
 * Acts as a menu screen that opens one of two calculator activities, DonatiAlan or YakitYogunluk,
 * and closes itself from a close button. The two launch methods are public (View) handlers with no
 * caller here, while the close button is wired in onCreate.
 */
package com.obtatro.digerhesaplar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.bratelix.onur.Asistanim.DigerHesaplar.DonatiAlan;
import com.bratelix.onur.Asistanim.DigerHesaplar.YakitYogunluk;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;
import com.obtatro.BaseActivity;

public class DigerHesaplar extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityDigerHesaplar);
        ImageButton closeButton = findViewById(IdRes.closeButton);

        closeButton.setOnClickListener(v->onCloseClicked(v));
    }
    public void Donati(View v){
        Intent intent = new Intent(com.obtatro.digerhesaplar.DigerHesaplar.this, DonatiAlan.class);
        startActivity(intent);
    }
    public void yogunluk(View v){
        Intent intent = new Intent(com.obtatro.digerhesaplar.DigerHesaplar.this, YakitYogunluk.class);
        startActivity(intent);
    }

    /**
     * Checks the id even though only the close button uses this listener, so finish runs for that
     * button alone.
     */
    private void onCloseClicked(View view) {
        int id = view.getId();
        if (id == IdRes.closeButton) {
            finish();
        }
    }
}
