/*
 * Suspend block that can build a fresh continuation from a completion and an input value.
 */
package unnamed;

public abstract class CoroutineLambda extends SuspendBlock {

    public CoroutineLambda(int arity, SuspendContinuation completion) {
        super(arity, completion);
    }

    public abstract SuspendContinuation create(SuspendContinuation completion, Object value);
}
