/*
 * Applies a requested selection to a text field's value, and returns TRUE only when the selection
 * changes.
 */
package unnamed;

/** Kind 3: setSelection(start, end, relativeToOriginalText) of a text field. */
public final class NodeCallback {
    public final AutofillNode node;

    public NodeCallback(int kind, AutofillNode node) { this.node = node; }

    public Object invoke(Object startArg, Object endArg, Object relativeToOriginal) {
        int start = (Integer) startArg, end = (Integer) endArg;
        // Offsets given against the displayed text are mapped back to the original text first.
        if (!(Boolean) relativeToOriginal) {
            start = node.offsetMapper.transformedToOriginal(start);
            end = node.offsetMapper.transformedToOriginal(end);
        }
        TextValue value = node.textValue;
        if (!node.editable || LongPacking.pack(start, end) == value.range) return Boolean.FALSE;
        // An end outside 0..length, for example (2, 7) on 5 characters, clears selection mode and
        // is rejected.
        if (Math.min(start, end) < 0 || Math.max(start, end) > value.text.length()) {
            node.selectionManager.selectionMode = false;
            return Boolean.FALSE;
        }
        // Selection mode turns on only for transformed offsets with a non-empty range; the text
        // itself is kept.
        node.selectionManager.selectionMode = !(Boolean) relativeToOriginal && start != end;
        node.editorState.onValueChange.accept(new TextValue(0, LongPacking.pack(start, end), value.text.text));
        return Boolean.TRUE;
    }
}
