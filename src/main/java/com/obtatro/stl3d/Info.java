/*
 * Shows the information screen by setting its layout when the activity is created.
 */
package com.obtatro.stl3d;

import android.os.Bundle;

import com.obtatro.BaseActivity;
import com.obtatro.LayoutIds;

public class Info extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.info);
    }
}
