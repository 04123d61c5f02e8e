/*
 * Builds a dark and a light do0 colour scheme once at class load from the ColorKt colours plus
 * fixed values. GenerativeAISample resolves the dark-theme default from the system configuration,
 * then hands LightColorScheme, TypeKt's typography and the content to tx3.b. It then registers a
 * lambda on the scope from u() that re-enters itself through recomposeGenerativeAISample with the
 * same inputs.
 */
package com.obtatro.ai.gemini.sample.ui.theme;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import unnamed.cs7;
import unnamed.do0;
import unnamed.ev6;
import unnamed.jo0;
import unnamed.pn0;
import unnamed.r65;
import unnamed.re2;
import unnamed.tx3;
import unnamed.u36;
import unnamed.vf2;
import unnamed.vt0;
import unnamed.xs6;

public final class ThemeKt {
    private static final do0 DarkColorScheme;
    private static final do0 LightColorScheme;

    private static final ev6 recomposeGenerativeAISample(boolean isAppInDarkTheme, re2 content, int changed, int defaults, vt0 composer, int force) {
        // Re-entry passes changed with bit 1 set, through xs6.w0, along with the original defaults
        // mask.
        GenerativeAISample(isAppInDarkTheme, content, composer, xs6.w0(changed | 1), defaults);
        return ev6.a;
    }

    static {
        long purple40 = ColorKt.getPurple40();
        long purpleGrey40 = ColorKt.getPurpleGrey40();
        long pink40 = ColorKt.getPink40();
        long offWhite = cs7.c(4294966270L);
        long white = cs7.c(4294967295L);
        long lightBlue = cs7.c(4290765308L);
        long nearBlack = cs7.c(4279374355L);
        u36 localColorScheme = jo0.a;
        // The full do0 constructor is used here, with pn0 constants filling every slot not taken
        // by the seven local colours.
        DarkColorScheme = new do0(purple40, pn0.i, white, pn0.j, pn0.d, purpleGrey40, pn0.m, pn0.A, pn0.n, pink40, pn0.s, lightBlue, pn0.t, offWhite, pn0.f, pn0.D, pn0.q, pn0.L, pn0.r, purple40, pn0.e, pn0.c, pn0.a, pn0.g, pn0.b, pn0.h, nearBlack, pn0.w, pn0.z, pn0.E, pn0.K, pn0.F, pn0.G, pn0.H, pn0.I, pn0.J, pn0.x, pn0.y, pn0.k, pn0.l, pn0.B, pn0.C, pn0.o, pn0.p, pn0.M, pn0.N, pn0.u, pn0.v);
        long purple401 = ColorKt.getPurple40();
        long purpleGrey401 = ColorKt.getPurpleGrey40();
        long pink401 = ColorKt.getPink40();
        long offWhite1 = cs7.c(4294966270L);
        // The same seven colour values as the dark scheme are reused, in a different argument
        // order; the final integer is passed through unchanged.
        LightColorScheme = jo0.e(purple401, cs7.c(4294967295L), purpleGrey401, pink401, cs7.c(4290765308L), offWhite1, cs7.c(4279374355L), -67119654);
    }

    public static final void GenerativeAISample(boolean isAppInDarkTheme, final re2 content, vt0 composer, final int changed, final int defaults) {
        int dirty;
        vf2 composerImpl = (vf2) composer;
        composerImpl.d0(-1621615373);
        // If the 16 and 32 bits are both clear, i(content) picks which one to set: with changed =
        // 0 and a true result, dirty becomes 32.
        if ((changed & 48) == 0) {
            dirty = (composerImpl.i(content) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.T(dirty & 1, (dirty & 17) != 16)) {
            composerImpl.Y();
            if ((changed & 1) == 0 || composerImpl.C()) {
                if ((defaults & 1) != 0) {
                    // Default: follow the system night mode.
                    isAppInDarkTheme = (((Configuration) composerImpl.k(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
                    // -15 clears the 2, 4 and 8 bits of dirty, so 14 becomes 0 and 47 becomes 33.
                    dirty &= -15;
                }
            } else {
                composerImpl.W();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            composerImpl.r();
            // The light scheme is applied regardless of the dark-theme flag.
            tx3.b(LightColorScheme, null, TypeKt.getTypography(), content, composerImpl, ((dirty << 6) & 7168) | 390, 2);
        } else {
            composerImpl.W();
        }
        r65 scope = composerImpl.u();
        if (scope != null) {
            // The captured value is the resolved one, so a restart that takes the else branch
            // keeps it instead of rereading the configuration.
            final boolean darkTheme = isAppInDarkTheme;
            scope.d = (re2) (nestedComposer, force) -> recomposeGenerativeAISample(darkTheme, content, changed, defaults, (vt0) nestedComposer, (Integer) force);
        }
    }
}
