package unnamed;

public final class SharedHelpers {
    public static StringBuilder startMessage(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** The key-hash step of a node update: remember the hash, then apply it to the node. */
    public static void applyKeyHash(int keyHash, Composer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }
}
