package unnamed;

/** Body #10: waits for result and returns its value, or rethrows its failure. */
public final class AwaitBlock implements ActiveStateListener {
    public final JobState result;

    public AwaitBlock(JobState result, ContinuationRef completion, int kind) {
        this.result = result;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        try {
            result.join();
        } catch (InterruptedException e) {
            throw CoreUtils.sneaky(e);
        }
        Object state = result.state();
        TextMeasure.throwOnFailure(state);
        return StateBoxes.unboxState(state);
    }
}
