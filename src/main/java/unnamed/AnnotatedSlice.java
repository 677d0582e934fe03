package unnamed;

/** A text field value as read by the slicing helpers: the text and the packed selection range. */
public class AnnotatedSlice {
    public final AnnotatedText text;
    public final long range;

    public AnnotatedSlice(AnnotatedText text, long range) {
        this.text = text;
        this.range = range;
    }
}
