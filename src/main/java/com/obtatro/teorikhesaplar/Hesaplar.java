/*
 * Menu screen that opens each calculator activity in this package. onCreate only wires the back
 * button. Each public method that takes a View starts one calculator (Bernolli, Beygir,
 * Farkbasinc, Tork or Youngs) with an explicit Intent.
 */
package com.obtatro.teorikhesaplar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;

public class Hesaplar extends BaseActivity {
    private void goBack(View view) {
        // Closes the menu and returns to the previous screen.
        finish();
    }

    public void bernolli(View view)
    {
        startActivity(new Intent(this, Bernolli.class));
    }

    public void beygirgucu(View view)
    {
        startActivity(new Intent(this, Beygir.class));
    }

    public void farkbasinc(View view)
    {
        startActivity(new Intent(this, Farkbasinc.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityHesaplar);
        ImageButton geriDon = findViewById(IdRes.backButton);
        geriDon.setOnClickListener(view -> goBack(view));
    }

    public void torkhesap(View view)
    {
        startActivity(new Intent(this, Tork.class));
    }

    public void youngsmodul(View view)
    {
        startActivity(new Intent(this, Youngs.class));
    }
}
