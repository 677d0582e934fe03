/*
 * Gives the box measure-policy factory a public name; it delegates straight to
 * Boxes.measurePolicy.
 */
package unnamed;

public final class BoxLayouts extends Boxes {
    public static MeasureRule boxMeasurePolicy(AlignmentRule alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }
}
