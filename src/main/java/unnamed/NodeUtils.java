/*
 * Static lookups of a modifier node's layout node.
 */
package unnamed;

public final class NodeUtils {
    private NodeUtils() {
    }

    public static UiNode layoutNodeOf(TreeNode node) { return node.layoutNode; }

    /**
     * Throws IllegalStateException when layoutNode is null, which the message treats as an
     * unattached node.
     */
    public static UiNode requireLayout(AttachableNode node) {
        if (node.layoutNode == null) throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        return node.layoutNode;
    }
}
