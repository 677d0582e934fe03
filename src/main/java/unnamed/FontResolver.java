package unnamed;

/** Resolves font families to typefaces; TypefaceFactory is the implementation. */
public interface FontResolver {
}
