/*
 * A single-constant enum that supplies the node factory NodeSetters exposes.
 */
package unnamed;

public enum NodeCreators implements NodeFactory {
    CREATE_NODE
}
