/*
 * Keeps a selectable's id, three raw offsets and its text layout, and turns an offset into a
 * cursor position.
 */
package unnamed;

/** A selectable's raw handle offsets and its text layout (a ParagraphLayout). */
public final class LineLayout {
    public final long selectableId;
    public final int startOffset;
    public final int endOffset;
    public final int previousOffset;
    /**
     * Declared as Object, but the constructor only takes a ParagraphLayout, so the cast in
     * anchorAt holds.
     */
    public final Object layoutResult;

    public LineLayout(long selectableId, int startOffset, int endOffset, int previousOffset, ParagraphLayout layoutResult) {
        this.selectableId = selectableId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.previousOffset = previousOffset;
        this.layoutResult = layoutResult;
    }

    public CursorPosition anchorAt(int offset) {
        return new CursorPosition(((ParagraphLayout) layoutResult).directionAt(offset), offset, selectableId);
    }
}
