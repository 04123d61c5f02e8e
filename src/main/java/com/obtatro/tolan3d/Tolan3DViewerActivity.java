/*
 * Hosts a Compose viewer screen for one model. Callers set the static modelPath and modelTitle
 * before starting it, and onCreate copies both into a ViewerScreen wrapped as the activity's
 * content.
 */
package com.obtatro.tolan3d;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposableBlock;
import unnamed.ComposeHost;
import unnamed.ViewerScreen;

public final class Tolan3DViewerActivity extends BaseActivity {
    public static String modelPath = "";
    public static String modelTitle = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = modelPath;
        String title = modelTitle;
        ViewerScreen content = new ViewerScreen(path, title, this, 0);
        ComposeHost.setContent(this, new ComposableBlock(-1541325976, true, content));
    }
}
