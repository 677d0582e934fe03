/*
 * A one-argument callback; setActive passes the boolean to invoke and drops its result.
 */
package unnamed;

public interface ActiveWatcher {
    Object invoke(Object value);

    default void setActive(boolean active) { invoke(active); }
}
