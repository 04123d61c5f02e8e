/*
 * Builds a flat grid of numSquares by numSquares cells in the z=0 plane, each cell size units
 * wide, centered on the origin. Each cell is added to a new Object3D as two triangles. Texture
 * coordinates advance by 1/numSquares per cell, so the texture spans the whole grid once, and the
 * far edge is clamped to 1.
 */
package app.graphics3d;

import android.util.FloatMath;

/**
 * Builds a flat, textured grid of triangles.
 */
public abstract class GridBuilder {
    private static final float SQRT_HALF = FloatMath.sqrt(2) / 2;

    public static Object3D createGrid(int numSquares, float size){
        float[] f1;
        float[] f2;
        float[] f3;
        float xx1=0,yy1=0,xx2=0,yy2=0;
        // Two triangles per cell plus eight spare slots; numSquares 4 gives a capacity of 40.
        int numTriangles = numSquares*numSquares*2 + 8;
        Object3D grid = new Object3D(numTriangles);

        float xTex = 1f/(float)numSquares;
        // Centering offset: with numSquares 4 and size 2, the grid starts at -4 and ends at +4 on
        // both axes.
        float xStart = -size*numSquares/2f;
        float yStart = -size*numSquares/2f;

        float tx2=0,ty2=0,tx3=0,ty3=0;

        ty3 = yStart;
        for(int y=0; y<numSquares; y++){
            tx3 = xStart;
            xx1 = 0;
            for(int x=0; x<numSquares; x++){
                // texture coordinates are accumulated, only the far edge is clamped
                float nextU = xx1 + xTex;
                xx2 = nextU;

                if(xx2>1f) { xx2=1f; }

                yy2 = yy1 + xTex;

                if(yy2>1f) { yy2=1f; }

                tx2 = size;
                ty2 = size;

                // The first triangle uses the cell's lower-left, upper-left and lower-right
                // corners.
                f1 = new float[] {tx3, ty3, 0, xx1, yy1};
                f2 = new float[] {tx3, ty3+ty2, 0, xx1, yy2};
                f3 = new float[] {tx3+tx2, ty3, 0, xx2, yy1};

                grid.addPolygon(f1[0], f1[1], f1[2], xx1, yy1,
                        f2[0], f2[1], f2[2], xx1, yy2,
                        f3[0], f3[1], f3[2], xx2, yy1);

                // The second triangle uses upper-left, upper-right and lower-right, so together
                // they cover the cell.
                f1 = new float[] {tx3, ty3+ty2, 0, xx1, yy2};
                f2 = new float[] {tx3+tx2, ty3+ty2, 0, xx2, yy2};
                f3 = new float[] {tx3+tx2, ty3, 0, xx2, yy1};

                grid.addPolygon(f1[0], f1[1], f1[2], xx1, yy2,
                        f2[0], f2[1], f2[2], xx2, yy2,
                        f3[0], f3[1], f3[2], xx2, yy1);

                // The next cell starts from the unclamped value, so clamping only changes the far
                // corner of a cell.
                xx1 = nextU;
                tx3+=size;
            }
            // The v coordinate advances once per row, and only after all cells of that row are
            // written.
            yy1 += xTex;
            ty3+=size;
        }
        return grid;
    }

}
