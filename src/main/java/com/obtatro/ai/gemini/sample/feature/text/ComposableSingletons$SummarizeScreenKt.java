/*
 * Holds the four composable lambdas of the summarize screen as static fields, built once when the
 * class loads. Each one wraps the matching numbered singleton under the same key that singleton
 * passes to traceEventStart. The getters return those same instances on every call, so all callers
 * share one object per lambda.
 */
package com.obtatro.ai.gemini.sample.feature.text;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$SummarizeScreenKt {
    public static final ComposableSingletons$SummarizeScreenKt INSTANCE = new ComposableSingletons$SummarizeScreenKt();

    private static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1196677062, false, ComposableSingletons$SummarizeScreenKt$1.INSTANCE);

    private static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(967887111, false, ComposableSingletons$SummarizeScreenKt$2.INSTANCE);

    private static Function2 lambda_3 = ComposableLambdaKt.composableLambdaInstance(490499683, false, ComposableSingletons$SummarizeScreenKt$3.INSTANCE);

    private static Function2 lambda_4 = ComposableLambdaKt.composableLambdaInstance(2074310277, false, ComposableSingletons$SummarizeScreenKt$4.INSTANCE);

    /**
     * Returns the lambda that draws the summarize label.
     */
    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function2 getLambda_4$app_release() {
        return lambda_4;
    }
}
