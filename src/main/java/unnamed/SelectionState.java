/*
 * Holds the layout of one selectable and records which handle is being dragged. crossStatus
 * compares the start and end offsets: start 7 with end 3 gives CROSSED, 3 with 7 gives
 * NOT_CROSSED, and equal offsets give COLLAPSED.
 */
package unnamed;

/** The selection of one selectable while a handle is dragged. */
public final class SelectionState {
    public final LineLayout layoutInfo;
    public final boolean isStartHandle;

    public SelectionState(LineLayout layoutInfo, boolean isStartHandle) {
        this.layoutInfo = layoutInfo;
        this.isStartHandle = isStartHandle;
    }

    public CrossDirection crossStatus() {
        return layoutInfo.startOffset < layoutInfo.endOffset ? CrossDirection.NOT_CROSSED
                : layoutInfo.startOffset > layoutInfo.endOffset ? CrossDirection.CROSSED : CrossDirection.COLLAPSED;
    }
}
