package unnamed;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A LifecycleRegistry. Observers that are ActiveStateListeners get invoke(owner, state) for every
 * state the tracker steps through, in order; other observers are only kept.
 */
public final class LifecycleTracker {
    public final LifecycleHolder owner;
    public final boolean enforceMainThread;
    public volatile LifecycleState state = LifecycleState.INITIALIZED;
    public final CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();

    public LifecycleTracker(LifecycleHolder owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    public void enforceMainThread(String methodName) {
        if (this.enforceMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    /** A new observer is first brought up to the current state, as if it had been there. */
    public void addObserver(Object observer) {
        enforceMainThread("addObserver");
        this.observers.add(observer);
        for (int i = LifecycleState.CREATED.ordinal(); i <= this.state.ordinal(); i++) {
            tell(observer, LifecycleState.values()[i]);
        }
    }

    public void removeObserver(Object observer) {
        enforceMainThread("removeObserver");
        this.observers.remove(observer);
    }

    public void setCurrentState(LifecycleState target) {
        enforceMainThread("setCurrentState");
        while (this.state != target) {
            int next = this.state.ordinal() + (target.ordinal() > this.state.ordinal() ? 1 : -1);
            // Below CREATED the way down leads to DESTROYED, not back to INITIALIZED.
            this.state = LifecycleState.values()[next == 1 && target == LifecycleState.DESTROYED ? 0 : next];
            for (Object observer : this.observers) {
                tell(observer, this.state);
            }
        }
        if (target == LifecycleState.DESTROYED) {
            this.observers.clear();
        }
    }

    private void tell(Object observer, LifecycleState reached) {
        if (observer instanceof ActiveStateListener && this.observers.contains(observer)) {
            ((ActiveStateListener) observer).invoke(this.owner, reached);
        }
    }
}
