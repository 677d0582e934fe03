/*
 * Builds lists in the shape callers expect, and hands semantics invalidation on to TextMeasure.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class EffectHandler {

    private EffectHandler() {
    }

    /**
     * A non-empty array is wrapped, not copied, so later writes to it show in the list; an empty
     * one yields the shared EmptyItems instance.
     */
    public static List listOf(Object[] elements) { return elements.length > 0 ? Arrays.asList(elements) : EmptyItems.INSTANCE; }

    public static ItemList newListBuilder() { return new ItemList(); }

    public static ItemList build(ItemList builder) { return builder.build(); }

    /** Tells accessibility that the node's content changed. */
    public static void invalidateSemantics(TreeNode node) { TextMeasure.invalidate(node); }
}
