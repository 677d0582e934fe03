package unnamed;

/** Kind 3: setSelection(start, end, relativeToOriginalText) of a text field. */
public final class NodeCallback {
    public final AutofillNode node;

    public NodeCallback(int kind, AutofillNode node) { this.node = node; }

    public Object invoke(Object startArg, Object endArg, Object relativeToOriginal) {
        AutofillNode n = node;
        int start = (Integer) startArg, end = (Integer) endArg;
        if (!(Boolean) relativeToOriginal) {
            start = n.semanticsOwner.transformedToOriginal(start);
            end = n.semanticsOwner.transformedToOriginal(end);
        }
        TextValue value = n.textValue;
        if (!n.isReadOnly || LongPacking.pack(start, end) == value.range) return Boolean.FALSE;
        if (Math.min(start, end) < 0 || Math.max(start, end) > value.text.length()) {
            n.focusManager.selectionMode = false;
            return Boolean.FALSE;
        }
        n.focusManager.selectionMode = !(Boolean) relativeToOriginal && start != end;
        n.requestContext.onValueChange.accept(new TextValue(0, LongPacking.pack(start, end), value.text.text));
        return Boolean.TRUE;
    }
}
