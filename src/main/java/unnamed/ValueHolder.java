/*
 * Holds one mutable value; produce returns whatever the field currently holds.
 */
package unnamed;

public class ValueHolder implements ValueSource {
    public Object value;

    public ValueHolder(Object value) { this.value = value; }

    @Override
    public Object produce() { return value; }
}
