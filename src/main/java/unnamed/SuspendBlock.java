/*
 * Abstract base for coroutine bodies; the constructor passes the completion continuation up to
 * CoroutineImpl.
 */
package unnamed;

/** SuspendLambda. */
public abstract class SuspendBlock extends CoroutineImpl {
    public SuspendBlock(int arity, ContinuationRef completion) {
        super(completion);
    }
}
