package unnamed;

import android.view.View;

/** Layout coordinates of a node's view; requireCoordinates throws while the node is not placed. */
public final class CoordinatesUtils {
    public final View view;

    public CoordinatesUtils(View view) {
        this.view = view;
    }

    public static CoordinatesUtils requireCoordinates(DraggableNode node) {
        if (node.view == null) throw new IllegalStateException("LayoutCoordinates is not available");
        return new CoordinatesUtils(node.view);
    }

    /** local offset (packed floats, px) to the root view's coordinates */
    public long mapToRoot(long offset) {
        float x = OffsetMath.x(offset), y = OffsetMath.y(offset);
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x += v.getX() - parent.getScrollX();
            y += v.getY() - parent.getScrollY();
        }
        return RuntimeHelpers.packFloats(x, y);
    }
}
