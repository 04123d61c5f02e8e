/*
 * Keeps Object3D references in insertion order in an array. When full, the array grows by a fixed
 * 100 slots. Removal shifts later entries left so that indices 0..size()-1 stay filled.
 */
package app.graphics3d;

import java.io.Serializable;

/**
 * Growable array of objects.
 */
final class PolygonList implements Serializable {

    private Object3D[] items;
    private int count;
    private int capacity;

    PolygonList() {
        capacity = 100;
        count = 0;
        items = new Object3D[capacity];
    }


    void add(Object3D obj)
    {
        if (count >= items.length) {
            // capacity never changes, so the array grows 100, 200, 300 rather than doubling.
            Object3D[] newarray = new Object3D[items.length+capacity];
            System.arraycopy(items, 0, newarray, 0, items.length);
            items = newarray;
        }

        items[count]=obj;
        count++;
    }

    boolean contains(Object3D obj){
        for(int i=0;i<size(); i++) {
            // Matching uses equals on the stored item, and the first match wins.
            if (items[i].equals(obj)) {
                return true;
            }
        }
        return false;
    }

    Object3D get(int offset){

        return items[offset];
    }

    /**
     * Returns the backing array itself, including null slots past size().
     */
    Object3D[] toArray(){
        return items;
    }

    boolean remove(Object3D obj){
        for(int i=0;i<size(); i++) {
            if (items[i].equals(obj)) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    /**
     * The index must be below size(). With count 3, removing index 0 moves two entries left, then
     * clears slot 2.
     */
    void removeAt(int index)  {
        if (index+1 < count) {
            System.arraycopy(items, index+1, items, index, count-index-1);
        }
        count--;
        items[count]=null;
    }

    int size(){
        return count;
    }
}
