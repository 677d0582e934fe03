/*
 * Static steps for combining hashes: each adds a value's hash to the accumulator, then multiplies.
 */
package unnamed;

/** Data-class hashCode steps: (acc + hash(value)) * mult. */
public class HashUtils {

    protected HashUtils() {
    }

    /**
     * Example: mixInt(5, 2, 31) gives (2 + 5) * 31 = 217; overflow wraps in int arithmetic.
     */
    public static int mixInt(int value, int acc, int mult) { return (acc + value) * mult; }

    /**
     * A null string adds 0.
     */
    public static int mixString(int acc, int mult, String value) { return (acc + java.util.Objects.hashCode(value)) * mult; }

    public static int mixLong(int acc, int mult, long value) { return (acc + Long.hashCode(value)) * mult; }

    public static int mixFloat(float value, int acc, int mult) { return (acc + Float.hashCode(value)) * mult; }
}
