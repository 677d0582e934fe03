/*
 * An Operation implementation that declares no members of its own.
 */
package unnamed;

public final class EmptyOperation
implements Operation {
}
