/*
 * An ActiveWatcher subtype that adds no methods.
 */
package unnamed;

public interface ReadBlock extends ActiveWatcher {
}
