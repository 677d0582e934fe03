package unnamed;

/** LifecycleCoroutineScopeImpl: a scope whose job is cancelled once its lifecycle is destroyed. */
public final class LifecycleScope implements TaskScope, ActiveStateListener {
    public final LifecycleTracker lifecycle;
    public final TaskContext context;

    public LifecycleScope(LifecycleTracker lifecycle, TaskContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
        if (lifecycle.state == LifecycleState.DESTROYED) SnapshotIdHolder.cancel(context, null);
    }

    @Override
    public TaskContext context() { return context; }

    /** The lifecycle observer: a destroyed lifecycle drops this observer and cancels the scope. */
    @Override
    public Object invoke(Object owner, Object state) {
        if (lifecycle.state.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            SnapshotIdHolder.cancel(context, null);
        }
        return UnitValue.INSTANCE;
    }
}
