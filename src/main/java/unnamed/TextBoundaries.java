package unnamed;

/** Paragraph boundaries: a paragraph ends at a line feed. */
public final class TextBoundaries {
    public static int segmentStart(String text, int offset) {
        return offset <= 0 ? 0 : text.lastIndexOf('\n', offset - 1) + 1;
    }

    public static int segmentEnd(String text, int offset) {
        int end = text.indexOf('\n', offset);
        return end < 0 ? text.length() : end;
    }
}
