/*
 * Resumes a suspended call: invokeSuspend stores the incoming result, flags resultLabel, and calls
 * delegate.call with null and this continuation.
 */
package unnamed;

public final class CoroutineContinuation extends CoroutineImpl {
    public final SuspendTarget delegate;
    public int resultLabel;
    public Object result;
    public SuspendFrame callerFrame;

    public CoroutineContinuation(SuspendTarget target, CoroutineImpl completion) {
        super(completion);
        this.delegate = target;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the lower 31 bits, so the label
        // is preserved alongside the flag.
        this.resultLabel = resultLabel | Integer.MIN_VALUE;
        return this.delegate.call(null, this);
    }


}
