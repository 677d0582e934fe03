/*
 * A holder that cannot be instantiated; it inherits the static helpers of StringFunctions and adds
 * none.
 */
package unnamed;

public final class StringConversions extends StringFunctions {
    private StringConversions() {
    }
}
