package unnamed;

/** Focusable node: its focus target, focus listener, interaction source, pinned container and focused child. */
public final class FocusContainer extends BaseNode {
    public FocusTarget targetNode;
    public ActiveWatcher activeWatcher;
    public ScopeHolder scopeHolder;
    public FocusSubscriber focusSubscriber;
    public FocusSubscription focusSubscription;
    public FocusChild focusChild;

    /** Emits the interaction to the source. */
    public void emitInteraction(ScopeHolder source, SubscribeListener interaction) { source.emit(interaction); }
}
