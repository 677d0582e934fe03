/*
 * Gives a modifier a view tag by delegating to the inherited testTag.
 */
package unnamed;

public final class TagModifiers extends TestTags {
    public static UiModifier withTag(UiModifier modifier, String tag) {
        return testTag(modifier, tag);
    }
}
