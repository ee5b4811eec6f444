/*
 * The constructor takes a type number; the class keeps no state.
 */
package pool;

public class ArrayPool {
    public ArrayPool(int type) {
    }
}
