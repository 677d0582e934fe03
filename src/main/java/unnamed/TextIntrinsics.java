package unnamed;

import java.util.List;

/** The inputs of a paragraph: text, style, spans, placeholders, font resolver and density. */
public final class TextIntrinsics {
    public final String text;
    public final TextStyleSpec style;
    public final List spanStyles;
    public final List placeholders;
    public final FontResolver fontResolver;
    public final DensityScale density;

    public TextIntrinsics(String text, TextStyleSpec style, List spanStyles, List placeholders, FontResolver fontResolver, DensityScale density) {
        this.text = text;
        this.style = style;
        this.spanStyles = spanStyles;
        this.placeholders = placeholders;
        this.fontResolver = fontResolver;
        this.density = density;
    }
}
