package unnamed;

/** Offset operators on packed float pairs (x in the high 32 bits, y in the low). */
public final class OffsetMath {
    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static long minus(long a, long b) {
        return RuntimeHelpers.packFloats(x(a) - x(b), y(a) - y(b));
    }

    public static long plus(long a, long b) {
        return RuntimeHelpers.packFloats(x(a) + x(b), y(a) + y(b));
    }

    static float x(long v) { return Float.intBitsToFloat((int) (v >> 32)); }

    static float y(long v) { return Float.intBitsToFloat((int) v); }
}
