/*
 * Wraps an IME action code as an int.
 */
package unnamed;

public final class ImeActionValue {
    public final int value;

    public ImeActionValue(int value) { this.value = value; }
}
