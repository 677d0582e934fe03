/*
 * A LayoutModifier subtype that adds no methods of its own.
 */
package unnamed;

public interface HorizontalAlign extends LayoutModifier {
}
