/*
 * A holder of a saved-state registry whose lifecycle is its lifecycle registry, so getLifecycle
 * returns getLifecycleRegistry.
 */
package unnamed;

/** A SavedStateRegistryOwner. */
public interface SavedStateHolder extends LifecycleHolder {
    @Override
    LifecycleTracker getLifecycleRegistry();

    Delegate getSavedStateRegistry();

    @Override
    default LifecycleTracker getLifecycle() { return getLifecycleRegistry(); }
}
