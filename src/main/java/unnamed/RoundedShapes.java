/*
 * Builds a rounded shape from one float size by delegating to CornerShapes.
 */
package unnamed;

public final class RoundedShapes {
    public static RoundedShape rounded(float dp) {
        return CornerShapes.createRoundedShape(dp);
    }
}
