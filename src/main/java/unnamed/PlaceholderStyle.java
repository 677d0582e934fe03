package unnamed;

/** FlingBehavior with its decay; the list's ScrollView flings by itself. */
public class PlaceholderStyle {
    public final DecaySpecWrapper decay;

    public PlaceholderStyle(DecaySpecWrapper decay) {
        this.decay = decay;
    }
}
