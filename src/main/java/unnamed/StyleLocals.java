package unnamed;

public class StyleLocals {
    /** A grey edge glow for the composer's context; none outside a pass. */
    public static final LocalKey LOCAL_OVERSCROLL_FACTORY = new ValueBox(() -> {
        UiComposer composer = UiComposer.current();
        return composer == null ? null : new ActionStyle(composer.context, CompositionLocals.densityOf(composer.context),
                Palette.rgb(0xFF666666), new PaddingInsets(0.0F, 0.0F, 0.0F, 0.0F));
    });

    protected StyleLocals() {
    }
}
