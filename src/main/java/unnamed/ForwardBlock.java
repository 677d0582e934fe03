/*
 * Runs a block so that its outcome is stored in a JobState instead of reaching the caller.
 */
package unnamed;

/** Body #14: runs block and completes result with its value or its failure. */
public final class ForwardBlock implements ActiveStateListener {
    public final JobState result;
    public final ActiveStateListener block;

    public ForwardBlock(JobState result, ActiveStateListener block, ContinuationRef completion, int kind) {
        this.result = result;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Any Throwable, errors included, is stored as FailedState, so the caller gets Unit and
        // has to read result to learn the outcome.
        try {
            result.complete(block.invoke(scope, completion));
        } catch (Throwable e) {
            result.complete(new FailedState(e));
        }
        return UnitValue.INSTANCE;
    }
}
