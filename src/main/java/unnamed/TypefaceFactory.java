package unnamed;

/** FontFamily.Resolver. */
public interface TypefaceFactory extends FontResolver {
}
