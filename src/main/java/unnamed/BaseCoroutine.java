/*
 * A coroutine job that is also its own scope and continuation, so resuming it completes the job
 * with the body's result.
 */
package unnamed;

/** AbstractCoroutine: a job that runs one body and is its own scope and completion. */
public abstract class BaseCoroutine extends JobState implements SuspendContinuation, TaskScope {
    public final TaskContext context;

    public BaseCoroutine(TaskContext parentContext) {
        // Links the parent job found in the context first, then adds this coroutine to the context
        // so code running in it finds this job there.
        initParentJob((JobHandle) parentContext.get(SharedKeys.job));
        this.context = parentContext.plus(this);
    }

    @Override
    public final CoroutineContextRef getContext() { return context; }

    @Override
    public final TaskContext context() { return context; }

    @Override
    public final void resumeWith(Object result) { complete(result); }

    @Override
    protected final boolean completesOnCancel() { return false; }

    /** Runs block(receiver, this) now (UNDISPATCHED) or on the context's dispatcher (default: DispatcherDefaults.standard). */
    public final void start(StartMode start, Object receiver, ActiveStateListener block) {
        Runnable body = () -> {
            // A coroutine cancelled before its body runs completes with the cancellation cause and
            // never calls the block.
            if (cancelCause != null) {
                complete(new FailedState(cancelCause));
                return;
            }
            try {
                // The block's return value, or any throwable it raises, becomes the completion
                // state.
                complete(block.invoke(receiver, this));
            } catch (Throwable e) {
                complete(new FailedState(e));
            }
        };
        // UNDISPATCHED runs the body on the calling thread before start returns; every other mode
        // hands it to a dispatcher.
        if (start == StartMode.UNDISPATCHED) {
            body.run();
            return;
        }
        TaskDispatcher dispatcher = (TaskDispatcher) context.get(SharedKeys.interceptor);
        (dispatcher != null ? dispatcher : DispatcherDefaults.standard).dispatch(context, body);
    }
}
