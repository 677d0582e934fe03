/*
 * A task context that is a single element, identified by its key.
 */
package unnamed;

public interface ContextElement extends TaskContext {
    ContextKey getKey();
}
