/*
 * Activity whose whole interface is the Compose content in UnitConverterScreen.content, installed
 * through ComposeHost right after the base class setup.
 */
package com.obtatro.unitconverter;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.UnitConverterScreen;

public final class UnitConverterActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeHost.setContent(this, UnitConverterScreen.content);
    }
}
