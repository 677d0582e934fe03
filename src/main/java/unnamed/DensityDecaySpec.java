package unnamed;

/** SplineBasedFloatDecayAnimationSpec for a density. */
public final class DensityDecaySpec {
    public final DensityScale density;

    public DensityDecaySpec(DensityScale density) {
        this.density = density;
    }
}
