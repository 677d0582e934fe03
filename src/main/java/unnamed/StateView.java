package unnamed;

/** The read-only view (asStateFlow) of a state flow. */
public final class StateView {
    public final StateHolder source;

    public StateView(StateHolder source, Object job) {
        this.source = source;
    }
}
