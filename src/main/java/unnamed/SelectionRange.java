package unnamed;

/** Selection between two anchors; handlesCrossed when the start anchor comes after the end anchor. */
public final class SelectionRange {
    public final CursorPosition start;
    public final CursorPosition end;
    public final boolean handlesCrossed;

    public SelectionRange(CursorPosition start, CursorPosition end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }
}
