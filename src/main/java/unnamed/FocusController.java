package unnamed;

/** FocusOwner: the root target and the target that holds focus. */
public final class FocusController {
    public FocusTarget rootTarget;
    public FocusTarget activeTarget;

    public FocusTarget getActiveTarget() { return activeTarget; }

    /** Nothing keeps focus: the active target and the root become Inactive. */
    public void resetFocus() {
        if (activeTarget != null) activeTarget.focusState = FocusState.Inactive;
        activeTarget = null;
        if (rootTarget != null) rootTarget.focusState = FocusState.Inactive;
    }
}
