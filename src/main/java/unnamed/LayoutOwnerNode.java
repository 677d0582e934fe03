/*
 * An empty, extendable subclass of BaseNode that adds no members.
 */
package unnamed;

public class LayoutOwnerNode extends BaseNode {
}
