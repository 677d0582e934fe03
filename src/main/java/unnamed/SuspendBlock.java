package unnamed;

/** SuspendLambda. */
public abstract class SuspendBlock extends CoroutineImpl {
    public final int arity;

    public SuspendBlock(int arity, ContinuationRef completion) {
        super(completion);
        this.arity = arity;
    }
}
