package unnamed;

/** Helpers of the packed colour long. */
public final class ColorValue {
    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }
}
