package com.obtatro.favourites;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.FavouritesContent;

public final class Favourites extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is drawn entirely by Compose; no layout resource is inflated.
        ComposeHost.setContent(this, FavouritesContent.content);
    }
    
    
}
