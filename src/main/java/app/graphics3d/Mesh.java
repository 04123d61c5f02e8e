/*
 * Stores a triangle mesh in parallel arrays: positions and normals are indexed by vertex, and
 * faces are triples of slots that vertexIndex maps to position indices. computeNormals groups
 * faces by the exact coordinates of their corners, so vertices at the same spot get one shared,
 * smoothed normal. transform and addOffset move positions in place, while getBounds and
 * getCentroid read them. A MeshEffect attached through setController can change the mesh later,
 * when applyController runs it.
 */
package app.graphics3d;

import android.util.FloatMath;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Mesh implements Serializable {

    private int counter=0;

    short[] indexA = null, indexB = null, indexC = null;
    short[] indexD = null, indexE = null, indexF = null;

    int capacity; //array size limit
    int pendingCount;
    int vertexCount;
    int faceCount;

    int explicitVertexCount; //overrides vertexCount for the bounds when not 0

    int tempCount;

    boolean normalsDirty;

    MeshEffect controller = null;

    /**
     * Each row holds three slots of one triangle; a slot is not a position index until passed
     * through vertexIndex.
     */
    int[][] faces;

    int[] vertexIndex;

    float[] posX;
    float[] posY;
    float[] posZ;
    float[] normalX;
    float[] normalY;
    float[] normalZ;

    Mesh(int paramInt) {
        this.capacity = paramInt;
        this.pendingCount = 0;
        this.vertexCount = 0;
        this.faceCount = 0;
        this.explicitVertexCount = 0;
        this.tempCount = 0;
        this.normalsDirty = false;

        // Sized for capacity/3+1 triangles, e.g. 1 row for capacity 0 and 4 rows for capacity 9.
        this.faces = new int[this.capacity / 3 + 1][3];

        this.vertexIndex = new int[this.capacity];

        this.posX = new float[this.capacity];
        this.posY = new float[this.capacity];
        this.posZ = new float[this.capacity];

        this.normalX = new float[this.capacity];
        this.normalY = new float[this.capacity];
        this.normalZ = new float[this.capacity];
    }

    /**
     * The first pass lists, for every corner position, the faces touching it. The second pass sums
     * the unnormalized cross products of those faces for each vertex and normalizes the sum.
     * Larger faces have longer cross products, so they weigh more in the average.
     */
    private final void computeNormals() {
        float x1;
        int faceIndex, k;
        int i, j;

        HashMap setLookup = new HashMap();
        IntArrayKey keyTmp = null;
        List<Integer> setList = null;

        float vAx, vAy, vAz;
        float b1x, b1y, b1z, b2x, b2y, b2z;
        float Nnx, Nny, Nnz;

        //map each vertex position to the faces that use it
        for(faceIndex=0; faceIndex<this.faceCount; faceIndex++){
            for(k=0;k<3;k++){
                // A face's slot is mapped through vertexIndex to reach the position arrays.
                i = vertexIndex[faces[faceIndex][k]];

                //key built from the vertex position
                keyTmp = new IntArrayKey(3);
                // Grouping is by the corner's coordinates, not its index, so duplicated vertices
                // at one spot share a single face list.
                keyTmp.addFloatBits(posX[i]);
                keyTmp.addFloatBits(posY[i]);
                keyTmp.addFloatBits(posZ[i]);

                //place facet ID into hashmap
                if(  (setList = (ArrayList<Integer>)setLookup.get(keyTmp)) == null ){
                    setList = new ArrayList<Integer>(3);
                    setLookup.put(keyTmp,setList);
                }
                // A face whose corners touch the same position twice is listed twice and counted
                // twice later.
                setList.add(IntegerCache.box(faceIndex));

            }
        }

        //for each vertex, compute normal from all faces it belongs to
        for( i=0; i< this.vertexCount; i++){
            // k counts contributing faces; a vertex used by no face keeps whatever normal it had
            // before.
            k=0;
            Nnx=0; Nny=0; Nnz=0;

            //find all polys that this vertex belongs to
                keyTmp = new IntArrayKey(3);
                // The key is built the same way as in the first pass, so equal coordinates find
                // the list collected there.
                keyTmp.addFloatBits(posX[i]);
                keyTmp.addFloatBits(posY[i]);
                keyTmp.addFloatBits(posZ[i]);
            int polylen;
            if( (setList = (List<Integer>)setLookup.get(keyTmp)) != null ){
                polylen = setList.size();
            }else{
                polylen=0;
            }

            // The loop variable faceIndex is reused here as a position in the list, not as a face
            // number.
            for(faceIndex=0; faceIndex<polylen; faceIndex++){
                int vi, vo;

                //get surface normal
                vi = this.vertexIndex[ this.faces[setList.get(faceIndex)][0] ];
                vo = this.vertexIndex[ this.faces[setList.get(faceIndex)][1] ];
                j = this.vertexIndex[ this.faces[setList.get(faceIndex)][2] ];

                // The third corner is the origin of both edge vectors, so the corner order 0, 1, 2
                // sets the sign of the normal.
                vAx = this.posX[ j ]; vAy = this.posY[ j ]; vAz = this.posZ[ j ];
                b1x  = this.posX[ vi ] - vAx; b1y  = this.posY[ vi ] - vAy; b1z  = this.posZ[ vi ] - vAz;
                b2x  = this.posX[ vo ] - vAx; b2y  = this.posY[ vo ] - vAy; b2z  = this.posZ[ vo ] - vAz;

                    //cross product of this pts vectors
                    Nnx += b1y * b2z - b1z * b2y;
                    // Cross product b1 x b2; for example b1=(1,0,0) and b2=(0,1,0) add (0,0,1).
                    Nny += b1z * b2x - b1x * b2z;
                    Nnz += b1x * b2y - b1y * b2x;

                k++;
            }
            if( k != 0){
                //vertex normal
                x1 =  FloatMath.sqrt(Nnx * Nnx + Nny * Nny + Nnz * Nnz);
                    // A zero sum from degenerate or cancelling faces would divide by zero; the
                    // tiny divisor keeps the normal at (0,0,0) instead.
                    if ( x1 == 0) { x1 = 1E-12f; }
                x1 = 1.0f/ x1;

                this.normalX[i] = Nnx * x1;
                this.normalY[i] = Nny * x1;
                this.normalZ[i] = Nnz * x1;
            }
        }



    }


    /**
     * Runs the controller's apply and then its updateMesh, in that order; without a controller,
     * only a log line is written.
     */
    public void applyController() {
    	if (this.controller != null) {
    		this.controller.apply();
                this.controller.updateMesh();
    	} else {
    		Logger.log("No controller has been assigned to this mesh", 1);
    	}
    }


    /**
     * Returns {minX, maxX, minY, maxY, minZ, maxZ} over the first explicitVertexCount positions,
     * or over vertexCount when that is 0. Points (1,2,3) and (-1,0,5) give {-1,1,0,2,3,5}. With no
     * vertices, minimums stay at 1e11 and maximums at -1e11.
     */
    float[] getBounds() {
        int i = this.explicitVertexCount;
        if (i == 0) {
            i = this.vertexCount;
        }

        float f1 = 100000000000.0F;
        float f6, f5, f2 = f5 = f6 = -100000000000.0F;
        float f4, f3 = f4 = f1;
        float f7, f8, f9;
        int j;
        for (j = 0; j < i; j++) {
            f8 = this.posX[j];
            f9 = this.posY[j];
            f7 = this.posZ[j];

            if (f8 < f1) {
                f1 = f8;
            }
            if (f8 > f2) {
                f2 = f8;
            }
            if (f9 < f4) {
                f4 = f9;
            }
            if (f9 > f5) {
                f5 = f9;
            }
            if (f7 < f3) {
                f3 = f7;
            }
            if (f7 > f6) {
                f6 = f7;
            }
        }
        float[] arrayOfFloat = {f1, f2, f4, f5, f3, f6};
        return arrayOfFloat;
    }



    /**
     * Averages the position of every face corner, so a vertex shared by three faces counts three
     * times. Faces at (0,0,0),(2,0,0),(0,2,0) average to (2/3,2/3,0). Returns a pooled vector,
     * which is (0,0,0) when there are no faces.
     */
    Vector3 getCentroid() {
        float x = 0, y = 0, z = 0;
        int count = 0;

        for (int f = 0; f < faceCount; f++) {
            for (int v = 0; v < 3; v++) {
                x += posX[this.vertexIndex[this.faces[f][v]]];
                y += posY[this.vertexIndex[this.faces[f][v]]];
                z += posZ[this.vertexIndex[this.faces[f][v]]];
                count++;
            }
        }

        if (count != 0) {
            return Vector3.obtain(x / (float) count, y / (float) count, z / (float) count);
        } else {
            return Vector3.obtain(0, 0, 0);
        }
    }



    void recomputeNormals() {
    	this.computeNormals();
    	// The flag is raised only after the normals have been rewritten.
    	this.normalsDirty = true;
    }

    /**
     * Rotates positions about the pivot (dx,dy,dz): the pivot is subtracted, the result is
     * multiplied by the upper 3x3 with values[r] as row r, and the pivot is added back. Normals go
     * through the same 3x3 without the pivot and are divided by scale. Only the first vertexCount
     * entries change.
     */
    void transform(Matrix4 matrix,
                    float dx,
                    float dy,
                    float dz,
                    float scale) {
        float[] i0 = matrix.values[0]; //rows of matrix
        float[] i1 = matrix.values[1];
        float[] i2 = matrix.values[2];

        //transform points
            int v = 0;
            while (v < this.vertexCount) {
                    float z = this.posZ[v] - dz;
                    float x = this.posX[v] - dx;
                    float y = this.posY[v] - dy;
                    this.posX[v] = (x * i0[0] + y * i1[0] + z * i2[0] + dx);
                    this.posY[v] = (x * i0[1] + y * i1[1] + z * i2[1] + dy);
                    this.posZ[v] = (x * i0[2] + y * i1[2] + z * i2[2] + dz);

                //transform normals
                x = this.normalX[v];
                y = this.normalY[v];
                z = this.normalZ[v];

                this.normalX[v] = (x * i0[0] + y * i1[0] + z * i2[0]) / scale;
                this.normalY[v] = (x * i0[1] + y * i1[1] + z * i2[1]) / scale;
                this.normalZ[v] = (x * i0[2] + y * i1[2] + z * i2[2]) / scale;

                v++;
            }
    }

    /**
     * The current controller is destroyed before the new one's init runs. The new one is kept only
     * when init returns true, and that result is returned.
     */
    public boolean setController(MeshEffect paramIMeshController, boolean paramBoolean) {
    	if (this.controller != null) {
    		this.controller.destroy();
    	}
    	if (paramIMeshController.init(this, paramBoolean)) {
    		this.controller = paramIMeshController;
    		return true;
    	}
    	return false;
    }



    /**
     * Adds the translation rows (values[3]) of both matrices to every position; x offsets 2 and 3
     * move every x by 5. Normals are left as they are.
     */
    void addOffset(Matrix4 matrixA, Matrix4 matrixB) {
        for (int v = 0; v < this.vertexCount; v++) {
            this.posZ[v] += matrixA.values[3][2] + matrixB.values[3][2];
            this.posX[v] += matrixA.values[3][0] + matrixB.values[3][0];
            this.posY[v] += matrixA.values[3][1] + matrixB.values[3][1];
        }
}

}
