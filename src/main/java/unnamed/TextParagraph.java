package unnamed;

/** A paragraph of text broken into lines at line feeds (no soft wrapping), at most maxLines. */
public final class TextParagraph {
    public final TextIntrinsics intrinsics;
    public final int maxLines;

    public TextParagraph(TextIntrinsics intrinsics, int maxLines, int overflow, long constraints) {
        this.intrinsics = intrinsics;
        this.maxLines = maxLines;
    }

    public int lineForOffset(int offset) {
        String text = intrinsics.text;
        int line = 0;
        for (int i = Math.min(offset, text.length()) - 1; i >= 0; i--) {
            if (text.charAt(i) == '\n') line++;
        }
        return Math.min(line, Math.max(maxLines - 1, 0));
    }
}
