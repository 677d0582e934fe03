package unnamed;

/** One end of a selection: the text direction there, the offset and the selectable it lies in. */
public final class CursorPosition {
    public final BidiDirection direction;
    public final int offset;
    public final long selectableId;

    public CursorPosition(BidiDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }
}
