package unnamed;

import android.content.Context;

/** What a database open helper is built from; callback gets the database when it is created. */
public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final ActiveWatcher callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    public boolean writeAheadLoggingEnabled;

    public OpenHelperConfig(Context context, String name, ActiveWatcher callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
