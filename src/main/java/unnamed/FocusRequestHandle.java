package unnamed;

/** FocusRequester of one focus target. */
public final class FocusRequestHandle {
    public FocusTarget target;

    public boolean requestFocus() { return target != null && (Boolean) FocusTarget.requestFocus(target); }
}
