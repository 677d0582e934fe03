/*
 * Composition-local key whose default is a fresh TextStyleSet typography.
 */
package unnamed;

public final class TextStyles {
    public static final LocalKey local = new ValueBox(TextStyleSet::new);
}
