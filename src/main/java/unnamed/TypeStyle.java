/*
 * Concrete text style that holds a size and an optional font weight.
 */
package unnamed;

public final class TypeStyle extends TextStyleSpec {
    public TypeStyle(float fontSize, FontWeight fontWeight) {
        super(fontSize, fontWeight);
    }
}
