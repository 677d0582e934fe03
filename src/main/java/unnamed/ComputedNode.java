/*
 * A node whose value is produced on demand by compute.
 */
package unnamed;

public interface ComputedNode {
    Object compute();
}
