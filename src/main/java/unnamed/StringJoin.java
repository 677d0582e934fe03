/*
 * A subclass of TextConcat that cannot be instantiated and declares no members of its own.
 */
package unnamed;

public final class StringJoin extends TextConcat {
    private StringJoin() {
    }
}
