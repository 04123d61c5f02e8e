/*
 * Hands out pre-built Integer objects for -2000 through 1999 and boxes any other value normally.
 */
package app.graphics3d;

abstract class IntegerCache {
   private static final Integer[] integerCache = new Integer[4000];

   static {
      for(int i = 0; i < integerCache.length; ++i) {
         integerCache[i] = i - 2000;
      }

   }

   public static Integer box(int value) {
      // The offset maps -2000 to slot 0, so box(5) returns integerCache[2005].
      return value >= -2000 && value <= 1999?integerCache[value + 2000]:value;
   }
}
