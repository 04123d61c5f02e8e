/*
 * A menu screen whose two handlers each start one activity, Civatalar or Vidalar; they take a View
 * so a layout can bind them as click handlers, and onResume only calls the base class.
 */
package com.obtatro.mekanikkutuphane;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obtatro.BaseActivity;
import com.obtatro.LayoutIds;

public class Vidacivata extends BaseActivity {

    public void Civatalar(View view) {
        startActivity(new Intent(this, Civatalar.class));
    }

    public void Vidalar(View view) {
        startActivity(new Intent(this, Vidalar.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.vidacivata);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
