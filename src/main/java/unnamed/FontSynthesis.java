package unnamed;

/** 0 none, 1 weight, 2 style, 0xffff all. */
public final class FontSynthesis {
    public final int value;

    public FontSynthesis(int value) { this.value = value; }
}
