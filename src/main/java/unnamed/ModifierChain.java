/*
 * A marker interface: an AlignmentSpec subtype that declares nothing more.
 */
package unnamed;

public interface ModifierChain extends AlignmentSpec {
}
