package unnamed;

public final class SemanticsSetters {
    /** The delegated semantics properties, read by index only. */
    public static final PropertyRef[] delegatedProperties = new PropertyRef[29];

    private SemanticsSetters() {
    }

    /** getTextLayoutResult(action): the action adds the current text layout to the list it gets. */
    public static void onTextLayout(SemanticsReceiver receiver, ActiveWatcher action) {
        receiver.set(SemanticsActions.getTextLayoutResult, new LabeledAction(null, action));
    }
}
