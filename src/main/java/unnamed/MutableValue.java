/*
 * Writable state: it adds setValue to the getValue it inherits.
 */
package unnamed;

/** Compose MutableState. */
public interface MutableValue extends MutableBoolState {
    void setValue(Object value);
}
