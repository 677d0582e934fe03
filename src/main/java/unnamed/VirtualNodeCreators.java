/*
 * A one-constant enum, giving a single shared NodeFactory value, CREATE_VIRTUAL.
 */
package unnamed;

public enum VirtualNodeCreators implements NodeFactory {
    CREATE_VIRTUAL
}
