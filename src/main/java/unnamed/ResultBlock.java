/*
 * Adapts a Callback so that perform returns whatever invoke produces.
 */
package unnamed;

public interface ResultBlock extends Callback {
    default Object perform() { return invoke(); }
}
