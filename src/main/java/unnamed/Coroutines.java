/*
 * Non-instantiable subclass offering CoroutineBuilders' static helpers under another name.
 */
package unnamed;

public final class Coroutines extends CoroutineBuilders {
    private Coroutines() {
    }
}
