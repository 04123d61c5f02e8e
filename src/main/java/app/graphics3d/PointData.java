/*
 * Holds a position vector created at zero and a private weight starting at 0.
 */
package app.graphics3d;

class PointData {

    private float weight = 0;

    Vector3 position;

    public PointData() {
        this.position = new Vector3();
    }


}
