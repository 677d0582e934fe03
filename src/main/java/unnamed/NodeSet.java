/*
 * A concrete ObjectSet that adds nothing; ObservedScope keeps its changed scopes in one.
 */
package unnamed;

public final class NodeSet extends ObjectSet {
}
