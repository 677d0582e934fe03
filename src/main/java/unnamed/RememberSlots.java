/*
 * A final subclass of ComposerSentinels that adds no members of its own.
 */
package unnamed;

public final class RememberSlots extends ComposerSentinels {
}
