/*
 * Sends a focus container's state to the nearest FocusEventNode above it, searching the node chain
 * first and then up through the layout nodes.
 */
package unnamed;

public final class FocusUtils {
    private FocusUtils() {
    }

    /** Runs the block (reads are not observed here). */
    public static void observeReads(FocusContainer node, FocusCallback block) { block.invoke(); }

    /** Tells the nearest ancestor focus-event node the container's focus state. */
    public static void updateFocus(FocusContainer container, FocusEventType key) {
        // A container with no target reports Inactive.
        FocusState state = container.targetNode == null ? FocusState.Inactive : container.targetNode.getFocusState();
        TreeNode current = container.parent;
        UiNode layout = container.layoutNode;
        while (true) {
            // Walks parent links; the first FocusEventNode found gets the state, and the search
            // ends there.
            for (; current != null; current = current.parent) {
                if (current instanceof FocusEventNode) {
                    ((FocusEventNode) current).onFocusEvent(state);
                    return;
                }
            }
            // The chain is used up, so the search resumes at the parent layout node's chain tail;
            // past the root, no node is told.
            layout = layout == null ? null : layout.getParentNode();
            if (layout == null) return;
            current = layout.chain == null ? null : layout.chain.tail;
        }
    }
}
