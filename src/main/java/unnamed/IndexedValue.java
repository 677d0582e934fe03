/*
 * Pairs a Payload with an int index, both fixed at construction.
 */
package unnamed;

public class IndexedValue {
    public final Payload value;
    public final int index;

    public IndexedValue(Payload value, int index) {
        this.value = value;
        this.index = index;
    }
}
