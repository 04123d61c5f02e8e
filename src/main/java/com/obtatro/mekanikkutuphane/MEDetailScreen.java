/*
 * Detail screen that builds a ScreenCallback bound to this activity. It then sets Compose content
 * made from a ContentLambda that holds the callback.
 */
package com.obtatro.mekanikkutuphane;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeContent;
import unnamed.ContentLambda;
import unnamed.ScreenCallback;

public final class MEDetailScreen extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setContent so that the content lambda can hold it.
        ScreenCallback onBack = new ScreenCallback(this, 0);
        ComposeContent.setContent(this, new ContentLambda(-2048831300, true, onBack));
    }
}
