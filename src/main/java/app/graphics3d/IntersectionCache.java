/*
 * Holds parallel per-entry arrays of objects, ids, keys, distances and flags, with a cursor and a
 * count marking how much is in use. World rewinds it with reset before rendering and calls clear
 * whenever its object list changes.
 */
package app.graphics3d;

import java.io.Serializable;
import java.util.ArrayList;

final class IntersectionCache implements Serializable {
   Object3D[] objects = null;
   int[] ids = null;
   int[] keys = null;
   float[] distances = null;
   int[] flags = null;
   int capacity = -1;
   int cursor = -1;
   long stamp = -1L;
   private int version = 0;
   private int count = 0;
   private ArrayList history = new ArrayList();

   IntersectionCache(int capacity) {
      // Every array gets one extra slot beyond the requested capacity.
      int size = capacity + 1;
      this.objects = new Object3D[size];
      this.ids = new int[size];
      this.keys = new int[size];
      this.distances = new float[size];
      this.flags = new int[size];
      this.capacity = capacity;
      this.cursor = -1;
   }

   /**
    * Rewinds to empty without touching the array contents; a cursor of -1 means nothing is stored.
    */
   void reset() {
      this.cursor = -1;
      this.count = 0;
   }

   void clear() {
      this.reset();

      // Nulls the object references so that removed objects are not kept reachable.
      for(int i = 0; i < this.capacity; ++i) {
         this.objects[i] = null;
      }

   }
}
