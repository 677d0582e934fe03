/*
 * Non-instantiable subclass through which CoroutineBuilders' static launch helpers are reached.
 */
package unnamed;

public final class CoroutineLaunchers extends CoroutineBuilders {
    private CoroutineLaunchers() {
    }
}
