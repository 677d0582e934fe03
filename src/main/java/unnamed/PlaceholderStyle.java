package unnamed;

/** FlingBehavior with its decay; the list's ScrollView flings by itself, so the decay is not kept. */
public class PlaceholderStyle {
    public PlaceholderStyle(DecaySpecWrapper decay) {
    }
}
