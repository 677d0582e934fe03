package unnamed;

/** DispatchedContinuation: resumes its continuation on the dispatcher. */
public final class DispatchedTask implements SuspendContinuation {
    public final TaskDispatcher dispatcher;
    public final ContinuationRef continuation;
    /** The reusable cancellable continuation, set while one is installed. */
    public volatile CancellableTask reusable;

    public DispatchedTask(TaskDispatcher dispatcher, ContinuationRef continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContextRef getContext() { return continuation.getContext(); }

    @Override
    public void resumeWith(Object result) { dispatcher.dispatch((TaskContext) getContext(), () -> continuation.resumeWith(result)); }

    /** Nothing claims the reusable continuation here, so there is never a claim to wait out. */
    public void awaitReusability() {
    }

    public CancellableTask reusableContinuation() { return reusable; }
}
