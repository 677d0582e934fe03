/*
 * A PlaceholderStyle subtype that only passes its decay spec to the superclass.
 */
package unnamed;

public final class AnimationSettings extends PlaceholderStyle {
    public AnimationSettings(DecaySpecWrapper decay) {
        super(decay);
    }
}
