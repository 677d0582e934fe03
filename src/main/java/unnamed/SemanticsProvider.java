/*
 * Supplies a node's semantics: whether descendants merge, and which properties are written into a
 * receiver.
 */
package unnamed;

public interface SemanticsProvider {
    boolean shouldMergeDescendantSemantics();

    void applySemantics(SemanticsReceiver receiver);
}
