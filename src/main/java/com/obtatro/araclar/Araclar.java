/*
 * Tools menu screen. Each public method that takes a View starts one other activity with an
 * explicit intent and passes no extras.
 */
package com.obtatro.araclar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calculator.scientificcalx.palmcalc.PalmCalcActivity;
import com.obtatro.BaseActivity;
import com.obtatro.LayoutIds;
import com.obtatro.birimcevirici.BirimCevirici;
import com.obtatro.uretim.SertlikDonusturucu;

public class Araclar extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_araclar);
  }

  /**
   * The handlers receive the clicked view but do not use it.
   */
  public void birimcevirici_araclar(View view) {
    // Birim Çevirici
    Intent intent1 = new Intent(Araclar.this, BirimCevirici.class);
    startActivity(intent1);
  }

  public void hesapmakinesi_araclar(View view) {

    Intent intent = new Intent(Araclar.this, PalmCalcActivity.class);
    startActivity(intent);
  }

  public void sertlik(View view) {

    Intent intent = new Intent(Araclar.this, SertlikDonusturucu.class);
    startActivity(intent);
  }

  /**
   * Opens Alanhacim_on, which in turn shows AlanFragment.
   */
  public void alanhacim(View view) {

    Intent intent = new Intent(Araclar.this, Alanhacim_on.class);
    startActivity(intent);
  }
}
