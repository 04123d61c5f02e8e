/*
 * Six colour constants are computed once by cs7.c from 32-bit literals when the class loads and
 * are exposed through getters. ThemeKt reads Purple40, PurpleGrey40 and Pink40 for both of its
 * schemes.
 */
package com.obtatro.ai.gemini.sample.ui.theme;

import unnamed.cs7;

public final class ColorKt {
    /**
     * Each getter returns the long computed here, so repeated calls never re-run cs7.c.
     */
    private static final long Purple80 = cs7.c(4291869951L);
    private static final long PurpleGrey80 = cs7.c(4291609308L);
    private static final long Pink80 = cs7.c(4293900488L);
    private static final long Purple40 = cs7.c(4284895396L);
    private static final long PurpleGrey40 = cs7.c(4284636017L);
    private static final long Pink40 = cs7.c(4286403168L);

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getPink80() {
        return Pink80;
    }

    public static final long getPurple40() {
        return Purple40;
    }

    public static final long getPurple80() {
        return Purple80;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPurpleGrey80() {
        return PurpleGrey80;
    }
}
