package unnamed;

/** Mutable box with a cursor. */
public final class Holder {
    public Object value;
    public int index;
}
