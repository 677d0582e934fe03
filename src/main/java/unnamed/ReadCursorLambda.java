package unnamed;

/**
 * Lazily snaps the dragged handle to a word boundary: to the word end that is not the other handle,
 * else to the nearer end of the word in the handle's direction. Ends outside the handle's line
 * (currentLine) are cut back to the line's start or end.
 */
public final class ReadCursorLambda implements ResultBlock {
    public final LineLayout info;
    public final int currentOffset;
    public final int otherOffset;
    public final SelectionState state;
    public final ObservedState currentLine;

    public ReadCursorLambda(LineLayout info, int currentOffset, int otherOffset, SelectionState state, ObservedState currentLine) {
        this.info = info;
        this.currentOffset = currentOffset;
        this.otherOffset = otherOffset;
        this.state = state;
        this.currentLine = currentLine;
    }

    @Override
    public Object invoke() {
        ParagraphLayout layout = (ParagraphLayout) info.layoutResult;
        String text = layout.input.text.text;
        int line = ((Number) currentLine.getValue()).intValue();
        long word = layout.wordBoundary(currentOffset);
        int start = (int) (word >> 32), end = (int) word;
        if (layout.paragraphs.lineForOffset(start) != line) start = TextBoundaries.segmentStart(text, currentOffset);
        if (layout.paragraphs.lineForOffset(end) != line) end = TextBoundaries.segmentEnd(text, currentOffset);
        if (start == otherOffset) return info.anchorAt(end);
        if (end == otherOffset) return info.anchorAt(start);
        int middle = (start + end) / 2;
        boolean towardsStart = state.isStartHandle ^ state.crossStatus() == CrossDirection.CROSSED;
        return info.anchorAt(towardsStart ? (currentOffset <= middle ? start : end) : (currentOffset >= middle ? end : start));
    }
}
