package unnamed;

public final class ColorHelpers {
    public static final ShapeSpec rectangleShape = CornerShapes.createRoundedShape(0.0F);

    public static CardColorSet cardColors(long container, long content, UiComposer composer, int changed) {
        return new CardColorSet(container, content);
    }

    /** Colours for a container colour, with the foreground colour as content. */
    public static CardColorSet containerColors(long container, UiComposer composer) {
        return new CardColorSet(container, Palette.foreground);
    }

    /** CardDefaults.cardElevation(): the card's shadow elevation in dp. */
    public static Float elevation(int defaults) {
        return 2.0F;
    }

    public static UiModifier background(UiModifier modifier, long color, ShapeSpec shape) {
        return ModifierOps.then(modifier, v -> v.setBackground(shape.fill(Palette.argb(color), v)));
    }
}
