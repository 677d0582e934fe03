/*
 * Non-instantiable subclass of StringFunctions that adds no members of its own.
 */
package unnamed;

public final class DoubleParsing extends StringFunctions {
    private DoubleParsing() {
    }
}
