/*
 * Growable list of ints used as a comparable, hashable key, with floats stored as their raw bit
 * patterns. The hash is updated as each value is added, and equals uses it as a quick reject
 * before comparing element by element.
 */
package app.graphics3d;

class IntArrayKey implements Comparable {
   private int[] values = null;
   private int length = 0;
   private int hash = 0;

   public IntArrayKey(int capacity) {
      this.values = new int[capacity];
   }

   /**
    * Raw bits keep 0.0 and -0.0 apart and compare NaNs by their bit pattern.
    */
   public void addFloatBits(float value) {
      this.addInt(Float.floatToRawIntBits(value));
   }

   public void addInt(int value) {
      // Doubles the array when it is full, so a capacity of 4 grows to 8 on the fifth value.
      if(this.length == this.values.length) {
         int[] grown = new int[this.values.length * 2];

         for(int i = 0; i < this.length; ++i) {
            grown[i] = this.values[i];
         }

         this.values = grown;
      }

      this.values[this.length] = value;
      ++this.length;
      // Alternating sum of the values serves as the hash
      if((this.length & 1) == 1) {
         this.hash += value;
      } else {
         this.hash -= value;
      }

   }

   /**
    * Orders shorter keys first, then by the first differing value, so [1, 9] sorts before [2, 0]
    * and before [1, 2, 3].
    */
   public int compareKeys(IntArrayKey other) {
      if(this.length == other.length) {
         for(int i = 0; i < this.length; ++i) {
            int diff = this.values[i] - other.values[i];
            if(diff != 0) {
               return diff;
            }
         }

         return 0;
      } else {
         return this.length - other.length;
      }
   }

   @Override
   public int compareTo(Object other) {
      return this.compareKeys((IntArrayKey)other);
   }

   @Override
   public boolean equals(Object obj) {
      if(obj instanceof IntArrayKey) {
         IntArrayKey other = (IntArrayKey)obj;
         // Keys with different hashes cannot hold the same values, so the element loop only runs
         // when both the length and the hash match.
         if(this.length == other.length && this.hash == other.hash) {
            for(int i = 0; i < this.length; ++i) {
               if(this.values[i] != other.values[i]) {
                  return false;
               }
            }

            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.hash;
   }

   @Override
   public String toString() {
      return String.valueOf(this.hashCode());
   }
}
