package unnamed;

public interface ContextElement extends TaskContext {
    ContextKey getKey();

    @Override
    default ContextElement get(ContextKey key) { return ContextElements.get(this, key); }

    @Override
    default ExecutionContext plus(ExecutionContext other) { return ContextElements.plus(this, other); }

    @Override
    default ExecutionContext minusKey(ContextKey key) { return ContextElements.minusKey(this, key); }

    @Override
    default Object fold(ActiveStateListener operation, Object initial) { return ContextElements.fold(this, operation, initial); }
}
