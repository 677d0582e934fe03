package unnamed;

/** Kind 13: the database handle that DispatchingTask hands each open helper; nothing reads it here. */
public final class TaggedHandle {
    public TaggedHandle(int kind, byte unused) {
    }
}
