package unnamed;

public final class NodeLocals {
    private NodeLocals() {
    }

    /** currentValueOf: the value provided at the node's layout or its nearest ancestor, else the local's default. */
    public static Object current(TreeNode node, Object key) {
        for (UiNode layout = node.layoutNode; layout != null; layout = layout.parent) {
            if (layout.locals != null && layout.locals.containsKey(key)) return layout.locals.get(key);
        }
        return key instanceof LocalKey && ((LocalKey) key).defaultFactory != null ? ((LocalKey) key).defaultFactory.compute() : null;
    }
}
