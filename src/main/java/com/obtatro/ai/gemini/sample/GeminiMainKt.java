/*
 * Two App Check setup routines that differ only in the class passed to app.b: fw4 for init and r91
 * for initDebug. Each calls h() on the jb1's app, then stores the result in field l. GeminiMain
 * calls init before setContent.
 */
package com.obtatro.ai.gemini.sample;

import unnamed.fw4;
import unnamed.jb1;
import unnamed.q22;
import unnamed.r91;
import unnamed.tl;

public final class GeminiMainKt {
    public static final void access$initDebug() {
        initDebug();
    }

    // Installs the release App Check provider factory
    static final void init() {
        jb1 appCheck = (jb1) q22.c().b(jb1.class);
        q22 app = appCheck.a;
        app.h();
        appCheck.l = (tl) app.b(fw4.class);
        appCheck.f.getClass();
    }

    // Installs the debug App Check provider factory
    private static final void initDebug() {
        jb1 appCheck = (jb1) q22.c().b(jb1.class);
        q22 app = appCheck.a;
        app.h();
        appCheck.l = (tl) app.b(r91.class);
        appCheck.f.getClass();
    }
}
