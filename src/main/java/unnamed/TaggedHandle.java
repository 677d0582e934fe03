package unnamed;

/** Kind 13 holds the database an open helper opened (null until it is open). */
public final class TaggedHandle {
    public final int kind;
    public Object value;

    public TaggedHandle(int kind, byte unused) {
        this.kind = kind;
    }
}
