/*
 * Draws the image button's icon: a 32 dp Icon from a drawable resource, with a string resource as
 * its description and an unspecified tint.
 */
package com.obtatro.ai.gemini.sample.feature.multimodal.components;

import kotlin.Unit;

import functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import unit.Dp;

import com.obtatro.DrawableRes;
import com.obtatro.StringRes;

import graphics.Color;

import material3.IconKt;

import res.PainterResources_androidKt;
import res.StringResources_androidKt;

import ui.Modifier;

import androidx.compose.foundation.layout.SizeKt;

final class MyButtonLambda1 implements Function2 {
  public static final MyButtonLambda1 INSTANCE = new MyButtonLambda1();

  public final void invoke(Composer composer, int i) {
    // (i & 3) == 2 means no forced recomposition and nothing changed, so a skipping composer skips
    // the whole body.
    if ((i & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          1120920647,
          i,
          -1,
          "com.obtatro.ai.gemini.sample.feature.multimodal.components.ComposableSingletons$MyButtonKt.lambda-1.<anonymous> (MyButton.kt:184)");
    }
    IconKt.Icon(
        PainterResources_androidKt.painterResource(DrawableRes.image_button_icon, composer, 0),
        StringResources_androidKt.stringResource(StringRes.image_button_description, composer, 0),
        SizeKt.size(Modifier.Companion, Dp.constructorImpl(32)),
        Color.Companion.getUnspecified(),
        composer,
        3456,
        0);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    // Unboxes the generic arguments and delegates to the typed invoke, returning Unit.
    invoke((Composer) obj, ((Number) obj2).intValue());
    return Unit.INSTANCE;
  }
}
