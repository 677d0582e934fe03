package unnamed;

/** LifecycleCoroutineScopeImpl: a scope whose job is cancelled once its lifecycle is destroyed. */
public final class LifecycleScope implements TaskScope, ActiveStateListener {
    public final LifecycleTracker lifecycle;
    public final TaskContext context;

    public LifecycleScope(LifecycleTracker lifecycle, TaskContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
        if (lifecycle.state == LifecycleState.DESTROYED) cancelJob();
    }

    @Override
    public TaskContext context() { return context; }

    /** The lifecycle observer: a destroyed lifecycle drops this observer and cancels the scope. */
    @Override
    public Object invoke(Object owner, Object state) {
        if (lifecycle.state.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            cancelJob();
        }
        return UnitValue.INSTANCE;
    }

    private void cancelJob() {
        JobHandle job = (JobHandle) context.get(SharedKeys.job);
        if (job != null) job.cancel(null);
    }
}
