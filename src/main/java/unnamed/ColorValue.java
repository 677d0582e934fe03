package unnamed;

/** Helpers of the packed colour long. */
public final class ColorValue {
    // read by LayoutConfig.hashCode before it mixes the colour; the value is not used
    public static int hashSeed;

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }
}
