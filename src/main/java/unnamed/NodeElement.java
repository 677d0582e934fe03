package unnamed;

/** ModifierNodeElement: creates its node once and updates it when an equal-typed element replaces it. */
public abstract class NodeElement {
    public abstract TreeNode create();

    public abstract void update(TreeNode node);
}
