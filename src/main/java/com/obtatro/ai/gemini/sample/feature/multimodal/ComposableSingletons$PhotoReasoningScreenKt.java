/*
 * Holds the fixed pieces of the photo-reasoning screen: an "Add image" icon, label and prompt
 * texts for a code field, an image-analysis title, a reasoning hint and a send button built from
 * an icon, a gap and a text. Five pieces are re2 fields wrapping ps0 8 to 12. The send button is a
 * te2 wrapping qs0(0), which matches its extra eg5 parameter. Getters expose these shared
 * instances, and public wrappers forward to private bodies that test the flag int before drawing
 * or else call W.
 */
package com.obtatro.ai.gemini.sample.feature.multimodal;

import com.asistan.AsistanPro.R;

import unnamed.bs0;
import unnamed.do0;
import unnamed.eg5;
import unnamed.ev6;
import unnamed.jo0;
import unnamed.k68;
import unnamed.n31;
import unnamed.nh0;
import unnamed.ox5;
import unnamed.ps0;
import unnamed.qs0;
import unnamed.qt6;
import unnamed.re2;
import unnamed.rx2;
import unnamed.st6;
import unnamed.sv2;
import unnamed.te2;
import unnamed.ux3;
import unnamed.vf2;
import unnamed.vt0;
import unnamed.w44;
import unnamed.xf6;
import unnamed.zv3;

public final class ComposableSingletons$PhotoReasoningScreenKt {
    public static final ComposableSingletons$PhotoReasoningScreenKt INSTANCE = new ComposableSingletons$PhotoReasoningScreenKt();

    private static re2 lambda$367835723 = new bs0(367835723, false, new ps0(8));

    private static re2 lambda$607209980 = new bs0(607209980, false, new ps0(9));

    private static re2 _lambda$_725589221 = new bs0(-725589221, false, new ps0(10));

    private static re2 _lambda$_794499291 = new bs0(-794499291, false, new ps0(11));

    private static re2 _lambda$_1421862416 = new bs0(-1421862416, false, new ps0(12));

    /**
     * Typed te2 rather than re2, and built from qs0 rather than ps0, because its body takes a
     * scope argument in front of the composer.
     */
    private static te2 lambda$1652876861 = new bs0(1652876861, false, new qs0(0));

    private static final ev6 lambda__794499291$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // Uses a fixed English description, while the text bodies below read string resources
            // through zv3.K.
            sv2.b(k68.K(composerImpl, R.drawable.open_image), "Add image", null, ((do0) composerImpl.k(jo0.a)).i, composerImpl, 56, 4);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda_607209980$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // Label text comes from R.string.dil_kodu; the prompt body below uses
            // R.string.dil_kodu_giriniz in the same way.
            xf6.b(zv3.K(composerImpl, R.string.dil_kodu), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda__725589221$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            xf6.b(zv3.K(composerImpl, R.string.dil_kodu_giriniz), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda_367835723$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // Passes the image_analysis string to ux3.a as a title, with false for the three flags
            // after it.
            ux3.a(zv3.K(composerImpl, R.string.image_analysis), false, false, false, null, null, composerImpl, 0, 62);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    private static final ev6 lambda__1421862416$lambda$0(vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            // Unlike the plain labels, this one sets a style: field k of the qt6 value looked up
            // by st6.a.
            xf6.b(zv3.K(composerImpl, R.string.reason_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((qt6) composerImpl.k(st6.a)).k, composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    /**
     * The scope parameter is accepted to fit the te2 shape but is not read in this body.
     */
    private static final ev6 lambda_1652876861$lambda$0(eg5 scope, vt0 composer, int i) {
        vf2 composerImpl = (vf2) composer;
        // The mask here is 17 rather than 3. For i = 16 the second argument is false; for i = 0, 1
        // or 17 it is true.
        if (composerImpl.T(i & 1, (i & 17) != 16)) {
            rx2 icon = n31.v();
            // The same action_send resource serves as the icon's description and, below, as the
            // visible text.
            String label = zv3.K(composerImpl, R.string.action_send);
            w44 modifier = w44.i;
            sv2.a(icon, label, ox5.h(modifier, 24.0f), 0L, composerImpl, 384, 8);
            // Puts an 8-unit item between the 24-unit icon and the text, which is styled with
            // field m of qt6.
            nh0.d(composerImpl, ox5.l(modifier, 8.0f));
            xf6.b(zv3.K(composerImpl, R.string.action_send), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((qt6) composerImpl.k(st6.a)).m, composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return ev6.a;
    }

    public static ev6 enterCodeContent(vt0 composer, int i) {
        return lambda__725589221$lambda$0(composer, i);
    }

    public static ev6 reasonHintContent(vt0 composer, int i) {
        return lambda__1421862416$lambda$0(composer, i);
    }

    /**
     * Forwards the unused scope along with the composer and flags.
     */
    public static ev6 sendButtonContent(eg5 scope, vt0 composer, int i) {
        return lambda_1652876861$lambda$0(scope, composer, i);
    }

    public static ev6 codeLabelContent(vt0 composer, int i) {
        return lambda_607209980$lambda$0(composer, i);
    }

    public static ev6 imageAnalysisTitleContent(vt0 composer, int i) {
        return lambda_367835723$lambda$0(composer, i);
    }

    public static ev6 addImageIconContent(vt0 composer, int i) {
        return lambda__794499291$lambda$0(composer, i);
    }

    public final re2 getLambda$_1421862416$app_release() {
        return _lambda$_1421862416;
    }

    public final re2 getLambda$_725589221$app_release() {
        return _lambda$_725589221;
    }

    public final re2 getLambda$_794499291$app_release() {
        return _lambda$_794499291;
    }

    /**
     * Returns the te2 field, so callers of this getter get the three-argument send body's holder.
     */
    public final te2 getLambda$1652876861$app_release() {
        return lambda$1652876861;
    }

    public final re2 getLambda$367835723$app_release() {
        return lambda$367835723;
    }

    public final re2 getLambda$607209980$app_release() {
        return lambda$607209980;
    }
}
