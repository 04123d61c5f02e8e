/*
 * Writes one Face's texture ids, blend modes and per-corner u,v coordinates into an Object3D's
 * per-polygon and per-vertex arrays. The first face with more than one texture creates the layer
 * arrays, whose slots start at -1. After the object is initialized, setPolygon makes no changes.
 */
package app.graphics3d;

/**
 * Writes the texture data of single polygons into an Object3D.
 */
public class PolygonWriter {

    Object3D mesh;
    Pool pool = null;

    PolygonWriter(Object3D fc){
        this.mesh = fc;
        this.pool = Pool.getInstance();
    }

    /**
     * Valid indices run from 0 to faceCount-1; anything else is logged and reported as invalid.
     */
    private boolean isInvalidPolygon(int index){
        if(index<0 || index>=mesh.mesh.faceCount){
            Logger.log("No such polygon!", 0);
            return true;
        }
        return false;
    }

    /**
     * Returns the texture index of the given polygon, or -1 if there is no such polygon.
     */
    public int getIndex(int index) {

        // -1 is returned before the array is read, so an out-of-range index never reaches
        // textureIndices.
        if(isInvalidPolygon(index))return -1;

        return mesh.textureIndices[index];

    }


    /**
     * Copies the texture data of the face into the polygon with the given index.
     */
    public void setPolygon(int numPoly, Face fc){
      	int ta;

        // Once the object is initialized, its texture data is frozen and calls return without
        // writing.
        if( mesh.isInitialized ){
            return;
        }
        if(  fc != null ){

                	// Layer arrays are created only once, with modeFast - 1 rows. Every layer
                	// texture starts at -1, so polygons written earlier report no extra layers.
                	if(((mesh.layerTextures == null)) && (fc.textureCount > 1) ){
                    /**
                     * multi-texturing: create the layer arrays
                     */
                    mesh.layerTextures = new int[EngineConstants.modeFast - 1][mesh.textureIndices.length];
                    mesh.layerBlend = new int[EngineConstants.modeFast - 1][mesh.textureIndices.length];
                    for (int x = 0; x < mesh.textureIndices.length; x++) {
                        for(int y=0; y< EngineConstants.modeFast - 1; y++){
                            mesh.layerTextures[y][x] = -1;
                        }
                    }
                    mesh.meshData.createLayerBuffers();
                    mesh.hasMultiTexture = true;
                }

                /**
                 * It is assumed the vertex index of the object is consistent with this order.
                 */
                Buffers m = mesh.meshData;
                // The base texture coordinates come from index 0 of each corner's arrays; higher
                // indices feed the layers.
                float[] vertx = new float[]{ fc.u0[0], fc.u1[0], fc.u2[0] };
                float[] verty = new float[]{ fc.v0[0], fc.v1[0], fc.v2[0] };

                ta = fc.textureIds[0];
                // Records the largest texture count of any face written so far.
                if( mesh.maxVertexCount < fc.textureCount){
                    mesh.maxVertexCount = fc.textureCount;
                }

                boolean flag = mesh.hasMultiTexture;

                mesh.textureIndices[numPoly] = ta;

                // Texture ids 1..textureCount-1 fill layer rows 0..textureCount-2, and the
                // remaining rows are reset to -1. With three rows and textureCount 2, row 0 gets
                // textureIds[1] and rows 1 and 2 get -1.
                if( flag == true){
                    for(int k=0; k < fc.textureCount-1; k++){
                        mesh.layerTextures[k][numPoly] = fc.textureIds[k+1];
                        mesh.layerBlend[k][numPoly] = fc.blendModes[k+1];
                    }
                    for(int k=fc.textureCount-1; k< EngineConstants.modeFast - 1; k++){
                        mesh.layerTextures[k][numPoly]= -1;
                    }

                }

            	int ii;
                float[] tmp = null;
        	float[] tmp2 = null;
                for(int h=0; h < 3; h++) {
                    // Coordinates are stored per vertex slot, so a corner shared with another
                    // polygon keeps whichever polygon was written last.
                    ii = mesh.mesh.faces[numPoly][h];

                    m.texU[ii] = vertx[h];
                    m.texV[ii] = verty[h];
                    if( h==0 ){
                        tmp = fc.u0;
                        tmp2 = fc.v0;
                    }else if( h==1 ){
                        tmp = fc.u1;
                        tmp2 = fc.v1;
                    }else if( h==2 ){
                        tmp = fc.u2;
                        tmp2 = fc.v2;
                    }
                    // Each extra texture gets the corner's own u,v, taken from index i2+1 of that
                    // corner's arrays.
                    for(int i2=0; i2<fc.textureCount-1; i2++) {
                        //vertex-specific texture coordinates
                        m.layerTexU[i2][ii] = tmp[i2+1];
                        m.layerTexV[i2][ii] = tmp2[i2+1];
                    }
                }


        }
    }

}
