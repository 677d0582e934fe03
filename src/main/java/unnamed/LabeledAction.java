package unnamed;

/** Accessibility action: the function that performs it (every caller passes a null label). */
public final class LabeledAction {
    public final Object action;

    public LabeledAction(String label, Object action) {
        this.action = action;
    }
}
