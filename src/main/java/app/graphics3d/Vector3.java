package app.graphics3d;

import android.util.FloatMath;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a three element vector appropriate for use as a vector or point.
 * A small pool of vectors is kept for use when temporary objects are needed.
 */
public class Vector3 implements Serializable {

    public float x;
    public float y;
    public float z;
    /**
     * Shared pool, filled with 10 vectors when the class loads. Access is synchronized on the
     * list.
     */
    private static List pool = new ArrayList();
    private boolean pooled = false;
    public static final Vector3 ZERO;
    private float[] spareArray = null;
    private static final Vector3 UP;

    static{
        for(int x=0; x<10; x++){
            Vector3 v = new Vector3();
            v.pooled=true;
            pool.add(v);
        }
        ZERO = new Vector3(0,0,0);
        UP = new Vector3(0,1,0);
    }

    public Vector3()
    {
        super();
        this.x = 0;
        this.y = 0;
        this.z = 0;
    }

    /**
     * Returns a mutable pooled vector, not the ZERO constant.
     */
    public static Vector3 zero(){

    	return obtain(0,0,0);
    }

    /**
    * Obtains a temporary vector to use.
    * It goes back to the pool when finalized.
    */
    public static Vector3 obtain(float x, float y, float z){
    synchronized(pool){
        Vector3 o = null;
        // reuse a pooled vector if there is one, else create a new one
        if( pool.size() != 0){
            o = (Vector3)pool.remove(pool.size()-1);
            o.x = x;
            o.y = y;
            o.z = z;
        }else{
            o = new Vector3(x,y,z);
            o.pooled = true;
        }
        return o;
    }
    }

    public void add(Vector3 vec){
        this.x += vec.x;
        this.y += vec.y;
        this.z += vec.z;
    }

    public float length(){
        return FloatMath.sqrt(x*x + y*y + z*z);

    }

    /**
     * Transforms this vector by the given matrix.
     */
    public void transform(Matrix4 m){
        float[] i0 = m.values[0];
        float[] i1 = m.values[1];
        float[] i2 = m.values[2];
        float[] i3 = m.values[3];
        float oldx = x;
        float oldy = y;
        float oldz = z;
        x = i0[0]*oldx + i1[0]*oldy + i2[0]*oldz + i3[0];
        y = i0[1]*oldx + i1[1]*oldy + i2[1]*oldz + i3[1];
        z = i0[2]*oldx + i1[2]*oldy + i2[2]*oldz + i3[2];
    }

    /**
     * The result is a new pooled vector, and a zero-length vector gives (0, 0, 0).
     */
    public Vector3 normalized(){
        float length = length();
        if(length != 0){
            float factor = 1.0f/length;
            return Vector3.obtain(x*factor,y*factor,z*factor);
        }
        return Vector3.obtain(0,0,0);
    }

    @Override
    public void finalize(){

        // A vector rejoins the pool only while the pool holds fewer than
        // EngineConstants.defaultAmbient entries.
        if( pooled && pool.size() < EngineConstants.defaultAmbient){
            synchronized(pool){
                pool.add(this);
            }
        }
    }

    /**
    * Writes the normalized vector into the given one, or into a pooled vector if it is null.
    */
    public Vector3 normalizeInto(Vector3 vec){
        Vector3 vec2 = null;

        if(vec == null){

            vec2 = Vector3.zero();
        }else{
            vec2 = vec;
        }

        float length = this.length();
        if(length != 0){
            float factor = 1.0f/length;
            vec2.set(x*factor,y*factor,z*factor);
        }else{
            vec2.set(0,0,0);
        }

        return vec2;
    }

    public void scale(float factor){
        this.x *= factor;
        this.y *= factor;
        this.z *= factor;
    }

    @Override
    public boolean equals(Object obj){
        // Exact float comparison. 0.0f equals -0.0f, and NaN components never compare equal.
        if(obj instanceof Vector3){
            Vector3 o = (Vector3)obj;
            if(o.x==x && o.y==y && o.z==z){
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode(){
        // Equal vectors give equal hashes, but collisions are easy: (1,2,3) and (0,10,23) both
        // give 123.
        return (int)(x*100.0f+y*10.0f+z);
    }

    public void set(float x, float y, float z){
        this.x=x;
        this.y=y;
        this.z=z;
    }

    public void copy(Vector3 vec){
        this.x = vec.x;
        this.y = vec.y;
        this.z = vec.z;
    }

    @Override
    public String toString(){
        return "(" + x+ "," + y + "," + z + ")";
    }

	public Vector3 (float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3 (Vector3 other) {
		this.x = other.x;
		this.y = other.y;
		this.z = other.z;
	}


}
