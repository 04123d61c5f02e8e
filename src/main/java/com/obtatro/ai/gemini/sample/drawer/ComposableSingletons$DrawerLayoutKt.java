/*
 * Holds the drawer's composable pieces: nine lambdas, each built once as a static bs0 from a key,
 * false and a ts0 or es0 instance, and returned by a getter. Public static methods forward to
 * private bodies that draw one piece each: a text line from a string resource, a check-circle
 * icon, DrawerLayout or SubMenu. All bodies but the SubMenu one first test the changed flags, and
 * call W instead of drawing when composerImpl.T returns false. Text bodies read their color and
 * style through composerImpl.k, so all texts share them.
 */
package com.obtatro.ai.gemini.sample.drawer;

import com.asistan.AsistanPro.R;

import unnamed.az6;
import unnamed.bh6;
import unnamed.bs0;
import unnamed.do0;
import unnamed.eg5;
import unnamed.es0;
import unnamed.ev6;
import unnamed.fb2;
import unnamed.ji;
import unnamed.jo0;
import unnamed.oj;
import unnamed.on0;
import unnamed.pi2;
import unnamed.qt6;
import unnamed.qx2;
import unnamed.re2;
import unnamed.rx2;
import unnamed.s06;
import unnamed.st6;
import unnamed.sv2;
import unnamed.te2;
import unnamed.ts0;
import unnamed.vf2;
import unnamed.vt0;
import unnamed.xf6;
import unnamed.zv3;

public final class ComposableSingletons$DrawerLayoutKt {
    public static final ComposableSingletons$DrawerLayoutKt INSTANCE = new ComposableSingletons$DrawerLayoutKt();
    /**
     * Fields typed re2 hold bodies that take a composer and flags; te2 fields also take a scope.
     * Each bs0 key repeats the number in the field's name, with a leading underscore standing for
     * a minus sign.
     */
    private static re2 _lambda$_1874951986 = new bs0(-1874951986, false, new ts0(24));
    private static te2 _lambda$_380017733 = new bs0(-380017733, false, new es0(17));
    private static re2 lambda$1435438250 = new bs0(1435438250, false, new ts0(25));
    private static re2 _lambda$_1077379802 = new bs0(-1077379802, false, new ts0(26));
    private static te2 lambda$556802621 = new bs0(556802621, false, new es0(18));
    private static te2 _lambda$_626159642 = new bs0(-626159642, false, new es0(19));
    private static te2 _lambda$_481749947 = new bs0(-481749947, false, new es0(20));
    private static te2 _lambda$_337340252 = new bs0(-337340252, false, new es0(21));
    private static re2 lambda$458773634 = new bs0(458773634, false, new ts0(27));

    // Entry points invoked by the lambda holder classes
    public static ev6 usefulLinksText(vt0 composer, int changed) {
        return lambda__1874951986$lambda$0(composer, changed);
    }

    /**
     * The scoped entries pass an eg5 or oj scope, which none of the bodies reads.
     */
    public static ev6 safetyText(eg5 scope, vt0 composer, int changed) {
        return lambda__337340252$lambda$0(scope, composer, changed);
    }

    public static ev6 drawerLayoutContent(vt0 composer, int changed) {
        return lambda_458773634$lambda$0(composer, changed);
    }

    public static ev6 checkCircleIcon(vt0 composer, int changed) {
        return lambda__1077379802$lambda$0(composer, changed);
    }

    public static ev6 capabilitiesText(eg5 scope, vt0 composer, int changed) {
        return lambda__626159642$lambda$0(scope, composer, changed);
    }

    public static ev6 subMenuContent(oj scope, vt0 composer, int changed) {
        return lambda__380017733$lambda$0(scope, composer, changed);
    }

    public static ev6 handsOnText(eg5 scope, vt0 composer, int changed) {
        return lambda__481749947$lambda$0(scope, composer, changed);
    }

    public static ev6 termsOfServiceText(vt0 composer, int changed) {
        return lambda_1435438250$lambda$0(composer, changed);
    }

    public static ev6 introductionText(eg5 scope, vt0 composer, int changed) {
        return lambda_556802621$lambda$0(scope, composer, changed);
    }

    private static final ev6 lambda_1435438250$lambda$0(vt0 composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are 10: changed = 2 gives false,
        // while 0, 1 or 3 give true. That test and bit 0 go to T, and its answer picks between
        // drawing and W.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(flags, parametersChanged)) {
            String text = zv3.K(composerImpl, R.string.terms_of_service);
            // Style is field k of the qt6 reached through st6.a, and color is field i of the do0
            // reached through jo0.a.
            bh6 style = ((qt6) composerImpl.k(st6.a)).k;
            // Only text, color, style and the composer are set; most other arguments are zeros,
            // nulls or false.
            xf6.b(text, null, ((do0) composerImpl.k(jo0.a)).i, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        // ev6.a is returned on both branches, so callers get the same value whether or not
        // anything was drawn.
        return ev6.a;
    }

    private static final ev6 lambda_458773634$lambda$0(vt0 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(flags, parametersChanged)) {
            // The whole body is one DrawerLayout call with true and flags 6.
            DrawerLayoutKt.DrawerLayout(true, composerImpl, 6);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda_556802621$lambda$0(eg5 scope, vt0 composer, int changed) {
        // Mask 17 keeps bits 0 and 4, so only a masked value of 16 gives false: changed = 16 gives
        // false, while 0 and 17 give true.
        boolean parametersChanged = (changed & 17) != 16;
        int flags = changed & 1;
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(flags, parametersChanged)) {
            xf6.b(zv3.K(composerImpl, R.string.introduction), null, ((do0) composerImpl.k(jo0.a)).i, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((qt6) composerImpl.k(st6.a)).k, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda__1077379802$lambda$0(vt0 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(flags, parametersChanged)) {
            // Build the check circle icon once and cache it
            rx2 icon = pi2.N;
            if (icon == null) {
                // The builder is named Filled.CheckCircle and gets 24 for all four of its size
                // arguments.
                qx2 builder = new qx2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = az6.a;
                s06 brush = new s06(on0.b);
                ji pathBuilder = new ji(4);
                // Two runs of path steps follow, each ended by c(). A changed coordinate shows
                // only when the icon is built, that is while pi2.N is still null.
                pathBuilder.m(12.0f, 2.0f);
                pathBuilder.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder.o(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder.o(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder.n(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder.c();
                pathBuilder.m(10.0f, 17.0f);
                pathBuilder.l(-5.0f, -5.0f);
                pathBuilder.l(1.41f, -1.41f);
                pathBuilder.h(10.0f, 14.17f);
                pathBuilder.l(7.59f, -7.59f);
                pathBuilder.h(19.0f, 8.0f);
                pathBuilder.l(-9.0f, 9.0f);
                pathBuilder.c();
                // The collected steps in pathBuilder.i are added to the builder with the brush,
                // and b() yields the icon that is then stored in pi2.N.
                qx2.a(builder, pathBuilder.i, brush);
                icon = builder.b();
                pi2.N = icon;
            }
            // The icon uses color field i of the do0 from jo0.a, the same color as the text lines.
            sv2.a(icon, null, null, ((do0) composerImpl.k(jo0.a)).i, composerImpl, 48, 4);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda__1874951986$lambda$0(vt0 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(flags, parametersChanged)) {
            String text = zv3.K(composerImpl, R.string.useful_links);
            bh6 style = ((qt6) composerImpl.k(st6.a)).k;
            // Unlike the other text bodies, this one passes fb2.t in the fifth slot and uses
            // 1572864 and 131002 where they use 0 and 131066.
            xf6.b(text, null, ((do0) composerImpl.k(jo0.a)).i, 0L, fb2.t, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 1572864, 0, 131002);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda__337340252$lambda$0(eg5 scope, vt0 composer, int changed) {
        boolean parametersChanged = (changed & 17) != 16;
        int flags = changed & 1;
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(flags, parametersChanged)) {
            xf6.b(zv3.K(composerImpl, R.string.safety), null, ((do0) composerImpl.k(jo0.a)).i, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((qt6) composerImpl.k(st6.a)).k, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda__380017733$lambda$0(oj scope, vt0 composer, int changed) {
        // This body skips the change test and W: it calls SubMenu with flags 0 each time, and
        // neither scope nor changed is read.
        DrawerLayoutKt.SubMenu(composer, 0);
        return ev6.a;
    }

    private static final ev6 lambda__481749947$lambda$0(eg5 scope, vt0 composer, int changed) {
        boolean parametersChanged = (changed & 17) != 16;
        int flags = changed & 1;
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(flags, parametersChanged)) {
            xf6.b(zv3.K(composerImpl, R.string.hands_on), null, ((do0) composerImpl.k(jo0.a)).i, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((qt6) composerImpl.k(st6.a)).k, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda__626159642$lambda$0(eg5 scope, vt0 composer, int changed) {
        boolean parametersChanged = (changed & 17) != 16;
        int flags = changed & 1;
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(flags, parametersChanged)) {
            xf6.b(zv3.K(composerImpl, R.string.capabilities), null, ((do0) composerImpl.k(jo0.a)).i, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((qt6) composerImpl.k(st6.a)).k, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    /**
     * Each getter returns the same static lambda every time, so callers receive one instance per
     * piece for the life of the class.
     */
    public final re2 getLambda$_1077379802$app_release() {
        return _lambda$_1077379802;
    }

    public final re2 getLambda$1435438250$app_release() {
        return lambda$1435438250;
    }

    public final re2 getLambda$_1874951986$app_release() {
        return _lambda$_1874951986;
    }

    public final te2 getLambda$_337340252$app_release() {
        return _lambda$_337340252;
    }

    public final te2 getLambda$_380017733$app_release() {
        return _lambda$_380017733;
    }

    public final re2 getLambda$458773634$app_release() {
        return lambda$458773634;
    }

    public final te2 getLambda$_481749947$app_release() {
        return _lambda$_481749947;
    }

    public final te2 getLambda$556802621$app_release() {
        return lambda$556802621;
    }

    public final te2 getLambda$_626159642$app_release() {
        return _lambda$_626159642;
    }
}
