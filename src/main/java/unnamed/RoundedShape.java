/*
 * A ShapeSpec subtype for rounded shapes that adds no members of its own.
 */
package unnamed;

public interface RoundedShape extends ShapeSpec {
}
