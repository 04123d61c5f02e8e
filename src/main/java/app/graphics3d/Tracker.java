package app.graphics3d;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Keeps track of the polygon indices added on a small grid.
 */
public class Tracker implements Serializable {

	static int MODE_ADD=0; //update tracker with current polygon
	static int MODE_RESET=1; //just reset the tracker

    private static final int[] BUCKET_SIZES = new int[] {8,16,32,64,128,256,512,1024,2048};

    private static boolean initialWireframe = false;
    private static boolean initialSmooth = false;
    private static boolean initialCulling = true;


    byte[] data = null;

    boolean dirty = false;
    boolean closed = false;
    boolean enabled = true;
    boolean visible = true;
    boolean wireframe = false;
    boolean cull = true;
    boolean smooth = false;

    private int[] indexTable = null;
    private boolean locked = false;
    private int lastMode = 0;
    private int lastKey = 0;
    private int lastIndex=-1;
    private int currentIndex=-1;

    private boolean active = true;

    private HashMap cache = new HashMap();
    private HashSet seen = new HashSet();

    int sizeX = 16;
    int sizeY = 16;

    private boolean ready = true;


    //LENGTH OF grid[] MUST EQUAL LENGTH OF tx[]
    int[] grid = new int[((sizeX*sizeY)+(sizeX)+1)];

    /**
     * reset runs before the grid is filled with -1, which marks an empty cell.
     */
    Tracker(){

        this.locked = false;

        this.reset();
        // initialise empty grid
            for (int i = 0; i < ((sizeX * sizeY)+(sizeX)+1) ; i++) {
                this.grid[i] = -1;
            }

        /*
         * Handle default settings configured
         */
        this.smooth = initialWireframe;
        this.setWireframe(initialSmooth);
        this.active = initialCulling;

    }

    /**
     * A lastKey of -999 means nothing has been added since the last reset.
     */
    private void reset(){
        lastMode=0;
        lastKey = -999;
        lastIndex = -1;
        currentIndex = -1;
        cache.clear();
        seen.clear();
    }

    /**
     * Always passes -1 as the index, so calling it with MODE_ADD would record -1.
     */
    private final void setMode(int m){
        update(-1,m);
    }

    /**
     * Disable this tracker bucket.
     */
    public void disable() {
            this.enabled = false;
            this.setMode(MODE_RESET);
    }

    /**
     * Returns the grid height.
     */
    public int getHeight(){
        return sizeY;
    }

    /**
     * Returns the grid width.
     */
    public int getWidth(){
        return sizeX;
    }

    /**
     * Adds the index in add mode or clears the tracked indices in reset mode;
     * other modes are ignored.
     */
    final void update(int index, int mode){

        if(mode==MODE_RESET){ //reset
            seen.clear();

            lastKey = -999;
            index = -1;

        }else if(mode==MODE_ADD){ //add
            seen.add(IntegerCache.box(index));

            lastKey = MODE_ADD;
        }else{
            return;
        }

        currentIndex = index;
    }

    /**
     * Set on/off flag for wireframe rendering.
     */
    public void setWireframe(boolean mode) {
        this.wireframe = mode;
        this.setMode(MODE_RESET);
    }


}
