/*
 * A BaseNode subtype with no members, left open for subclassing.
 */
package unnamed;

public class InvalidatableNode extends BaseNode {
}
