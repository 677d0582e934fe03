package unnamed;

/** CancellableContinuationImpl, reduced to its link with the parent job. */
public final class CancellableTask extends JobState {
    public void detachChild() {
        if (parent != null) parent.children.remove(this);
    }
}
