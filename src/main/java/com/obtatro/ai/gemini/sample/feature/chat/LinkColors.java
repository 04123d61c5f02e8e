package com.obtatro.ai.gemini.sample.feature.chat;

import O.m_2;
import O.w1_2;

/**
 * Both colors depend on the same visited and hovered flags.
 */
public interface LinkColors {
   w1_2 backgroundColor(boolean visited, boolean hovered, m_2 composer, int changed);

   w1_2 textColor(boolean visited, boolean hovered, m_2 composer, int changed);
}
