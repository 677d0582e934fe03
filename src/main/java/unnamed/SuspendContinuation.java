/*
 * A subtype of ContinuationRef with no added methods; the coroutine lambdas create and receive it.
 */
package unnamed;

public interface SuspendContinuation extends ContinuationRef {
}
