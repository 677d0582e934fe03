package unnamed;

/** NodeChain of a layout node: head is the outermost node, tail the innermost; parent links run tail to head. */
public final class NodeList {
    public TreeNode head;
    public TreeNode tail;
}
