/*
 * An uninstantiable subclass of StringFunctions that declares nothing of its own.
 */
package unnamed;

public final class NumberParsing extends StringFunctions {
    private NumberParsing() {
    }
}
