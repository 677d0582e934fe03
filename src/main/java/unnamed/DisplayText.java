package unnamed;

/** TransformedText: the text as displayed. */
public final class DisplayText {
    public final AnnotatedText text;

    public DisplayText(AnnotatedText text) { this.text = text; }
}
