/*
 * Base for suspend-function frames; each frame keeps the continuation it resumes when its own body
 * finishes.
 */
package unnamed;

/** BaseContinuationImpl: resumeWith runs invokeSuspend up the chain of completions. */
public abstract class BaseContinuation implements SuspendContinuation {
    public final ContinuationRef caller;

    public BaseContinuation(ContinuationRef completion) {
        this.caller = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public void releaseIntercepted() {
    }

    /**
     * Subclasses that can build a fresh frame from a completion and a value override this; the
     * base version throws.
     */
    public ContinuationRef create(ContinuationRef completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public void resumeWith(Object result) {
        BaseContinuation current = this;
        Object param = result;
        // Walks up the completion chain in a loop rather than by recursion, so a long chain of
        // finishing frames needs no extra stack; an exception becomes a FailedState passed up as
        // that frame's outcome.
        while (true) {
            ContinuationRef completion = current.caller;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
            } catch (Throwable e) {
                outcome = new FailedState(e);
            }
            current.releaseIntercepted();
            // The first completion that is not a frame gets the outcome and ends the loop: frame A
            // completing into frame B completing into a coroutine resumes the coroutine with B's
            // outcome.
            if (!(completion instanceof BaseContinuation)) {
                completion.resumeWith(outcome);
                return;
            }
            current = (BaseContinuation) completion;
            param = outcome;
        }
    }
}
