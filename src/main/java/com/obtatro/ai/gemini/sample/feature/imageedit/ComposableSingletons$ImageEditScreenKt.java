/*
 * Holds the fixed pieces of the image-edit screen as shared static objects, plus plain methods
 * that draw them. The pieces are a back arrow described as "Geri", a browse image, a regenerate
 * icon, a "More" icon, share, download and empty texts, and one body that shows the whole
 * ImageEditScreen. Each static field wraps a numbered ls0 (8 to 15) in a bs0 whose key matches the
 * field's name, and the app_release getters hand out those same instances. Every drawing body
 * follows one pattern: test the low bits of the flag int, draw on success or else call W, then
 * return ev6.a.
 */
package com.obtatro.ai.gemini.sample.feature.imageedit;

import com.asistan.AsistanPro.R;

import unnamed.az6;
import unnamed.bs0;
import unnamed.cj7;
import unnamed.di2;
import unnamed.do0;
import unnamed.ev6;
import unnamed.g87;
import unnamed.ji;
import unnamed.jo0;
import unnamed.k68;
import unnamed.ls0;
import unnamed.on0;
import unnamed.ox5;
import unnamed.pi2;
import unnamed.qx2;
import unnamed.re2;
import unnamed.rx2;
import unnamed.s06;
import unnamed.sv2;
import unnamed.vf2;
import unnamed.vt0;
import unnamed.w44;
import unnamed.xf6;

public final class ComposableSingletons$ImageEditScreenKt {
    /**
     * The getters are instance methods, so callers reach the static fields through this single
     * instance.
     */
    public static final ComposableSingletons$ImageEditScreenKt INSTANCE = new ComposableSingletons$ImageEditScreenKt();

    /**
     * The sign is carried by the name: the field _lambda$_621630702 holds key -621630702. These
     * fields are assigned once, when the class loads.
     */
    private static re2 _lambda$_621630702 = new bs0(-621630702, false, new ls0(8));

    private static re2 _lambda$_26727607 = new bs0(-26727607, false, new ls0(9));

    private static re2 lambda$712423010 = new bs0(712423010, false, new ls0(10));

    private static re2 lambda$1085401538 = new bs0(1085401538, false, new ls0(11));

    private static re2 lambda$528244917 = new bs0(528244917, false, new ls0(12));

    private static re2 lambda$867560172 = new bs0(867560172, false, new ls0(13));

    private static re2 _lambda$_1959114191 = new bs0(-1959114191, false, new ls0(14));

    private static re2 _lambda$_1744193998 = new bs0(-1744193998, false, new ls0(15));

    /**
     * Draws the di2.t() icon described as "Geri", coloured with field o of the do0 value that
     * composerImpl.k returns for jo0.a.
     */
    private static final ev6 lambda_1085401538$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        // T gets bit 0 of i and whether the two low bits differ from binary 10. For i = 2 the
        // second argument is false; for i = 0, 1 or 3 it is true. When T returns false nothing is
        // drawn and W runs instead.
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            sv2.a(di2.t(), "Geri", null, ((do0) composerImpl.k(jo0.a)).o, composerImpl, 48, 4);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    /**
     * Forwards straight into ImageEditScreen with flags 0, so this body is how the whole screen is
     * reached through this holder.
     */
    private static final ev6 lambda__1744193998$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            ImageEditScreenKt.ImageEditScreen(composerImpl, 0);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda_528244917$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // The "more" icon is built once and then cached in pi2.O
            rx2 icon = pi2.O;
            // The null check confines the path building below to the first run that finds pi2.O
            // empty; later runs reuse the stored object.
            if (icon == null) {
                // The builder is named "Filled.MoreVert" and given four dimensions of 24 units.
                qx2 builder = new qx2("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = az6.a;
                s06 fill = new s06(on0.b);
                ji path = new ji(4);
                // Three sub-paths build the vertical marks. Each starts with m at x = 12 (y = 8,
                // 10 and 16) and ends with c.
                path.m(12.0f, 8.0f);
                path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.o(-0.9f, -2.0f, -2.0f, -2.0f);
                path.o(-2.0f, 0.9f, -2.0f, 2.0f);
                path.o(0.9f, 2.0f, 2.0f, 2.0f);
                path.c();
                path.m(12.0f, 10.0f);
                path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.o(0.9f, 2.0f, 2.0f, 2.0f);
                path.o(2.0f, -0.9f, 2.0f, -2.0f);
                path.o(-0.9f, -2.0f, -2.0f, -2.0f);
                path.c();
                path.m(12.0f, 16.0f);
                path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.o(0.9f, 2.0f, 2.0f, 2.0f);
                path.o(2.0f, -0.9f, 2.0f, -2.0f);
                path.o(-0.9f, -2.0f, -2.0f, -2.0f);
                path.c();
                // Hands the finished path list to the builder together with the fill; b() then
                // yields the icon that is cached.
                qx2.a(builder, path.i, fill);
                icon = builder.b();
                pi2.O = icon;
            }
            // Described as "More", drawn at size 24 through ox5.h, in the same colour field o as
            // the back arrow.
            sv2.a(icon, "More", ox5.h(w44.i, 24.0f), ((do0) composerImpl.k(jo0.a)).o, composerImpl, 432, 0);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda__621630702$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // Loads the open_image drawable through k68.K and takes its description from Strings
            // BROWSE. It uses colour field q, not o, and wraps size 26 in g87.G0 with a 2.0 value.
            sv2.b(k68.K(composerImpl, R.drawable.open_image), Strings.INSTANCE.getBROWSE(), g87.G0(ox5.h(w44.i, 26.0f), 0.0f, 0.0f, 0.0f, 2.0f, 7), ((do0) composerImpl.k(jo0.a)).q, composerImpl, 392, 0);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    /**
     * Each public wrapper only forwards its arguments to one private body, giving it a readable
     * name.
     */
    public static ev6 browseButtonContent(vt0 composer, int i) {
        return lambda__621630702$lambda$0(composer, i);
    }

    public static ev6 imageEditScreenContent(vt0 composer, int i) {
        return lambda__1744193998$lambda$0(composer, i);
    }

    public static ev6 regenerateButtonContent(vt0 composer, int i) {
        return lambda__26727607$lambda$0(composer, i);
    }

    public static ev6 moreButtonContent(vt0 composer, int i) {
        return lambda_528244917$lambda$0(composer, i);
    }

    public static ev6 shareTextContent(vt0 composer, int i) {
        return lambda_867560172$lambda$0(composer, i);
    }

    public static ev6 downloadTextContent(vt0 composer, int i) {
        return lambda__1959114191$lambda$0(composer, i);
    }

    public static ev6 backButtonContent(vt0 composer, int i) {
        return lambda_1085401538$lambda$0(composer, i);
    }

    public static ev6 emptyTextContent(vt0 composer, int i) {
        return lambda_712423010$lambda$0(composer, i);
    }

    private static final ev6 lambda__1959114191$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // The download label comes from Strings DOWNLOAD; every other argument of xf6.b is
            // left at a default-looking value.
            xf6.b(Strings.INSTANCE.getDOWNLOAD(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda_712423010$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // The only text body here that passes 6 instead of 0 as its first trailing flag.
            xf6.b("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda__26727607$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // The regenerate icon comes from cj7.v(), its description from Strings REGENERATE, and
            // it uses colour field q like the browse button.
            sv2.a(cj7.v(), Strings.INSTANCE.getREGENERATE(), null, ((do0) composerImpl.k(jo0.a)).q, composerImpl, 0, 4);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda_867560172$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // Same text call as the download body, with the Strings SHARE label.
            xf6.b(Strings.INSTANCE.getSHARE(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    /**
     * Each getter returns the same stored object on every call; it never creates a new one.
     */
    public final re2 getLambda$_1744193998$app_release() {
        return _lambda$_1744193998;
    }

    public final re2 getLambda$_1959114191$app_release() {
        return _lambda$_1959114191;
    }

    public final re2 getLambda$_26727607$app_release() {
        return _lambda$_26727607;
    }

    public final re2 getLambda$_621630702$app_release() {
        return _lambda$_621630702;
    }

    public final re2 getLambda$1085401538$app_release() {
        return lambda$1085401538;
    }

    public final re2 getLambda$528244917$app_release() {
        return lambda$528244917;
    }

    public final re2 getLambda$712423010$app_release() {
        return lambda$712423010;
    }

    public final re2 getLambda$867560172$app_release() {
        return lambda$867560172;
    }
}
