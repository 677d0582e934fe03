package unnamed;

/** The read-only view (asStateFlow) of a state flow; every call goes to the source. */
public final class StateView implements StateHolder {
    public final StateHolder source;
    public final Object job;

    public StateView(StateHolder source, Object job) {
        this.source = source;
        this.job = job;
    }

    @Override
    public Object getValue() { return source.getValue(); }

    @Override
    public void setValue(Object value) { source.setValue(value); }

    @Override
    public boolean compareAndSet(Object expect, Object update) { return source.compareAndSet(expect, update); }

    @Override
    public void observe(Runnable onChange) { source.observe(onChange); }
}
