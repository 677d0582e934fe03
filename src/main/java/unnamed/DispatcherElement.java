/*
 * Context element marker for dispatchers, adding no members to ContextElement.
 */
package unnamed;

public interface DispatcherElement extends ContextElement {
}
