package com.obtatro.ai.gemini.sample;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import com.google.firebase.FirebaseApp;
import com.obtatro.BaseActivity;

public final class GeminiMain extends BaseActivity {
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);
        FirebaseApp.initializeApp(this);
        // Runs before setContent, so the provider factory is already installed when the screen
        // first composes.
        GeminiMainKt.init();
        ComponentActivityKt.setContent(this, null, GeminiMainContentKt.getGeminiMainContent());
    }
}
