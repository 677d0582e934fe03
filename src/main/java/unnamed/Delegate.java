package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

/**
 * Kind 23 is a SavedStateRegistryController whose inner is its SavedStateRegistry (kind 0, on the
 * same binding). Any Delegate also opens SQLite databases by name (the driver role).
 */
public final class Delegate {
    /** The bundle key under which the registry saves its components. */
    public static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final RegistryBinding binding;
    public final Object inner;

    public Delegate(RegistryBinding binding, int kind) {
        this.binding = binding;
        this.inner = kind == 23 ? new Delegate(binding, 0) : null;
    }

    /** Attaches on first use (the owner's lifecycle must still be INITIALIZED), then restores once. */
    public void restore(Bundle savedState) {
        RegistryBinding b = this.binding;
        if (!b.attached) {
            if (b.owner.getLifecycleRegistry().state != LifecycleState.INITIALIZED) {
                throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
            }
            b.onAttach.invoke();
            b.attached = true;
        }
        if (b.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        b.restoredState = savedState == null ? null : savedState.getBundle(SAVED_COMPONENTS_KEY);
        b.restored = true;
    }

    /** Writes what was restored and not consumed, plus every provider's bundle, if any. */
    public void save(Bundle outBundle) {
        Bundle components = new Bundle();
        if (this.binding.restoredState != null) {
            components.putAll(this.binding.restoredState);
        }
        this.binding.providers.forEach((key, provider) -> components.putBundle(key, (Bundle) provider.invoke()));
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
        }
    }

    /** The bundle restored under key, handed out once; null if there is none. */
    public Bundle consumeRestoredStateForKey(String key) {
        RegistryBinding b = this.binding;
        if (!b.restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        Bundle state = b.restoredState == null ? null : b.restoredState.getBundle(key);
        if (state != null) {
            b.restoredState.remove(key);
            if (b.restoredState.isEmpty()) {
                b.restoredState = null;
            }
        }
        return state;
    }

    public Object open(String name) {
        return ":memory:".equals(name) ? SQLiteDatabase.create(null) : SQLiteDatabase.openOrCreateDatabase(name, null);
    }
}
