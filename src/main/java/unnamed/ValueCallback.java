/*
 * An ActiveWatcher whose accept passes a TextValue straight to invoke.
 */
package unnamed;

public interface ValueCallback extends ActiveWatcher {
    default void accept(TextValue value) { invoke(value); }
}
