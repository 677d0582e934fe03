/*
 * An EmptyItems subtype whose constructor only this class can call.
 */
package unnamed;

public final class EmptyListValue extends EmptyItems {
    private EmptyListValue() {
    }
}
