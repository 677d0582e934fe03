/*
 * Factory base for box measure policies; each call builds a new BoxPolicy from the alignment and
 * flag.
 */
package unnamed;

public class Boxes {
    protected Boxes() {
    }

    public static BoxPolicy measurePolicy(AlignmentRule alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }
}
