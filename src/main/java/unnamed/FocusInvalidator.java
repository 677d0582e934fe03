package unnamed;

/** FocusInvalidationManager: focus targets and focus-event nodes waiting for one invalidation pass. */
public final class FocusInvalidator {
    public final FocusController owner;
    public final NodeSet focusTargets = new NodeSet();
    public final NodeSet focusEventNodes = new NodeSet();
    public boolean scheduled;

    public FocusInvalidator(FocusController owner) { this.owner = owner; }
}
