package unnamed;

/** The decay animation spec made from a float decay spec. */
public final class DecaySpecWrapper {
    public final DensityDecaySpec spec;

    public DecaySpecWrapper(DensityDecaySpec spec) {
        this.spec = spec;
    }
}
