package unnamed;

public final class SemanticsSetters {
    private SemanticsSetters() {
    }

    /** getTextLayoutResult(action): the action adds the current text layout to the list it gets. */
    public static void onTextLayout(SemanticsReceiver receiver, ActiveWatcher action) {
        receiver.set(SemanticsActions.getTextLayoutResult, new LabeledAction(null, action));
    }
}
