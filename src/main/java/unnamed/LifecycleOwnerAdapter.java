/*
 * Exposes the LifecycleTracker given at construction, unchanged, through getLifecycle.
 */
package unnamed;

public final class LifecycleOwnerAdapter implements LifecycleHolder {
    public final LifecycleTracker lifecycle;

    public LifecycleOwnerAdapter(LifecycleTracker lifecycleObj) {

        this.lifecycle = lifecycleObj;
    }

    @Override
    public final LifecycleTracker getLifecycle() {
        return this.lifecycle;
    }
}
