/*
 * Builds CornerShape instances that reuse one corner object for all four corners.
 */
package unnamed;

public abstract class CornerShapes {
    public static final CornerShape defaultShape;

    public static final CornerShape createRoundedShape(float radius) {
        SizeCorner corner = new SizeCorner(radius);
        return new CornerShape(corner, corner, corner, corner);
    }

    static {
        // The shared default gives every corner a PercentCorner of 50.
        PercentCorner corner = new PercentCorner(50.0f);
        defaultShape = new CornerShape(corner, corner, corner, corner);
    }
}
