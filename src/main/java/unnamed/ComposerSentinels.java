package unnamed;

public class ComposerSentinels {
    /** Composer.Empty: what rememberedValue() returns for a slot not written yet. */
    public static final MeasureParams EMPTY = new MeasureParams(-1);

    protected ComposerSentinels() {
    }
}
