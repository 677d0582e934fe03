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
        EditorState state = n.editorState;
        switch (kind) {
            case 1:
                n.selectionManager.selectionMode = true;
                break;
            case 2:
                n.selectionManager.copy(n.textValue);
                break;
            case 3:
                n.selectionManager.cut(n.textValue, state.onValueChange);
                break;
            case 5:
                n.selectionManager.paste(n.textValue, state.onValueChange);
                break;
            case 6:
                if (state.onImeAction != null) state.onImeAction.invoke(n.inputOptions.imeAction);
                break;
            default:
                // A click focuses the field; on a focused editable field it shows the keyboard.
                if (!state.hasFocus) n.focusRequester.requestFocus();
                else if (n.editable && state.inputSession != null) state.inputSession.showKeyboard();
        }
        return Boolean.TRUE;
    }
}
