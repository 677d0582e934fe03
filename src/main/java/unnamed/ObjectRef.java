/*
 * A mutable box for one object reference, whose value starts as null.
 */
package unnamed;

public final class ObjectRef {
    public Object value;
}
