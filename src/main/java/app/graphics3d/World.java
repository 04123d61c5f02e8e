/*
 * Scene container that keeps the world's objects in a PolygonList, along with a camera Pose, an
 * intersection cache, and lighting and fog settings. Two empty built-in objects are added first
 * and stay at indexes 0 and 1: castRay skips them and clear re-adds them. Adding or removing an
 * object sets or clears its objectRegistry, and changes to the list clear the intersection cache.
 * When the world has its own clip size, it is swapped into the global EngineConstants values
 * before rendering.
 */
package app.graphics3d;

import com.threed.jpct.util.Overlay;

import java.io.Serializable;

public class World implements Serializable {
   /**
    * Captured when the class is loaded, so it is the thread that first touched World.
    */
   static Thread renderThread = Thread.currentThread();
   Pose camera;
   private boolean disposed = false;
   private Marker listeners = new Marker();
   PolygonList objects = null;
   /**
    * A value of -1 means the world has no clip size of its own, and swapClipSize then leaves the
    * globals alone.
    */
   private float clipWidth = -1.0F;
   private float clipHeight = -1.0F;
   /**
    * Global clip values saved by swapClipSize so they can be restored later.
    */
   private float savedClipWidth;
   private float savedClipHeight;
   IntersectionCache intersectionCache = null;
   private Matrix4 sceneMatrix = new Matrix4();
   long lastRenderTime = 0L;
   boolean needsRebuild = false;
   RenderBuffer renderer;
   /**
    * These fields are transient, so after deserialization they are null; bindRenderer recreates
    * the pool when that happens.
    */
   private transient ResourcePool resourcePool;
   private transient PolygonList renderCache;
   int renderCount = 0;
   float brightness = 1.0F;
   float fogDistance = 150.0F;
   float fogRed = 0.0F;
   float fogGreen = 0.0F;
   float fogBlue = 0.0F;
   int ambientRed;
   int ambientGreen;
   int ambientBlue;

   public World() {
      this.resourcePool = new ResourcePool(); //Kommer ej att sparas
      this.renderCache = null; //Kommer ej att sparas
      this.clipWidth = this.clipHeight = -1.0F;
      this.savedClipWidth = EngineConstants.minClip;
      this.savedClipHeight = EngineConstants.maxClip;
      this.ambientRed = this.ambientGreen = this.ambientBlue = 100;
      this.objects = new PolygonList();
      this.intersectionCache = new IntersectionCache(EngineConstants.largeBufferSize);
      // Two placeholder objects fill indexes 0 and 1, which castRay skips.
      this.addObject(Object3D.createEmpty());
      this.addObject(Object3D.createEmpty());
      this.camera = new Pose();
      this.renderer = new RenderBuffer(EngineConstants.bucketSize);
   }

   private final void renderInternal(RenderState state, boolean flag, int mode) {
      this.swapClipSize(false);
      throw null;
   }

   /**
    * Returns the object's polygon count, or -100 when the object is null or already initialized.
    */
   public int addObject(Object3D object) {
      String message;
      if(object == null) {
         message = "Can't add 'null' to a World!";
      } else {
         if(!object.isInitialized) {
            // An object registered with another world is added here and its registry switched
            // over; an object already in this world is only logged, yet its count is still
            // returned.
            if(object.objectRegistry != this || !this.objects.contains(object)) {
               this.objects.add(object);
               object.objectRegistry = this;
            } else {
               Logger.log("Object '" + object.getName() + "' already belongs to this world!", 1);
            }

            return object.getPolyCount();
         }

         message = "Can't add a stripped object to a World!";
      }

      Logger.log(message, 0);
      return -100;
   }

   /**
    * Returns the distance to the nearest hit along direction, or 1.0E12F when nothing is hit. A
    * candidate must be enabled and have needsRebuild set; objects with a collision box first pass
    * a cheaper segment test against maxDistance.
    */
   public float castRay(Vector3 origin, Vector3 direction, float maxDistance) {
      float closest = Float.MAX_VALUE;
      int count = this.objects.size();
      Object3D[] all = this.objects.toArray();
      Object3D hitObject = null;

      // The first two entries are the world's built-in objects
      for(int i = 2; i < count; ++i) {
         Object3D candidate = all[i];
         if(candidate.isEnabled && candidate.needsRebuild && (!candidate.hasCollisionBox || candidate.intersectSegment(origin, direction, true) < maxDistance)) {
            float distance = candidate.castRay(origin, direction, maxDistance, false);
            // 1.0E12F is the per-object no-hit value, so it can never become the closest distance.
            if(distance < closest && distance != 1.0E12F) {
               closest = distance;
               hitObject = candidate;
            }
         }
      }

      if(closest != Float.MAX_VALUE && closest != 1.0E12F) {
         if(hitObject.callbacks != null) {
            // The hit point is origin + direction * distance, so origin (0,0,0), direction (0,0,1)
            // and distance 5 give (0,0,5).
            Vector3 hitPoint = new Vector3(direction);
            hitPoint.scale(closest);
            hitPoint.add(new Vector3(origin));
            hitObject.checkCollisions(0, 0, new Object3D[]{hitObject}, hitPoint);
         }

         hitObject.lastHit = true;
         return closest;
      } else {
         return 1.0E12F;
      }
   }

   /**
    * Also reached from finalize when dispose was never called; the disposed flag keeps that to a
    * single call.
    */
   public void dispose() {
      this.disposed = true;
      ResourcePool pool = this.resourcePool;
      if(pool != null) {
         pool.markDisposed();
      }

      ReferenceHolder.clearReferences(this);
   }

   public void render(RenderState state) {
      this.renderInternal(state, false, 0);
   }

   public Pose getCamera() {
      return this.camera;
   }

   @Override
   protected void finalize() {
      if(!this.disposed) {
         this.dispose();
      }

   }

   /**
    * Linear search that returns the first object whose name matches, or null if none does.
    */
   Object3D findObjectByName(String name) {
      for(int i = 0; i < this.objects.size(); ++i) {
         if(this.objects.get(i).name.equals(name)) {
            return this.objects.get(i);
         }
      }

      return null;
   }

   public void clear() {
      // The built-in objects are saved before the loop clears every object, including themselves.
      Object3D first = this.objects.get(0);
      Object3D second = this.objects.get(1);

      for(int i = 0; i < this.objects.size(); ++i) {
         this.objects.get(i).objectRegistry = null;
         ReferenceHolder.clearReferences(this.objects.get(i));
      }

      this.objects = new PolygonList();
      // Re-adding succeeds because their registry was just nulled, and it puts them back at
      // indexes 0 and 1.
      this.addObject(first);
      this.addObject(second);
      // Cached entries may refer to the removed objects, so the cache is cleared.
      IntersectionCache cache = this.intersectionCache;
      if(cache != null) {
         cache.clear();
      }

   }

   public void removeObject(Object3D object) {
      if(!this.objects.remove(object)) {
         // A failed removal is logged unless the object's user data is an Overlay.
         if(object.getUserData() == null || !(object.getUserData() instanceof Overlay)) {
            Logger.log("Can\'t remove object #" + object.getPolyCount() + "!", 0);
         }

      } else {
         object.objectRegistry = null;
         IntersectionCache cache = this.intersectionCache;
         if(cache != null) {
            cache.clear();
         }

         ReferenceHolder.clearReferences(object);
      }
   }

   /**
    * Installs the world's clip size, creates the resource pool if deserialization left it null,
    * then takes an intersection cache from the pool and rewinds it.
    */
   public synchronized void bindRenderer(RenderState state) {
      this.swapClipSize(false);
      if(this.resourcePool == null) {
         this.resourcePool = new ResourcePool();
      }

      this.intersectionCache = this.resourcePool.acquire(state, this.intersectionCache);
      this.intersectionCache.reset();
      throw null;
   }

   /**
    * The values are stored exactly as given, with no clamping.
    */
   public void setAmbientColor(int red, int green, int blue) {
      this.ambientRed = red;
      this.ambientGreen = green;
      this.ambientBlue = blue;
   }

   /**
    * Clamps both values to at least 1, so setClipSize(0.5, 200) stores 1 and 200, and the -1
    * marker can no longer occur.
    */
   public void setClipSize(float width, float height) {
      this.clipWidth = Math.max(width, 1.0F);
      this.clipHeight = Math.max(height, 1.0F);
   }

   /**
    * With false, saves the global clip values and installs this world's; with true, puts the saved
    * values back. Two false calls in a row overwrite the saved values with this world's own, so
    * the calls must alternate.
    */
   void swapClipSize(boolean restore) {
      if(this.clipWidth != -1.0F) {
         float newMaxClip;
         if(!restore) {
            this.savedClipWidth = EngineConstants.minClip;
            this.savedClipHeight = EngineConstants.maxClip;
            EngineConstants.minClip = this.clipWidth;
            newMaxClip = this.clipHeight;
         } else {
            EngineConstants.minClip = this.savedClipWidth;
            newMaxClip = this.savedClipHeight;
         }

         EngineConstants.maxClip = newMaxClip;
      }
   }

}
