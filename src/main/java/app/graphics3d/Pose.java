/*
 * Position and orientation of an object or camera, kept as a transform matrix plus a separate
 * position that ProjectionUtils reads directly.
 */
package app.graphics3d;

import java.io.Serializable;

public class Pose implements Serializable {
   protected Matrix4 matrix = new Matrix4();
   protected Matrix4 parentMatrix = null;
   protected float posX;
   protected float posY;
   protected float posZ;
   private float minZoom = 0.5F;
   private float maxZoom = 1.5F;
   /**
    * Takes the global default scale as it stands when the Pose is constructed.
    */
   private float scale = EngineConstants.defaultScale;
   private float lastAngle = -1.0F;
   private int mode = 0;
   float scaleX = 1.0F;
   float scaleY = 1.0F;
   float scaleZ = 1.0F;
   float alpha = 1.0F;

   public Matrix4 getMatrix() {
      return this.matrix;
   }

   /**
    * Writes the position into the caller's vector and returns that same vector, so nothing is
    * allocated.
    */
   public Vector3 offsetVector(Vector3 target) {
      target.set(this.posX, this.posY, this.posZ);
      return target;
   }

   public void setPosition(Vector3 position) {
      this.posX = position.x;
      this.posY = position.y;
      this.posZ = position.z;
   }
}
