package unnamed;

/** Object chosen by a kind number (not kept); kind 14 is LayoutConfig's id-counter lock. */
public final class TaggedObject {
    public TaggedObject(int kind) {
    }
}
