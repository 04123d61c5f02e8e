/*
 * Opens a Compose page built from the launching intent's "url" and "title" extras. It matches the
 * portrait variant except for the third WebviewContent argument and the group key.
 */
package com.obtatro.components;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposableBlock;
import unnamed.ComposeHost;
import unnamed.WebviewContent;

public final class CustomWebviewActivity extends BaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is missing, and that null is passed on as is.
        String url = this.getIntent().getStringExtra("url");
        String title = this.getIntent().getStringExtra("title");
        WebviewContent webPage = new WebviewContent(title, url, 0, (byte)0);
        // The first argument is the composable's group key
        ComposableBlock composable = new ComposableBlock(-342640127, true, webPage);
        ComposeHost.setContent(this, composable);
    }
}
