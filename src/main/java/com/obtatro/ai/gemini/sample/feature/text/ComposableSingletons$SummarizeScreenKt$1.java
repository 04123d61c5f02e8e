/*
 * Draws the summarize label as a Compose lambda that ComposableSingletons$SummarizeScreenKt stores
 * once as lambda_1. The untyped invoke unpacks the composer and the changed flags, then hands them
 * to the typed invoke, which either emits the text or skips the group.
 */
package com.obtatro.ai.gemini.sample.feature.text;

import kotlin.Unit;

import H0.j_2;

import Q.L0_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.obtatro.StringRes;

final class ComposableSingletons$SummarizeScreenKt$1 implements Function2 {
    public static final ComposableSingletons$SummarizeScreenKt$1 INSTANCE = new ComposableSingletons$SummarizeScreenKt$1();

    ComposableSingletons$SummarizeScreenKt$1() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The casts require a Composer and a Number; any other argument types throw
        // ClassCastException.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits of the flags equal 2 and the composer is skipping. For
        // example, flags 2 can skip, while flags 0 or 3 always draw.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This key is the same one lambda_1 is registered with in the holder class.
                ComposerKt.traceEventStart(1196677062, i, -1, "com.obtatro.ai.gemini.sample.feature.text.ComposableSingletons$SummarizeScreenKt.lambda-1.<anonymous> (SummarizeScreen.kt:135)");
            }
            L0_2.b(j_2.a(StringRes.summarize_label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
