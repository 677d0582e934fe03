/*
 * Not instantiable; each method forwards its message to the Preconditions thrower of the matching
 * exception type.
 */
package unnamed;

public final class Checks extends Preconditions {
    private Checks() {
    }

    public static void illegalState(String message) { throwIllegalState(message); }

    public static void fail(String message) { throwIllegalArgument(message); }
}
