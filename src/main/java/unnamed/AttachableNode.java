package unnamed;

/** Modifier.Node: the state every node records (declared once here for TreeNode and BaseNode). */
public abstract class AttachableNode {
    public boolean attached;
    public TreeNode parent;
    public final TreeNode node = (TreeNode) this;
    public int kindSet;
    public int childKindSet;
    /** The layout node whose chain holds this node; null while detached. */
    public UiNode layoutNode;
    public TaskScope coroutineScope;

    /** The node's scope, made on first use with a job of its own. */
    public TaskScope getCoroutineScope() {
        if (coroutineScope == null) {
            TaskContext job = new CompletableTask(true);
            coroutineScope = () -> job;
        }
        return coroutineScope;
    }
}
