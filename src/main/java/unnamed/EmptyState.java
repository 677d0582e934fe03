package unnamed;

/** A state holder whose initial value is given (RuntimeHelpers.createDefaultState passes null). */
public final class EmptyState {
    public Object value;

    public EmptyState(Object value) {
        this.value = value;
    }
}
