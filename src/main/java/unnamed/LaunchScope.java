/*
 * Interface for anything that exposes its TaskContext through context().
 */
package unnamed;

public interface LaunchScope {
    TaskContext context();
}
