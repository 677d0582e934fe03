/*
 * A dispatcher element that runs blocks under a context, always keyed as the shared interceptor.
 */
package unnamed;

public abstract class TaskDispatcher implements DispatcherElement {

    public abstract void dispatch(TaskContext context, Runnable block);

    @Override
    public final ContextKey getKey() { return SharedKeys.interceptor; }
}
