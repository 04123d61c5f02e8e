/*
 * Projects points through a pose's negated position and its matrix, reusing one static scratch
 * matrix across calls.
 */
package app.graphics3d;

public abstract class ProjectionUtils {
   private static Matrix4 scratchMatrix = new Matrix4();

   /**
    * Synchronized on the class because the helper reuses the static scratchMatrix whenever a
    * result vector is passed in.
    */
   public static synchronized Vector3 projectPoint(Pose pose, RenderState state, Vector3 point, Vector3 result) {
      return projectPointWithMatrix(pose, state, point, (Matrix4)null, result);
   }

   private static Vector3 projectPointWithMatrix(Pose pose, RenderState state, Vector3 point, Matrix4 transform, Vector3 result) {
      Matrix4 poseMatrix = pose.matrix;
      Matrix4 translation;
      // Without a result vector, a fresh matrix and vector are created, so the scratch matrix is
      // left untouched.
      if(result != null) {
         translation = scratchMatrix;
         translation.setIdentity();
      } else {
         translation = new Matrix4();
         result = Vector3.zero();
      }

      // The translation sits in row 3 and shifts by the negated pose position, so a point at the
      // pose's position ends up at the origin.
      translation.elements[3][0] = -pose.posX;
      translation.elements[3][1] = -pose.posY;
      translation.elements[3][2] = -pose.posZ;
      if(transform != null) {
         transform.multiply(translation);
      } else {
         transform = translation;
      }

      transform.multiply(poseMatrix);
      // These four entries give the transformed point's z as x*m02 + y*m12 + z*m22 + m32.
      float m22 = transform.elements[2][2];
      float m12 = transform.elements[1][2];
      float m02 = transform.elements[0][2];
      float m32 = transform.elements[3][2];
      // Points that are not in front of the camera cannot be projected
      if(point.x * m02 + point.y * m12 + point.z * m22 + m32 > 0.0F) {
         throw null;
      } else {
         // Otherwise the caller's vector is zeroed and null is returned.
         result.set(0.0F, 0.0F, 0.0F);
         return null;
      }
   }

   public static Vector3 computeIntersection(Pose pose, RenderState state, int x, int y, float depth, Vector3 result) {
      throw null;
   }
}
