package unnamed;

/** SplineBasedFloatDecayAnimationSpec for a density (the ScrollView's own fling decays). */
public final class DensityDecaySpec {
    public DensityDecaySpec(DensityScale density) {
    }
}
