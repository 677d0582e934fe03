/*
 * A supplier of one value, read on demand through produce.
 */
package unnamed;

public interface ValueSource {
    Object produce();
}
