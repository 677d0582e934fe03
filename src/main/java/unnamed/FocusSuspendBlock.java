/*
 * A suspend block that asks the container's view to show its full bounds on screen; it returns
 * Unit at once and does not wait for the scroll.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/** Kind 2: brings the focused node's view into view. */
public final class FocusSuspendBlock extends SuspendBlock implements ActiveStateListener {
    public final FocusContainer container;

    public FocusSuspendBlock(FocusContainer container, ContinuationRef completion, int kind) {
        super(2, completion);
        this.container = container;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh block tied to the given completion and runs its body right away.
        return new FocusSuspendBlock(container, (ContinuationRef) completion, 2).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        UiNode layout = container.layoutNode;
        View view = layout == null ? null : layout.view;
        // Posting defers the request to the view's queue, so width and height are read when it
        // runs; with no layout node or view, nothing happens.
        if (view != null) view.post(() -> view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight())));
        return UnitValue.INSTANCE;
    }
}
