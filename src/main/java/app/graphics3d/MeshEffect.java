/*
 * Hooks that an effect attached to a Mesh implements; init reports success as a boolean.
 */
package app.graphics3d;

public interface MeshEffect {

   boolean init(Mesh mesh, boolean enable);

   void apply();

   void destroy();

   void updateMesh();
}
