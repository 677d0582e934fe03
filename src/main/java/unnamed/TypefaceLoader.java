package unnamed;

/** Typefaces of a paragraph: the resolver and the latest result that may still change. */
public final class TypefaceLoader {
    public final TypefaceFactory factory;
    public CacheEntry cache;

    public TypefaceLoader(TypefaceFactory factory) { this.factory = factory; }
}
