/*
 * fail throws through Preconditions.throwIllegalState with the given message.
 */
package unnamed;

public final class Invariants extends Preconditions {
    private Invariants() {
    }

    public static void fail(String message) { throwIllegalState(message); }
}
