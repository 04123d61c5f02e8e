/*
 * Declares a link color source that picks background and text colors from whether the link was
 * visited and whether it is hovered.
 */
package com.obtatro.ai.gemini.sample.feature.chat;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

public interface LinkColors {
   @Composable
   State<Color> backgroundColor(boolean visited, boolean hovered);

   @Composable
   State<Color> textColor(boolean visited, boolean hovered);
}
