/*
 * A scope type that adds nothing beyond LaunchScope.
 */
package unnamed;

public interface TaskScope extends LaunchScope {
}
