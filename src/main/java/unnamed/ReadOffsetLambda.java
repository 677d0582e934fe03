package unnamed;

/** Lazily computes the line of an offset in a selectable's layout. */
public final class ReadOffsetLambda implements ResultBlock {
    public final LineLayout info;
    public final int offset;

    public ReadOffsetLambda(LineLayout info, int offset) {
        this.info = info;
        this.offset = offset;
    }

    @Override
    public Object invoke() {
        return ((ParagraphLayout) info.layoutResult).paragraphs.lineForOffset(offset);
    }
}
