/*
 * A BaseNode subtype with no members, returned by FocusChild.getFocusProperties.
 */
package unnamed;

public final class FocusProperties extends BaseNode {
}
