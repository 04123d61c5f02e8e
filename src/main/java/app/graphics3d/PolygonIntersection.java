/*
 * Records one polygon collision: the object hit, the other object, a path of objects, the contact
 * point, and two indexes that name its role and its test type.
 */
package app.graphics3d;

public class PolygonIntersection {
   private static final String[] roleNames = new String[]{"target", "source"};
   private static final String[] typeNames = new String[]{"ray-polygon", "sphere-polygon", "ellipsoid-polygon"};
   private int[] indices = null;
   private Object3D owner;
   private Object3D[] path;
   private Object3D partner;
   private Vector3 point;
   private int roleIndex;
   private int typeIndex;

   PolygonIntersection(Object3D owner, Object3D partner, int roleIndex, int typeIndex, Object3D[] path, Vector3 point) {
      this.owner = owner;
      this.roleIndex = roleIndex;
      this.typeIndex = typeIndex;
      this.partner = partner;
      this.path = path;
      this.point = point;
   }

   @Override
   public String toString() {
      // roleIndex must be 0 or 1 and typeIndex 0 to 2; role 1 and type 0 on an object named box
      // print "Object: box/source/ray-polygon".
      return "Object: " + this.owner.getName() + "/" + roleNames[this.roleIndex] + "/" + typeNames[this.typeIndex];
   }
}
