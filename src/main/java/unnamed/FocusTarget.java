package unnamed;

/** FocusTargetNode: records its focus state; canFocus stands for its focus properties. */
public final class FocusTarget extends BaseNode {
    public FocusState focusState = FocusState.Inactive;
    public boolean canFocus = true;
    public FocusController owner;

    public FocusState getFocusState() { return focusState; }

    /** Re-reads the focus properties: a focused target that can no longer take focus loses it. */
    public void invalidateFocus() {
        if (focusState.isActive() && !canFocus) {
            if (owner != null && owner.activeTarget == this) owner.activeTarget = null;
            focusState = FocusState.Inactive;
        }
    }

    /** Moves focus of the owner to target; Boolean result. */
    public static Object requestFocus(FocusTarget target) {
        if (!target.attached || !target.canFocus) return Boolean.FALSE;
        FocusController owner = target.owner;
        if (owner != null) {
            FocusTarget old = owner.activeTarget;
            if (old != null && old != target) old.focusState = FocusState.Inactive;
            owner.activeTarget = target;
            if (owner.rootTarget != null && owner.rootTarget != target) owner.rootTarget.focusState = FocusState.ActiveParent;
        }
        target.focusState = FocusState.Active;
        return Boolean.TRUE;
    }
}
