/*
 * A callback that takes four arbitrary arguments and returns an object.
 */
package unnamed;

public interface QuadFunction {
    Object invoke(Object a, Object b, Object c, Object d);
}
