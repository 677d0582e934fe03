/*
 * noBranch throws IllegalStateException through the inherited fail and never returns normally.
 */
package unnamed;

public final class WhenErrors extends Unreachable {
    private WhenErrors() {
    }

    public static void noBranch() { fail(); }
}
