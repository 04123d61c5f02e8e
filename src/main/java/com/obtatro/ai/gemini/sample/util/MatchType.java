package com.obtatro.ai.gemini.sample.util;

import unnamed.n31;
import unnamed.yu1;

enum MatchType {
   COMBINED,
   BOLD,
   ITALIC;

   /**
    * Built once from values(), so getEntries returns the same object on every call.
    */
   private static final yu1 $ENTRIES = n31.p(values());

   public static yu1 getEntries() {
      return $ENTRIES;
   }
}
