package unnamed;

/** TextFieldValue. Mask bit 1 defaults the text to "", bit 2 the selection to 0; the selection is kept within the text. */
public final class TextValue extends AnnotatedSlice {
    public TextValue(int mask, long range, String text) {
        this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? 0L : range);
    }

    private TextValue(String text, long range) {
        super(new AnnotatedText(text), LongPacking.pack(clamp((int) (range >> 32), text), clamp((int) range, text)));
    }

    private static int clamp(int offset, String text) { return Math.max(0, Math.min(offset, text.length())); }
}
