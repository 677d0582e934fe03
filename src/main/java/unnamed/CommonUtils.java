/*
 * bundleOf copies key-value pairs into a Bundle, choosing the put method by value type.
 * runInTransaction runs a block while holding the database object's monitor and returns what the
 * block returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.WorkDatabase;

import java.io.Serializable;

public final class CommonUtils {
    public static Bundle bundleOf(KeyValuePair[] pairs) {
        // Sized to the pair count; a later pair with a repeated key overwrites the earlier value.
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValuePair pair : pairs) {
            // Each key must be a String, or the cast throws ClassCastException.
            String key = (String) pair.first;
            Object value = pair.second;
            // A null value goes through putString, so the key exists and maps to null.
            if (value == null || value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /** Runs block on the database while holding it, so no other transaction interleaves. */
    public static Object runInTransaction(WorkDatabase database, boolean readOnly, boolean inTransaction, ActiveWatcher block) {
        // The monitor excludes only code that synchronizes on the same database object; an
        // exception from block releases it and propagates.
        synchronized (database) {
            return block.invoke(database);
        }
    }
}
