/*
 * Corner size as a percentage of the shorter side: 25 on a 200 px side gives 50 px.
 */
package unnamed;

public final class PercentCorner extends SizeCorner {
    public PercentCorner(float percent) {
        super(percent);
    }

    @Override
    public float toPx(float shortSide, float density) {
        return this.size / 100.0F * shortSide;
    }
}
