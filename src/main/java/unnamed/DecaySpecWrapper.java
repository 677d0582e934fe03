package unnamed;

/** The decay animation spec made from a float decay spec (the ScrollView's own fling decays). */
public final class DecaySpecWrapper {
    public DecaySpecWrapper(DensityDecaySpec spec) {
    }
}
