/*
 * Holds a numeric font weight given at construction.
 */
package unnamed;

public final class FontWeight {
    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }
}
