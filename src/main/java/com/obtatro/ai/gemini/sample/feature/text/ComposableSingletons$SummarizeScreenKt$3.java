/*
 * Emits the content of lambda_3, a single I_2.b call that receives the localized action_summarize
 * string together with fixed values from other helpers. Invoke follows the same skip-or-draw
 * pattern as the other numbered singletons in this package.
 */
package com.obtatro.ai.gemini.sample.feature.text;

import kotlin.Unit;

import H0.j_2;

import M.a_2;

import N.b_2;

import Q.I_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.obtatro.StringRes;

import m0.w0_2;

final class ComposableSingletons$SummarizeScreenKt$3 implements Function2 {
    public static final ComposableSingletons$SummarizeScreenKt$3 INSTANCE = new ComposableSingletons$SummarizeScreenKt$3();

    ComposableSingletons$SummarizeScreenKt$3() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are cast before the typed call, so wrong types fail here and not inside
        // the content.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipping needs both conditions: low flag bits equal to 2, and a skipping composer. Flags
        // 3 give 3, so they draw.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Same key as lambda_3 in the holder class.
                ComposerKt.traceEventStart(490499683, i, -1, "com.obtatro.ai.gemini.sample.feature.text.ComposableSingletons$SummarizeScreenKt.lambda-3.<anonymous> (SummarizeScreen.kt:169)");
            }
            I_2.b(b_2.a(a_2.a), j_2.a(StringRes.action_summarize, composer, 0), f0.j_2.a_5, w0_2.b.h(), composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
