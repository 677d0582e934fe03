/*
 * Abstract attachable node type that adds no members of its own.
 */
package unnamed;

public abstract class TreeNode extends AttachableNode {
}
