/*
 * Forwards value-registry calls to a backing registry and keeps saved state and a lifecycle under
 * one fixed key. At construction, it restores a saved-state registry from a restored Bundle if one
 * exists. It also always registers a kind-17 DispatchingTask as the provider that writes that
 * state back. Registries not created at construction are made lazily on first request.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateController
implements ValueRegistry,
SavedStateHolder {
    public final BackingRegistry registryOwner;
    public Delegate savedStateRegistry;
    public LifecycleTracker lifecycleRegistry;

    public SavedStateController(BackingRegistry registryOwner) {
        this.registryOwner = registryOwner;
        Object object = this.registryOwner.getRestoredValue("androidx.savedstate.SavedStateRegistry");
        Bundle bundle = null;
        if (object instanceof Bundle) {
            bundle = (Bundle)object;
        }
        if (bundle != null && this.savedStateRegistry == null) {
            // The kind-18 task attaches an observer to this controller's lifecycle when it is run.
            this.savedStateRegistry = new Delegate(new RegistryBinding(this, new DispatchingTask(18, this)), 23);
            this.savedStateRegistry.restore(bundle);
        }
        this.registryOwner.registerProvider("androidx.savedstate.SavedStateRegistry", new DispatchingTask(17, this));
    }

    @Override
    public final boolean containsValue(Object value) {
        return this.registryOwner.containsValue(value);
    }

    @Override
    public final Registration registerProvider(String key, ResultBlock provider) {
        return this.registryOwner.registerProvider(key, provider);
    }

    @Override
    public final Map getProviders() {
        return this.registryOwner.getProviders();
    }

    @Override
    public final Object getRestoredValue(String key) {
        return this.registryOwner.getRestoredValue(key);
    }

    @Override
    public final Delegate getSavedStateRegistry() {
        if (this.savedStateRegistry == null) {
            this.savedStateRegistry = new Delegate(new RegistryBinding(this, new DispatchingTask(18, this)), 23);
            // Without restored state, the registry starts from null.
            this.savedStateRegistry.restore(null);
        }
        // Callers receive the wrapped inner registry, not the Delegate itself.
        return (Delegate)this.savedStateRegistry.inner;
    }

    @Override
    public final LifecycleTracker getLifecycleRegistry() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleTracker(this, false);
        }
        return this.lifecycleRegistry;
    }
}
