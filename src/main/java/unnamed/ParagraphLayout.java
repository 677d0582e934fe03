package unnamed;

import java.text.Bidi;
import java.text.BreakIterator;

/** Result of laying out a text: its input, its paragraph, word boundaries and bidi direction. */
public final class ParagraphLayout {
    public final Input input;
    public final TextParagraph paragraphs;

    public ParagraphLayout(AnnotatedText text, TextParagraph paragraphs) {
        this.input = new Input(text);
        this.paragraphs = paragraphs;
    }

    /** Packed range of the word at offset (the run between two word breaks that holds it). */
    public long wordBoundary(int offset) {
        String text = input.text.text;
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int end = offset >= text.length() ? text.length() : words.following(offset);
        int start = end == 0 ? 0 : words.preceding(end);
        return LongPacking.pack(start, end);
    }

    public BidiDirection directionAt(int offset) {
        Bidi bidi = new Bidi(input.text.text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        return (bidi.getLevelAt(offset) & 1) == 0 ? BidiDirection.Ltr : BidiDirection.Rtl;
    }

    public static final class Input {
        public final AnnotatedText text;

        public Input(AnnotatedText text) {
            this.text = text;
        }
    }
}
