package unnamed;

/** JobImpl: a job completed from outside, also the job of a scope. */
public final class CompletableTask extends JobState {
    public CompletableTask(boolean active) {
    }
}
