/*
 * Holds one sentinel continuation, RELEASED, whose context lookup and resume both throw
 * IllegalStateException, so any use after release fails at once.
 */
package unnamed;

public final class ContinuationMarkers {
    /** CompletedContinuation: set once a coroutine's intercepted continuation is released. */
    public static final SuspendContinuation RELEASED = new SuspendContinuation() {
        @Override
        public CoroutineContextRef getContext() { throw new IllegalStateException("This continuation is already complete"); }

        @Override
        public void resumeWith(Object result) { throw new IllegalStateException("This continuation is already complete"); }
    };

    private ContinuationMarkers() {
    }
}
