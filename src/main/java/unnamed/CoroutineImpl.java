/*
 * Base continuation that keeps a coroutine context and releases an intercepted continuation. The
 * one-argument constructor takes the context from the completion, or null when there is none.
 * getContext rejects a null context. releaseIntercepted detaches any reusable child of the
 * intercepted task, then stores the RELEASED marker in completion.
 */
package unnamed;

public abstract class CoroutineImpl extends BaseContinuation {

	public transient ContinuationRef completion;
	public final CoroutineContextRef coroutineContext;

	public CoroutineImpl(ContinuationRef completion) {
		// With a null completion the context is null, so a later getContext call throws.
		this(completion, completion != null ? completion.getContext() : null);
	}

	public CoroutineImpl(ContinuationRef completion, CoroutineContextRef context) {
		super(completion);
		this.coroutineContext = context;
	}

	/**
	 * Returns the coroutine context, which must not be null.
	 */
	@Override
	public CoroutineContextRef getContext() {
		CoroutineContextRef context = this.coroutineContext;

		// The getClass call throws NullPointerException for a null context instead of returning
		// it.
		context.getClass();

		return context;
	}

	@Override
	public void releaseIntercepted() {
		ContinuationRef intercepted = this.completion;

		// Nothing is detached when completion is null or this continuation itself, yet the marker
		// below is still written.
		if (intercepted != null && intercepted != this) {
			ContextElement element = this.getContext().get(SharedConstants.INTERCEPTOR_KEY);
			// Throws NullPointerException when the context holds no interceptor element.
			element.getClass();
			DispatcherElement dispatcher = (DispatcherElement) element;
			// completion must be a DispatchedTask here, or the cast throws ClassCastException.
			DispatchedTask task = ((DispatchedTask) intercepted);
			task.awaitReusability();
			CancellableTask child = task.reusableContinuation();
			if (child != null) {
				child.detachChild();
			}
		}
		this.completion = ContinuationMarkers.RELEASED;
	}

}
