package unnamed;

import android.content.Context;

/** Holds the preference store and the LubeLogger client. */
public final class SettingsRepository {
    public final PreferenceStore store;
    public final LubeLoggerClient client;

    // defaultsMask is Kotlin's default-argument mask (10: store and client take their defaults).
    public SettingsRepository(Context context, int defaultsMask) {
        this.store = new PreferenceStore(context);
        this.client = new LubeLoggerClient();
    }
}
