package com.obtatro.projehesaplari;

import fragments.ContentFragment;

import android.os.Bundle;

import com.obtatro.BaseActivity;
import com.obtatro.IdRes;
import com.obtatro.LayoutIds;

/**
 * Uses layout LayoutIds.pistemiz_on and passes a new ContentFragment together with the id IdRes.pistemiz_container to the
 * fragment manager.
 */
public class Pistemiz_on extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.pistemiz_on);

        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.pistemiz_container, new ContentFragment()).commit();

    }
}
