package unnamed;

/** Arrangement.spacedBy's alignment (kind 0: Alignment.Top); children are spaced by the gap alone, so it carries nothing. */
public final class AlignmentFn {
    public AlignmentFn(int kind) {
    }
}
