/*
 * Typeface result that TypefaceFactoryImpl returns once the requested font resolves.
 */
package unnamed;

public final class TypefaceSuccess extends TypefaceResult {
    public TypefaceSuccess(Object typeface) { super(typeface); }
}
