/*
 * Marker interface adding no members of its own to ExecutionContext.
 */
package unnamed;

public interface CoroutineContextRef extends ExecutionContext {
}
