/*
 * A subtype of ValueRegistry that adds no members of its own.
 */
package unnamed;

public interface BackingRegistry extends ValueRegistry {
}
