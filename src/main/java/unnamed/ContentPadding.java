/*
 * Padding insets for content that pass all four edges unchanged to PaddingInsets.
 */
package unnamed;

public final class ContentPadding extends PaddingInsets {
    public ContentPadding(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
