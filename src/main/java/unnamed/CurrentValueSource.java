/*
 * Single-method interface whose current() hands back a value as a plain Object.
 */
package unnamed;

public interface CurrentValueSource {
    Object current();
}
