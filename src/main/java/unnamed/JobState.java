package unnamed;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

/** JobSupport: state is a PendingState until completion, then a FailedState or the boxed value. */
public class JobState implements JobHandle {
    private volatile Object state = PendingState.ACTIVE;
    public volatile Throwable cancelCause;
    public JobState parent;
    public final List<JobState> children = new CopyOnWriteArrayList<>();

    public final Object state() { return state; }

    /** A child of a cancelled or completed parent is cancelled at once. */
    public final void initParentJob(JobHandle parentJob) {
        if (!(parentJob instanceof JobState)) return;
        JobState p = (JobState) parentJob;
        parent = p;
        p.children.add(this);
        if (!p.isActive()) cancel(p.cancelCause);
    }

    /** Completes with a value, or a FailedState; false when already complete. A cancelled job fails with its cause. */
    public final boolean complete(Object result) {
        synchronized (this) {
            if (!(state instanceof PendingState)) return false;
            state = cancelCause != null && !(result instanceof FailedState) ? new FailedState(cancelCause) : StateBoxes.boxState(result);
            notifyAll();
        }
        if (parent != null) parent.children.remove(this);
        return true;
    }

    @Override
    public boolean isActive() { return state instanceof PendingState && cancelCause == null; }

    @Override
    public void cancel(Object cause) {
        synchronized (this) {
            if (!(state instanceof PendingState) || cancelCause != null) return;
            cancelCause = cause instanceof Throwable ? (Throwable) cause : new CancellationException("Job was cancelled");
        }
        for (JobState child : children) child.cancel(cancelCause);
        if (completesOnCancel()) complete(new FailedState(cancelCause));
    }

    /** A job without a body is done once cancelled; a coroutine completes when its body returns. */
    protected boolean completesOnCancel() { return true; }

    @Override
    public final void join() throws InterruptedException {
        synchronized (this) {
            while (state instanceof PendingState) wait();
        }
    }

    @Override
    public final ContextKey getKey() { return SharedKeys.job; }
}
