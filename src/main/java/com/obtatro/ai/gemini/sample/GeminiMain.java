package com.obtatro.ai.gemini.sample;

import android.os.Bundle;

import unnamed.pr0;
import unnamed.q22;
import unnamed.vz;

public final class GeminiMain extends vz {
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q22.f(this);
        q22.f(this);
        // Runs before pr0.a, so the provider factory is already installed when the screen first
        // composes.
        GeminiMainKt.init();
        pr0.a(this, ComposableSingletons$GeminiMainKt.INSTANCE.getLambda$344714450$app_release());
    }
}
