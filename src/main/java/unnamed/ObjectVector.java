package unnamed;

/** MutableVector: content[0, size) holds the items. */
public final class ObjectVector {
    public Object[] content = new Object[16];
    public int size;
}
