/*
 * Content for lambda_4, which calls SummarizeScreen with a Success state. That state holds fixed
 * sample text: one line each of triple, double and single asterisk markers, followed by one plain
 * line.
 */
package com.obtatro.ai.gemini.sample.feature.text;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class ComposableSingletons$SummarizeScreenKt$4 implements Function2 {
    public static final ComposableSingletons$SummarizeScreenKt$4 INSTANCE = new ComposableSingletons$SummarizeScreenKt$4();

    ComposableSingletons$SummarizeScreenKt$4() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // As in the other singletons, the group is skipped only for low flag bits equal to 2 while
        // the composer is skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2074310277, i, -1, "com.obtatro.ai.gemini.sample.feature.text.ComposableSingletons$SummarizeScreenKt.lambda-4.<anonymous> (SummarizeScreen.kt:263)");
            }
            // The \n separators split the sample into four lines; the screen receives them as one
            // string.
            SummarizeScreenKt.SummarizeScreen(new SummarizeUiState.Success("***Bold and italic!***\n**Bold only!**\n*Italic only!*\nNormal text"), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
