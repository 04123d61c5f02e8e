/*
 * Shows the preload torque screen: after the base activity setup, it hands this activity the
 * preset Compose content for that screen.
 */
package com.obtatro.makinaelemanlari.preloadTorque;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeContent;
import unnamed.ScreenContents;

public final class PreloadTorqueCalculator extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposeContent.setContent(this, ScreenContents.preloadTorque);
    }
}
