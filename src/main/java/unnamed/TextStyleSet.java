package unnamed;

/** The typography; body is the style of a text that names none. */
public final class TextStyleSet {
    public final TypeStyle screenTitle = new TypeStyle(26.0F, null);
    public final TypeStyle cardTitle = new TypeStyle(18.0F, null);
    public final TypeStyle value = new TypeStyle(20.0F, null);
    public final TypeStyle body = new TypeStyle(16.0F, null);
    public final TypeStyle supporting = new TypeStyle(14.0F, null);
    public final TypeStyle caption = new TypeStyle(13.0F, null);
}
