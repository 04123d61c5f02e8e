/*
 * Hosts AlanFragment: it sets the layout, then places a new AlanFragment in fragment_container.
 */
package com.obtatro.araclar;

import android.os.Bundle;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;

import areavolume.AlanFragment;

public class Alanhacim_on extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
     setContentView(LayoutIds.activity_alanhacim_on);

     // This runs on every creation, so a recreated activity replaces any restored fragment with a
     // fresh one.
     getSupportFragmentManager().beginTransaction().replace(IdRes.fragment_container, new AlanFragment()).commit();
  }
}
