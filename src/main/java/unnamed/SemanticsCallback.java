package unnamed;

/** No-argument semantics actions of a text field: 1 long click, 2 copy, 3 cut, 5 paste, 6 IME action, 7 click. */
public final class SemanticsCallback implements Callback {
    public final AutofillNode node;
    public final int kind;

    public SemanticsCallback(AutofillNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AutofillNode n = node;
        EditorState state = n.requestContext;
        switch (kind) {
            case 1:
                n.focusManager.selectionMode = true;
                break;
            case 2:
                n.focusManager.copy(n.textValue);
                break;
            case 3:
                n.focusManager.cut(n.textValue, state.onValueChange);
                break;
            case 5:
                n.focusManager.paste(n.textValue, state.onValueChange);
                break;
            case 6:
                if (state.onImeAction != null) state.onImeAction.invoke(n.sessionState.imeAction);
                break;
            default:
                // A click focuses the field; on a focused editable field it shows the keyboard.
                if (!state.hasFocus) n.scrollHandler.requestFocus();
                else if (n.isReadOnly && state.inputSession != null) state.inputSession.showKeyboard();
        }
        return Boolean.TRUE;
    }
}
