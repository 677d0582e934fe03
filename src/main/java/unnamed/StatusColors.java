package unnamed;

/** Fixed status colours, dark enough to read on white and on the card colour. */
public final class StatusColors {
    public static final long overBudget = Palette.rgb(0xFFC62828);
    public static final long runningLow = Palette.rgb(0xFFB45309);
    public static final long card = Palette.rgb(0xFFEEF2F8);
}
