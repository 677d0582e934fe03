package unnamed;

/** A LifecycleOwner: implementers give one of the two getters. */
public interface LifecycleHolder {
    LifecycleTracker getLifecycle();

    default LifecycleTracker getLifecycleRegistry() { return getLifecycle(); }
}
