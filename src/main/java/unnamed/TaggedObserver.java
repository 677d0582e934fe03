package unnamed;

/**
 * Kind 0 is the savedstate Recreator: when its owner reaches CREATED it stops observing and takes
 * the restarter's entry out of the restored state (no components to recreate are kept here).
 */
public final class TaggedObserver implements ActiveStateListener {
    public final LifecycleHolder holder;

    public TaggedObserver(int kind, LifecycleHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object owner, Object state) {
        if (state == LifecycleState.CREATED) {
            this.holder.getLifecycleRegistry().removeObserver(this);
            if (this.holder instanceof SavedStateHolder) {
                ((SavedStateHolder) this.holder).getSavedStateRegistry().consumeRestoredStateForKey("androidx.savedstate.Restarter");
            }
        }
        return UnitValue.INSTANCE;
    }
}
