package unnamed;

public enum FocusState {
    Active, ActiveParent, Captured, Inactive;

    /** Focused: Active or Captured. */
    public boolean isActive() { return this == Active || this == Captured; }
}
