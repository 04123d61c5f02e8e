/*
 * Shows a web page whose URL and header title come from the starting Intent's "KEY" and "KEY2"
 * extras. Pinch zoom is enabled, the on-screen zoom buttons are hidden, and the page is fitted to
 * the screen width.
 */
package com.obtatro.projehesaplari;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import java.util.Objects;

import com.obtatro.BaseActivity;

public class Klavuz extends BaseActivity {
    public WebView webview;
    public TextView textView37;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.klavuz);
        String url;
        textView37 = findViewById(R.id.textView241);
        Intent intent = getIntent();
        webview = findViewById(R.id.webView2);
        url = intent.getStringExtra("KEY");
        String baslik = intent.getStringExtra("KEY2");
        // A missing "KEY" extra throws NullPointerException here, before anything is loaded. A
        // missing title only leaves the header empty.
        Objects.requireNonNull(url);
        webview.loadUrl(url);
        textView37.setText(baslik);

        webview = findViewById(R.id.webView2);
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(true); // use build-in zoom controls
        webSettings.setSupportZoom(true); // enable pinch zooming
        webSettings.setDisplayZoomControls(false); // don't show the default controls
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport, this opens the page zoomed out so its full width fits
        // the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(true);
    }
}
