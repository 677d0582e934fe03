package unnamed;

/** A failed outcome: the final state of a failed job, and a failed result passed to resumeWith. */
public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
