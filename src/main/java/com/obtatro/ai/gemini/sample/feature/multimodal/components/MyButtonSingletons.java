/*
 * Holds one composable lambda wrapping MyButtonLambda1, created once when the class loads and
 * handed to IconButton as its content.
 */
package com.obtatro.ai.gemini.sample.feature.multimodal.components;

import functions.Function2;

import internal.ComposableLambdaKt;

public final class MyButtonSingletons {
  public static final MyButtonSingletons INSTANCE = new MyButtonSingletons();
  private static Function2 lambda1 =
      ComposableLambdaKt.composableLambdaInstance(1120920647, false, MyButtonLambda1.INSTANCE);

  public final Function2 getLambda1() {
    return lambda1;
  }
}
