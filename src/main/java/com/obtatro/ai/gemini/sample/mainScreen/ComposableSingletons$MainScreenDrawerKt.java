/*
 * Holds five composable lambdas in static fields, each a bs0 built from an integer key, false, and
 * a call to one of the private functions below, and hands them out through public getters. Every
 * function has the same shape: it casts the composer to vf2, passes a flag derived from the
 * changed bits to T, and then either emits content or calls W, returning ev6.a on both paths. The
 * chat lambda picks between the live chat route and a fixed two-message list.
 */
package com.obtatro.ai.gemini.sample.mainScreen;

import com.obtatro.ai.gemini.sample.drawer.DrawerLayoutKt;
import com.obtatro.ai.gemini.sample.feature.chat.ChatMessage;
import com.obtatro.ai.gemini.sample.feature.chat.ChatScreenKt;
import com.obtatro.ai.gemini.sample.feature.chat.Participant;

import unnamed.az6;
import unnamed.bs0;
import unnamed.cj7;
import unnamed.d23;
import unnamed.do0;
import unnamed.ev6;
import unnamed.ji;
import unnamed.jo0;
import unnamed.o60;
import unnamed.on0;
import unnamed.qx2;
import unnamed.re2;
import unnamed.rx2;
import unnamed.s06;
import unnamed.sv2;
import unnamed.te2;
import unnamed.vf2;
import unnamed.vt0;
import unnamed.xf6;
import unnamed.xi3;
import unnamed.yi3;
import unnamed.yn4;

public final class ComposableSingletons$MainScreenDrawerKt {

    public static final ComposableSingletons$MainScreenDrawerKt INSTANCE = new ComposableSingletons$MainScreenDrawerKt();

    /**
     * The key passed to bs0 reappears in the matching getter name, with a leading minus written as
     * an underscore, so -1641875074 here pairs with getLambda$_1641875074$app_release.
     */
    private static re2 drawerLayoutLambda = new bs0(-1641875074, false,
            (re2) (composer, changed) -> drawerLayoutContent((vt0) composer, (Integer) changed));

    private static te2 chatContentLambda = new bs0(-1699676078, false,
            (te2) (rowScope, composer, changed) -> chatContent((yn4) rowScope, (vt0) composer, (Integer) changed));

    private static re2 menuIconLambda = new bs0(-571678365, false,
            (re2) (composer, changed) -> menuIcon((vt0) composer, (Integer) changed));

    private static re2 mainScreenDrawerPreviewLambda = new bs0(43919015, false,
            (re2) (composer, changed) -> mainScreenDrawerPreview((vt0) composer, (Integer) changed));

    private static re2 emptyTextLambda = new bs0(974163459, false,
            (re2) (composer, changed) -> emptyText((vt0) composer, (Integer) changed));

    private static final ev6 drawerLayoutContent(vt0 composer, int changed) {
        vf2 composerImpl = (vf2) composer;
        // The second argument is false only when the low two bits of changed equal 2: changed = 2
        // gives false, while changed = 0 or 3 gives true.
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            DrawerLayoutKt.DrawerLayout(true, composerImpl, 6);
            return ev6.a;
        }
        composerImpl.W();
        return ev6.a;
    }

    private static final ev6 chatContent(yn4 rowScope, vt0 composer, int changed) {
        // When bits 2 and 4 are both clear, the result of g(rowScope) decides which one is set: 4
        // if true, 2 if false.
        if ((changed & 6) == 0) {
            changed |= ((vf2) composer).g(rowScope) ? 4 : 2;
        }
        vf2 composerImpl = (vf2) composer;
        // Mask 19 covers the 1, 2 and 16 bits, and the flag is false only when they equal 18; with
        // changed = 0 and g returning false, changed becomes 2 and the flag is true.
        if (composerImpl.T(changed & 1, (changed & 19) != 18)) {
            // Outside inspection mode the live chat is shown; in inspection mode sample messages are used.
            if (!((Boolean) composerImpl.k(d23.a)).booleanValue()) {
                // Each branch puts its calls between b0 with its own key and a closing q(false).
                composerImpl.b0(-1680050139);
                ChatScreenKt.ChatRoute(null, composerImpl, 0, 1);
                composerImpl.q(false);
            } else {
                composerImpl.b0(-1680484852);
                xi3 scrollState = yi3.a(composerImpl);
                // Both sample messages share id "0" and false as their last field, one from USER
                // and one from MODEL; cj7.A wraps them before they are listed with a scroll state
                // from yi3.a.
                ChatScreenKt.ChatList(cj7.A(new ChatMessage[]{new ChatMessage("0", "Hi", Participant.USER, false), new ChatMessage("0", "Hello, how can i help", Participant.MODEL, false)}), scrollState, composerImpl, 0);
                ChatScreenKt.getShowTip().setValue(true);
                ChatScreenKt.getShowWelcome().setValue(true);
                composerImpl.q(false);
            }
            return ev6.a;
        }
        composerImpl.W();
        return ev6.a;
    }

    private static final ev6 menuIcon(vt0 composer, int changed) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            // The "Filled.Menu" vector is built once and cached.
            rx2 icon = o60.m;
            // Only the first call builds the vector and stores it in o60.m, so later calls go
            // straight to drawing.
            if (icon == null) {
                qx2 builder = new qx2("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = az6.a;
                s06 fill = new s06(on0.b);
                ji path = new ji(4);
                // The path has three parts, each closed with c(), starting at x = 3 and at y = 18,
                // 13 and 6 in turn.
                path.m(3.0f, 18.0f);
                path.g(18.0f);
                path.q(-2.0f);
                path.h(3.0f, 16.0f);
                path.q(2.0f);
                path.c();
                path.m(3.0f, 13.0f);
                path.g(18.0f);
                path.q(-2.0f);
                path.h(3.0f, 11.0f);
                path.q(2.0f);
                path.c();
                path.m(3.0f, 6.0f);
                path.q(2.0f);
                path.g(18.0f);
                path.h(21.0f, 6.0f);
                path.h(3.0f, 6.0f);
                path.c();
                qx2.a(builder, path.i, fill);
                icon = builder.b();
                o60.m = icon;
            }
            // The tint is field o of the do0 read from jo0.a, the same key ThemeKt reads into its
            // local scheme variable.
            sv2.a(icon, null, null, ((do0) composerImpl.k(jo0.a)).o, composerImpl, 48, 4);
            return ev6.a;
        }
        composerImpl.W();
        return ev6.a;
    }

    private static final ev6 mainScreenDrawerPreview(vt0 composer, int changed) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            MainScreenDrawerKt.MainScreenDrawer(null, null, null, null, composerImpl, 0, 15);
            return ev6.a;
        }
        composerImpl.W();
        return ev6.a;
    }

    private static final ev6 emptyText(vt0 composer, int changed) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            xf6.b("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
            return ev6.a;
        }
        composerImpl.W();
        return ev6.a;
    }

    /**
     * Each getter returns the field set at class load, so repeated calls hand back the same lambda
     * object.
     */
    public final re2 getLambda$_1641875074$app_release() {
        return drawerLayoutLambda;
    }

    public final te2 getLambda$_1699676078$app_release() {
        return chatContentLambda;
    }

    public final re2 getLambda$_571678365$app_release() {
        return menuIconLambda;
    }

    public final re2 getLambda$43919015$app_release() {
        return mainScreenDrawerPreviewLambda;
    }

    public final re2 getLambda$974163459$app_release() {
        return emptyTextLambda;
    }
}
