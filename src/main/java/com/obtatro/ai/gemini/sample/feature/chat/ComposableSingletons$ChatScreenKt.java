/*
 * Holds the fixed Compose content lambdas of the chat screen. Each one is built once in the static
 * initializer and wrapped with an integer key, so every composition reuses the same instance.
 * Callers fetch a lambda through a getter whose name carries its key. The wrapped lambdas call the
 * public static entry points, which pass straight to private content functions. Each content
 * function reads the changed bitmask and either emits its text, icon or layout nodes or calls W to
 * skip. The lambdas also nest: the surface embeds the message-input and preview lambdas, the chat
 * card embeds the Europe warning, and the greeting header embeds the sample-question text.
 */
package com.obtatro.ai.gemini.sample.feature.chat;

import com.asistan.AsistanPro.R;

import unnamed.az6;
import unnamed.be2;
import unnamed.bh6;
import unnamed.bp0;
import unnamed.bs0;
import unnamed.c21;
import unnamed.c53;
import unnamed.cd;
import unnamed.cg5;
import unnamed.ci2;
import unnamed.cj7;
import unnamed.d30;
import unnamed.d53;
import unnamed.de2;
import unnamed.dg5;
import unnamed.do0;
import unnamed.dp4;
import unnamed.e30;
import unnamed.eg5;
import unnamed.es0;
import unnamed.ev6;
import unnamed.ff5;
import unnamed.fi2;
import unnamed.g87;
import unnamed.hp0;
import unnamed.ic;
import unnamed.j94;
import unnamed.jf6;
import unnamed.ji;
import unnamed.jo0;
import unnamed.jp0;
import unnamed.k68;
import unnamed.kp;
import unnamed.kp0;
import unnamed.ks4;
import unnamed.lf3;
import unnamed.lp2;
import unnamed.nt0;
import unnamed.oj;
import unnamed.on0;
import unnamed.ot0;
import unnamed.ox5;
import unnamed.pz3;
import unnamed.qt6;
import unnamed.qx2;
import unnamed.re2;
import unnamed.rx2;
import unnamed.s06;
import unnamed.st6;
import unnamed.sv2;
import unnamed.te2;
import unnamed.ts0;
import unnamed.tu0;
import unnamed.u36;
import unnamed.ut0;
import unnamed.ux3;
import unnamed.uz6;
import unnamed.vf2;
import unnamed.vg6;
import unnamed.vt0;
import unnamed.w44;
import unnamed.w6;
import unnamed.wn2;
import unnamed.x43;
import unnamed.xf6;
import unnamed.xi3;
import unnamed.yi3;
import unnamed.yn4;
import unnamed.yx6;
import unnamed.z44;
import unnamed.zb6;
import unnamed.zh;
import unnamed.zv3;

public final class ComposableSingletons$ChatScreenKt {
    /**
     * The single instance is how content functions reach the getters, for example
     * INSTANCE.getLambda$511708622$app_release() inside the greeting header.
     */
    public static final ComposableSingletons$ChatScreenKt INSTANCE = new ComposableSingletons$ChatScreenKt();
    /**
     * The lambda fields are assigned only in the static block and never reassigned in this class,
     * so each getter returns the same object for as long as the class is loaded.
     */
    private static te2 sampleQuestionLambda;
    private static te2 greetingLambda;
    private static te2 europeWarningLambda;
    private static te2 chatCardLambda;
    private static re2 sendIconLambda;
    private static re2 attachFileLambda;
    private static re2 openImageLambda;
    private static re2 chatLabelLambda;
    private static re2 messageInputLambda;
    private static te2 welcomePreviewLambda;
    private static re2 surfaceLambda;

    static {
        // Each wrapper receives its key first and false second. The getter name repeats the key,
        // with a leading minus written as an underscore, so -162822157 becomes
        // getLambda$_162822157$app_release.
        es0 sampleQuestion = new es0(10);
        sampleQuestionLambda = new bs0(511708622, false, sampleQuestion);
        es0 greeting = new es0(11);
        greetingLambda = new bs0(1069601128, false, greeting);
        es0 europeWarning = new es0(12);
        europeWarningLambda = new bs0(302107476, false, europeWarning);
        es0 chatCard = new es0(13);
        chatCardLambda = new bs0(-1851336120, false, chatCard);
        ts0 sendIcon = new ts0(14);
        sendIconLambda = new bs0(-382791007, false, sendIcon);
        ts0 attachFile = new ts0(15);
        attachFileLambda = new bs0(1850183370, false, attachFile);
        ts0 openImage = new ts0(16);
        openImageLambda = new bs0(-565257303, false, openImage);
        ts0 chatLabel = new ts0(11);
        chatLabelLambda = new bs0(416347662, false, chatLabel);
        ts0 messageInput = new ts0(12);
        messageInputLambda = new bs0(-162822157, false, messageInput);
        es0 welcomePreview = new es0(9);
        welcomePreviewLambda = new bs0(-905146819, false, welcomePreview);
        ts0 surface = new ts0(13);
        surfaceLambda = new bs0(-556400018, false, surface);
    }

    /**
     * surfaceContent reads this through INSTANCE and passes it to ux3.d.
     */
    public final re2 getLambda$_162822157$app_release() {
        return messageInputLambda;
    }

    public final te2 getLambda$_1851336120$app_release() {
        return chatCardLambda;
    }

    public final re2 getLambda$_382791007$app_release() {
        return sendIconLambda;
    }

    public final re2 getLambda$_556400018$app_release() {
        return surfaceLambda;
    }

    public final re2 getLambda$_565257303$app_release() {
        return openImageLambda;
    }

    public final te2 getLambda$_905146819$app_release() {
        return welcomePreviewLambda;
    }

    public final te2 getLambda$1069601128$app_release() {
        return greetingLambda;
    }

    public final re2 getLambda$1850183370$app_release() {
        return attachFileLambda;
    }

    public final te2 getLambda$302107476$app_release() {
        return europeWarningLambda;
    }

    public final re2 getLambda$416347662$app_release() {
        return chatLabelLambda;
    }

    public final te2 getLambda$511708622$app_release() {
        return sampleQuestionLambda;
    }

    // Entry points called by the generated lambda classes.
    public static ev6 sampleQuestionLambda$lambda$0(eg5 scope, vt0 composerBase, int changed) {
        return sampleQuestionContent(scope, composerBase, changed);
    }

    /**
     * needsCheck is false only when bit 4 is set and bit 0 is clear. For example, changed = 16
     * gives needsCheck false and skipFlag 0, while changed = 17 gives true and 1. T decides from
     * these two values whether to emit the sample-question text; when it returns false, W runs
     * instead.
     */
    private static final ev6 sampleQuestionContent(eg5 scope, vt0 composerBase, int changed) {
        scope.getClass();
        boolean needsCheck = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            xf6.b(zv3.K(composer, R.string.sample_question), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.W();
        }
        return ev6.a;
    }

    public static ev6 greetingLambda$lambda$10(kp0 scope, vt0 composerBase, int changed) {
        return greetingHeaderContent(scope, composerBase, changed);
    }

    private static final ev6 greetingHeaderContent(kp0 scope, vt0 composerBase, int changed) {
        scope.getClass();
        boolean needsCheck = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            // f0 opens the row node. The S branch then either creates the node with setBlock or
            // reuses the existing one through o0. The policy, locals, hash and materialized
            // modifier are written into it before any child is emitted, and the q(true) at the end
            // closes the row.
            jp0 rowPolicy = hp0.a(d53.c, wn2.B, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            ks4 compositionLocals = composer.m();
            w44 baseModifier = w44.i;
            z44 materialized = fi2.t(composer, baseModifier);
            ot0.c.getClass();
            tu0 setBlock = nt0.b;
            composer.f0();
            if (composer.S) {
                composer.l(setBlock);
            } else {
                composer.o0();
            }
            vg6.c(composer, nt0.f, rowPolicy);
            vg6.c(composer, nt0.e, compositionLocals);
            Integer integer = hashCode;
            vg6.c(composer, nt0.g, integer);
            vg6.b(composer, nt0.h);
            vg6.c(composer, nt0.d, materialized);
            // The head image is sized to 72 and aligned with wn2.C through lp2.
            dp4 painter = k68.K(composer, R.drawable.ana_simge_kafa);
            z44 sizedModifier = ox5.h(baseModifier, 72.0F);
            d30 alignment = wn2.C;
            c53.b(painter, null, sizedModifier.d(new lp2(alignment)), null, null, 0.0F, composer, 56, 120);
            String headline = zv3.K(composer, R.string.merhaba);
            u36 typographyKey = st6.a;
            bh6 headlineStyle = ((qt6) composer.k(typographyKey)).g;
            z44 bodyModifier = ox5.b(baseModifier, 1.0F);
            u36 colorsKey = jo0.a;
            // The headline fills the full width (fraction 1.0) and uses colour m and typography g.
            xf6.b(headline, bodyModifier, ((do0) composer.k(colorsKey)).m, 0L, null, 0L, new zb6(3), 0L, 0, false, 0, 0, headlineStyle, composer, 48, 0, 130040);
            String welcomeText = zv3.K(composer, R.string.welcome_message);
            bh6 bodyStyle = ((qt6) composer.k(typographyKey)).k;
            long welcomeColor = ((do0) composer.k(colorsKey)).m;
            // The welcome text gets padding 16 and the same colour m, but uses typography k.
            xf6.b(welcomeText, g87.C0(baseModifier, 16.0F), welcomeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
            z44 dividerModifier = g87.C0(ox5.b(baseModifier, 1.0F), 16.0F);
            // Q reads the remembered slot. If it still holds the ut0.a sentinel, this is the first
            // composition, so a new w6(15) is created and stored with l0. Later recompositions get
            // back the same action object.
            Object onClickAction = composer.Q();
            if (onClickAction == ut0.a) {
                onClickAction = new w6(15);
                composer.l0(onClickAction);
            }
            // The button content is the cached sample-question lambda, not a new one, so the text
            // inside keeps the same lambda instance across recompositions.
            ci2.c((be2) onClickAction, dividerModifier, false, null, null, null, null, null, INSTANCE.getLambda$511708622$app_release(), composer, 805306422, 508);
            // This closes the row opened by f0 above. Every f0 in these functions needs a matching
            // q(true), or the nodes that follow would nest in the wrong parent.
            composer.q(true);
        } else {
            composer.W();
        }
        return ev6.a;
    }

    public static ev6 sampleQuestionClicked() {
        return sampleQuestionLambda$lambda$1();
    }

    private static final ev6 sampleQuestionLambda$lambda$1() {
        // Sets the value returned by ChatScreenKt.getButtonClicked() to TRUE. The same value is
        // written on every call, so repeated clicks change nothing after the first.
        ChatScreenKt.getButtonClicked().setValue(Boolean.TRUE);
        return ev6.a;
    }

    public static ev6 europeWarningLambda$lambda$11(kp0 scope, vt0 composerBase, int changed) {
        return europeWarningContent(scope, composerBase, changed);
    }

    /**
     * Builds a padded column: a 32-unit warning icon, then a weighted row holding the "are you in
     * Europe" text. Both the icon and the text are tinted with colour z.
     */
    private static final ev6 europeWarningContent(kp0 scope, vt0 composerBase, int changed) {
        scope.getClass();
        boolean needsCheck = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            w44 baseModifier = w44.i;
            // Padding 16 is applied first, and ox5.n is then applied to the padded modifier.
            z44 paddedModifier = ox5.n(g87.C0(baseModifier, 16.0F));
            kp columnKey = d53.a;
            e30 columnAlignment = wn2.y;
            dg5 columnPolicy = cg5.a(columnKey, columnAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            ks4 compositionLocals = composer.m();
            z44 materialized = fi2.t(composer, paddedModifier);
            ot0.c.getClass();
            tu0 setBlock = nt0.b;
            composer.f0();
            if (composer.S) {
                composer.l(setBlock);
            } else {
                composer.o0();
            }
            // The setter keys are kept in locals because the inner row below reuses the same ones.
            zh setPolicy = nt0.f;
            vg6.c(composer, setPolicy, columnPolicy);
            zh setLocals = nt0.e;
            vg6.c(composer, setLocals, compositionLocals);
            Integer integer = hashCode;
            zh setHash = nt0.g;
            vg6.c(composer, setHash, integer);
            ic setApplier = nt0.h;
            vg6.b(composer, setApplier);
            zh setModifier = nt0.d;
            vg6.c(composer, setModifier, materialized);
            z44 iconModifier = ox5.h(baseModifier, 32.0F).d(new uz6(columnAlignment));
            // The warning icon vector is built once and cached.
            rx2 warningIcon = jf6.a;
            // jf6.a is null on first use. Once the vector is built it is stored there, so later
            // compositions and later screens skip the construction. The path has three subpaths,
            // each started by m and closed by c, before qx2.a adds them with the s06 fill.
            if (warningIcon == null) {
                qx2 qx = new qx2("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultAlpha = az6.a;
                s06 s = new s06(on0.b);
                ji ji1 = new ji(4);
                ji1.m(1.0F, 21.0F);
                ji1.g(22.0F);
                ji1.h(12.0F, 2.0F);
                ji1.h(1.0F, 21.0F);
                ji1.c();
                ji1.m(13.0F, 18.0F);
                ji1.g(-2.0F);
                ji1.q(-2.0F);
                ji1.g(2.0F);
                ji1.q(2.0F);
                ji1.c();
                ji1.m(13.0F, 14.0F);
                ji1.g(-2.0F);
                ji1.q(-4.0F);
                ji1.g(2.0F);
                ji1.q(4.0F);
                ji1.c();
                qx2.a(qx, ji1.i, s);
                warningIcon = qx.b();
                jf6.a = warningIcon;
            }
            u36 colorsKey = jo0.a;
            sv2.a(warningIcon, null, iconModifier, ((do0) composer.k(colorsKey)).z, composer, 48, 0);
            // Weight 1.0 with true lets the text row take the width left after the icon, and the 8
            // is its start padding.
            z44 textModifier = g87.G0(new lf3(1.0F, true), 8.0F, 0.0F, 0.0F, 0.0F, 14);
            // The inner row repeats the outer node sequence. c21.t receives the hash together with
            // setHash and setApplier, in place of the separate c and b calls used for the column.
            jp0 rowPolicy = hp0.a(d53.c, wn2.B, composer, 0);
            int hashCode1 = Long.hashCode(composer.T);
            ks4 compositionLocals1 = composer.m();
            z44 textMaterialized = fi2.t(composer, textModifier);
            composer.f0();
            if (composer.S) {
                composer.l(setBlock);
            } else {
                composer.o0();
            }
            vg6.c(composer, setPolicy, rowPolicy);
            vg6.c(composer, setLocals, compositionLocals1);
            c21.t(hashCode1, composer, setHash, composer, setApplier);
            vg6.c(composer, setModifier, textMaterialized);
            xf6.b(zv3.K(composer, R.string.are_you_in_europe), null, ((do0) composer.k(colorsKey)).z, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((qt6) composer.k(st6.a)).k, composer, 0, 0, 131066);
            // The first q(true) closes the inner row and the second closes the outer column. Their
            // order must mirror the two f0 calls.
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        return ev6.a;
    }

    public static ev6 chatCardLambda$lambda$12(oj scope, vt0 composerBase, int changed) {
        return chatCardContent(scope, composerBase, changed);
    }

    /**
     * There is no skip check here, so the card is emitted on every call. It fills the width with
     * padding 8 and gets its container colour from F through yx6.m. Its content is the cached
     * Europe warning lambda.
     */
    private static final ev6 chatCardContent(oj scope, vt0 composerBase, int changed) {
        scope.getClass();
        z44 cardModifier = pz3.t(g87.C0(ox5.b(w44.i, 1.0F), 8.0F), x43.Max);
        u36 colorsKey = jo0.a;
        cd.k(cardModifier, null, yx6.m(((do0) ((vf2) composerBase).k(colorsKey)).F, 0L, composerBase, 0, 14), null, null, INSTANCE.getLambda$302107476$app_release(), composerBase, 196614);
        return ev6.a;
    }

    public static ev6 sendIconLambda$lambda$13(vt0 composerBase, int changed) {
        return sendIconContent(composerBase, changed);
    }

    private static final ev6 sendIconContent(vt0 composerBase, int changed) {
        // Lambdas without a scope parameter test bits 0 and 1 instead. changed = 2 gives
        // needsCheck false, while 3 or 0 give true.
        boolean needsCheck = (changed & 3) != 2;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            // Draws the image_editor drawable at size 26, described by the action_send string.
            sv2.b(k68.K(composer, R.drawable.image_editor), zv3.K(composer, R.string.action_send), ox5.h(w44.i, 26.0F), 0L, composer, 392, 8);
        } else {
            composer.W();
        }
        return ev6.a;
    }

    public static ev6 attachFileLambda$lambda$14(vt0 composerBase, int changed) {
        return attachFileContent(composerBase, changed);
    }

    private static final ev6 attachFileContent(vt0 composerBase, int changed) {
        boolean needsCheck = (changed & 3) != 2;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            // Draws the attachment drawable at size 32, described by the attach_file string.
            sv2.b(k68.K(composer, R.drawable.baseline_attachment_24), zv3.K(composer, R.string.attach_file), ox5.h(w44.i, 32.0F), 0L, composer, 392, 8);
        } else {
            composer.W();
        }
        return ev6.a;
    }

    public static ev6 openImageLambda$lambda$15(vt0 composerBase, int changed) {
        return openImageContent(composerBase, changed);
    }

    private static final ev6 openImageContent(vt0 composerBase, int changed) {
        boolean needsCheck = (changed & 3) != 2;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            // Draws the open_image drawable at size 32, with the action_send string as its
            // description.
            sv2.b(k68.K(composer, R.drawable.open_image), zv3.K(composer, R.string.action_send), ox5.h(w44.i, 32.0F), 0L, composer, 392, 8);
        } else {
            composer.W();
        }
        return ev6.a;
    }

    public static ev6 chatLabelLambda$lambda$16(vt0 composerBase, int changed) {
        return chatLabelContent(composerBase, changed);
    }

    private static final ev6 chatLabelContent(vt0 composerBase, int changed) {
        boolean needsCheck = (changed & 3) != 2;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            // Emits a single text element with the chat_label string and every other argument left
            // at its default.
            xf6.b(zv3.K(composer, R.string.chat_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.W();
        }
        return ev6.a;
    }

    public static ev6 messageInputLambda$lambda$17(vt0 composerBase, int changed) {
        return messageInputContent(composerBase, changed);
    }

    private static final ev6 messageInputContent(vt0 composerBase, int changed) {
        boolean needsCheck = (changed & 3) != 2;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            // Both values are remembered with the same sentinel test. The two Q reads are matched
            // to slots by call order, so swapping them would give each value the other's slot on
            // recomposition.
            Object state = composer.Q();
            ff5 empty = ut0.a;
            if (state == empty) {
                state = new bp0(13);
                composer.l0(state);
            }
            de2 inputState = (de2) state;
            Object action = composer.Q();
            if (action == empty) {
                action = new w6(16);
                composer.l0(action);
            }
            // MessageInput receives the remembered state and action, so their identity stays the
            // same across recompositions.
            ChatScreenKt.MessageInput(inputState, (be2) action, composer, 54, 0);
        } else {
            composer.W();
        }
        return ev6.a;
    }

    public static ev6 messageInputTextCallback(String text) {
        return messageInputLambda$lambda$17$lambda$2(text);
    }

    private static final ev6 messageInputLambda$lambda$17$lambda$2(String text) {
        // getClass throws NullPointerException when text is null. Otherwise the text is ignored
        // and ev6.a is returned.
        text.getClass();
        return ev6.a;
    }

    public static ev6 messageInputActionCallback() {
        return messageInputLambda$lambda$17$lambda$3();
    }

    private static final ev6 messageInputLambda$lambda$17$lambda$3() {
        // Returns ev6.a with no other effect.
        return ev6.a;
    }

    public static ev6 surfaceLambda$lambda$18(vt0 composerBase, int changed) {
        return surfaceContent(composerBase, changed);
    }

    private static final ev6 surfaceContent(vt0 composerBase, int changed) {
        boolean needsCheck = (changed & 3) != 2;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            // Colour n is read from the colours local at each composition, so a theme change takes
            // effect on recomposition.
            long surfaceColor = ((do0) composer.k(jo0.a)).n;
            // The cached message-input lambda and the welcome preview lambda are passed in, so
            // this surface holds both of them.
            ux3.d(null, null, INSTANCE.getLambda$_162822157$app_release(), null, null, 0, surfaceColor, 0L, null, INSTANCE.getLambda$_905146819$app_release(), composer, 805306752, 443);
        } else {
            composer.W();
        }
        return ev6.a;
    }

    public static ev6 welcomePreviewLambda$lambda$19(yn4 value, vt0 composerBase, int changed) {
        return ChatScreenPreviewContent(value, composerBase, changed);
    }

    private static final ev6 ChatScreenPreviewContent(yn4 value, vt0 composerBase, int changed) {
        // value.getClass() throws on a null value before any emission.
        value.getClass();
        // If the caller left bits 1 and 2 unset, the code records whether value changed: 4 when g
        // reports a change, 2 otherwise. needsCheck is then false only for a combination such as
        // changed = 18 (bits 1 and 4 set, bit 0 clear). With changed = 0, g can only produce 4 or
        // 2, and both give needsCheck true.
        if ((changed & 6) == 0) {
            changed |= ((vf2) composerBase).g(value) ? 4 : 2;
        }
        boolean needsCheck = (changed & 0x13) != 18;
        int skipFlag = changed & 1;
        vf2 composer = (vf2) composerBase;
        if (composer.T(skipFlag, needsCheck)) {
            // The row fills ox5.c, with value applied through g87.B0.
            z44 paddedModifier = g87.B0(ox5.c, value);
            jp0 rowPolicy = hp0.a(d53.c, wn2.B, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            ks4 compositionLocals = composer.m();
            z44 materialized = fi2.t(composer, paddedModifier);
            ot0.c.getClass();
            tu0 setBlock = nt0.b;
            composer.f0();
            if (composer.S) {
                composer.l(setBlock);
            } else {
                composer.o0();
            }
            vg6.c(composer, nt0.f, rowPolicy);
            vg6.c(composer, nt0.e, compositionLocals);
            Integer integer = hashCode;
            vg6.c(composer, nt0.g, integer);
            vg6.b(composer, nt0.h);
            vg6.c(composer, nt0.d, materialized);
            // showTip and showWelcome are set to TRUE on every composition, before WelcomePanel
            // runs, so the panel always sees both flags on.
            j94 showTip = ChatScreenKt.getShowTip();
            Boolean trueValue = Boolean.TRUE;
            showTip.setValue(trueValue);
            ChatScreenKt.getShowWelcome().setValue(trueValue);
            ChatScreenKt.WelcomePanel(composer, 0);
            xi3 scrollState = yi3.a(composer);
            // ChatList gets two fixed messages, a user greeting and a model reply that share id
            // "0", plus a scroll state from yi3.a. Warning is emitted after it inside the same
            // row.
            ChatScreenKt.ChatList(cj7.A(new ChatMessage[]{new ChatMessage("0", "Hello", Participant.USER, false), new ChatMessage("0", "Hello, how can i help you?", Participant.MODEL, false)}), scrollState, composer, 0);
            ChatScreenKt.Warning(composer, 0);
            // This closes the row opened by f0 above.
            composer.q(true);
        } else {
            composer.W();
        }
        return ev6.a;
    }
}
