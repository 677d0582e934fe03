package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/** The state of one SavedStateRegistry: its owner, the attach hook, the providers and what was restored. */
public final class RegistryBinding {
    public final SavedStateHolder owner;
    public final ResultBlock onAttach;
    public final LinkedHashMap<String, ResultBlock> providers = new LinkedHashMap<>();
    public Bundle restoredState;
    public boolean attached;
    public boolean restored;

    public RegistryBinding(SavedStateHolder owner, ResultBlock onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }
}
