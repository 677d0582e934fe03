/*
 * Adds no members of its own to ScrollListener; it only gives implementers a distinct type.
 */
package unnamed;

public interface NestedScrollHandler extends ScrollListener {
}
