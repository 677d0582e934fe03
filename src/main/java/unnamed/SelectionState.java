package unnamed;

/** The selection of one selectable while a handle is dragged. */
public final class SelectionState {
    public final Object layoutInfo;
    public final boolean isStartHandle;

    public SelectionState(LineLayout layoutInfo, boolean isStartHandle) {
        this.layoutInfo = layoutInfo;
        this.isStartHandle = isStartHandle;
    }

    public CrossDirection crossStatus() {
        LineLayout layout = (LineLayout) layoutInfo;
        return layout.startOffset < layout.endOffset ? CrossDirection.NOT_CROSSED
                : layout.startOffset > layout.endOffset ? CrossDirection.CROSSED : CrossDirection.COLLAPSED;
    }
}
