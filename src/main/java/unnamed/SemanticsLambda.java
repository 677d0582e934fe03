package unnamed;

import java.util.List;

/** One-argument semantics actions of a text field: 0 autofill text, 1 text layout result, 2 set text, 3 insert text at the cursor. */
public final class SemanticsLambda implements ActiveWatcher {
    public final AutofillNode node;
    public final int kind;

    public SemanticsLambda(AutofillNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    public SemanticsLambda(AutofillNode node, SemanticsReceiver receiver) {
        this(node, 3);
    }

    @Override
    public Object invoke(Object arg) {
        AutofillNode n = node;
        EditorState state = n.editorState;
        switch (kind) {
            case 1:
                if (state.layoutResult == null) return Boolean.FALSE;
                ((List) arg).add(state.layoutResult);
                return Boolean.TRUE;
            case 3:
                if (!n.editable) return Boolean.FALSE;
                // The current value goes through the edit processor: the text replaces the selection.
                state.editProcessor.value = n.textValue;
                TextValue value = state.editProcessor.apply(List.of(new CommitTextCommand(arg.toString(), 1)));
                if (state.inputSession != null) state.inputSession.update(null, value);
                state.onValueChange.accept(value);
                return Boolean.TRUE;
            default:
                AutofillNode.dispatchText(state, arg.toString(), n.editable);
                return Boolean.TRUE;
        }
    }
}
