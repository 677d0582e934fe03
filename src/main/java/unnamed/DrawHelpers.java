package unnamed;

public final class DrawHelpers {
    private DrawHelpers() {
    }

    /** Redraws the view the node draws in. */
    public static void invalidateDraw(TreeNode node) {
        UiNode layout = node.layoutNode;
        if (layout != null && layout.view != null) layout.view.postInvalidate();
    }
}
