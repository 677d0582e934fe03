/*
 * A parameterless source of one value, read through get.
 */
package unnamed;

public interface Computation {
    Object get();
}
