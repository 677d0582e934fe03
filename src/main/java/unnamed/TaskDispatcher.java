package unnamed;

public abstract class TaskDispatcher implements DispatcherElement {

    public abstract void dispatch(TaskContext context, Runnable block);

    @Override
    public final ContextKey getKey() { return SharedKeys.interceptor; }

    @Override
    public final ContextElement get(ContextKey key) { return ContextElements.get(this, key); }

    @Override
    public final ExecutionContext plus(ExecutionContext other) { return ContextElements.plus(this, other); }

    @Override
    public final ExecutionContext minusKey(ContextKey key) { return ContextElements.minusKey(this, key); }

    @Override
    public final Object fold(ActiveStateListener operation, Object initial) { return ContextElements.fold(this, operation, initial); }
}
