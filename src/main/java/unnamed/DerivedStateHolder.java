package unnamed;

/** The head of a sequence builder: value holds the body's continuation until the body completes. */
public final class DerivedStateHolder implements SuspendContinuation {
    public Object value;

    @Override
    public CoroutineContextRef getContext() { return Contexts.empty; }

    @Override
    public void resumeWith(Object result) {
        value = null;
        TextMeasure.throwOnFailure(result);
    }
}
