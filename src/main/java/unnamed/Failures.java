/*
 * raise throws through Preconditions.throwIllegalArgument with the given message.
 */
package unnamed;

public final class Failures extends Preconditions {
    private Failures() {
    }

    public static void raise(String message) { throwIllegalArgument(message); }
}
