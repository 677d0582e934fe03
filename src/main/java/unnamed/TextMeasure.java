package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class TextMeasure {

    private TextMeasure() {
    }

    /** Result.throwOnFailure: a FailedState result rethrows its cause. */
    public static void throwOnFailure(Object result) {
        if (result instanceof FailedState) throw CoreUtils.sneaky(((FailedState) result).cause);
    }

    /** invalidateMeasurement: the view the node sits in is laid out again. */
    public static void invalidateMeasure(TreeNode node) {
        View view = node.layoutNode != null ? node.layoutNode.view : null;
        if (view != null) view.post(view::requestLayout);
    }

    /** invalidateSemantics: accessibility is told that the view's content changed. */
    public static void invalidate(TreeNode node) {
        View view = node.layoutNode != null ? node.layoutNode.view : null;
        if (view != null) view.post(() -> view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED));
    }
}
