/*
 * Per-world pool that holds a map of entries and a disposed flag, which is set by World.dispose or
 * by finalization.
 */
package app.graphics3d;

import java.io.Serializable;
import java.util.HashMap;

class ResourcePool implements Serializable {

   private HashMap entries = new HashMap();
   boolean disposed = false;

   void markDisposed() {
      this.disposed = true;
   }

   IntersectionCache acquire(RenderState state, IntersectionCache cache) {
      throw null;
   }

   @Override
   protected void finalize() {
      this.markDisposed();
   }
}
