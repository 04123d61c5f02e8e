package com.obtatro.projehesaplari;

import fragments.ContentFragment;

import android.os.Bundle;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;

/**
 * Uses layout LayoutIds.l1 and passes a new ContentFragment together with the id IdRes.G3 to the
 * fragment manager.
 */
public class Pistemiz_on extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.l1);

        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.G3, new ContentFragment()).commit();

    }
}
