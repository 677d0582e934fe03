package unnamed;


public final class SemanticsModifiers {
    /** Modifier.semantics: properties fill a SemanticsReceiver; its content description goes to the view, and merging makes it one accessibility node. */
    public static UiModifier semantics(UiModifier modifier, boolean mergeDescendants, ActiveWatcher properties) {
        return ModifierOps.then(modifier, v -> {
            SemanticsReceiver receiver = new SemanticsReceiver();
            properties.invoke(receiver);
            Object description = receiver.values.get(SemanticsKeys.contentDescription);
            if (description != null) {
                v.setContentDescription(String.valueOf(description));
            }
            if (mergeDescendants) {
                v.setScreenReaderFocusable(true);
            }
        });
    }
}
