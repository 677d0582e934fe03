/*
 * Bundles the alignment, size function and animation spec of a size change and gives them value
 * semantics, with clipping fixed to true. Clipping is not a field, yet it enters the hash as
 * Boolean.hashCode(true) and appears as clip=true in toString.
 */
package unnamed;

public final class ChangeSizeParams {
    public final AlignmentRule alignment;
    public final ActiveWatcher size;
    public final SizeAnimationSpec animationSpec;

    public ChangeSizeParams(AlignmentRule alignment, ActiveWatcher size, SizeAnimationSpec animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChangeSizeParams)) {
            return false;
        } else {
            ChangeSizeParams params = (ChangeSizeParams) other;
            if (!ColorSpaceMatcher.areEqual(this.alignment, params.alignment)) {
                return false;
            } else if (!ColorSpaceMatcher.areEqual(this.size, params.size)) {
                return false;
            } else {
                // animationSpec is compared with its own equals, so it must be non-null on this
                // instance.
                return this.animationSpec.equals(params.animationSpec);
            }
        }
    }


    @Override
    public final int hashCode() {
        // Each field hash is folded in with factor 31 and the constant 1231 from
        // Boolean.hashCode(true) is added; alignment, size and spec hashes 1, 2 and 3 give
        // ((1*31+2)*31+3)*31+1231 = 33037.
        return Boolean.hashCode(true) + (this.animationSpec.hashCode() + (this.size.hashCode() + this.alignment.hashCode() * 31) * 31) * 31;
    }


    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}
