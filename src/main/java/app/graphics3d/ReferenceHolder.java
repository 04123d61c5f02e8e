/*
 * Holds twenty static Object arrays of lengths 1 to 20, gathered in pools so that one call can
 * clear them.
 */
package app.graphics3d;

/**
 * Static reference arrays that can be cleared in one call.
 */
abstract class ReferenceHolder {
    static Object[] pool1 = new Object[1];
    static Object[] pool2 = new Object[2];
    static Object[] pool3 = new Object[3];
    static Object[] pool4 = new Object[4];
    static Object[] pool5 = new Object[5];
    static Object[] pool6 = new Object[6];
    static Object[] pool7 = new Object[7];
    static Object[] pool8 = new Object[8];
    static Object[] pool9 = new Object[9];
    static Object[] pool10 = new Object[10];
    static Object[] pool11 = new Object[11];
    static Object[] pool12 = new Object[12];
    static Object[] pool13 = new Object[13];
    static Object[] pool14 = new Object[14];
    static Object[] pool15 = new Object[15];
    static Object[] pool16 = new Object[16];
    static Object[] pool17 = new Object[17];
    static Object[] pool18 = new Object[18];
    static Object[] pool19 = new Object[19];
    static Object[] pool20 = new Object[20];
    static int[] sizes = new int[18];
    /**
     * Entry x of pools has length x+1.
     */
    static Object[][] pools = {pool1, pool2, pool3, pool4, pool5, pool6, pool7, pool8, pool9, pool10, pool11, pool12, pool13, pool14, pool15,
    		pool16, pool17, pool18, pool19, pool20};

    /**
     * Clears every slot holding the given object, or all slots if it is null.
     */
    static void clearReferences(Object obj){
        // Matches by identity (==), not equals. A null argument clears every slot of every array.
        Object[] curPool=null;

        for(int x=0; x<pools.length; x++){
            curPool = pools[x];
            for(int i=0; i< curPool.length; i++){
                if (obj == null || curPool[i] == obj) {
                    curPool[i]=null;
                }

            }
        }
        // Logged once per call, whether or not any slot was cleared.
        Logger.log("Static references cleared...");
    }
}
