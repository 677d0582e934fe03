/*
 * Holds a default spacing, copied from ColorSpaceMatcher.BASE_SPACING, and a shared content
 * padding.
 */
package unnamed;

public abstract class SpacingDefaults {
    public static final float defaultSpacing = ColorSpaceMatcher.BASE_SPACING;

    public static final PaddingInsets defaultContentPadding = new PaddingInsets(12.0F, 0.0F, 12.0F, 0.0F);
}
