/*
 * Immutable value, filled once by the constructor, pairing a rectangle's four float edges with
 * four corner radius pairs listed clockwise from the top left.
 */
package unnamed;

/** Rounded rectangle: edges and the packed x|y radius of each corner. */
public final class CornerRadii {
    public final float left, top, right, bottom;
    public final long topLeft, topRight, bottomRight, bottomLeft;

    public CornerRadii(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
