package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens a database at version 1; callback creates its schema. A null name is an in-memory database. */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final Context context;
    public final ActiveWatcher callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelper(Context context, String name, TaggedHandle dbRef, ActiveWatcher callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
        this.context = context;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.callback.invoke(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A database that cannot be opened is deleted and made anew, when data loss is allowed. */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (SQLiteException e) {
            if (!this.allowDataLossOnRecovery || getDatabaseName() == null) {
                throw e;
            }
            this.context.deleteDatabase(getDatabaseName());
            return super.getWritableDatabase();
        }
    }
}
