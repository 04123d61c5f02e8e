/*
 * Builds its screen with Compose instead of an XML layout. After super.onCreate,
 * DogalgazScreenContent is created with this activity and 0, wrapped in a ComposableContentWrapper
 * and passed to ComposeContentHelper.setContent.
 */
package com.obtatro.projehesaplari;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposableContentWrapper;
import unnamed.ComposeContentHelper;
import unnamed.DogalgazScreenContent;

public final class DogalgazActivity extends BaseActivity {
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DogalgazScreenContent composableContent = new DogalgazScreenContent(this, 0);
        ComposeContentHelper.setContent(this, new ComposableContentWrapper(1913445830, true, composableContent));
    }
}
