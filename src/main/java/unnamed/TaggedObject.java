package unnamed;

/** Object chosen by a kind number; kind 14 is LayoutConfig's id-counter lock. */
public final class TaggedObject {
    public final int kind;

    public TaggedObject(int kind) {
        this.kind = kind;
    }
}
