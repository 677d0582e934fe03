/*
 * Marker type with no members, used to match context elements by equality.
 */
package unnamed;

public interface ContextKey {
}
