/*
 * report always throws an IllegalStateException whose message is the given text followed by the
 * snapshot.
 */
package unnamed;

public final class SnapshotErrors {
    public static void report(Object snapshot, String message) {
        throw new IllegalStateException(message + snapshot);
    }
}
