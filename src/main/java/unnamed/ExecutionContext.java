package unnamed;

public interface ExecutionContext {
    ContextElement get(ContextKey key);

    ExecutionContext plus(ExecutionContext other);

    ExecutionContext minusKey(ContextKey key);

    Object fold(ActiveStateListener operation, Object initial);
}
