/*
 * Shows the favourites screen by handing FavouritesContent.content to Compose setContent, with no
 * parent composition.
 */
package com.obtatro.favourites;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import com.obtatro.BaseActivity;

import unnamed.FavouritesContent;

public final class Favourites extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, FavouritesContent.content);
    }
    
    
}
