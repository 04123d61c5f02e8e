/*
 * Builds one bh6 text style with weight fb2.q, size 16, line height 24 and letter spacing 0.5, and
 * wraps it in a qt6 held as Typography. The getter returns that single instance, which ThemeKt
 * passes to tx3.b.
 */
package com.obtatro.ai.gemini.sample.ui.theme;

import unnamed.bh6;
import unnamed.fb2;
import unnamed.gh6;
import unnamed.qt6;

public final class TypeKt {
    private static final qt6 Typography;

    static {
        fb2 fontWeight = fb2.q;
        long fontSize = gh6.d(16);
        long lineHeight = gh6.d(24);
        long letterSpacing = gh6.c(0.5d);
        bh6 bodyLarge = new bh6(0L, fontSize, fontWeight, letterSpacing, 0, lineHeight, 16645977);
        Typography = new qt6(bodyLarge, 32255);
    }

    public static final qt6 getTypography() {
        return Typography;
    }
}
