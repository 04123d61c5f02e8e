/*
 * Builds a DefaultLinkColors from six packed color values inside a composition, filling each
 * omitted value from fixed colors or from other arguments.
 */
package com.obtatro.ai.gemini.sample.feature.chat;

import L.o_2;
import L.p_2;

import O.m_2;

import g0.r0_2;

public final class LinkedTextDefaults {
   public static final int $stable = 0;
   public static final LinkedTextDefaults INSTANCE = new LinkedTextDefaults();

   private LinkedTextDefaults() {
   }

   public final LinkColors linkColors_5tl4gsc(long linkColor, long visitedLinkColor, long hoveredLinkColor, long linkBackgroundColor, long visitedBackgroundColor, long hoveredBackgroundColor, m_2 $composer, int $changed, int $default) {
      $composer.e(931791714);
      // Each set bit of $default marks a parameter that takes its default value.
      if (($default & 1) != 0) {
         linkColor = r0_2.b.e();
      }

      if (($default & 2) != 0) {
         visitedLinkColor = r0_2.b.d();
      }

      if (($default & 4) != 0) {
         // Copies linkColor, which already holds its own default by this point when bit 1 was set,
         // so this check must follow that one.
         hoveredLinkColor = linkColor;
      }

      if (($default & 8) != 0) {
         linkBackgroundColor = r0_2.b.h();
      }

      if (($default & 16) != 0) {
         // Reuses the resolved linkBackgroundColor, so a visited link keeps the normal background
         // unless its own value is passed.
         visitedBackgroundColor = linkBackgroundColor;
      }

      if (($default & 32) != 0) {
         // Derives the hovered background from linkColor and a value read through the composer, so
         // it follows any linkColor argument.
         hoveredBackgroundColor = r0_2.s(linkColor, ((o_2) $composer.o(p_2.d())).b($composer, 8).d(), 0.0F, 0.0F, 0.0F, 14, null);
      }

      if (O.p_2.G()) {
         O.p_2.S(931791714, $changed, -1, "com.obtatro.ai.gemini.sample.feature.chat.LinkedTextDefaults.linkColors (LinkedText.kt:147)");
      }

      DefaultLinkColors linkColors = new DefaultLinkColors(linkColor, visitedLinkColor, hoveredLinkColor, linkBackgroundColor, visitedBackgroundColor, hoveredBackgroundColor, null);
      if (O.p_2.G()) {
         O.p_2.R();
      }

      // Closes the group that e(931791714) opened at the start; the method has a single return
      // path, so the pair always matches.
      $composer.M();
      return linkColors;
   }
}
