package unnamed;

/** ComposeUiNode.Constructor: passed to createNode; the node's view is made from its measure policy. */
public interface NodeFactory {
}
