package unnamed;

public interface ContinuationRef {
    CoroutineContextRef getContext();

    /** result is the value, or a FailedState carrying the failure. */
    void resumeWith(Object result);
}
