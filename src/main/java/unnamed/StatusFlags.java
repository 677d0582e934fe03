/*
 * Two read-only status queries: whether the owner is enabled and whether it is satisfied.
 */
package unnamed;

public interface StatusFlags {
    boolean isEnabled();

    boolean isSatisfied();
}
