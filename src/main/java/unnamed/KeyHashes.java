/*
 * Reduces the composer's 64-bit compound key hash to an int with Long.hashCode.
 */
package unnamed;

public final class KeyHashes {
    /** currentCompositeKeyHash */
    public static int currentKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }
}
