/*
 * Helpers that each throw the named exception with the given message; the protected constructor
 * lets subclasses extend it.
 */
package unnamed;

public class Preconditions {

    protected Preconditions() {
    }

    public static void throwIllegalState(String message) { throw new IllegalStateException(message); }

    public static void throwIllegalArgument(String message) { throw new IllegalArgumentException(message); }

    public static void throwIndexOutOfBounds(String message) { throw new IndexOutOfBoundsException(message); }
}
