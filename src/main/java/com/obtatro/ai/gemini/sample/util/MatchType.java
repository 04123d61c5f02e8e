/*
 * Enum of three match kinds, COMBINED, BOLD and ITALIC, which getEntries also returns as an
 * EnumEntries list.
 */
package com.obtatro.ai.gemini.sample.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchType {
   COMBINED,
   BOLD,
   ITALIC;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
