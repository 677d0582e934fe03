/*
 * Holds one shared, mutable static int, initFlag, that any code can read or write.
 */
package unnamed;

public final class KeyDispatchCompat {
    public static int initFlag;
}
