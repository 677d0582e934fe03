package unnamed;

import java.util.List;

/** The inputs of a paragraph; the paragraph reads only the text (style, spans, placeholders, font resolver and density are not used). */
public final class TextIntrinsics {
    public final String text;

    public TextIntrinsics(String text, TextStyleSpec style, List spanStyles, List placeholders, FontResolver fontResolver, DensityScale density) {
        this.text = text;
    }
}
